package com.raltarex.internal.installer.idm.ldap.def.exp;

import internal.atlaslite.jcce.interfaces.base.HasBuildString;

abstract class Expression implements HasBuildString {
	abstract boolean evaluate(EvaluationContext ctx);

	/**
	 * Subclasses supply buildString, and the indent passed here is always 0.
	 */
	@Override
	public final String toString() {
        StringBuilder bldr = new StringBuilder(64);
        bldr = buildString(bldr, 0);
        return bldr.toString();
	}
}
