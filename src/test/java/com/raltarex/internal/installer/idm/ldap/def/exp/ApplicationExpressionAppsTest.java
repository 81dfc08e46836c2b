/*
 * Tests compiling and evaluating app expressions against applications held in the
 * ApplicationExpressionFactory singleton. registerApps registers each application once with an
 * edition and an optional version. eval compiles an expression, which throws ParseException on bad
 * syntax, and then evaluates it against the current registrations. The registry is shared by every
 * test in the class, and registering a known application with another edition throws
 * IllegalArgumentException.
 */
package com.raltarex.internal.installer.idm.ldap.def.exp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.text.ParseException;

import org.junit.BeforeClass;
import org.junit.Test;

/** The app="..." expressions of the definition pages, against applications registered as LdapConfig does. */
public class ApplicationExpressionAppsTest {

    private static final ApplicationExpressionFactory APPS = ApplicationExpressionFactory.getInstance();

    @BeforeClass
    public static void registerApps() {
        // like LdapConfig: local apps with the edition and -app-versions, then an SSO-only app
        APPS.registerApplication("ua", "ae", "4.8.1");
        // A null version reads back as 0.0.0.
        APPS.registerApplication("rpt", "ae", null);
        APPS.registerApplication("osp", "ae", "6.6.0.1-7");
        // "rptadm" is registered with edition "ua", which is why "rptadm:ig" is false below.
        APPS.registerApplication("rptadm", "ua", null);
        APPS.registerApplication("ig", "sso", "3.7.0");
    }

    private static boolean eval(String exp) throws ParseException {
        return APPS.compile(exp).evaluate();
    }

    @Test
    public void registeredAppsAndEditions() throws ParseException {
        assertEquals(true, eval("ua"));
        assertEquals(false, eval("ewf"));
        // "app:edition" holds only when the application is registered with that edition.
        assertEquals(true, eval("ua:ae"));
        assertEquals(false, eval("ua:se"));
        assertEquals(true, eval("ig"));
        assertEquals(true, eval("ig:sso"));
        assertEquals(false, eval("rptadm:ig"));
        assertEquals("4.8.1", APPS.getApplicationVersion("ua").toString());
        assertEquals("0.0.0", APPS.getApplicationVersion("rpt").toString());
        try {
            APPS.registerApplication("ua", "sso", null);
            fail("an app registered with another edition");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void versionComparisons() throws ParseException {
        assertEquals(true, eval("ua>=4.8.0"));
        assertEquals(false, eval("ua<4.8.0"));
        assertEquals(true, eval("ua=4.8.1"));
        assertEquals(false, eval("ua>4.8.1"));
        assertEquals(true, eval("ua<=4.8.1"));
        // Versions compare by number per component: 4.8.1 is below 4.10.0 because 8 is less than
        // 10.
        assertEquals(true, eval("ua<4.10.0"));
        // a registered hotfix and build count; an absent hotfix sorts below .0
        assertEquals(true, eval("osp>6.6.0.1-6"));
        assertEquals(true, eval("osp>6.6.0.0"));
        assertEquals(false, eval("osp>=6.6.0.2"));
        // no version given: 0.0.0, so the pre-6.6.0 page applies
        assertEquals(true, eval("rpt<6.6.0"));
        assertEquals(false, eval("ewf<9.0.0"));
    }

    @Test
    public void operatorsAsThePagesUseThem() throws ParseException {
        // "+" means and, "|" means or, and "!" means not, as these results show.
        assertEquals(true, eval("ua + !ua:sso"));
        assertEquals(false, eval("ig + !ig:sso"));
        assertEquals(true, eval("!ewf"));
        assertEquals(false, eval("!!ewf"));
        assertEquals(true, eval("ua|osp|rpt"));
        assertEquals(true, eval("rptadm:ua|ig"));
        assertEquals(true, eval("(ua + !ua:sso) | (ig + !ig:sso) | (rpt + !rpt:sso)"));
        assertEquals(false, eval("!(ua|ewf)"));
        // no precedence: operators apply left to right
        assertEquals(true, eval("ewf+ua|rpt"));
        assertEquals(false, eval("rpt|ewf+ewf"));
        assertEquals(true, eval("rpt|(ewf+ewf)"));
    }

    @Test
    public void emptyGroupsAndVersionsWithoutNumberAreRejected() {
        // Empty parentheses and a comparison with no version must not compile.
        for (String exp : new String[] {"ua ()", "ua !()", "ua>", "ua> | rpt", "(ua<)"}) {
            try {
                APPS.compile(exp);
                fail("accepted: " + exp);
            } catch (ParseException expected) {
            }
        }
    }

    @Test
    public void malformedExpressionsAreRejected() {
        for (String exp : new String[] {"ua+", "(ua", "ua)", "()", "ua ig", "ua:", "ua>=", "ua>=4.8",
                "ua=>4.8.0", "ua#", ":ae", "!"}) {
            try {
                APPS.compile(exp);
                fail("accepted: " + exp);
            } catch (ParseException expected) {
            }
        }
        try {
            // An empty expression may be refused with either exception.
            APPS.compile("");
            fail("accepted an empty expression");
        } catch (IllegalArgumentException | ParseException expected) {
        }
    }
}
