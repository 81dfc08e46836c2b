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
 * The Class CFGElementSimpleText.
 */
public class CFGElementSimpleText extends XMLBase implements HasBuildString {
    
    /** The Constant serialVersionUID. */
    public static final long serialVersionUID = 5252009001L;

    /**
     * Gets the factory.
     *
     * @param strLocalName the str local name
     * @return the factory
     */
    public static XMLBaseFactory<CFGElementSimpleText> getFactory(final String strLocalName) {
        // Each call builds a new factory bound to the given local name, so this one class can
        // parse any config element whose only content is a text value.
        return new CFGAmServiceFactoryBase<CFGElementSimpleText>(strLocalName) {
            @Override
            public CFGElementSimpleText newInstance(final Element element) {
                return new CFGElementSimpleText(element);
            }
        };
    }

    /**
     * Instantiates a new CFG element simple text.
     *
     * @param strLocalName the str local name
     * @param strText the str text
     */
    public CFGElementSimpleText(final String strLocalName, final String strText) {
        // The caller chooses the element name; only the namespace is fixed to the config
        // namespace.
        super(strLocalName, CFGAmServiceConstants.CFG_NS);
        setText(strText);
    }
    
    /**
     * Instantiates a new CFG element simple text.
     *
     * @param source the source
     */
    public CFGElementSimpleText(final CFGElementSimpleText source) {
        super(source);
        // The text lives in this class, not the base, so the base copy does not carry it over.
        setText(source.getText());
    }

    /**
     * Instantiates a new CFG element simple text.
     *
     * @param element the element
     */
    protected CFGElementSimpleText(final Element element) {
        super(element);
        // Takes the element's text content as the value, which createElement writes back the same
        // way, so a parse and rebuild keep the text.
        setText(XMLUtil.getText(element));
    }

    /**
     * Gets the text.
     *
     * @return the text
     */
    public String getText() {
        return m_strText;
    }

    /**
     * Sets the text.
     *
     * @param strText the new text
     */
    public void setText(final String strText) {
        m_strText = strText;
    }

    /* (non-Javadoc)
     * @see internal.atlaslite.jcce.xml.w3c.XMLBase#createElement(org.w3c.dom.Document)
     */
    @Override
    public Element createElement(final Document document) {
        final Element element = super.createElement(document);
        // The text is added after the base builds the element, so the name and namespace are
        // already in place.
        XMLUtil.setText(element, getText());
        return element;
    }

    /* (non-Javadoc)
     * @see internal.atlaslite.jcce.xml.w3c.XMLBase#hashCode()
     */
    @Override
    public int hashCode() {
        // The text is folded into the base hash because equals also compares it, so equal objects
        // hash the same.
        int code = super.hashCode();
        code = HashCodeUtil.hash(code, getText());
        return code;
    }

    /* (non-Javadoc)
     * @see internal.atlaslite.jcce.xml.w3c.XMLBase#equals(java.lang.Object)
     */
    @Override
    public boolean equals(final Object obj) {
        // A base match is not enough: the other object must also be this type and hold the same
        // text.
        if (super.equals(obj)) {
            if (obj instanceof CFGElementSimpleText) {
                return StringUtil.areReferencesEqual(getText(), ((CFGElementSimpleText)obj).getText());
            }
        }
        return false;
    }

    /* (non-Javadoc)
     * @see internal.atlaslite.jcce.interfaces.base.HasBuildString#buildString(java.lang.StringBuilder, int)
     */
    @Override
    public StringBuilder buildString(StringBuilder sb, final int iLevel) {
        sb = super.buildString(sb, iLevel);
        // One level deeper than the base output, so the text shows under its element.
        StringUtil.toString(sb, "Text", getText(), iLevel + 1);
        return sb;
    }

    /** The m_str text. */
    private String m_strText;
}
