package com.raltarex.internal.installer.idm.ldap.def.exp;

import internal.atlaslite.jcce.util.LazyAllocator;
import internal.atlaslite.jcce.util.StringUtil;

import java.text.ParseException;

/**
 * A factory for creating {@link com.raltarex.internal.installer.idm.ldap.def.exp.ApplicationExpression}
 * instances.
 * <p/>
 * Use {@link com.raltarex.internal.installer.idm.ldap.def.exp.ApplicationExpressionFactory#getInstance()}
 * to obtain an instance of the factory.
 */
public abstract class ApplicationExpressionFactory {
    /**
     * Created on first getInstance(); every caller shares this one factory and so one set of
     * registered applications.
     */
    private static final LazyAllocator<ApplicationExpressionFactory> SINGLETON
        = new LazyAllocator<ApplicationExpressionFactory>(new LazyAllocator.HasAllocate<ApplicationExpressionFactory>() {
            @Override
            public ApplicationExpressionFactory allocate() { return new FactoryImpl(); }
            });

    /**
     * Gets an instance of the factory.
     *
     * @return the factory instance.
     */
    public static ApplicationExpressionFactory getInstance() { return SINGLETON.get(); }

    /**
     * Don't use, use {@link com.raltarex.internal.installer.idm.ldap.def.exp.ApplicationExpressionFactory#getInstance()}
     */
    protected ApplicationExpressionFactory() { /* nop */ }

    /**
     * Registers an application for use in evaluation.
     *
     * @param  name the name of the application
     *
     * @see #registerApplication(String, String, String)
     */
    public void registerApplication(String name) throws IllegalArgumentException {
        // With no edition and no version, the application is stored with AppVersion.NULL_VERSION.
        registerApplication(name, null, null);
    }

    /**
     * Registers an application for use in evaluation.
     *
     * @param  name the name of the application
     * @param  edition the edition of the application (<code>null</code> for no edition)
     * @param  versionString the version string (i.e. "1.2.3.4-5" or <code>null</code>)
     *
     * @throws IllegalArgumentException if the <code>name</code> is not provided (i.e. is <code>null</code>
     *         or empty); if the version of the format is invalid (see
     *         {@link com.raltarex.internal.installer.idm.ldap.def.exp.AppVersion#AppVersion(CharSequence)})
     *
     * @see #registerApplication(String)
     *
     * @see com.raltarex.internal.installer.idm.ldap.def.exp.AppVersion#AppVersion(CharSequence)
     */
    public void registerApplication(String name, String edition, String versionString) throws IllegalArgumentException {
        // An empty or null version string becomes null, which ApplicationOperand replaces with
        // NULL_VERSION. Besides the documented cases, it throws if the name is already registered
        // with a different edition.
        getContext().addApplication(new ApplicationOperand(name, edition,
                                                           StringUtil.isDefined(versionString)
                                                                   ? new AppVersion(versionString)
                                                                   : null));
    }

    /**
     * Tests if an application is registered.
     *
     * @param  name the application name
     *
     * @return <code>true</code> if the application is registered; <code>false</code> otherwise
     */
    public boolean isApplicationRegistered(String name) {
        return isApplicationRegistered(name, null);
    }

    /**
     * Tests if an application is registered.
     *
     * @param  name the application name
     * @param  edition the edition (use <code>null</code> for no edition).
     *
     * @return <code>true</code> if the application is registered; <code>false</code> otherwise
     */
    public boolean isApplicationRegistered(String name, String edition) {
        // A null edition matches a registered application of any edition; see
        // EvaluationContext.getApplication.
        return getContext().getApplication(name, edition) != null;
    }

    /**
     * Gets an application's version
     *
     * @param name the application name
     *
     * @return the application's version, or <code>null</code> if the application doesn't exist
     */
    public AppVersion getApplicationVersion(String name) {
        ApplicationOperand app = getContext().getApplication(name, null);
        // A registered application without a version reports NULL_VERSION ("0.0.0") rather than
        // null.
        return app != null ? app.getVersion() : null;
    }

    /**
     * Compiles an application expression for evaluation.  See {@link ApplicationExpression}
     * for more info.
     *
     * @param exp the expression to compile
     *
     * @return an application expression
     *
     * @throws ParseException if the expression could not be compiled
     */
    public ApplicationExpression compile(String exp) throws ParseException {
        // Each call builds its own Parser, and the compiled expression only looks up applications
        // when it is evaluated.
        Parser parser = new Parser(exp);
        Expression compiled = parser.parse();
        return new ApplicationExpression(compiled);
    }

    /**
     * Gets the evaluation context.
     *
     * @return the evaluation context.
     */
    EvaluationContext getContext() { return m_context; }

    private final EvaluationContext m_context = new EvaluationContext();

    /**
     * Concrete subclass so the abstract factory can be instantiated by SINGLETON.
     */
    private static class FactoryImpl extends ApplicationExpressionFactory {
    }
}
