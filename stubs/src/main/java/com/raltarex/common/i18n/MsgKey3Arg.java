// Stand-in for the outside library com.raltarex.common.i18n: only the members this project calls, written from its callers.
package com.raltarex.common.i18n;

/** A message key whose text takes 3 argument(s). */
public class MsgKey3Arg extends MsgKeyAbstract {
    public MsgKey3Arg(final String key) {
        super(key);
    }
}
