/*
 * Provides the Swedish error texts in the same shape as the other locale bundles: static key/text
 * rows, merged once at class initialization and copied out by getContents.
 */
package com.syrorio.fw.core;

import com.raltarex.common.i18n.ResourceBundleHelper;

public class EboCoreExceptionRsrc_sv extends EboCoreExceptionRsrc
{
	/**
	 * The Swedish parse-error text places {1} before {0}; arguments are chosen by index, not
	 * position, so callers pass the same argument array as for the other locales.
	 */
	static final private Object[][] PRIVATE_CONTENTS = new Object[][]
	{
		{ BUNDLE_LOCALE.toString(), "sv" },
		//KEY																					MESSAGE
		{ ERR_CONFIG_NOT_FOUND.toString(),													"Det gick inte att hitta konfigurationsfilen {0}."},
		{ ERR_INVALID_URI.toString(),														"{0} \u00e4r inte en giltig URI."},
		{ ERR_LOAD_BAD_XML.toString(),														"Konfigurationsdokumentet {0} \u00e4r ogiltigt."},
		{ ERR_LOAD_CONFIG_PROP.toString(),													"Ett fel uppstod n\u00e4r ramverkets baskonfiguration skulle l\u00e4sas in i minnet."},
		{ ERR_LOOKUP_FAILED.toString(),														"Uppslagningen misslyckades. Det gick inte att hitta namnet {0}."},
		{ ERR_PARSE_XML.toString(),															"Parsningsfelen {1} uppstod f\u00f6r konfigurationsdokumentet {0}."},
		{ ERR_TYPE_ERROR.toString(),														"Uppslagningen misslyckades. Det gick inte att parsa namnet {0} till r\u00e4tt typ."},
		{ ERR_UPDATE_CONFIG_PROP.toString(),												"Ett fel uppstod n\u00e4r ett konfigurationsv\u00e4rde skulle uppdateras (namn={0})"},
		{ ERR_VERSION.toString(),															"Anv\u00e4ndarprogramsdrivrutinen (UAD) \u00e4r inte kompatibel med anv\u00e4ndarprogrammets version {0}. Uppgradera UAD med hj\u00e4lp av Designer f\u00f6r Identity Manager."}
	};
	
	/**
	 * This stays private and is never handed out directly; getContents only exposes copies of it.
	 */
	static final private Object[][] CONTENTS = ResourceBundleHelper.mergeContentsArrays(PRIVATE_CONTENTS, EboCoreExceptionRsrc_sv.class.getName(), EboCoreExceptionRsrc_sv.class.getClassLoader());

	@Override
	public Object[][] getContents()
	{
	    // Cloning the outer array on each call means a caller that overwrites an entry of the
	    // returned array leaves later callers unaffected.
	    return CONTENTS.clone();
	}
}
