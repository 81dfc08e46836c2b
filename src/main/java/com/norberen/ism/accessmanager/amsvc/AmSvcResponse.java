/*
 * JSON envelope of an amsvc reply: a status Response plus payload fields, bound by Jackson through
 * the @JsonProperty names on the getters and their matching setters. Each caller reads the status
 * first and then only the payload its endpoint returns. Payload properties absent from the JSON
 * leave their field null, which is how callers detect a missing payload.
 */
package com.norberen.ism.accessmanager.amsvc;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.norberen.ism.accessmanager.adminconsole.AdminConsole;
import com.norberen.ism.accessmanager.adminconsole.AdminConsoleList;
import com.norberen.ism.accessmanager.idpcluster.ClusterHealth;
import com.norberen.ism.accessmanager.idpcluster.IdpCluster;
import com.norberen.ism.accessmanager.idpcluster.IdpClusterList;
import com.norberen.ism.accessmanager.saml.SamlAttributeMap;
import com.norberen.ism.accessmanager.saml.SamlAttributeMapList;

public class AmSvcResponse {

    /**
     * Status block; AttributeSetOperation compares its code with Response.CODE_SUCCESS before
     * reading any payload, and AmSvcException formats it on errors.
     */
    private Response m_response;
    /**
     * Filled by the list call of the SAML attribute map endpoint; null when the reply holds no
     * list.
     */
    private SamlAttributeMapList m_samlAttributeMapList;
    /**
     * Single-map payload read after get, create and update; those callers throw
     * IllegalStateException when it is null.
     */
    private SamlAttributeMap m_samlAttributeMap;
    private IdpClusterList m_idpClusterList;
    private IdpCluster m_idpCluster;
    /**
     * Nothing shown here reads this or the remaining payload fields.
     */
    private ClusterHealth m_clusterHealth;
    private AdminConsoleList m_adminConsoleList;
    private AdminConsole m_adminConsole;

    @JsonProperty("response")
    public Response getResponse() {
        return m_response;
    }

    public void setResponse(Response response) {
        m_response = response;
    }

    @JsonProperty("samlAttributeMapList")
    public SamlAttributeMapList getSamlAttributeMapList() {
        return m_samlAttributeMapList;
    }

    public void setSamlAttributeMapList(SamlAttributeMapList samlAttributeMapList) {
        m_samlAttributeMapList = samlAttributeMapList;
    }

    @JsonProperty("samlAttributeMap")
    public SamlAttributeMap getSamlAttributeMap() {
        return m_samlAttributeMap;
    }

    public void setSamlAttributeMap(SamlAttributeMap samlAttributeMap) {
        m_samlAttributeMap = samlAttributeMap;
    }

    @JsonProperty("idpClusterList")
    public IdpClusterList getIdpClusterList() {
        return m_idpClusterList;
    }

    public void setIdpClusterList(IdpClusterList idpClusterList) {
        m_idpClusterList = idpClusterList;
    }

    @JsonProperty("idpCluster")
    public IdpCluster getIdpCluster() {
        return m_idpCluster;
    }

    public void setIdpCluster(IdpCluster idpCluster) {
        m_idpCluster = idpCluster;
    }

    @JsonProperty("clusterHealth")
    public ClusterHealth getClusterHealth() {
        return m_clusterHealth;
    }

    public void setClusterHealth(ClusterHealth clusterHealth) {
        m_clusterHealth = clusterHealth;
    }

    @JsonProperty("adminConsoleList")
    public AdminConsoleList getAdminConsoleList() {
        return m_adminConsoleList;
    }

    public void setAdminConsoleList(AdminConsoleList adminConsoleList) {
        m_adminConsoleList = adminConsoleList;
    }

    @JsonProperty("adminConsole")
    public AdminConsole getAdminConsole() {
        return m_adminConsole;
    }

    public void setAdminConsole(AdminConsole adminConsole) {
        m_adminConsole = adminConsole;
    }
}
