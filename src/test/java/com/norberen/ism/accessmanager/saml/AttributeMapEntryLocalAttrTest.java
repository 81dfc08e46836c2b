/*
 * Checks how Access Manager attribute map entries turn local attributes into tokens. An LDAP
 * mapping and a constant mapping are written to JSON through SamlAttributeMap and read back into
 * typed local attributes. A set of malformed tokens must fail both when parsed directly and when
 * read through Jackson.
 */
package com.norberen.ism.accessmanager.saml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fasterxml.jackson.databind.JsonMappingException;
import com.norberen.ism.accessmanager.attr.AttributeSet;
import com.norberen.ism.accessmanager.attr.ConstAttributeMapping;
import com.norberen.ism.accessmanager.attr.LdapAttributeMapping;
import com.norberen.ism.json.ObjectMapperFactory;

import java.util.Arrays;

import org.junit.Test;

/** The local-attribute token of Access Manager attribute map entries, written to JSON and read back. */
public class AttributeMapEntryLocalAttrTest {

    /**
     * This is the exact localAttribute text the writer must emit for the LDAP mapping. It is
     * matched as a substring of the written JSON, so any change in how tokens are encoded breaks
     * the first test.
     */
    private static final String MAIL_TOKEN = "NEPXurn~3Anovell~3Aldap~3A2006-02~2Fldap~3AUserAttribute~40~40~40~40"
            + "WSCQLDAPToken~40~40~40~40~2FUserAttribute~5B~40ldap~3AtargetAttribute~3D~22mail~22~5D";

    @Test
    public void ldapAndConstantEntriesSurviveTheJsonRoundTrip() throws Exception {
        AttributeSet set = new AttributeSet("idm", Arrays.asList(new LdapAttributeMapping("mail", "email"),
                new ConstAttributeMapping("ou=users/o=data~", "tenant")));
        String json = ObjectMapperFactory.newWriterInstance().writeValueAsString(new SamlAttributeMap(set));
        assertTrue(json, json.contains("\"localAttribute\":\"" + MAIL_TOKEN + "\""));
        // The URN appears rather than the constant name because RemoteFormat serializes through
        // its toXml value. The set names no remote format, yet the written entry carries
        // UNSPECIFIED.
        assertTrue(json, json.contains("\"remoteFormat\":\"urn:oasis:names:tc:SAML:2.0:attrname-format:unspecified\""));

        SamlAttributeMap read = ObjectMapperFactory.newReaderInstance(SamlAttributeMap.class).readValue(json);
        assertEquals("mail", ((LdapLocalAttribute) read.getAttributeMapEntry("email").getLocalAttr()).getLdapName());
        ConstLocalAttribute constant = (ConstLocalAttribute) read.getAttributeMapEntry("tenant").getLocalAttr();
        assertEquals("ou=users/o=data~", constant.getValue());
        assertEquals("tenant", constant.getRemoteName());
        // The constant mapping was built without any encoding, but the entry reads back as
        // SPECIAL_CHARS.
        assertEquals(EncodeFormat.SPECIAL_CHARS, read.getAttributeMapEntry("tenant").getEncodeFormat());
    }

    @Test
    public void malformedTokensAreRejected() throws Exception {
        String constUrn = "NEPXurn~3Aliberty~3Aid-sis-const~3A2009-03~2Fcnst~3ACONSTANT~40~40~40~40WSCQCONSTToken~40~40~40~40";
        // Each token is malformed in a different way: a bare name, a token with no value part, the
        // LDAP token cut short before its attribute part, a constant value that is not base64, and
        // base64 without the separator the constant needs. Each one must raise
        // IllegalArgumentException.
        for (String token : new String[] {"cn", "NEPXurn~3Anovell~40~40~40~40WSCQLDAPToken",
                MAIL_TOKEN.substring(0, MAIL_TOKEN.indexOf("~2FUserAttribute~5B")) + "x",
                constUrn + "not*base64", constUrn + "eHl6" /* "xyz": no '$' */}) {
            try {
                LocalAttribute.fromAccessManagerValue(token);
                fail("accepted " + token);
            } catch (IllegalArgumentException expected) {
            }
        }
        try {
            // A token whose URN the parser does not know raises IllegalStateException, a different
            // type from the malformed cases above.
            LocalAttribute.fromAccessManagerValue("urn~3Aother~40~40~40~40id~40~40~40~40token");
            fail("unknown URN accepted");
        } catch (IllegalStateException expected) {
        }
        try {
            // Read through Jackson, the parser's IllegalArgumentException arrives wrapped in a
            // JsonMappingException, with the original kept as its cause.
            ObjectMapperFactory.newReaderInstance(AttributeMapEntry.class).readValue("{\"localAttribute\":\"cn\"}");
            fail("malformed entry read");
        } catch (JsonMappingException expected) {
            assertTrue(expected.getCause() instanceof IllegalArgumentException);
        }
    }
}
