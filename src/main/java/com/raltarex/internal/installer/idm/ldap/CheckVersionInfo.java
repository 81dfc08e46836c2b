/*
 * Asks the directory over LDAP for the IDM version and reports the edition as one of two fixed
 * strings, or null when no usable answer comes back.
 */
package com.raltarex.internal.installer.idm.ldap;

import com.novell.nds.dirxml.ldap.GetVersionRequest;
import com.novell.nds.dirxml.ldap.GetVersionResponse;
import com.novell.nds.dirxml.util.DxConst;

import javax.naming.NamingException;
import javax.naming.ldap.LdapContext;

/**
 * Determines the IDM edition over LDAP.
 */
public final class CheckVersionInfo
{   
	private static final String IS_ADVANCED_EDITION = "AdvancedEdition";
	private static final String IS_STANDARD_EDITION = "StandardEdition";

    private CheckVersionInfo()
    {
    }

    /**
     * Returns null for a null context, for a version that parses into four or fewer parts, or when
     * the extended operation throws NamingException. Otherwise it returns "AdvancedEdition" when
     * the version marks the advanced edition and "StandardEdition" in every other case.
     */
    public static String getInformationOverLDAP(LdapContext lCtx) {
        GetVersionResponse response;
        boolean isAdvancedEdition = false;
        String editionInfo = "";
        
        if (lCtx == null) {
            return null;
        }

        try
        {
            response = (GetVersionResponse) lCtx.extendedOperation(new GetVersionRequest());
            int[] verParts = DxConst.parseDirXMLVersion(response.getVersion());
            if ( verParts.length > 4 )
            {
                isAdvancedEdition = DxConst.isAdvancedEdition(response.getVersion());
            }
            else {
                return null;
            }
        }
        catch (NamingException e)
        {
        	e.printStackTrace();
            return null;
        }
        if ( isAdvancedEdition ) {
            editionInfo = IS_ADVANCED_EDITION;
        }
        else {
        	editionInfo = IS_STANDARD_EDITION;
        }
        return editionInfo;
    }
}
