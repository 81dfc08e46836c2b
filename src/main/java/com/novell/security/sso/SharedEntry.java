package com.novell.security.sso;

import java.io.Serializable;

/**
 * The SharedEntry class stores key and value pairs of information and provides
 * functionality relating to the SharedEntry. The <code>SharedEntry</code>
 * objects are contained in {@link SharedSecret} objects.
 */
public class SharedEntry implements Cloneable, Comparable, java.io.Serializable {

    /**
     * The delimiter used between the key and value in the string representation of the
     * SharedEntry when the value is not a credential set.
     */
    static public final char NORMAL_DELIMITER = '=';

    /**
     * The delimiter used between the key and value in the string representation of the
     * SharedEntry when the value is a credential set.
     */
    static public final char CREDENTIAL_DELIMITER = ':';

    protected boolean isCredSet = false;

    /**
     * Cached result of toString. It is reset to null whenever the value changes.
     */
    protected String entryStr = null;
    protected String key;
    protected String value;

    /**
     * Constructs a SharedEntry from the supplied key and value pair. If the key
     * equals <code>SharedSecret.CREDENTIAL_TYPE</code> the entry is a
     * credential set.
     *
     * @param key   the non-null, non-empty key to be used for the entry.
     * @param value the value of the entry.
     * @throws SSException if the key is null or empty or the value is null.
     */

    public SharedEntry(String key, String value) {
        // An empty value is allowed; only the key must be non-empty.
        if ((key == null) || (key.length() == 0) || (value == null)) {
            throw new SSException(-849, "Invalid SharedEntry data");
        }

        this.key = key;
        this.value = value;

        // This is a case-sensitive match and is set only here, so it never changes for an entry.
        isCredSet
                = key.equals(SharedSecret.CREDENTIAL_TYPE);
    }

    /**
     * Returns whether the entry is a credential set or a value entry.
     *
     * @return <code>true</code> if this is a credential set otherwise
     *         <code>false</code>
     */
    public boolean isCredSet() {
        return isCredSet;
    }

    /**
     * Returns a copy of the <code>SharedEntry</code>.
     *
     * @return a copy of the <code>SharedEntry</code>.
     */

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Compares this <code>SharedEntry</code> to the passed object. If this
     * entry is a credential set or the passed object is not a
     * <code>SharedEntry</code>, the upper-cased string representations are
     * compared. Otherwise, only the upper-cased keys are compared.
     *
     * @param obj the <code>Object</code> to be compared to
     *            <code>this</code>.
     * @return a negative integer, zero, or a positive integer if
     *         <code>this</code> is less than, equal to, or greater than the
     *         passed object, respectively.
     */
    public int compareTo(Object obj) {
        // Ordering ignores case. A credential set compares its whole string, so two credential
        // sets with different values differ. Other entries compare by key only.
        if (!(obj instanceof SharedEntry) || isCredSet) {
            return toString().toUpperCase().compareTo(obj.toString().toUpperCase());
        }

        return key.toUpperCase().compareTo(((SharedEntry) obj).key.toUpperCase());
    }

    /**
     * Tests whether the general purpose <code>SharedEntry</code> is equal to this
     * entry. If this entry is a credential set the entire string
     * representation of the entries are compared. Otherwise,
     * only the keys are compared, ignoring case.
     *
     * @param obj the object to test for equality
     * @return <code>true</code> if the two entries are equal
     */
    public boolean equals(Object obj) {
        // Must agree with hashCode. Both use the whole string for credential sets and only the key
        // otherwise, ignoring case.
        if (obj instanceof SharedEntry) {
            if (isCredSet) {
                return toString().equalsIgnoreCase(obj.toString());
            } else {
                return key.equalsIgnoreCase(((SharedEntry) obj).key);
            }
        } else {
            return false;
        }
    }

    /**
     * Escapes the backslash, equal and colon characters of the string by
     * prefixing each with a backslash. It is needed because the string
     * representation of the entry treats these characters as delimiters.
     *
     * @param unescapedString the string to be escaped.
     * @return the escaped string.
     */
    static public String escapeString(String unescapedString) {
        // The six extra chars are only a starting capacity; the buffer grows for longer output.
        StringBuffer buffer = new StringBuffer(unescapedString.length() + 6);

        for (int i = 0; i < unescapedString.length(); i++) {
            char c = unescapedString.charAt(i);
            switch (c) {
                case '\\':
                    buffer.append("\\\\");
                    break;
                case '=':
                    buffer.append("\\=");
                    break;
                case ':':
                    buffer.append("\\:");
                    break;
                default:
                    buffer.append(c);
            }
        }

        return buffer.toString();
    }

    /**
     * Returns the key of the SharedEntry
     *
     * @return the key
     */
    public String getKey() {
        return key;
    }

    /**
     * Returns the value of the SharedEntry
     *
     * @return the value
     */
    public String getValue() {
        return value;
    }

    /**
     * Returns the hash code of the SharedEntry, based on the upper-cased
     * string representation for credential sets and on the upper-cased key
     * otherwise.
     *
     * @return the hash code
     */
    public int hashCode() {

        // Upper-casing matches the case-insensitive equals, so equal entries land in the same
        // bucket.
        if (isCredSet) {
            return toString().toUpperCase().hashCode();
        } else {
            return key.toUpperCase().hashCode();
        }
    }

    /**
     * Parses a String into the SharedEntry
     *
     * @param entryStr the String to parse
     * @return the SharedEntry built from the specified string
     * @throws SSException if the string is null or has no valid delimiter or key.
     */
    static public SharedEntry parseEntry(String entryStr)
            throws SSException {

        if (entryStr == null) {
            throw new SSException(-849, "String is null");
        }

        boolean isDelimiterFound = false;
        StringBuffer keyBuff = new StringBuffer(entryStr.length());
        String value = "";

        for (int i = 0; i < entryStr.length(); i++) {
            char c = entryStr.charAt(i);

            // Key escapes are undone while scanning. A backslash before \, = or : adds that char
            // and skips it, so it does not end the key. A backslash before any other char is
            // dropped.
            if (c == '\\') {
                if ((i + 1) < entryStr.length()) {
                    c = entryStr.charAt(i + 1);

                    if ((c == '\\') || (c == '=') || (c == ':')) {
                        keyBuff.append(c);
                        i++;
                    }
                }
            } else if ((c == '=') || (c == ':')) {
                // The first unescaped = or : ends the key. The credential key must be followed by
                // ':', and every other key by '='. The wrong delimiter throws.
                if (keyBuff.toString().equals(SharedSecret.CREDENTIAL_TYPE)) {
                    if (c != CREDENTIAL_DELIMITER) {
                        throw new SSException(-849, "Invalid delimiter '" + c + '\'');
                    }
                } else if (c != NORMAL_DELIMITER) {
                    throw new SSException(-849, "Invalid delimiter '" + c + '\'');
                }

                // A delimiter at the very end leaves the value empty, so "k=" gives key k and
                // value "".
                if ((i + 1) < entryStr.length()) {
                    value = entryStr.substring(i + 1, entryStr.length());
                }

                isDelimiterFound = true;

                break;
            } else {
                keyBuff.append(c);
            }
        }

        if (!isDelimiterFound) {
            throw new SSException(-849, "No valid delimiter in String");
        }

        String key = keyBuff.toString();

        // Example: "a\=b=c\:d" gives key "a=b" and value "c:d", the reverse of toString for that
        // entry. An empty key such as "=v" throws.
        if (key.length() > 0) {
            value = (value.length() > 0) ? unescapeString(value) : value;
        } else {
            throw new SSException(-849, "No valid key in String");
        }

        return new SharedEntry(key, value);
    }

    /**
     * Sets the value of the SharedEntry
     *
     * @param value the new value to use
     * @throws SSException if the value is null
     */
    public void setValue(String value) {
        // Locks on the key string, as toString does, so the value change and the cache reset are
        // seen together. This class never reassigns key, so the lock object stays the same for
        // clones too.
        synchronized (key) {
            if (value == null) {
                throw new SSException(-849, "Invalid SharedEntry value");
            }

            this.value = value;

            // Forces toString to rebuild the string with the new value.
            entryStr = null;
        }
    }

    /**
     * Returns the String representation of an entry using the format
     * <code>&lt;key&gt;&lt;delimiter&gt;&lt;value&gt;</code>.
     * The delimiter and backslash (\) characters in the value, and in the key
     * of entries that are not credential sets, are escaped.
     *
     * @return the String representation of an entry
     */
    public String toString() {
        synchronized (key) {
            if (entryStr == null) {
                // Only a starting capacity, since escaping can make the output longer.
                StringBuffer buffer = new StringBuffer(key.length() + value.length() + 1);

                // The credential key is written unescaped; the constant holds none of the escaped
                // characters.
                String escapedKey = (isCredSet) ? key : escapeString(key);
                char delimiter = (isCredSet) ? CREDENTIAL_DELIMITER : NORMAL_DELIMITER;
                String escapedValue = escapeString(value);

                buffer.append(escapedKey)
                        .append(delimiter)
                        .append(escapedValue);

                entryStr = buffer.toString();
            }
        }

        return entryStr;
    }

    /**
     * Reverses the process of escaping the string: each backslash that
     * escapes a character is removed, and a doubled backslash becomes a
     * single one.
     *
     * @param escapedString the string to be unescaped.
     * @return the unescaped string.
     */
    static public String unescapeString(String escapedString) {
        StringBuffer buffer = new StringBuffer(escapedString.length());

        for (int i = 0; i < escapedString.length(); i++) {
            char c = escapedString.charAt(i);

            // A backslash before another backslash yields one backslash. Before any other char,
            // the backslash is dropped and that char is kept on the next pass. A trailing
            // backslash is dropped. Example: "c\:d" gives "c:d".
            if (c == '\\') {
                if ((i + 1) < escapedString.length()) {
                    c = escapedString.charAt(i + 1);

                    if (c == '\\') {
                        buffer.append(c);
                        i++;
                    }
                }
            } else {
                buffer.append(c);
            }
        }

        return buffer.toString();
    }
}
