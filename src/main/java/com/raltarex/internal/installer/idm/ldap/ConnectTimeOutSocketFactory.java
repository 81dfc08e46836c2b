package com.raltarex.internal.installer.idm.ldap;

import com.novell.ldap.LDAPJSSESecureSocketFactory;
import com.novell.ldap.LDAPSocketFactory;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.Socket;

//  This is a socket factory that causes the create socket call to timeout properly
public final class ConnectTimeOutSocketFactory extends LDAPJSSESecureSocketFactory 
    implements LDAPSocketFactory, Runnable
{
    private long m_timeout;
    private LDAPSocketFactory m_factory;
    private String m_host;
    private int m_port;

    // these are modified
    private volatile Socket m_socket = null;
    private volatile IOException m_socketError = null;
    private boolean m_hasTimedOut = false;

    public ConnectTimeOutSocketFactory(long timeout, LDAPSocketFactory factory) {
        m_timeout = timeout;
        m_factory = factory;
    }

    public ConnectTimeOutSocketFactory(long timeout) {
        m_timeout = timeout;
        m_factory = null;
    }

    /* (non-Javadoc)
     * @see com.novell.ldap.LDAPJSSESecureSocketFactory#createSocket(java.lang.String, int)
     */
    @Override
    public Socket createSocket(String host, int port) throws IOException {
        ConnectTimeOutSocketFactory worker = new ConnectTimeOutSocketFactory(m_timeout, m_factory);
        worker.m_host = host;
        worker.m_port = port;
        // The connect runs on its own thread so the caller can give up after m_timeout
        // milliseconds. The blocking connect itself keeps running on that thread.
        Thread thread = new Thread(worker);
        thread.setName("RBPM thread-connect timeout");
        // The thread is a daemon, so a connect that never finishes does not keep the JVM alive.
        thread.setDaemon(true);
        thread.start();

        try {
            // A timeout of 0 makes join wait without limit, so no timeout applies.
            thread.join(m_timeout);
        } catch (InterruptedException ie) {
            thread.interrupt();
            Thread.currentThread().interrupt();
        }

        // An error from the worker wins. A null socket with no error means join returned before
        // the worker finished, and that is reported as a timeout.
        synchronized (worker) {
            if (worker.m_socketError != null) {
                throw worker.m_socketError;
            } else if (worker.m_socket == null) {
                // This tells a worker that finishes later to close its socket, because no caller will
                // receive it.
                worker.m_hasTimedOut = true;
                if (Thread.currentThread().isInterrupted()) {
                    throw new InterruptedIOException("Socket connection interrupted: " + host + ":" + port);
                }
                throw new IOException("Socket connection timed out: " + host + ":" + port);
            } else {
                return worker.m_socket;
            }
        }
    }

    @Override
    public void run() {
        try {
            // Without a wrapped factory a plain Socket is used.
            if (m_factory == null) {
                m_socket = new Socket(m_host, m_port);
            } else {
                m_socket = m_factory.createSocket(m_host, m_port);
            }
        } catch (IOException ioe) {
            m_socketError = ioe;
        }

        if (hasTimedOut()) {
            // If our timeout run has the timed out flag set, the outer thread will not return a socket. this code
            // closes the socket created in the runnable function, if one was created
            if (m_socket != null) {
                try {
                    m_socket.close();
                } catch (IOException ex) {
                    // Ignore
                }
            }
            // forget that we created a socket or an exception happened
            m_socket = null;
            m_socketError = null;
        }
    }

    private synchronized boolean hasTimedOut() {
        return m_hasTimedOut;
    }
}
