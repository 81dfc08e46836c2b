/*
 * Stores the authnResponseProtocolBinding element of the CFG namespace as a single text value. An
 * instance comes from a string, from a copy, or from the static factory, which reads the text of a
 * parsed Element through the protected constructor. createElement reverses that step by putting
 * the value back as element text. The value also takes part in equals, hashCode and buildString,
 * each on top of the base class result. The element name is spelt in camel case, so the lookup is
 * case-sensitive.
 */
package com.raltarex.internal.installer.idm.ldap.def.executors.nam.schema;

import internal.atlaslite.jcce.interfaces.base.HasBuildString;
import internal.atlaslite.jcce.util.HashCodeUtil;
import internal.atlaslite.jcce.util.StringUtil;
import internal.atlaslite.jcce.xml.w3c.XMLBase;
import internal.atlaslite.jcce.xml.w3c.XMLBaseFactory;
import internal.atlaslite.jcce.xml.w3c.XMLUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Represents a CFGAuthnResponseProtocolBinding
 */
public class CFGAuthnResponseProtocolBinding extends XMLBase implements HasBuildString {

    public static final long      serialVersionUID = 5252009001L;
    private static final String   ELEMENT_AUTHNRESPONSEPROTOCOLBINDING = "authnResponseProtocolBinding";
    /**
     * Factory held once per class. Parsed authnResponseProtocolBinding elements become instances
     * through its newInstance, the only caller of the protected Element constructor.
     */
    private static final XMLBaseFactory<CFGAuthnResponseProtocolBinding>  FACTORY=
            new CFGAmServiceFactoryBase<CFGAuthnResponseProtocolBinding>(ELEMENT_AUTHNRESPONSEPROTOCOLBINDING)
                    {
                        @Override
                        public CFGAuthnResponseProtocolBinding newInstance(Element element)
                        {
                            return new CFGAuthnResponseProtocolBinding(element);
                        }
                    };

    public static XMLBaseFactory<CFGAuthnResponseProtocolBinding> getFactory(){return FACTORY;}

    //-------------------------------------------------------------------------

    private String m_strAuthnResponseProtocolBinding;

    //-------------------------------------------------------------------------

    public CFGAuthnResponseProtocolBinding(String strAuthnResponseProtocolBinding)
    {
        // Unlike some of the neighbouring leaf classes, this one has no empty constructor. The
        // binding must be supplied here, although null is not rejected.
        super(ELEMENT_AUTHNRESPONSEPROTOCOLBINDING, CFGAmServiceConstants.CFG_NS);
        setAuthnResponseProtocolBinding(strAuthnResponseProtocolBinding);
    }

    public CFGAuthnResponseProtocolBinding(CFGAuthnResponseProtocolBinding src)
    {
        super(src);
        // The base class copies its state and the binding string is then shared. This is harmless
        // because strings are immutable.
        setAuthnResponseProtocolBinding(src.getAuthnResponseProtocolBinding());
    }

    protected CFGAuthnResponseProtocolBinding(Element element)
    {
        super(element);
        // The binding is the element's text, so surrounding attributes are left to the base class.
        setAuthnResponseProtocolBinding(XMLUtil.getText(element));
    }

    public String getAuthnResponseProtocolBinding() { return m_strAuthnResponseProtocolBinding; }

    public void setAuthnResponseProtocolBinding(String strAuthnResponseProtocolBinding) { m_strAuthnResponseProtocolBinding = strAuthnResponseProtocolBinding; }

    @Override
    public Element createElement(Document document)
    {
        Element element = super.createElement(document);
        // Emits the binding as the element's text, matching how the Element constructor reads it
        // back.
        XMLUtil.setText(element, getAuthnResponseProtocolBinding());
        return element;
    }

    @Override
    public int hashCode()
    {
        int code = super.hashCode();

        // Mixes the binding into the base hash so that the code follows the same fields as equals.
        code = HashCodeUtil.hash(code, getAuthnResponseProtocolBinding());

        return code;
    }

    @Override
    public boolean equals(Object obj)
    {
        // Instances of other types, or instances that differ in base state, are unequal regardless
        // of their binding strings.
        if (super.equals(obj) && (obj instanceof CFGAuthnResponseProtocolBinding))
        {
            return StringUtil.areReferencesEqual(getAuthnResponseProtocolBinding(), ((CFGAuthnResponseProtocolBinding)obj).getAuthnResponseProtocolBinding());
        }
        return false;
    }

    @Override
    public StringBuilder buildString(StringBuilder sb, int iLevel)
    {
        sb = super.buildString(sb, iLevel);
        // The label here is Authn-Response Protocol Binding, printed one level deeper than the
        // base output.
        StringUtil.toString(sb, "Authn-Response Protocol Binding", getAuthnResponseProtocolBinding(), iLevel + 1);

        return sb;
    }

}
