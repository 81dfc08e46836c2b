// Stand-in for a JBoss web deployment (JBoss is a host program, not rebuilt here): an MBean on the platform
// MBean server that keeps its started/stopped state.
package standin.jboss;

import java.io.File;
import java.lang.management.ManagementFactory;

import javax.management.JMException;
import javax.management.MBeanServer;
import javax.management.ObjectName;

/**
 * A web deployment that starts out started and keeps its state across stop and start; each change is
 * printed, so a run by hand shows it. Registered by {@link #deployServer(String)} under the name the
 * configuration utility asks for: {@code jboss.web.deployment:war=/<absolute deploy folder>}.
 */
public class WebDeployment implements WebDeploymentMBean {
    private final String m_name;
    private volatile String m_state = "Started";

    public WebDeployment(String name) {
        m_name = name;
    }

    /** The object name of the web deployment of a deploy folder. */
    public static ObjectName nameOf(File deployDir) throws JMException {
        return new ObjectName("jboss.web.deployment:war=/" + deployDir.getAbsolutePath());
    }

    /** Registers the deployment of serverHome/deploy, if that folder exists and is not registered yet. */
    public static synchronized void deployServer(String serverHome) throws JMException {
        if (serverHome == null) {
            return;
        }
        File deployDir = new File(serverHome, "deploy");
        MBeanServer server = ManagementFactory.getPlatformMBeanServer();
        ObjectName name = nameOf(deployDir);
        if (deployDir.isDirectory() && !server.isRegistered(name)) {
            server.registerMBean(new WebDeployment(name.toString()), name);
        }
    }

    @Override
    public String getState() {
        return m_state;
    }

    @Override
    public void stop() {
        m_state = "Stopped";
        System.out.println("JBoss stand-in: " + m_name + " stopped");
    }

    @Override
    public void start() {
        m_state = "Started";
        System.out.println("JBoss stand-in: " + m_name + " started");
    }
}
