// Stand-in for a JBoss web deployment MBean (JBoss is a host program, not rebuilt here): its management interface.
package standin.jboss;

/** What a JMX client sees of a web deployment: its state and the stop and start operations. */
public interface WebDeploymentMBean {
    /** "Started" or "Stopped". */
    String getState();

    void stop();

    void start();
}
