// Stand-in for the JBoss naming client (org.jnp.interfaces.NamingContextFactory), a host program that is not
// rebuilt here. It answers in this JVM instead of over JNP: the provider URL is not contacted.
package org.jnp.interfaces;

import java.lang.management.ManagementFactory;
import java.lang.reflect.Proxy;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.OperationNotSupportedException;
import javax.naming.spi.InitialContextFactory;

import standin.jboss.WebDeployment;

/**
 * The initial context of a JBoss server: {@code jmx/invoker/RMIAdaptor} is the server's MBean
 * server (here the platform MBean server), on which the web deployment of the server's deploy
 * folder ({@code jboss.server.home.dir}/deploy) is registered; see {@link WebDeployment}.
 * Any other name is not bound, and the context offers lookup only.
 */
public class NamingContextFactory implements InitialContextFactory {
    public static final String RMI_ADAPTOR = "jmx/invoker/RMIAdaptor";

    @Override
    public Context getInitialContext(Hashtable<?, ?> environment) {
        return (Context) Proxy.newProxyInstance(Context.class.getClassLoader(), new Class<?>[] { Context.class },
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "lookup":
                            if (!RMI_ADAPTOR.equals(String.valueOf(args[0]))) {
                                throw new NameNotFoundException(args[0] + " not bound");
                            }
                            WebDeployment.deployServer(System.getProperty("jboss.server.home.dir"));
                            return ManagementFactory.getPlatformMBeanServer();
                        case "close":
                            return null;
                        case "getEnvironment":
                            return environment.clone();
                        case "toString":
                            return "JBoss naming stand-in";
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        case "equals":
                            return proxy == args[0];
                        default:
                            throw new OperationNotSupportedException(method.getName());
                    }
                });
    }
}
