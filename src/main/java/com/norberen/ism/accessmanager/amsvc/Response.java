/*
 * Status block of every amsvc reply; a code equal to CODE_SUCCESS marks success, while detail and
 * cause describe a failure and feed AmSvcException's message.
 */
package com.norberen.ism.accessmanager.amsvc;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Response {

    /**
     * Compared with equals, so any other code, including null, counts as a failure.
     */
    public static final String CODE_SUCCESS = "SUCCESS";

    private String m_code;
    private String m_detail;
    private String m_cause;

    @JsonProperty("code")
    public String getCode() {
        return m_code;
    }

    public void setCode(String code) {
        m_code = code;
    }

    @JsonProperty("detail")
    public String getDetail() {
        return m_detail;
    }

    public void setDetail(String detail) {
        m_detail = detail;
    }

    @JsonProperty("cause")
    public String getCause() {
        return m_cause;
    }

    public void setCause(String cause) {
        m_cause = cause;
    }
}
