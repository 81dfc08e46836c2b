/*
 * Reads admin console data from the Access Manager service over the basic-auth connection set up
 * by ConfigBasicAuthOperation. getList fetches the collection endpoint, list reduces that result
 * to the consoles, and both get overloads fetch a single console by instance identifier. Each
 * request goes through the inherited getAmSvc, and any response code other than SUCCESS becomes an
 * IllegalStateException that carries the code, detail and cause.
 */
package com.norberen.ism.accessmanager.adminconsole;

import com.norberen.ism.accessmanager.amsvc.AmSvcException;
import com.norberen.ism.accessmanager.amsvc.AmSvcResponse;
import com.norberen.ism.accessmanager.amsvc.Response;
import com.norberen.ism.accessmanager.config.ConfigBasicAuthOperation;
import com.norberen.ism.accessmanager.config.ConfigOpContext;

import internal.atlaslite.jcce.logging.CommonLogger;
import internal.atlaslite.jcce.net.HttpException;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;

import javax.net.ssl.SSLSocketFactory;

/**
 * Class, <CODE>com.norberen.ism.accessmanager.adminconsole.AdminConsoleOperation</CODE>: Operations on Access
 * Manager admin consoles.
 */
public class AdminConsoleOperation extends ConfigBasicAuthOperation
{
    /**
     * Relative path appended to the base URI; single-console requests add the instance identifier
     * as one more path component.
     */
    private static final String BASE_PATH = "amsvc/v1/adminconsoles";

    public AdminConsoleOperation(String username, String password, String baseUri, SSLSocketFactory socketFactory,
                                 CommonLogger logger)
    {
        super(username, password, baseUri, socketFactory, logger);
    }

    public AdminConsoleList getList(ConfigOpContext context) throws IOException, HttpException, AmSvcException
    {
        AmSvcResponse rsp =
                getAmSvc(context, getBaseUri().newInstance().appendPath(BASE_PATH).toString());
        Response r = rsp.getResponse();

        // Calling equals on the constant means a null code also counts as failure instead of
        // throwing NullPointerException.
        if (!"SUCCESS".equals(r.getCode()))
            throw new IllegalStateException("Operation unsuccessful: " + r.getCode() + "; " + r.getDetail() + "; " +
                                                    r.getCause());
        return rsp.getAdminConsoleList();
    }

    public Collection<? extends AdminConsole> list(ConfigOpContext context)
            throws IOException, HttpException, AmSvcException
    {
        AdminConsoleList list = getList(context);

        // A response without a list yields an empty collection, so callers need no null check.
        return list != null ? list.getAdminConsoles() : Collections.<AdminConsole>emptyList();
    }

    public AdminConsole get(ConfigOpContext context, AdminConsole ref)
            throws IOException, HttpException, AmSvcException
    {
        // Only the instance identifier of ref is used; a null ref throws NullPointerException.
        return get(context, ref.getInstanceId());
    }

    public AdminConsole get(ConfigOpContext context, String instanceId) throws IOException, HttpException, AmSvcException
    {
        AmSvcResponse rsp = getAmSvc(context, getBaseUri().newInstance().appendPath(BASE_PATH)
                .appendPathComponent(instanceId).toString());
        Response r = rsp.getResponse();

        if (!"SUCCESS".equals(r.getCode()))
            throw new IllegalStateException("Operation unsuccessful: " + r.getCode() + "; " + r.getDetail() + "; " +
                                                r.getCause());
        AdminConsole console = rsp.getAdminConsole();

        // A successful code with no console body is still treated as failure, so this method never
        // returns null.
        if (console == null) throw new IllegalStateException("Operation unsuccessful: no admin console instance returned");
        return console;
    }
}
