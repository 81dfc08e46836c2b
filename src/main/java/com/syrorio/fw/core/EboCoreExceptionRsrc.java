package com.syrorio.fw.core;

import com.raltarex.common.i18n.MsgKey0Arg;
import com.raltarex.common.i18n.MsgKey1Arg;
import com.raltarex.common.i18n.MsgKey2Arg;
import com.raltarex.common.i18n.ResourceBundleHelper;

import java.util.ListResourceBundle;

/**
 * Base (English) bundle for the framework core exception messages. It declares the message-key
 * constants that the locale variants beside it (EboCoreExceptionRsrc_xx) inherit and use as their
 * row keys. ResourceBundle.getBundle falls back to this table for any locale without a better
 * match, and for any row a variant leaves out, so every key has an English row here.
 */
public class EboCoreExceptionRsrc extends ListResourceBundle
{
	/**
	 * Key of the row naming the language of a table. Built with new String(...) so that it is not
	 * a compile-time constant; compare it with equals().
	 */
	public static final String BUNDLE_LOCALE = new String("BUNDLE_LOCALE");

	/** One argument, {0}: the name of the configuration file that was not found. */
	public static final MsgKey1Arg ERR_CONFIG_NOT_FOUND = new MsgKey1Arg("err-config-not-found");
	/** One argument, {0}: the string that is not a valid URI. */
	public static final MsgKey1Arg ERR_INVALID_URI = new MsgKey1Arg("err-invalid-uri");
	/** One argument, {0}: the name of the configuration document that is not valid. */
	public static final MsgKey1Arg ERR_LOAD_BAD_XML = new MsgKey1Arg("err-load-bad-xml");
	/** Takes no arguments. The framework base configuration could not be loaded into memory. */
	public static final MsgKey0Arg ERR_LOAD_CONFIG_PROP = new MsgKey0Arg("err-load-config-prop");
	/** One argument, {0}: the name that a lookup did not find. */
	public static final MsgKey1Arg ERR_LOOKUP_FAILED = new MsgKey1Arg("err-lookup-failed");
	/** Two arguments: {0} the configuration document name, {1} the parse errors. */
	public static final MsgKey2Arg ERR_PARSE_XML = new MsgKey2Arg("err-parse-xml");
	/** One argument, {0}: the name that a lookup could not parse to the proper type. */
	public static final MsgKey1Arg ERR_TYPE_ERROR = new MsgKey1Arg("err-type-error");
	/** One argument, {0}: the name of the configuration value whose update failed. */
	public static final MsgKey1Arg ERR_UPDATE_CONFIG_PROP = new MsgKey1Arg("err-update-config-prop");
	/** One argument, {0}: the User Application version that the driver is incompatible with. */
	public static final MsgKey1Arg ERR_VERSION = new MsgKey1Arg("err-version");

	/**
	 * Each row pairs a key string with a MessageFormat-style pattern. The doubled '' prints one
	 * apostrophe; a single one would start a quoted section and hide the {0} placeholder. Every
	 * key constant used here must be declared above, because static fields initialize in source
	 * order.
	 */
	static final private Object[][] PRIVATE_CONTENTS = new Object[][]
	{
		{ BUNDLE_LOCALE.toString(), "en" },
		//KEY																					MESSAGE
		{ ERR_CONFIG_NOT_FOUND.toString(),													"Configuration file ''{0}'' not found."},
		{ ERR_INVALID_URI.toString(),														"''{0}'' is not a valid URI."},
		{ ERR_LOAD_BAD_XML.toString(),														"The configuration document named ''{0}'' is not valid."},
		{ ERR_LOAD_CONFIG_PROP.toString(),													"Error loading the framework base configuration into memory."},
		{ ERR_LOOKUP_FAILED.toString(),														"Lookup failed. The name ''{0}'' was not found."},
		{ ERR_PARSE_XML.toString(),															"The configuration document named ''{0}'' had parse errors {1}."},
		{ ERR_TYPE_ERROR.toString(),														"Lookup failed. The name ''{0}'' could not be parsed to the proper type."},
		{ ERR_UPDATE_CONFIG_PROP.toString(),												"Error updating a configuration value (name={0})"},
		{ ERR_VERSION.toString(),															"The User Application Driver (UAD) is incompatible with User Application version {0}. Upgrade your UAD with the designer tool."}
	};

	/**
	 * Must stay below PRIVATE_CONTENTS. Static fields initialize in source order, so declared
	 * earlier it would be handed null.
	 */
	static final private Object[][] CONTENTS = ResourceBundleHelper.mergeContentsArrays(PRIVATE_CONTENTS, EboCoreExceptionRsrc.class.getName(), EboCoreExceptionRsrc.class.getClassLoader());

	@Override
	public Object[][] getContents()
	{
	    // clone copies only the outer array, so a caller cannot swap rows in the shared CONTENTS.
	    // The inner row arrays are still shared.
	    return CONTENTS.clone();
	}
}
