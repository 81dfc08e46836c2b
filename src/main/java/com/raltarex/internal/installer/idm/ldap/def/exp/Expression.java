/*
 * Abstract base for expressions that evaluate to a boolean against an EvaluationContext and render
 * their text through buildString.
 */
package com.raltarex.internal.installer.idm.ldap.def.exp;

import internal.atlaslite.jcce.interfaces.base.HasBuildString;

abstract class Expression implements HasBuildString {
	abstract boolean evaluate(EvaluationContext ctx);

	@Override
	public final String toString() {
        // Because toString is final, subclasses change their text only through buildString.
        return buildString(new StringBuilder(64), 0).toString();
	}
}
