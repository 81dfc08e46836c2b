/*
 * Client for the samlattributemaps resource of the amsvc REST service, built on the GET, POST and
 * PUT helpers of ConfigBasicAuthOperation. Each call builds its URI from the base URI and
 * BASE_PATH, plus the instance id for single-item calls. It then checks the reply's status code
 * against SUCCESS and converts the SAML payload into AttributeSet objects; create and update
 * convert the other way through SamlAttributeMap. A non-success code or a missing payload throws
 * IllegalStateException.
 */
package com.norberen.ism.accessmanager.attr;

import com.norberen.ism.accessmanager.amsvc.AmSvcException;
import com.norberen.ism.accessmanager.amsvc.AmSvcResponse;
import com.norberen.ism.accessmanager.amsvc.Response;
import com.norberen.ism.accessmanager.config.ConfigBasicAuthOperation;
import com.norberen.ism.accessmanager.config.ConfigOpContext;
import com.norberen.ism.accessmanager.saml.SamlAttributeMap;
import com.norberen.ism.accessmanager.saml.SamlAttributeMapList;

import internal.atlaslite.jcce.logging.CommonLogger;
import internal.atlaslite.jcce.net.HttpException;
import internal.atlaslite.jcce.util.CollectionUtil;
import internal.atlaslite.jcce.util.StringUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import javax.net.ssl.SSLSocketFactory;

public class AttributeSetOperation extends ConfigBasicAuthOperation {

    private static final String BASE_PATH = "amsvc/v1/samlattributemaps";

    public AttributeSetOperation(String username, String password, String baseUri, SSLSocketFactory socketFactory, CommonLogger logger) {
        super(username, password, baseUri, socketFactory, logger);
    }

    public Collection<? extends AttributeSet> list(ConfigOpContext context) throws IOException, HttpException, AmSvcException {
        // Appends to a new instance obtained from getBaseUri() rather than to the base URI
        // directly.
        AmSvcResponse rsp = getAmSvc(context, getBaseUri().newInstance().appendPath(BASE_PATH).toString());
        Response r = rsp.getResponse();

        // A reply that parsed but carries a code other than SUCCESS fails with its code, detail
        // and cause in the message.
        if (Response.CODE_SUCCESS.equals(r.getCode()) == false) {
            throw new IllegalStateException("Operation unsuccessful: " + r.getCode() + "; " + r.getDetail() + "; " + r.getCause());
        }

        SamlAttributeMapList samlList = rsp.getSamlAttributeMapList();

        if (samlList == null) {
            throw new IllegalStateException("No SAML attribute list in response");
        }

        // A null or empty list gives an empty immutable list, not an error.
        if (CollectionUtil.isEmpty(samlList.getAttributeMaps())) {
            return Collections.emptyList();
        }

        Collection<AttributeSet> sets = new ArrayList<>(samlList.getAttributeMaps().size());

        for (SamlAttributeMap samlMap : samlList.getAttributeMaps()) {
            sets.add(new AttributeSet(samlMap));
        }

        return sets;
    }

    public AttributeSet get(ConfigOpContext context, AttributeSet set) throws IOException, HttpException, AmSvcException {
        // Only the instance id of the given set is used; its other fields are ignored.
        return get(context, set.getInstanceId());
    }

    public AttributeSet get(ConfigOpContext context, String instanceId) throws IOException, HttpException, AmSvcException {
        AmSvcResponse rsp = getAmSvc(context, getBaseUri().newInstance().appendPath(BASE_PATH).appendPathComponent(instanceId).toString());
        Response r = rsp.getResponse();

        if (Response.CODE_SUCCESS.equals(r.getCode()) == false) {
            throw new IllegalStateException("Operation unsuccessful: " + r.getCode() + "; " + r.getDetail() + "; " + r.getCause());
        }

        SamlAttributeMap samlMap = rsp.getSamlAttributeMap();

        if (samlMap == null) {
            throw new IllegalStateException("Operation unsuccessful: no SAML attribute map returned");
        }

        return new AttributeSet(rsp.getSamlAttributeMap());
    }

    /**
     * Makes one list request and, on the first exact name match, a second get request for the full
     * set; an undefined name returns null without any request, and no match also returns null.
     */
    public AttributeSet getByDisplayName(ConfigOpContext context, String displayName) throws IOException, HttpException, AmSvcException {
        if (StringUtil.isDefined(displayName)) {
            for (AttributeSet set : list(context)) {
                if (displayName.equals(set.getDisplayName())) {
                    return get(context, set);
                }
            }
        }

        return null;
    }

    /**
     * Returns a set rebuilt from the service's reply rather than the argument, so it reflects what
     * the service sent back.
     */
    public AttributeSet create(ConfigOpContext context, AttributeSet attrSet) throws IOException, HttpException, AmSvcException {
        SamlAttributeMap samlMap = new SamlAttributeMap(attrSet);
        AmSvcResponse rsp = postAmSvc(context, getBaseUri().newInstance().appendPath(BASE_PATH).toString(), samlMap);
        Response r = rsp.getResponse();

        if (Response.CODE_SUCCESS.equals(r.getCode()) == false) {
            throw new IllegalStateException("Operation unsuccessful: " + r.getCode() + "; " + r.getDetail() + "; " + r.getCause());
        }

        samlMap = rsp.getSamlAttributeMap();

        if (samlMap == null) {
            throw new IllegalStateException("No created SAML attribute map returned");
        }

        return new AttributeSet(samlMap);
    }

    /**
     * PUTs to the path ending in the set's own instance id, so the set must carry the id of an
     * existing map; the result is rebuilt from the reply, as in create.
     */
    public AttributeSet update(ConfigOpContext context, AttributeSet attrSet) throws IOException, HttpException, AmSvcException {
        SamlAttributeMap samlMap = new SamlAttributeMap(attrSet);
        AmSvcResponse rsp = putAmSvc(context, getBaseUri().newInstance().appendPath(BASE_PATH).appendPathComponent(attrSet.getInstanceId()).toString(), samlMap);
        Response r = rsp.getResponse();

        if (Response.CODE_SUCCESS.equals(r.getCode()) == false) {
            throw new IllegalStateException("Operation unsuccessful: " + r.getCode() + "; " + r.getDetail() + "; " + r.getCause());
        }

        samlMap = rsp.getSamlAttributeMap();

        if (samlMap == null) {
            throw new IllegalStateException("No created SAML attribute map returned");
        }

        return new AttributeSet(samlMap);
    }
}
