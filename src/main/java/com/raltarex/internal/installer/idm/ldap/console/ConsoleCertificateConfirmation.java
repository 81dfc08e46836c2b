/*
 * Asks on the console whether an untrusted certificate chain should be accepted, showing one
 * certificate of the chain at a time. untrustedChainNotify returns true at once for a cached
 * chain; otherwise it loops, building a fresh menu each pass whose text comes from appendCertData.
 * Next and previous items move the index and loop again, while the yes and no items end the loop.
 * A CertNavHandler made for each menu records which navigation item was picked, and the loop reads
 * it after runMenu returns. Accepted chains are cached, and a chain mismatch caught from the cache
 * prints an error and yields false.
 */
package com.raltarex.internal.installer.idm.ldap.console;

import com.raltarex.internal.installer.idm.ldap.CertificateConfirmationBase;
import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;
import com.raltarex.internal.installer.idm.ldap.ResourceSupplier;
import com.raltarex.internal.installer.idm.ldap.util.CertificateCache;

import internal.atlaslite.jcce.util.StringUtil;

import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.Map;

/**
 * A helper class that prompts on the console for confirmation of
 * a given certificate.
 */
public class ConsoleCertificateConfirmation extends CertificateConfirmationBase
{
    /**
     * What the last selection asked for; DONE means no navigation item was chosen, so the ok or
     * cancel result decides the outcome.
     */
    private enum Navigation { DONE, NEXT, PREV }

    /**
     * Create a helper class that prompts for confirmation of a
     * given certificate.
     * @param resourceSupplier The supplier of localized resources used
     *        when prompting.
     */
    public ConsoleCertificateConfirmation(ResourceSupplier resourceSupplier)
    {
        super(resourceSupplier);
    }

    @SuppressWarnings("synthetic-access")
    @Override
    public boolean untrustedChainNotify(X509Certificate[] chain)
    {
        // An active progress display is paused for the prompt and resumed in the finally block on
        // every exit path, including the cached early return and the mismatch error.
        if (LdapCheckProgress.isActive())
        {
            LdapCheckProgress.getInstance(getResourceSupplier().getResourceBundle()).pause();
        }

        try
        {
            // A chain already in the cache is accepted without any prompt.
            if (isCached(chain))
            {
                return true;
            }

            // Keep prompting until the user accepts or cancels; the next/previous
            // items only move between the certificates of the chain.
            int certIndex = 0;
            while (true)
            {
                // Rebuilt on each pass because the label and the certificate shown both depend on
                // certIndex.
                StringBuilder msgBuilder = new StringBuilder(2048);
                if (StringUtil.isDefined(getChainLabel()))
                {
                    msgBuilder.append(getChainLabel()).append('\n');
                }

                // Labels appear only for chains of more than one certificate: index 0 is labelled
                // as the server certificate, every later index as a CA certificate.
                if (chain.length > 1)
                {
                    String fmtStr;
                    if (certIndex == 0)
                        fmtStr = getResourceSupplier().getString(LdapConfigxRsrc.SERVER_CERT);
                    else
                        fmtStr = getResourceSupplier().getString(LdapConfigxRsrc.CA_CERT);

                    msgBuilder.append("  ")
                        .append(fmtStr)
                        .append(":\n");
                }

                msgBuilder.append('\n');

                appendCertData(msgBuilder, chain[certIndex]);

                ConsoleMenu menu = new ConsoleMenu(msgBuilder.toString(), getAcceptQuestion(chain.length > 1), 0,
                    getResourceSupplier().getResourceBundle());

                MenuItem nextItem = null;
                MenuItem prevItem = null;
                // For a chain of three, index 0 offers only next, index 1 offers both, and index 2
                // offers only previous; a single certificate offers neither.
                if (chain.length > 1)
                {
                    if (certIndex < chain.length - 1)
                    {
                        nextItem = menu.constructItem(getResourceSupplier().getString(LdapConfigxRsrc.NEXT_CERT), false);
                    }

                    if (certIndex > 0)
                    {
                        prevItem = menu.constructItem(getResourceSupplier().getString(LdapConfigxRsrc.PREV_CERT), false);
                    }
                }

                // One handler serves both items and starts at DONE, so when the user picks yes or
                // no the navigation stays DONE.
                CertNavHandler cert_handler = new CertNavHandler(nextItem, prevItem);
                if (nextItem != null)
                {
                    nextItem.addHandler(cert_handler);
                    menu.addItem(nextItem);
                }
                if (prevItem != null)
                {
                    prevItem.addHandler(cert_handler);
                    menu.addItem(prevItem);
                }
                menu.addOkItem(getResourceSupplier().getString(LdapConfigxRsrc.YES), true);
                menu.addCancelItem(getResourceSupplier().getString(LdapConfigxRsrc.NO), false);

                ConsoleMenu.Result result = menu.runMenu();

                // The recorded navigation decides whether to move the index and show the menu
                // again or to finish with the menu's ok or cancel result.
                switch (cert_handler.getNavigation())
                {
                    case NEXT:
                        certIndex += 1;
                        // Next is only offered below the last index, so this wrap to 0, like the
                        // wrap to the last index under PREV, is a guard rather than the usual
                        // path.
                        if (certIndex >= chain.length)
                        {
                            certIndex = 0;
                        }
                        break;

                    case PREV:
                        certIndex -= 1;
                        if (certIndex < 0)
                        {
                            certIndex = chain.length - 1;
                        }
                        break;

                    default:
                        // Only an OK result caches the chain and returns true; any other result
                        // returns false and caches nothing.
                        if (result == ConsoleMenu.Result.OK)
                        {
                            addToCache(chain);
                        }
                        return result == ConsoleMenu.Result.OK;
                }

            }

        }
        catch (CertificateCache.CertificateChainMismatchException cme)
        {
            // println of a newline character prints two line breaks, so the error text stands
            // apart from the menu output around it.
            System.out.println('\n');
            System.out.println(getResourceSupplier().getString(LdapConfigxRsrc.ERR_CERT_CHAIN_MISMATCH));
            System.out.println('\n');
            return false;
        }
        finally
        {
            if (LdapCheckProgress.isActive())
            {
                LdapCheckProgress.getInstance(getResourceSupplier().getResourceBundle()).resume();
            }
        }
    }

    @Override
    protected int getMaxCertFieldWidth()
    {
        // Console output uses a field width of 60 in place of the base class value.
        return 60;
    }

    /**
     * Appends a textual form of the certificate into the provided
     * StringBuilder.  Should be overridden by subclasses to customize.
     * @param certText The StringBuilder to append.
     * @param cert The certificate to format.
     */
    protected void appendCertData(StringBuilder certText, X509Certificate cert)
    {
        // Two passes: the first finds the longest key, the second right-aligns keys to that length
        // plus 2; for keys "Issuer" (6) and "Serial Number" (13), maxKeyLen is 15, giving 9 and 2
        // leading spaces, and values start after one more space.
        Collection<? extends Map.Entry<? extends String, ? extends String>> certFields = getCertificateValues(cert);
        String notSpecified = getResourceSupplier().getString(LdapConfigxRsrc.NOT_SPECIFIED);

        int maxKeyLen = 0;
        for (Map.Entry<? extends String, ? extends String> field : certFields)
        {
            if (field.getKey().length() > maxKeyLen)
            {
                maxKeyLen = field.getKey().length();
            }
        }

        maxKeyLen += 2;

        for (Map.Entry<? extends String, ? extends String> field : certFields)
        {
            int spacesToAdd = maxKeyLen - field.getKey().length();
            while (spacesToAdd-- > 0)
            {
                certText.append(' ');
            }

            certText.append(field.getKey())
                .append(' ');

            if (!StringUtil.isDefined(field.getValue()))
            {
                // Missing or undefined values show the localized not-specified text.
                certText.append(notSpecified);
            }
            else if (field.getValue().indexOf('\n') <= 0)
            {
                // Reached when the value has no newline, or when its first newline is at index 0,
                // so such a value is appended whole.
                certText.append(field.getValue());
            }
            else
            {
                // Multi-line values put their first line after the key and indent each later line
                // by maxKeyLen + 1, so it lines up under the first line's value column.
                String[] tokens = field.getValue().split("\\n");

                certText.append(tokens[0])
                    .append('\n');

                // True right after the first line's newline, so no extra newline precedes the
                // first continuation line; each later line then starts with one, and the newline
                // after the loop ends the last.
                boolean needNewline = true;
                for (int tokIdx = 1; tokIdx < tokens.length; ++tokIdx)
                {
                    if (!needNewline)
                    {
                        certText.append('\n');
                    }

                    // Add an additional space to the calculated key length
                    // for the space that follows the key
                    spacesToAdd = maxKeyLen + 1;
                    while (spacesToAdd-- > 0)
                    {
                        certText.append(' ');
                    }

                    certText.append(tokens[tokIdx]);
                    needNewline = false;
                }
            }
            certText.append('\n');
        }
    }

    /**
     * Item selection handler for the certificate menu.
     */
    private class CertNavHandler implements ItemSelectedHandler
    {
        /**
         * Either item may be null when it was not offered; a selection is matched by reference
         * against these.
         */
        private final MenuItem m_next;
        private final MenuItem m_prev;
        private Navigation m_navigation;

        CertNavHandler(MenuItem next, MenuItem prev)
        {
            m_next = next;
            m_prev = prev;
            m_navigation = Navigation.DONE;
        }

        public Navigation getNavigation()
        {
            return m_navigation;
        }

        @Override
        public ConsoleMenu.Result onItemSelected(MenuItem selected)
        {
            // Reset on each selection so only the last choice counts; every selection answers
            // CANCEL, and the caller tells navigation from a real cancel by the recorded
            // navigation.
            m_navigation = Navigation.DONE;
            if (selected == m_prev)
            {
                m_navigation = Navigation.PREV;
            }
            else if (selected == m_next)
            {
                m_navigation = Navigation.NEXT;
            }

            return ConsoleMenu.Result.CANCEL;
        }
    }
}
