/*
 * Gives the Simplified Chinese error texts for the same keys as the other locale bundles, stored
 * as a static key/text table that is merged once and returned by copy from getContents.
 */
package com.syrorio.fw.core;

import com.raltarex.common.i18n.ResourceBundleHelper;

public class EboCoreExceptionRsrc_zh_CN extends EboCoreExceptionRsrc
{
	static final private Object[][] PRIVATE_CONTENTS = new Object[][]
	{
		{ BUNDLE_LOCALE.toString(), "zh_CN" },
		//KEY																					MESSAGE
		{ ERR_CONFIG_NOT_FOUND.toString(),													"\u672a\u627e\u5230\u914d\u7f6e\u6587\u4ef6\u201c{0}\u201d\u3002"},
		{ ERR_INVALID_URI.toString(),														"\u201c{0}\u201d\u4e0d\u662f\u6709\u6548\u7684 URI\u3002"},
		{ ERR_LOAD_BAD_XML.toString(),														"\u540d\u4e3a\u201c{0}\u201d\u7684\u914d\u7f6e\u6587\u6863\u65e0\u6548\u3002"},
		{ ERR_LOAD_CONFIG_PROP.toString(),													"\u5c06\u6846\u67b6\u57fa\u672c\u914d\u7f6e\u88c5\u8f7d\u5230\u5185\u5b58\u4e2d\u65f6\u51fa\u9519\u3002"},
		{ ERR_LOOKUP_FAILED.toString(),														"\u67e5\u627e\u5931\u8d25\u3002\u672a\u627e\u5230\u540d\u79f0\u201c{0}\u201d\u3002"},
		{ ERR_PARSE_XML.toString(),															"\u540d\u4e3a\u201c{0}\u201d\u7684\u914d\u7f6e\u6587\u6863\u5b58\u5728\u5206\u6790\u9519\u8bef {1}\u3002"},
		{ ERR_TYPE_ERROR.toString(),														"\u67e5\u627e\u5931\u8d25\u3002\u65e0\u6cd5\u5c06\u540d\u79f0\u201c{0}\u201d\u5206\u6790\u4e3a\u6b63\u786e\u7c7b\u578b\u3002"},
		{ ERR_UPDATE_CONFIG_PROP.toString(),												"\u66f4\u65b0\u914d\u7f6e\u503c\u65f6\u51fa\u9519\uff08\u540d\u79f0={0}\uff09"},
		{ ERR_VERSION.toString(),															"User application \u9a71\u52a8\u7a0b\u5e8f (UAD) \u4e0e User application \u7248\u672c {0} \u4e0d\u517c\u5bb9\u3002\u8bf7\u4f7f\u7528 Designer for Identity Manager \u5347\u7ea7\u60a8\u7684 UAD\u3002"}
	};
	
	/**
	 * Because the field is static final, the merge helper runs once per loaded class, not on each
	 * lookup.
	 */
	static final private Object[][] CONTENTS = ResourceBundleHelper.mergeContentsArrays(PRIVATE_CONTENTS, EboCoreExceptionRsrc_zh_CN.class.getName(), EboCoreExceptionRsrc_zh_CN.class.getClassLoader());

	@Override
	public Object[][] getContents()
	{
	    // Only the outer array is copied; the rows are the same objects as in CONTENTS.
	    return CONTENTS.clone();
	}
}
