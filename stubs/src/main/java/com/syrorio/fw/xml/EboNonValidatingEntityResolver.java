// Stand-in for the outside library com.syrorio.fw.xml: only the members this project calls, written from its callers.
package com.syrorio.fw.xml;

import java.io.StringReader;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/** Resolves every external entity (such as a DTD) to empty text, so nothing is fetched or validated. */
public class EboNonValidatingEntityResolver implements EntityResolver {

    @Override
    public InputSource resolveEntity(String publicId, String systemId) {
        InputSource source = new InputSource(new StringReader(""));
        source.setPublicId(publicId);
        source.setSystemId(systemId);
        return source;
    }
}
