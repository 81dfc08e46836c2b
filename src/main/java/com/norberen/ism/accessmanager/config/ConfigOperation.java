package com.norberen.ism.accessmanager.config;

import com.norberen.ism.accessmanager.amsvc.AmSvcException;
import com.norberen.ism.accessmanager.amsvc.AmSvcResponse;
import com.norberen.ism.json.ObjectReaderContent;
import com.norberen.ism.json.ObjectWriterContent;

import internal.atlaslite.jcce.logging.CommonLogger;
import internal.atlaslite.jcce.logging.LogMessageBuilder;
import internal.atlaslite.jcce.logging.NullCommonLogger;
import internal.atlaslite.jcce.net.HttpException;
import internal.atlaslite.jcce.net.HttpExceptionFactory;
import internal.atlaslite.jcce.net.HttpRequest;
import internal.atlaslite.jcce.net.JsonRequest;
import internal.atlaslite.jcce.net.ResponseReader;
import internal.atlaslite.jcce.uri.UriConstructorFactory;
import internal.atlaslite.jcce.uri.UriConstructorFactoryImpl;
import internal.atlaslite.jcce.util.HttpUtil;

import java.io.IOException;
import java.util.logging.Level;

import javax.net.ssl.SSLSocketFactory;

/**
 * Base class for REST operations.
 */
public abstract class ConfigOperation {

    /**
     * Admin username to authenticate as.
     */
    private final String m_username;
    /**
     * Admin password to authenticate with.
     */
    private final String m_password;
    /**
     * Base URI for the console. Form: "http[s]://host[:port]".
     */
    private final UriConstructorFactory m_baseUri;
    /**
     * SSLSocketFactory for TLS connections.
     */
    private final SSLSocketFactory m_socketFactory;
    /**
     * Logger to use for logging.
     */
    private final CommonLogger m_logger;

    /**
     * Construct a new ConfigOperation.
     * 
     * @param username
     *            Admin username to authenticate as.
     * @param password
     *            Admin password to authenticate with.
     * @param baseUri
     *            Console base URI: "http[s]://host[:port]".
     * @param sslSocketFactory
     *            SSLSocketFactory to use for TLS connections.
     * @param logger
     *            CommonLogger to use for logging.
     */
    protected ConfigOperation(String username,
            String password,
            String baseUri,
            SSLSocketFactory sslSocketFactory,
            CommonLogger logger) {
        // The stored values are used unchanged by every request this operation builds. The
        // credentials reach the console through the subclass's setAuthn.
        super();
        m_username = username;
        m_password = password;
        // The base URI string is wrapped once here. Request URLs are built from this factory, for
        // example the login and logout paths.
        m_baseUri = new UriConstructorFactoryImpl(baseUri);
        m_socketFactory = sslSocketFactory;
        // A null logger is replaced by NullCommonLogger, so getLogger never returns null and
        // callers need no null check.
        m_logger = (logger != null) ? logger : NullCommonLogger.INSTANCE;
    }

    /**
     * Get the admin username to authenticate as.
     * 
     * @return String
     */
    protected String getUsername() {
        return m_username;
    }

    /**
     * Get the admin password to authenticate with.
     * 
     * @return String
     */
    protected String getPassword() {
        return m_password;
    }

    /**
     * Get the console base URI.
     * 
     * @return UriConstructorFactory
     */
    protected UriConstructorFactory getBaseUri() {
        return m_baseUri;
    }

    /**
     * Get the SSLSocketFactory to use for TLS connections.
     * 
     * @return SSLSocketFactory
     */
    protected SSLSocketFactory getSocketFactory() {
        return m_socketFactory;
    }

    /**
     * Get the logger to use for logging.
     * 
     * @return CommonLogger
     */
    protected CommonLogger getLogger() {
        return m_logger;
    }

    /**
     * Set authentication on a request.
     * <p>
     * This is implementation-specific on the authorization details required by the console.
     * 
     * @param request
     *            Request to authenticate.
     * @param context
     *            Context for sharing objects across multiple operations.
     * @throws IOException
     *             If there's an IO exception.
     * @throws HttpException
     *             If the host responds with an error.
     */
    protected abstract void setAuthn(HttpRequest<?, ?> request,
            ConfigOpContext context) throws IOException, HttpException;

    /**
     * GET an AMSvcResponse.
     * 
     * @param context
     *            Context for sharing data objects across multiple operations.
     * @param url
     *            Resource URL.
     * @return AMSvcResponse
     * @throws IOException
     *             If there's an IO exception.
     * @throws HttpException
     *             If the host responds with an error.
     * @throws AmSvcException
     *             If the host responds with an error.
     */
    protected AmSvcResponse getAmSvc(ConfigOpContext context,
            String url) throws IOException, HttpException, AmSvcException {
        // The response body is read as an AmSvcResponse. Error responses become AmSvcException
        // through its factory, so callers can catch that type specifically.
        return get(context,
                url,
                new ObjectReaderContent<>(AmSvcResponse.class),
                AmSvcException.getFactory());
    }

    /**
     * PUT an object and read an AMSvcResponse.
     * 
     * @param context
     *            Context for sharing data objects across multiple operations.
     * @param url
     *            Resource URL.
     * @param content
     *            Object to send in the PUT's body.
     * @return AMSvcResponse
     * @throws IOException
     *             If there's an IO exception.
     * @throws HttpException
     *             If the host responds with an error.
     * @throws AmSvcException
     *             If the host responds with an error.
     */
    protected AmSvcResponse putAmSvc(ConfigOpContext context,
            String url,
            Object content) throws IOException, HttpException, AmSvcException {
        // Same as getAmSvc, but sends content as a JSON body with PUT.
        return put(context,
                url,
                content,
                new ObjectReaderContent<>(AmSvcResponse.class),
                AmSvcException.getFactory());
    }

    /**
     * POST an object and read an AMSvcResponse.
     * 
     * @param context
     *            Context for sharing data objects across multiple operations.
     * @param url
     *            Resource URL.
     * @param content
     *            Object to send in the POST's body.
     * @return AMSvcResponse
     * @throws IOException
     *             If there's an IO exception.
     * @throws HttpException
     *             If the host responds with an error.
     * @throws AmSvcException
     *             If the host responds with an error.
     */
    protected AmSvcResponse postAmSvc(ConfigOpContext context,
            String url,
            Object content) throws IOException, HttpException, AmSvcException {
        // POST counterpart of putAmSvc. Same reader and exception factory.
        return post(context,
                url,
                content,
                new ObjectReaderContent<>(AmSvcResponse.class),
                AmSvcException.getFactory());
    }

    /**
     * GET an arbitrary object.
     * 
     * @param context
     *            Context for sharing data objects across multiple operations.
     * @param url
     *            Resource URL.
     * @param responseReader
     *            Reads a <code>T</code> from the response.
     * @param exceptionFactory
     *            Creates an exception from the response.
     * @return <code>T</code> cast or deserialized from the response.
     * @throws IOException
     *             If there's an IO exception.
     * @throws HttpException
     *             If there's an HTTP protocol error.
     * @throws E
     *             If the host responds with an error.
     */
    protected <T, E extends HttpException> T get(ConfigOpContext context,
            String url,
            ResponseReader<T> responseReader,
            HttpExceptionFactory<E> exceptionFactory) throws IOException, E, HttpException {
        // JsonRequest is used for the JSON content type.
        JsonRequest<T, E> request = new JsonRequest<>(HttpUtil.HttpMethod.GET,
            url,
            responseReader,
            exceptionFactory,
            this.getSocketFactory());

        // Authentication is set only after the request exists, because setAuthn reads the
        // request's URL. In login-based subclasses it may first send a separate login request.
        // Errors from that login surface here, before this request is sent.
        this.setAuthn(request,
            context);

        // try-with-resources closes the log builder whether issue returns or throws. The request's
        // log output is collected in it at FINER and FINEST.
        try (LogMessageBuilder sb = new LogMessageBuilder(Level.FINER, Level.FINEST, this.getLogger())) {
            request.setLogMessageBuilder(sb);
            return request.issue();
        }
    }

    /**
     * PUT an arbitrary object.
     * 
     * @param context
     *            Context for sharing data objects across multiple operations.
     * @param url
     *            Resource URL.
     * @param content
     *            Object to send in the PUT's body.
     * @param responseReader
     *            Reads a <code>T</code> from the response.
     * @param exceptionFactory
     *            Creates an exception from the response.
     * @return <code>T</code> cast or deserialized from the response
     * @throws IOException
     *             If there's an IO exception.
     * @throws HttpException
     *             If there's an HTTP protocol error.
     * @throws E
     *             If the host responds with an error.
     */
    protected <T, E extends HttpException> T put(ConfigOpContext context,
            String url,
            Object content,
            ResponseReader<T> responseReader,
            HttpExceptionFactory<E> exceptionFactory) throws IOException, HttpException, E {
        // Delegates so that PUT and POST share request building, authentication and logging.
        return putOrPost(context,
                HttpUtil.HttpMethod.PUT,
                url,
                content,
                responseReader,
                exceptionFactory);
    }

    /**
     * POST an arbitrary object.
     * 
     * @param context
     *            Context for sharing data objects across multiple operations.
     * @param url
     *            Resource URL.
     * @param content
     *            Object to send in the POST's body.
     * @param responseReader
     *            Reads a <code>T</code> from the response.
     * @param exceptionFactory
     *            Creates an exception from the response.
     * @return <code>T</code> cast or deserialized from the response
     * @throws IOException
     *             If there's an IO exception.
     * @throws HttpException
     *             If there's an HTTP protocol error.
     * @throws E
     *             If the host responds with an error.
     */
    protected <T, E extends HttpException> T post(ConfigOpContext context,
            String url,
            Object content,
            ResponseReader<T> responseReader,
            HttpExceptionFactory<E> exceptionFactory) throws IOException, HttpException, E {
        // Delegates to putOrPost with POST.
        return putOrPost(context,
                HttpUtil.HttpMethod.POST,
                url,
                content,
                responseReader,
                exceptionFactory);
    }

    /**
     * POST or PUT an arbitrary object.
     * 
     * @param context
     *            Context for sharing data objects across multiple operations.
     * @param method
     *            {@link HttpUtil.HttpMethod#POST} or {@link HttpUtil.HttpMethod#PUT} to use the resource.
     * @param url
     *            Resource URL.
     * @param content
     *            Object to send in the POST's or PUT's body.
     * @param responseReader
     *            Reads a <code>T</code> from the response.
     * @param exceptionFactory
     *            Creates an exception from the response.
     * @return <code>T</code> cast or deserialized from the response
     * @throws IOException
     *             If there's an IO exception.
     * @throws HttpException
     *             If there's an HTTP protocol error.
     * @throws E
     *             If the host responds with an error.
     */
    protected <T, E extends HttpException> T putOrPost(ConfigOpContext context,
            HttpUtil.HttpMethod method,
            String url,
            Object content,
            ResponseReader<T> responseReader,
            HttpExceptionFactory<E> exceptionFactory) throws IOException, HttpException, E {
        // JsonRequest is used for the JSON content type.
        JsonRequest<T, E> request = new JsonRequest<>(method,
                url,
                responseReader,
                new ObjectWriterContent(content),
                exceptionFactory,
                this.getSocketFactory());

        // Same order as in get: authenticate first, then issue. Changing the order would send the
        // request without credentials or cookies.
        this.setAuthn(request,
                context);

        // The log builder is closed even when issue throws.
        try (LogMessageBuilder sb = new LogMessageBuilder(Level.FINER, Level.FINEST, this.getLogger())) {
            request.setLogMessageBuilder(sb);
            return request.issue();
        }
    }
}
