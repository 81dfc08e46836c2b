/*
 * Describes a password configuration property, built from an XML element, whose value is stored at
 * ENCRYPT obscurity rather than plainly.
 */
package com.raltarex.internal.installer.idm.ldap.def;

import com.raltarex.ism.config.IConfiguration;

import org.w3c.dom.Element;

public class PasswordDefinition extends ConfigPropertyDefinition
{
    /**
     * Package-private, so only classes in this package can create one.
     */
    PasswordDefinition(Element rawDefs,
                       ConfigDefinitionFactory factory)
    {
        super(rawDefs, factory);
    }

    @Override
    public Type getType()
    {
        return Type.PASSWORD;
    }

    @Override
    public IConfiguration.ObscurityLevel getEncoding()
    {
        return IConfiguration.ObscurityLevel.ENCRYPT;
    }
}
