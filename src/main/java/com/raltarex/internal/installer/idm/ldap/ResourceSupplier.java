/*
 * Implementers supply only a resource bundle; message lookup and the locale both come from that
 * bundle, so both follow whatever bundle is returned.
 */
package com.raltarex.internal.installer.idm.ldap;

import com.raltarex.common.i18n.LocalizationHelper;
import com.raltarex.common.i18n.MsgKey0Arg;

import java.util.Locale;
import java.util.ResourceBundle;

public interface ResourceSupplier
{
    ResourceBundle getResourceBundle();

    default String getString( MsgKey0Arg key )
    {
        return LocalizationHelper.getString( getResourceBundle(), key );
    }

    default Locale getLocale()
    {
        return getResourceBundle().getLocale();
    }
}
