/*
 * Holds the Dutch error texts for the same keys as the other locale bundles: key/text rows are
 * merged once at class load through a helper, and each getContents call returns a copy of the
 * merged table.
 */
package com.syrorio.fw.core;

import com.raltarex.common.i18n.ResourceBundleHelper;

public class EboCoreExceptionRsrc_nl extends EboCoreExceptionRsrc
{
	/**
	 * Each row pairs an inherited key's string form with Dutch text; the first row stores "nl"
	 * under the locale key, and {0} marks the caller's argument, for example a file name in the
	 * config-not-found message.
	 */
	static final private Object[][] PRIVATE_CONTENTS = new Object[][]
	{
		{ BUNDLE_LOCALE.toString(), "nl" },
		//KEY																					MESSAGE
		{ ERR_CONFIG_NOT_FOUND.toString(),													"Configuratiebestand ''{0}'' niet gevonden." },
		{ ERR_INVALID_URI.toString(),														"''{0}'' is geen geldige URI."},
		{ ERR_LOAD_BAD_XML.toString(),														"Het configuratiedocument met de naam ''{0}'' is niet geldig."},
		{ ERR_LOAD_CONFIG_PROP.toString(),													"Fout bij het laden van basisconfiguratie van structuur in geheugen."},
		{ ERR_LOOKUP_FAILED.toString(),														"Opzoeken is mislukt. Naam \"{0}\" is niet gevonden."},
		{ ERR_PARSE_XML.toString(),															"Het configuratiedocument ''{0}'' bevat parseerfouten {1}."},
		{ ERR_TYPE_ERROR.toString(),														"De zoekopdracht is mislukt. De naam \"{0}\" kon niet goed worden ontleed."},
		{ ERR_UPDATE_CONFIG_PROP.toString(),												"Fout bij het bijwerken van een configuratiewaarde (naam={0})"},
		{ ERR_VERSION.toString(),															"Het stuurprogramma van de gebruikerstoepassing is niet compatibel met versie {0} van de gebruikerstoepassing. Werk het stuurprogramma bij met Designer voor Identity Manager."}
	};
	
	static final private Object[][] CONTENTS = ResourceBundleHelper.mergeContentsArrays(PRIVATE_CONTENTS, EboCoreExceptionRsrc_nl.class.getName(), EboCoreExceptionRsrc_nl.class.getClassLoader());

	@Override
	public Object[][] getContents()
	{
	    // This is a shallow clone: callers cannot swap rows in the shared static table, but the
	    // two-element row arrays themselves stay shared.
	    return CONTENTS.clone();
	}
}
