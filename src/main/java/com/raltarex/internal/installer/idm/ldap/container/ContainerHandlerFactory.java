package com.raltarex.internal.installer.idm.ldap.container;

import com.raltarex.internal.installer.idm.ldap.Config;
import com.raltarex.internal.installer.idm.ldap.LdapConfig;
import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;
import com.raltarex.internal.installer.idm.ldap.RunState;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * <code>ContainerHandlerFactory</code> creates handlers for specific types of containers. Put container specific code,
 * as best you can, into a single factory to facilitate support of multiple containers.
 */
public abstract class ContainerHandlerFactory
{
    /**
     * The name of the system property used to specify the factory to return from {@link #getInstance(RunState)} 
     */
    public static final String PROP_FACTORY_IMPL_CLASS = "com.raltarex.internal.installer.idm.ldap.container.ContainerHandlerFactory.class-name";
    
    /**
     * Creates a new context name handler
     * 
     * @param config the configuration
     * 
     * @return a non-<code>null</code> instance for a container specific implementation, or a no-op instance if
     * there isn't any container specific implementation
     */
    public abstract ContextNameHandler newContextNameHandler(Config config);

    /**
     * Creates a new container deployer handler given the supplied commit operation
     * 
     * @param operation the operation that we're to commit
     * @param config the configuration
     * 
     * @return a non-<code>null</code> instance for a container specific implementation, or a no-op instance if
     * there isn't any container specific implementation
     */
    public abstract ContainerDeployerHandler newDeployerHandler(LdapConfig.CommitOperation operation, Config config);
    
    /**
     * Creates an instance of an implementation of this class appropriate to the current environment
     * 
     * @param runState the run state that this instance is responsible for
     * 
     * @return a non-<code>null</code> instance
     * @throws IllegalArgumentException if attempting to return the implementation specified by the
     *    {@link #PROP_FACTORY_IMPL_CLASS} system property throws an exception
     */
    public static ContainerHandlerFactory getInstance(RunState runState) throws IllegalArgumentException
    {
        // With the property unset, a factory whose handlers do nothing is returned, so callers
        // never get null.
        String className = System.getProperty(PROP_FACTORY_IMPL_CLASS);
        if(className != null)
        {
            try
            {
                Class<?>clazz = Class.forName(className);
                // This check keeps the unchecked cast below from failing later. A class that is
                // not a subclass gets the ClassCastException below, which is not in the catch list
                // and so reaches the caller unchanged.
                if(ContainerHandlerFactory.class.isAssignableFrom(clazz))
                {
                    Class<? extends ContainerHandlerFactory>factoryClass = (Class<? extends ContainerHandlerFactory>)clazz;
                    // The class needs a public constructor taking exactly one RunState.
                    // getConstructor finds only public constructors, so anything else ends in
                    // NoSuchMethodException.
                    Constructor<? extends ContainerHandlerFactory>ctor = factoryClass.getConstructor(RunState.class);
                    return ctor.newInstance(runState);
                }
                
                throw new ClassCastException("The class specified by system property " + PROP_FACTORY_IMPL_CLASS + " (" + className + 
                                             ") is not an extension of " + ContainerHandlerFactory.class.getName());
            }
            catch(ClassNotFoundException | NoSuchMethodException | SecurityException | InstantiationException | 
                  IllegalAccessException | IllegalArgumentException | InvocationTargetException e)
            {
                runState.getLogger().fatal(LdapConfigxRsrc.BUNDLE_ID,
                                           LdapConfigxRsrc.LOG_ERROR_INSTANTIATING_CONTAINER_FACTORY,
                                           e.toString());
                runState.getLogger().debug(e);
                // The cause is only logged. The exception thrown here carries no message or cause.
                throw new IllegalArgumentException();
            }
        }
        
        return new NullContainerHandlerFactory();
    }
}
