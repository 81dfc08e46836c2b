// Stand-in for the outside library internal.atlaslite.jcce.util: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.util;

import internal.atlaslite.jcce.exception.CoreReflectionException;

public final class ClassUtil {
    private ClassUtil() {}

    /**
     * Loads the named class (context class loader first) as a subclass of base.
     * @throws ClassCastException if the class is not a base subtype
     */
    public static <T> Class<? extends T> getClassFromName(String name, Class<T> base) throws CoreReflectionException {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        try {
            return Class.forName(name, true, cl != null ? cl : ClassUtil.class.getClassLoader()).asSubclass(base);
        } catch (ClassNotFoundException | LinkageError e) {
            throw new CoreReflectionException("Cannot load class " + name, e);
        }
    }
}
