// Stand-in for the outside library com.raltarex.common.i18n: only the members this project calls, written from its callers.
package com.raltarex.common.i18n;

/** A message key whose text takes 5 argument(s). */
public class MsgKey5Arg extends MsgKeyAbstract {
    public MsgKey5Arg(final String key) {
        super(key);
    }
}
