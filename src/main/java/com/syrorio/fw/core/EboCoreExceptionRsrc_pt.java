/*
 * Supplies the Portuguese error texts: a static key/text table is merged once through a helper
 * given this class's name and loader, and getContents hands out a fresh outer copy each time.
 */
package com.syrorio.fw.core;

import com.raltarex.common.i18n.ResourceBundleHelper;

public class EboCoreExceptionRsrc_pt extends EboCoreExceptionRsrc
{
	static final private Object[][] PRIVATE_CONTENTS = new Object[][]
	{
		{ BUNDLE_LOCALE.toString(), "pt" },
		//KEY																					MESSAGE
		{ ERR_CONFIG_NOT_FOUND.toString(),													"O arquivo de configura\u00e7\u00e3o ''{0}'' n\u00e3o foi encontrado."},
		{ ERR_INVALID_URI.toString(),														"''{0}'' n\u00e3o \u00e9 um URI v\u00e1lido."},
		{ ERR_LOAD_BAD_XML.toString(),														"O documento de configura\u00e7\u00e3o denominado ''{0}'' n\u00e3o \u00e9 v\u00e1lido."},
		{ ERR_LOAD_CONFIG_PROP.toString(),													"Erro ao carregar a configura\u00e7\u00e3o de base da estrutura na mem\u00f3ria."},
		{ ERR_LOOKUP_FAILED.toString(),														"Falha de pesquisa. O nome ''{0}'' n\u00e3o foi encontrado."},
		{ ERR_PARSE_XML.toString(),															"O documento de configura\u00e7\u00e3o denominado ''{0}'' tinha erros de an\u00e1lise {1}."},
		{ ERR_TYPE_ERROR.toString(),														"Falha de pesquisa. O nome ''{0}'' n\u00e3o p\u00f4de ser analisado para o tipo apropriado."},
		{ ERR_UPDATE_CONFIG_PROP.toString(),												"Erro ao atualizar um valor de configura\u00e7\u00e3o (nome={0})"},
		{ ERR_VERSION.toString(),															"O UAD (User Application Driver - Driver do Aplicativo de Usu\u00e1rio) \u00e9 incompat\u00edvel com a vers\u00e3o {0} do Aplicativo do Usu\u00e1rio. Fa\u00e7a upgrade de seu UAD usando o Designer for Identity Manager."}
	};
	
	/**
	 * This is computed during class initialization, so an exception thrown by the merge helper
	 * would surface as an ExceptionInInitializerError on first use of this class.
	 */
	static final private Object[][] CONTENTS = ResourceBundleHelper.mergeContentsArrays(PRIVATE_CONTENTS, EboCoreExceptionRsrc_pt.class.getName(), EboCoreExceptionRsrc_pt.class.getClassLoader());

	@Override
	public Object[][] getContents()
	{
	    return CONTENTS.clone();
	}
}
