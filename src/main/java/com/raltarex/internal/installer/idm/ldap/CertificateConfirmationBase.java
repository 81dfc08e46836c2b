/*
 * Builds the localized key/value rows that describe an X.509 certificate so a user can decide
 * whether to accept it, and formats long names and byte values to fit a field width.
 * getCertificateValues drives the work: names go through formatX500Name or formatDnsName, both of
 * which use formatName, and signatures, serial numbers and thumbprints go through toHexString.
 * Every width decision reads getMaxCertFieldWidth, which returns 0 here, so nothing wraps unless a
 * subclass returns a positive width. Chain acceptance goes through the shared CertificateCache
 * instance, and the chain label is mutable state set through the untrusted-chain notification
 * interface.
 */
package com.raltarex.internal.installer.idm.ldap;

import com.raltarex.common.i18n.LocalizationHelper;
import com.raltarex.internal.installer.idm.ldap.util.CertificateCache;

import internal.atlaslite.jcce.util.CertificateUtil;
import internal.atlaslite.jcce.util.CollectionUtil;

import java.math.BigInteger;
import java.net.InetAddress;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Formatter;
import java.util.List;
import java.util.Map;

import javax.security.auth.x500.X500Principal;

public abstract class CertificateConfirmationBase implements ConfigTrustManager.HasUntrustedChainNotify {
    // *********************************************************************************
    // Constants
    // *********************************************************************************

    private static final String[] OTHER_NAME_TYPES = new String[] {
        "otherName", //NOI18N_INTERNAL
        "rfc822Name", //NOI18N_INTERNAL
        "dNSName",  //NOI18N_INTERNAL
        "x400Address", //NOI18N_INTERNAL
        "directoryName", //NOI18N_INTERNAL
        "ediPartyName", //NOI18N_INTERNAL
        "uniformResourceIdentifier", //NOI18N_INTERNAL
        "ipAddress", //NOI18N_INTERNAL
        "registeredID" //NOI18N_INTERNAL
    };

    // *********************************************************************************
    // Fields
    // *********************************************************************************

    private final ResourceSupplier m_resourceSupplier;
    /**
     * Both question strings are looked up once, in the constructor, and kept.
     */
    private final String           m_singleAcceptQuestion;
    private final String           m_chainAcceptQuestion;
    /**
     * Null until setChainLabel is called; it is the only non-final field, so its value depends on
     * call order.
     */
    private String                 m_chainLabel;

    // *********************************************************************************
    // Constructors
    // *********************************************************************************

    protected CertificateConfirmationBase( ResourceSupplier resourceSupplier) {
        // The supplier must be non-null, since both questions are read from it straight away.
        m_resourceSupplier     = resourceSupplier;
        m_singleAcceptQuestion = resourceSupplier.getString( LdapConfigxRsrc.CERT_QUESTION_ACCEPT);
        m_chainAcceptQuestion  = resourceSupplier.getString( LdapConfigxRsrc.CERT_CHAIN_QUESTION_ACCEPT);
    }

    // *********************************************************************************
    // Protected methods
    // *********************************************************************************

    protected ResourceSupplier getResourceSupplier() {
        return m_resourceSupplier;
    }

    /**
     * Returns the chain question when a whole chain is being confirmed, otherwise the
     * single-certificate question.
     */
    protected String getAcceptQuestion( boolean isChain) {
        return (isChain) ? m_chainAcceptQuestion : m_singleAcceptQuestion;
    }

    /**
     * A width of 0 or less turns off wrapping in formatName and in toHexString's showAll mode, and
     * makes toHexString truncate against a default of 80 characters; subclasses override this to
     * get line breaks.
     */
    protected int getMaxCertFieldWidth() {
        return 0;
    }
    
    // *********************************************************************************
    // Interface HasUntrustedChainNotify
    // *********************************************************************************

    @Override
    public void setChainLabel(String label) {
        m_chainLabel = label;
    }

    public String getChainLabel() {
        return m_chainLabel;
    }

    // *********************************************************************************
    // Certificate information methods
    // *********************************************************************************

    /**
     * Checks if this chain is already in the cache.
     * @param chain of certificates to check
     * @return true if already in cache
     * @throws CertificateCache.CertificateChainMismatchException the cached chain is different than the passed in chain
     */
    protected boolean isCached(X509Certificate[] chain) throws CertificateCache.CertificateChainMismatchException {
        // Both cache calls go to the instance returned by CertificateCache.getInstance, so results
        // are shared with any other user of that instance.
        return CertificateCache.getInstance().containsChain( chain);
    }

    /**
     * Adds this chain to the cache.
     * @param chain of certificates to add
     * @return true if added
     * @throws CertificateCache.CertificateChainMismatchException the cached chain is different than the passed in chain
     */
    protected boolean addToCache(X509Certificate[] chain) throws CertificateCache.CertificateChainMismatchException {
        return CertificateCache.getInstance().addChain( chain);
    }

    /**
     * Gets certain information from the passed in certificate for presentation to the user to confirm.
     * @param cert to obtain the information about
     * @return list of certificate key/value information
     */
    protected Collection<? extends Map.Entry<? extends String,? extends String>> getCertificateValues( X509Certificate cert) {
        // Prepare date formatter
        DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, getResourceSupplier().getLocale());

        // Prepare results
        Collection<Map.Entry<String,String>> values = new ArrayList<Map.Entry<String,String>>();

        // Basic values
        X500Principal subject = cert.getSubjectX500Principal();
        // Stays null when the certificate has no subject principal; the row is still added, but
        // with a null value.
        String subjectName = null;
        if (subject != null)
            subjectName = formatX500Name(subject.getName());
        values.add( CollectionUtil.newEntry( getResourceSupplier().getString( LdapConfigxRsrc.CERT_SUBJECT_NAME), subjectName));

        // Localized placeholder used for alt-name tags outside the known table, alt-name values of
        // unexpected classes, and missing validity dates.
        String unknown = getResourceSupplier().getString( LdapConfigxRsrc.UNKNOWN);
        
        // Subject Alternative Names
        X500Principal issuer = cert.getIssuerX500Principal();;
        // A CertificateParsingException ends alt-name processing without a report; rows already
        // added stay, and the issuer row still follows.
        try {
            // Each element is a two-item list: an Integer general-name tag and a String or byte[]
            // value.
            Collection<List<?>> altNames = cert.getSubjectAlternativeNames();
            if (altNames != null) {
                // Add each name
                String altNameLabel = getResourceSupplier().getString( LdapConfigxRsrc.CERT_ALT_NAME);
                for( List<?> altName : altNames) {
                    int type = (Integer)altName.get(0);

                    // Converts the numeric tag to the utility's enum, which is used below to
                    // choose IP-address and DNS handling.
                    CertificateUtil.SubjectAltNameType sanType =  CertificateUtil.SubjectAltNameType.OTHER_NAME.fromIndex( type);

                    String nameType = unknown;
                    // Tags 0 to 8 index OTHER_NAME_TYPES, so tag 2 gives "dNSName"; any other tag
                    // keeps the unknown label.
                    if (type >= 0 && type < OTHER_NAME_TYPES.length) {
                        nameType = OTHER_NAME_TYPES[type];
                    }

                    String name = unknown;
                    Object oName = altName.get(1);
                    if (oName instanceof String) {
                        name = oName.toString();
                    }
                    else
                    if (oName instanceof byte[]) {
                        // Byte values default to a full space-separated hex dump; for an
                        // IP-address name the bytes are rendered by InetAddress instead, so four
                        // bytes become a dotted IPv4 string, and any failure keeps the hex form.
                        name = toHexString( (byte[])oName, ' ', true);
                        if (sanType == CertificateUtil.SubjectAltNameType.IP_ADDRESS) {
                            try {
                                name = InetAddress.getByAddress( (byte[])oName).getHostAddress();
                            }
                            catch( java.lang.Throwable e) {};
                        }
                    }
                    // The type and value are merged by the localized template before DNS
                    // splitting, so formatDnsName works on the whole templated text.
                    name = LocalizationHelper.getFormattedString( getResourceSupplier().getResourceBundle(), LdapConfigxRsrc.CERT_ALT_NAME_TEMPLATE, nameType, name);
                    
                    // Special formatting
                    if (sanType == CertificateUtil.SubjectAltNameType.DNS_NAME)
                        name = formatDnsName( name);
                    
                    // Each alternative name becomes its own row under the same label, in the order
                    // the certificate lists them.
                    values.add( CollectionUtil.newEntry(altNameLabel, name));
                }
            }
        }
        catch( CertificateParsingException e) {};

        String issuerName = null;
        if (issuer != null)
            issuerName = formatX500Name(issuer.getName());
        // The issuer row comes after all alternative names, even though its principal was read
        // before them.
        values.add( CollectionUtil.newEntry( getResourceSupplier().getString( LdapConfigxRsrc.CERT_ISSUER), issuerName));

        // VALID FROM / TO
        long now = System.currentTimeMillis();//NOI18N_INTERNAL
        Date date = cert.getNotBefore();
        String validFrom = unknown;
        if (date != null) {
            validFrom = dateFormat.format(date);
            // A certificate that is not yet valid has its start date wrapped in the "not yet"
            // template; both date checks compare against the single "now" captured above.
            if (now < date.getTime())
                validFrom = LocalizationHelper.getFormattedString( getResourceSupplier().getResourceBundle(), LdapConfigxRsrc.CERT_VALID_FROM_NOT_YET, validFrom);
        }
        values.add( CollectionUtil.newEntry( getResourceSupplier().getString( LdapConfigxRsrc.CERT_VALID_FROM), validFrom));

        date = cert.getNotAfter();
        String validTo = unknown;
        if (date != null) {
            validTo = dateFormat.format(date);
            // A certificate whose end date has passed has it wrapped in the expired template.
            if (now > date.getTime())
                validTo = LocalizationHelper.getFormattedString( getResourceSupplier().getResourceBundle(), LdapConfigxRsrc.CERT_VALID_TO_EXPIRED, validTo);
        }
        values.add( CollectionUtil.newEntry( getResourceSupplier().getString( LdapConfigxRsrc.CERT_VALID_TO), validTo));

        // Algorithm used to sign the certificate
        String sigAlg = cert.getSigAlgName();
        values.add( CollectionUtil.newEntry( getResourceSupplier().getString( LdapConfigxRsrc.CERT_SIG_ALG), sigAlg));
        
        // Signature
        byte[] signature = cert.getSignature();
        // The signature is shown with showAll false, so a long signature is shortened to leading
        // and trailing bytes around an ellipsis.
        String sigString = null;
        if (signature != null)
            sigString = toHexString( signature, ' ', false);
        values.add( CollectionUtil.newEntry( getResourceSupplier().getString( LdapConfigxRsrc.CERT_SIG), sigString));

        // Serial number
        BigInteger serialNumber = cert.getSerialNumber();
        // When there is no serial number, the serial row is left out entirely rather than shown as
        // null.
        if (serialNumber != null) {
            // toByteArray gives two's-complement bytes, so a serial whose top bit is set gets a
            // leading zero byte; for example, 128 prints as 00:80.
            String serialString = toHexString( serialNumber.toByteArray(), ':', true);
            values.add( CollectionUtil.newEntry( getResourceSupplier().getString( LdapConfigxRsrc.CERT_SERIAL_NUMBER), serialString));
        }

        // SHA-256 thumbprint
        byte[] thumbprint = CertificateUtil.getSha256Thumbprint(cert);
        // Thumbprints are printed in full as colon-separated lowercase hex, and wrap only when a
        // maximum width is set.
        String thumbString = toHexString( thumbprint, ':', true);
        values.add( CollectionUtil.newEntry( getResourceSupplier().getString( LdapConfigxRsrc.CERT_SHA_256_FINGERPRINT), thumbString));

        // SHA1 thumbprint
        thumbprint = CertificateUtil.getSha1Thumbprint(cert);
        thumbString = toHexString( thumbprint, ':', true);
        values.add( CollectionUtil.newEntry( getResourceSupplier().getString( LdapConfigxRsrc.CERT_SHA_1_FINGERPRINT), thumbString));

        // Row order is fixed: subject, alternative names, issuer, valid from, valid to, signature
        // algorithm, signature, serial when present, then the SHA-256 and SHA-1 fingerprints.
        return values;
    }

    /**
     * Formats the X500 name so that it is split with new lines to make wide certificates easier to read.
     * @param name to format
     * @return formatted name
     */
    protected String formatX500Name(String name) {
        // Splits only after commas, so line breaks fall between RDN components.
        return formatName( name, ',');
    }

    /**
     * Formats the DNS name so that it is split with new lines to make wide certificates easier to read.
     * @param name to format
     * @return formatted name
     */
    protected String formatDnsName(String name) {
        // Splits only after dots, so line breaks fall between DNS labels.
        return formatName( name, '.');
    }

    /**
     * Returns the value unchanged when no width is set or the value already fits. Otherwise it
     * copies the value character by character; when a line reaches the width, it rolls back to the
     * last delimiter after the previous break, truncates the builder there and inserts a newline.
     * The value must be non-null when a positive width is set, since its length is read.
     */
    protected String formatName(String value, char delimiter) {
        if (getMaxCertFieldWidth() > 0 && value.length() > getMaxCertFieldWidth()) {
            StringBuilder sb = new StringBuilder(value.length() + 8);
            
            // INDENT and column counting
            final int INDENT = 4;
            
            // lastDelimiter is the index in value of the previous break; newLineCount counts
            // inserted newlines, so indexes in value map into the builder by adding that count.
            int lastDelimiter = 0;
            int currentWidth = 0;
            int newLineCount = 0;
            
            // Copy in the string character by character, looking for delimiters
            for( int i=0; i < value.length(); i++) {
                // New line inserted
                if (currentWidth >= getMaxCertFieldWidth()) {
                    // Roll back until previous delimiter
                    int j = i - 1;
                    // Searches backwards from the character before i, but never back to the
                    // previous break, so each break moves strictly forward.
                    for( ; j > lastDelimiter; j--) {
                        char c = value.charAt(j);
                        if (c == delimiter)
                            break;
                    }
                    
                    // No better place to split, just ignore so avoid infinite loop
                    if (j <= lastDelimiter) {
                        // With no delimiter left on the current line, the rest of the value is
                        // appended unsplit and returned, so that text may run past the width.
                        sb.append( value.subSequence( i, value.length()));
                        return sb.toString();
                    }
                    else {
                        // Keep up to and including the delimiter, plus the new lines already inserted
                        sb.setLength(j + 1 + newLineCount);
                        
                        // Example with width 10 and "cn=abc,o=defgh,c=us": at i=10 the comma at
                        // index 6 is found, the builder is cut to "cn=abc," and a newline is added
                        // here.
                        sb.append( '\n');
                        newLineCount++;
                        lastDelimiter = j;
                        
                        // Restarts copying just after the delimiter, re-appending the characters
                        // that were cut from the builder.
                        i = j + 1;
                        // Continuation lines start their width count at INDENT, so they hold 4
                        // fewer characters of value than the first line.
                        currentWidth = INDENT;
                    }
                }

                char c = value.charAt(i);
                sb.append( c);
                currentWidth++;
            }
            
            // Reached when the whole value was copied and every needed break found a delimiter.
            return sb.toString();
        }
        else
            return value;
    }

    /**
     * With showAll true, every byte is printed as two lowercase hex digits separated by the
     * delimiter; with false, the output may be shortened to leading and trailing bytes. An empty
     * array gives an empty string in both modes.
     */
    protected String toHexString( byte[] value, char delimiter, boolean showAll) {
        StringBuilder sb = new StringBuilder();
        // The Formatter writes straight into sb, so hex digits and the delimiters appended to sb
        // directly stay in order.
        try (Formatter formatter = new Formatter(sb)) {
            if (showAll) {
                int lineLen = 0;
                boolean first = true;
                for (byte b : value) {
                    if (!first) {
                        // Wrap only when a maximum width is set
                        if (getMaxCertFieldWidth() > 0 && lineLen+3 > getMaxCertFieldWidth()) {
                            // The newline replaces the delimiter, so no line ends with one; with a
                            // width of 20, each line holds 7 bytes (7*2 digits plus 6 delimiters =
                            // 20).
                            sb.append('\n');
                            lineLen = 0;
                        }
                        else {
                            sb.append( delimiter);
                            lineLen++;
                        }
                    }
                    formatter.format("%02x", b);//NOI18N_INTERNAL
                    lineLen += 2;
                    first = false;
                }
            }
            else {
                // Truncate if it is too long
                int width = getMaxCertFieldWidth();
                // Non-positive widths fall back to 80, and only for truncation.
                if (width <= 0)
                    width = 80;

                // Calculate how many fit
                if( value.length*2 + (value.length-1) > width) {
                    // "XX..XX"
                    int count = (width-1)/3;

                    boolean first = true;
                    // The full text is 3n-1 characters; when that exceeds the width,
                    // count=(width-1)/3 bytes are kept, half from each end. With width 80 and a
                    // 256-byte signature, count is 26, so the first 13 and last 13 bytes are
                    // shown.
                    for( int i=0; i < count/2; i++) {
                        if (!first)
                            sb.append(delimiter);
                        formatter.format("%02x", value[i]);//NOI18N_INTERNAL
                        first = false;
                    }

                    // Save it off and prepare for next part
                    String leading = sb.toString();
                    // Clearing sb also clears the Formatter's target, so the trailing part starts
                    // fresh after the leading text was saved.
                    sb.setLength( 0);

                    first = true;
                    // Starts count/2 bytes before the end, so an odd count drops one byte instead
                    // of splitting it.
                    for( int i = value.length-count/2; i < value.length; i++) {
                        if (!first)
                            sb.append(delimiter);
                        formatter.format("%02x", value[i]);//NOI18N_INTERNAL
                        first = false;
                    }

                    String trailing = sb.toString();

                    // The localized ellipsis template joins the two halves.
                    return LocalizationHelper.getFormattedString( getResourceSupplier().getResourceBundle(), LdapConfigxRsrc.CERT_VALUE_ELLIPSIS, leading, trailing);
                }

                // Else it fits, just put it in
                else {
                    // The whole value fits within the width, so every byte is written with the
                    // delimiter.
                    boolean first = true;
                    for (byte b : value) {
                        if (!first)
                            sb.append(delimiter);
                        formatter.format("%02x", b);//NOI18N_INTERNAL
                        first = false;
                    }
                }
            }
        }
        return sb.toString();
    }
}
