// Stand-in for the outside library com.raltarex.common.i18n: only the members this project calls, written from its callers.
package com.raltarex.common.i18n;

/** A message key whose text takes 4 argument(s). */
public class MsgKey4Arg extends MsgKeyAbstract {
    public MsgKey4Arg(final String key) {
        super(key);
    }
}
