/*
 * Turns an HTTP error reply from the access-manager service into an exception that carries the
 * service's code, detail and cause. getFactory hands out a shared factory whose newException reads
 * the error body as JSON into AmSvcResponse and keeps its nested Response. getMessage and
 * buildString then format that Response together with the HTTP status, so both depend on the body
 * having been parsed first.
 */
package com.norberen.ism.accessmanager.amsvc;

import com.norberen.ism.json.ObjectMapperFactory;

import internal.atlaslite.jcce.net.HttpException;
import internal.atlaslite.jcce.net.HttpExceptionFactory;
import internal.atlaslite.jcce.net.MediaType;
import internal.atlaslite.jcce.util.StringUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.Collections;

public final class AmSvcException extends HttpException {

    public static HttpExceptionFactory<AmSvcException> getFactory() {
        return FACTORY;
    }

    /**
     * Used when the service gave no cause; MessageFormat ignores the fourth argument getMessage
     * still passes.
     */
    private static final String MSG_TEMPLATE1 =
        "Response code: {0,number,integer}\n" +
        "Code: {1}\n" +
        "Detail: {2}\n";

    private static final String MSG_TEMPLATE2 =
        "Response code: {0,number,integer}\n" +
        "Code: {1}\n" +
        "Detail: {2}\n" +
        "Cause: {3}\n";

    /**
     * Advertises JSON as its only media type and parses the body with the charset it is given.
     */
    private static final HttpExceptionFactory<AmSvcException> FACTORY = new HttpExceptionFactory<AmSvcException>() {

        @Override
        public AmSvcException newException(int statusCode, String msg, InputStream errorContent, MediaType contentType, Charset contentEncoding) throws IOException {
            AmSvcResponse svcResponse = ObjectMapperFactory.newReaderInstance(AmSvcResponse.class).readValue(new InputStreamReader(errorContent, contentEncoding));
            return new AmSvcException(statusCode, msg, svcResponse.getResponse());
        }

        @Override
        public Collection<? extends MediaType> getSupportedMediaTypes() {
            return Collections.singleton(MediaType.APPLICATION_JSON);
        }
    };


    /**
     * Parsed status block from the error body; getMessage and buildString both read from it.
     */
    private final Response m_response;

    private AmSvcException(int responseCode, String msg, Response response) {
        super(responseCode, msg);
        m_response = response;
    }

    public Response getResponse() {
        return m_response;
    }

    @Override
    public String getMessage() {
        String template;
        // A cause not defined by StringUtil.isDefined drops the Cause line. For example, status
        // 400, code INVALID, detail x and no cause give "Response code: 400\nCode:
        // INVALID\nDetail: x\n".
        if (StringUtil.isDefined(getResponse().getCause()) == false)
            template = MSG_TEMPLATE1;
        else
            template = MSG_TEMPLATE2;

        return MessageFormat.format(template,
                getHttpStatus(),
                getResponse().getCode(),
                getResponse().getDetail(),
                getResponse().getCause());
    }

    @Override
    public StringBuilder buildString(StringBuilder sb, int iLevel) {
        // Appends the service fields one level deeper than the superclass output.
        sb = super.buildString(sb, iLevel);
        StringUtil.toString(sb, "Code", getResponse().getCode(), iLevel + 1);
        StringUtil.toString(sb, "Detail", getResponse().getDetail(), iLevel + 1);
        StringUtil.toString(sb, "Cause", getResponse().getCause(), iLevel + 1);
        return sb;
    }
}
