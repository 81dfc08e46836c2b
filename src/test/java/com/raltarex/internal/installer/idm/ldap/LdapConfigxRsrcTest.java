/*
 * Checks that the LOG_ERROR_DEF_FILE_NOT_FOUND key of the LdapConfigxRsrc bundle resolves through
 * LocalizationHelper and has its file-name argument filled in, in English and in German.
 */
package com.raltarex.internal.installer.idm.ldap;

import static org.junit.Assert.assertEquals;

import com.raltarex.common.i18n.LocalizationHelper;

import java.util.Locale;

import org.junit.Test;

public class LdapConfigxRsrcTest {

    @Test
    public void messageIsLookedUpByBundleIdAndFormattedInEachLocale() {
        assertEquals("User interface definition file not found: ua-defs.xml",
                LocalizationHelper.getFormattedString(LdapConfigxRsrc.BUNDLE_ID,
                        LdapConfigxRsrc.LOG_ERROR_DEF_FILE_NOT_FOUND, Locale.ENGLISH, "ua-defs.xml"));
        // The German text differs from the English one, so this assertion shows that the Locale
        // argument selects the translated bundle.
        assertEquals("Definitionsdatei für Benutzeroberfläche nicht gefunden: ua-defs.xml",
                LocalizationHelper.getFormattedString(LdapConfigxRsrc.BUNDLE_ID,
                        LdapConfigxRsrc.LOG_ERROR_DEF_FILE_NOT_FOUND, Locale.GERMAN, "ua-defs.xml"));
    }
}
