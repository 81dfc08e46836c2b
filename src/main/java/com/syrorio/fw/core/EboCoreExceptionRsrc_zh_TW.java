/*
 * Holds the Traditional Chinese error texts, keyed by the inherited error constants; the rows are
 * merged once through the helper and served as copies by getContents.
 */
package com.syrorio.fw.core;

import com.raltarex.common.i18n.ResourceBundleHelper;

public class EboCoreExceptionRsrc_zh_TW extends EboCoreExceptionRsrc
{
	/**
	 * In the update-config message the {0} argument sits inside parentheses mid-sentence, while
	 * the load-config message has no placeholder at all, so callers need pass no arguments for it.
	 */
	static final private Object[][] PRIVATE_CONTENTS = new Object[][]
	{
		{ BUNDLE_LOCALE.toString(), "zh_TW" },
		//KEY																					MESSAGE
		{ ERR_CONFIG_NOT_FOUND.toString(),													"\u627e\u4e0d\u5230\u7d44\u614b\u6a94\u6848\u300c{0}\u300d\u3002"},
		{ ERR_INVALID_URI.toString(),														"\u300c{0}\u300d\u4e0d\u662f\u6709\u6548\u7684 URI\u3002"},
		{ ERR_LOAD_BAD_XML.toString(),														"\u540d\u70ba\u300c{0}\u300d\u7684\u7d44\u614b\u6587\u4ef6\u7121\u6548\u3002"},
		{ ERR_LOAD_CONFIG_PROP.toString(),													"\u5c07\u67b6\u69cb\u57fa\u790e\u7d44\u614b\u8f09\u5165\u8a18\u61b6\u9ad4\u6642\u767c\u751f\u932f\u8aa4\u3002"},
		{ ERR_LOOKUP_FAILED.toString(),														"\u67e5\u95b1\u5931\u6557\u3002\u627e\u4e0d\u5230\u540d\u7a31\u300c{0}\u300d\u3002"},
		{ ERR_PARSE_XML.toString(),															"\u540d\u70ba\u300c{0}\u300d\u7684\u7d44\u614b\u6587\u4ef6\u767c\u751f\u5256\u6790\u932f\u8aa4 {1}\u3002"},
		{ ERR_TYPE_ERROR.toString(),														"\u67e5\u95b1\u5931\u6557\u3002\u7121\u6cd5\u5c07\u540d\u7a31\u300c{0}\u300d\u5256\u6790\u70ba\u6b63\u78ba\u7684\u985e\u578b\u3002"},
		{ ERR_UPDATE_CONFIG_PROP.toString(),												"\u66f4\u65b0\u7d44\u614b\u503c (\u540d\u7a31={0}) \u6642\u767c\u751f\u932f\u8aa4"},
		{ ERR_VERSION.toString(),															"\u4f7f\u7528\u8005\u61c9\u7528\u7a0b\u5f0f\u9a45\u52d5\u7a0b\u5f0f (UAD) \u8207\u4f7f\u7528\u8005\u61c9\u7528\u7a0b\u5f0f {0} \u7248\u4e0d\u76f8\u5bb9\u3002\u8acb\u4f7f\u7528 Designer for Identity Manager \u4f86\u5347\u7d1a UAD\u3002"}
	};
	
	/**
	 * This is built from PRIVATE_CONTENTS, which must already be set; Java initializes static
	 * fields in textual order, so declaring this first would pass null to the helper.
	 */
	static final private Object[][] CONTENTS = ResourceBundleHelper.mergeContentsArrays(PRIVATE_CONTENTS, EboCoreExceptionRsrc_zh_TW.class.getName(), EboCoreExceptionRsrc_zh_TW.class.getClassLoader());

	@Override
	public Object[][] getContents()
	{
	    // A new outer array is returned on each call, so modifying the result cannot change what
	    // later lookups see in CONTENTS.
	    return CONTENTS.clone();
	}	
}
