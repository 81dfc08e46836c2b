// Stand-in for the outside library com.raltarex.ism.config.provider: only the members this project calls, written from its callers.
package com.raltarex.ism.config.provider;

import com.raltarex.ism.config.ConfigurationException;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.logging.Logger;

import javax.sql.DataSource;

import org.apache.commons.configuration.AbstractConfiguration;
import org.apache.commons.configuration.DatabaseConfiguration;

/**
 * A database table as store, one row per value:
 * CREATE TABLE ism_configuration (cfg_key VARCHAR(1024) NOT NULL, cfg_value TEXT).
 * Every change is written to the table at once (commons-configuration's DatabaseConfiguration).
 */
public class DatabaseConfigurationProvider implements IConfigurationProvider {

    private static final String TABLE = "ism_configuration";
    private static final String KEY_COLUMN = "cfg_key";
    private static final String VALUE_COLUMN = "cfg_value";

    private final String m_driver;
    private final String m_user;
    private final String m_password;
    private final String m_url;
    private DatabaseConfiguration m_config;

    public DatabaseConfigurationProvider(String driver, String user, String password, String url) {
        m_driver = driver;
        m_user = user;
        m_password = password;
        m_url = url;
    }

    public String getTableName() {
        return TABLE;
    }

    public String getKeyColumnName() {
        return KEY_COLUMN;
    }

    /** Connections from DriverManager after loading the driver class. */
    public DataSource getDataSource() throws ConfigurationException {
        try {
            Class.forName(m_driver);
        } catch (ClassNotFoundException e) {
            throw new ConfigurationException("JDBC driver not found: " + m_driver, e);
        }
        return new DataSource() {
            private int m_timeout;
            private PrintWriter m_log;

            @Override
            public Connection getConnection() throws SQLException {
                return DriverManager.getConnection(m_url, m_user, m_password);
            }

            @Override
            public Connection getConnection(String user, String password) throws SQLException {
                return DriverManager.getConnection(m_url, user, password);
            }

            @Override
            public PrintWriter getLogWriter() {
                return m_log;
            }

            @Override
            public void setLogWriter(PrintWriter out) {
                m_log = out;
            }

            @Override
            public void setLoginTimeout(int seconds) {
                m_timeout = seconds;
            }

            @Override
            public int getLoginTimeout() {
                return m_timeout;
            }

            @Override
            public Logger getParentLogger() throws SQLFeatureNotSupportedException {
                throw new SQLFeatureNotSupportedException();
            }

            @Override
            public <T> T unwrap(Class<T> iface) throws SQLException {
                if (iface.isInstance(this)) return iface.cast(this);
                throw new SQLException("Not a wrapper for " + iface);
            }

            @Override
            public boolean isWrapperFor(Class<?> iface) {
                return iface.isInstance(this);
            }
        };
    }

    @Override
    public synchronized AbstractConfiguration getConfiguration() throws ConfigurationException {
        if (m_config == null) {
            DatabaseConfiguration config = new DatabaseConfiguration(getDataSource(), TABLE, KEY_COLUMN, VALUE_COLUMN);
            config.setDelimiterParsingDisabled(true);
            // DatabaseConfiguration only reports SQL failures to its listeners: make them fail the call.
            config.addErrorListener(event -> {
                throw new IllegalStateException("Database configuration error", event.getCause());
            });
            m_config = config;
        }
        return m_config;
    }

    /** Nothing to do: each change has already been written. */
    @Override
    public void save() {
    }
}
