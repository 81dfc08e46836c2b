/*
 * Asks the console user to pick one string from a list by number. A null or empty list gives null,
 * and a single entry is returned without prompting. Otherwise the entries are printed numbered
 * from 1 with the default marked by a star, and the number read through ConsoleMenu.getInput is
 * mapped back to the list.
 */
package com.raltarex.internal.installer.idm.ldap.console;

import com.raltarex.internal.installer.idm.ldap.RunState;
import com.raltarex.internal.installer.idm.ldap.UserChooser;

import internal.atlaslite.jcce.util.StringUtil;

import java.util.List;

/**
 *
 *      This class provides an implementation of the UserChooser (of LDAP Config project) for Console installer.
 *
 */
public class ConsoleUserChooser implements UserChooser {

    public ConsoleUserChooser(RunState runState) {
    }

    /**
     * Display of a simple formatted list of possible values and
     * select one value.
     */
    @Override
    public String choose(List<String> chooseables, String strDefault, String strTitle,
        String strMessage) {

        if (null == chooseables || 0 == chooseables.size()) {
            return null;
        }
        if (1 == chooseables.size()) {
            return chooseables.iterator().next();
        }

        // A default that is absent or not found by StringUtil.isStringIn falls back to the first
        // entry.
        if (null == strDefault || !StringUtil.isStringIn(strDefault, chooseables)) {
            strDefault = chooseables.iterator().next();
        }
        if (null == strTitle) {
            strTitle = "Input";
        }
        System.out.println();
        System.out.println(strTitle);
        System.out.println(strMessage);
        // Example: for [a, b, c] with default b, the lines print as 1 - a, *2 - b, 3 - c, and
        // iDefaultIndex ends as 2.
        int iIndex = 1;
        int iDefaultIndex = 1;
        for (String current : chooseables) {
            String strPrefix = "";
            if (current.equals(strDefault)) {
                strPrefix = "*";
                iDefaultIndex = iIndex;
            }
            System.out.println(strPrefix + iIndex + " - " + current);
            iIndex++;
        }

        // The default's number is passed to getInput along with the request for a line.
        String strResult = ConsoleMenu.getInput(iDefaultIndex);

        if (null != strResult) {
            try {
                // entries are shown starting at 1
                int iSelected = Integer.parseInt(strResult) - 1;
                // Out-of-range numbers such as 0 or size+1 return null instead of reaching get and
                // throwing; non-numeric text also returns null below.
                if (iSelected < 0 || iSelected >= chooseables.size()) {
                    return null;
                }
                return chooseables.get(iSelected);
            } catch (NumberFormatException e) {
                return null;
            }

        }
        return null;
    }

}
