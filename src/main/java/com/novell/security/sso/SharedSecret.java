package com.novell.security.sso;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * The SharedSecret class stores information along with the information contained
 * in {@link Secret} objects. Shared Secrets are most commonly used to store
 * credential sets and application information such as configuration data.
 * <br><br>
 * Credential sets and other shared secrets are a specialized type of
 * Secret.  As such, they have both an identifier and a data blob. The identifiers
 * for Shared Secrets are constructed using the following template: <I>type</I>:<I>name</I>,
 * where <I>type</I> is either SS_CredSet or SS_App and <I>name</I> is the escaped
 * name of the shared secret.
 * <br><br>
 * The data blob of the SharedSecret is made up of one or more SharedEntry objects.
 */
public class SharedSecret extends Secret {
    /**
     * Constant containing the secret type used to denote an application secret.
     */
    static public final String APPLICATION_TYPE = "SS_App";

    /**
     * Constant containing the secret type used to denote a credential set.
     */
    static public final String CREDENTIAL_TYPE = "SS_CredSet";

    /**
     * The character encoding of the stored entry data.
     */
    static final String ENCODING = "UTF-16LE";

    /**
     * Upper-case forms, used for case-insensitive prefix checks on identifiers.
     */
    protected static final String APPLICATION_TYPE_UPPER
            = APPLICATION_TYPE.toUpperCase();
    protected static final String CREDENTIAL_TYPE_UPPER
            = CREDENTIAL_TYPE.toUpperCase();

    protected String name;
    private Secret wrapSecret;
    private String secretType;
    /**
     * Entries held in memory. This field is not serialized; read0 rebuilds it from the wrapped
     * secret's value.
     */
    private transient Set sharedData;


    /**
     * Creates a shared secret for the specified secret. The shared secret is
     * automatically loaded if the specified secret already exists.
     *
     * @param secret the secret to wrap in a shared secret
     * @throws IllegalArgumentException if the specified secret is not a shared secret
     */

    public SharedSecret(Secret secret) {
        this(secret, true);
    }

    /**
     * Creates a shared secret for the specified secret.
     *
     * @param secret  the secret to wrap in a shared secret
     * @param isToAutoLoad if <code>true</code>, and this shared secret already exists,
     *                     the shared secret is loaded into memory.
     * @throws IllegalArgumentException if the specified secret is not a shared secret
     */
    public SharedSecret(Secret secret, boolean isToAutoLoad) {
        super(secret.toString(), secret.store);
        // Every storage call of this object is delegated to the given secret.
        wrapSecret = secret;

        // Does the specified secret have a valid id to be a shared secret?
        String tmpId = id.toUpperCase();
        if (tmpId.startsWith(APPLICATION_TYPE_UPPER)) {
            secretType = APPLICATION_TYPE;
        }
        else if (tmpId.startsWith(CREDENTIAL_TYPE_UPPER)) {
            secretType = CREDENTIAL_TYPE;
        }
        else {
            throw new IllegalArgumentException("This secret is not a shared secret");
        }
        if ((id.length() <= secretType.length() + 1) ||
                (id.charAt(secretType.length()) != ':')) {
            throw new IllegalArgumentException("This secret is not a shared secret");
        }
        // Unescaping reverses the escaping done by the constructor that builds the identifier from
        // a name.
        name = SharedEntry.unescapeString(id.substring(secretType.length() + 1, id.length()));
        sharedData = new HashSet();

        if (isToAutoLoad) {
            // If it already exists then load it.
            try {
                // A failed read, such as for a secret not stored yet, is ignored. The object then
                // starts with no entries.
                read();
            }
            catch (SSException sse) {
            }
        }
    }

    /**
     * Creates a shared secret of the specified type using the specified secret
     * store and secret name. The shared secret is automatically loaded if the
     * specified secret already exists.
     */
    public SharedSecret(SecretStore secretStore, String secretType, String name) {
        this(secretStore, secretType, name, true);
    }

    /**
     * Creates a shared secret of the specified type using the specified secret
     * store and secret name.
     *
     * @param secretStore  context providing access to the caller's secret store
     * @param secretType   the type of shared secret. Must be SharedSecret.CREDENTIAL_TYPE
     *                     or SharedSecret.APPLICATION_TYPE.
     * @param name         the name of the secret
     * @param isToAutoLoad if <code>true</code> and this shared secret already exists,
     *                     the shared secret is loaded into memory.
     * @throws IllegalArgumentException if the secret store is null or the type is invalid
     */
    public SharedSecret(SecretStore secretStore,
                        String secretType,
                        String name,
                        boolean isToAutoLoad) {
        // Java requires the super call first, so the null check can only run after it.
        super(name, secretStore);

        if (secretStore == null) {
            throw new IllegalArgumentException("The secretStore may not be null");
        }

        // Interning lets the identity checks below match only the two constants. The match is
        // case-sensitive, and a null type throws NullPointerException.
        secretType = secretType.intern();
        if ((secretType != APPLICATION_TYPE) && (secretType != CREDENTIAL_TYPE)) {
            throw new IllegalArgumentException("Invalid secret type");
        }
        this.secretType = secretType;

        // Example: name "a:b" with APPLICATION_TYPE gives identifier "SS_App:a\:b".
        String escapedName = SharedEntry.escapeString(name); // Escape name
        StringBuffer buffer = new StringBuffer(secretType.length() + escapedName.length() + 1);
        id = buffer.append(secretType)
                .append(':')
                .append(escapedName)
                .toString();
        this.name = name;

        sharedData = new HashSet();
        wrapSecret = secretStore.getSecret0(id, false);

        if (isToAutoLoad) {
            // If it already exists then load it.
            try {
                read();
            }
            catch (SSException sse) {
            }
        }
    }

    /**
     * Returns the time that this secret was last read.
     *
     * @return access time of this secret.
     * @throws SSException referrals and context IDs will result. The error message text
     *                     is for debugging, not for user display.
     */
    public Date getAccessTime() throws SSException {
        return wrapSecret.getAccessTime();
    }

    /**
     * Returns the time that this secret was created.
     *
     * @return creation time of this secret.
     * @throws SSException referrals and context IDs will result. The error message text
     *                     is for debugging, not for user display.
     */
    public Date getCreateTime() throws SSException {
        return wrapSecret.getCreateTime();
    }

    /**
     * Returns a copy of the credential set entries of this shared secret in an
     * unmodifiable Set.
     *
     * @return set of credential set entries.
     * @throws SSException referrals and context IDs will result. The error message text
     *                     is for debugging, not for user display.
     */

    public Set getCredSetEntries() throws SSException {
        if (!isInitialized) {
            read();
        }

        // Matching entries are copied, so later changes to this secret do not show in the returned
        // set.
        HashSet credSets = new HashSet(sharedData.size());
        Iterator iterator = sharedData.iterator();

        while (iterator.hasNext()) {
            SharedEntry entry = (SharedEntry) iterator.next();

            if (entry.isCredSet()) {
                credSets.add(entry);
            }
        }

        return Collections.unmodifiableSet(credSets);
    }

    /**
     * Returns all of the SharedEntries making up the SharedSecret in an
     * unmodifiable Collection.
     *
     * @return Collection of SharedEntry objects.
     * @throws SSException referrals and context IDs will result. The error message text
     *                     is for debugging, not for user display.
     */

    public Collection getEntries() throws SSException {
        if (!isInitialized) {
            read();
        }

        // This is a view over the live set, so later addEntry or removeEntry calls show through
        // it.
        return Collections.unmodifiableCollection(sharedData);
    }

    /**
     * Returns the SharedEntry associated with a specified key.
     *
     * @param key key to be used for retrieval.
     * @return SharedEntry for the specified key or <code>null</code> if the
     *         key does not exist.
     * @throws SSException referrals and context IDs will result. The error message text
     *                     is for debugging, not for user display.
     */

    public SharedEntry getEntry(String key) throws SSException {
        if (!isInitialized) {
            read();
        }

        // Probe for the lookup; a null or empty key throws SSException. A normal key matches
        // ignoring case. A CREDENTIAL_TYPE key makes the probe a credential set whose whole string
        // is compared, so it only finds a credential entry with an empty value.
        SharedEntry tempEntry
                = new SharedEntry(key, "");

        if (sharedData.contains(tempEntry)) {
            Iterator iterator = sharedData.iterator();
            SharedEntry entry = null;

            // HashSet cannot return its stored element, so the match is found by scanning once
            // contains reports it.
            while (iterator.hasNext()) {
                entry = (SharedEntry) iterator.next();

                if (tempEntry.equals(entry)) {
                    return entry;
                }
            }
        }

        return null;
    }

    /**
     * Returns time that this secret was last updated.
     *
     * @throws SSException referrals and context IDs will result. The error message text
     *                     is for debugging, not for user display.
     * @return modification time of this secret.
     */
    public Date getModifyTime() throws SSException {
        return wrapSecret.getModifyTime();
    }

    /**
     * Gets the name of this shared secret.
     *
     * @return the name of this shared secret.
     */
    public String getName() {
        return name;
    }

    /**
     * Returns the shared secret type of this secret. Currently, there are
     * two recognized types of shared secrets:
     * {@link com.novell.security.sso.SharedSecret#APPLICATION_TYPE SharedSecret.APPLICATION_TYPE} and
     * {@link com.novell.security.sso.SharedSecret#CREDENTIAL_TYPE SharedSecret.CREDENTIAL_TYPE}.
     *
     * @return shared secret type of this secret.
     */

    public String getSecretType() {
        return secretType;
    }

    /**
     * Returns <code>true</code> if checking for collisions for secrets
     * that map to the same identifier is enabled for this secret.
     *
     * @return <code>true</code> if collision checking is enabled
     *         <code>false</code> if it is not enabled.
     */
    public boolean isCheckingSecretIDCollision() {
        return wrapSecret.isCheckingSecretIDCollision();
    }

    /**
     * Checks if the passed secret is a shared secret, either by its class or
     * by its identifier.
     * @param secret the secret to be tested.
     * @return <code>true</code> if it is a shared secret otherwise <code>false</code>.
     */
    public static boolean isSharedSecret(Secret secret) {
        if (secret instanceof SharedSecret) {
            return true;
        }

        return isSharedSecretIdentifier(secret.toString());
    }

    /**
     * Checks if the passed identifier could possibly identify a shared secret. The check
     * does not include a check in eDirectory.
     * @param identifier the identifier to be tested.
     * @return <code>true</code> if it is a shared secret identifier otherwise <code>false</code>.
     */
    public static boolean isSharedSecretIdentifier(String identifier) {
        String id = identifier.toUpperCase();
        String secretType = null;

        if (id.startsWith(APPLICATION_TYPE_UPPER)) {
            secretType = APPLICATION_TYPE;
        }
        else if (id.startsWith(CREDENTIAL_TYPE_UPPER)) {
            secretType = CREDENTIAL_TYPE;
        }
        else {
            return false;
        }

        if ((id.length() > secretType.length() + 1) &&
                (id.charAt(secretType.length()) == ':')) {
            return true;
        }

        return false;
    }

    /**
     * Sets the policy that checks for collisions for secrets
     * that map to the same identifier.
     *
     * @param policy <code>true</code> to enable checking for collisions, <code>false</code> to
     * disable checking for collisions.
     */
    public void setCheckingSecretIDCollision(boolean policy) {
        wrapSecret.setCheckingSecretIDCollision(policy);
    }

    /**
     * Sets password used for enhanced password protection of the secret.
     * @param erPass the password for enhanced password protection.
     */
    public void setEnhancedProtectionPassword(char[] erPass) {
        wrapSecret.setEnhancedProtectionPassword(erPass);
    }

    public int getStatus() throws SSException {
        return wrapSecret.getStatus();
    }

    /**
     * Provided for consistency with the <code>Secret</code> class.  The value of this
     * secret is not usable by itself.  The getEntries method returns the contents of
     * the this secret.
     *
     * @return the raw value of the wrapped secret
     * @throws SSException referrals and context IDs will result. The error message text
     *                     is for debugging, not for user display.
     */
    public byte[] getValue() throws SSException {
        return wrapSecret.getValue();
    }

    /**
     * Provided for consistency with the <code>Secret</code> class.  The value of this
     * secret is not usable by itself.  The getEntries method returns the contents of
     * the this secret. Sets the value to <code>null</code>.
     *
     * @throws SSException referrals and context IDs will result. The error message text
     *                     is for debugging, not for user display.
     */
    public void setValue() throws SSException {
        setValue(null);
    }

    /**
     * Adds a <code>SharedEntry</code> to the secret, replacing an equal entry.
     *
     * @param entry the <code>SharedEntry</code> to be added to the secret.
     */

    public void addEntry(SharedEntry entry) {

        try {
            // Any read failure is ignored, so an entry can still be added to a secret that cannot
            // be read.
            if (!isInitialized) read();
        }
        catch (Throwable _t) {
        }

        // HashSet.add keeps an existing equal element. The old one is removed first so the new
        // entry and its value are stored; adding key "User" replaces an entry keyed "user".
        if (sharedData.contains(entry)) {
            sharedData.remove(entry);
        }

        sharedData.add(entry);
    }

    /**
     * Removes all shared entries from this shared secret in memory.
     */
    public void clearEntries() {
        // Only the in-memory set is cleared; the stored secret changes on the next write.
        sharedData.clear();
    }

    /**
     * No create specific processing is needed for shared secrets.
     *
     * @see Secret#create0
     */
    protected void create0(int flags) throws SSException {
    }

    /**
     * Indicates whether the wrapped secret equals the specified object.
     *
     * @return <code>true</code> if the specified object equals the shared secret.
     */
    public boolean equals(Object obj) {
        return wrapSecret.equals(obj);
    }

    /**
     * Determines if the shared secret exists in eDirectory.
     *
     * @throws SSException referrals and context IDs will result. The error message text
     *                     is for debugging, not for user display.
     * @return <code>true</code> if the shared secret exists in eDirectory otherwise
     *         <code>false</code>.
     */
    public boolean exists() throws SSException {
        return wrapSecret.exists();
    }

    /**
     * Returns the hash code of the shared secret.
     *
     * @return the hashcode
     */
    public int hashCode() {
        return wrapSecret.hashCode();
    }

    /**
     * Remove the specified shared entry from the shared secret.
     *
     * @param entry the shared entry to remove
     */

    public void removeEntry(SharedEntry entry) {
        try {
            if (!isInitialized) {
                read();
            }
        }
        catch (Throwable _t) {
        }
        sharedData.remove(entry);
    }

    /**
     * Erases the password for enhanced password protection if there is one.
     */
    public void unsetEnhancedProtectionPassword() {
        wrapSecret.unsetEnhancedProtectionPassword();
    }

    /**
     * Updates the target secret through the wrapped secret.
     *
     * @param targetSecret the <code>Secret</code> to update
     * @param flags        internal flag values to pass to eDirectory or Crypt API
     * @throws SSException referrals and context IDs will result. The error message text
     *                     is for debugging, not for user display.
     * @see Secret#update
     */
    public void update(Secret targetSecret, int flags) throws SSException {
        wrapSecret.update(targetSecret, flags);
    }

    /**
     * This overridden <code>Secret</code> method performs delete specific
     * processing common to the synchronous and asynchronous versions of delete.
     *
     * @see Secret#delete0
     */

    protected void delete0(int flags) throws SSException {
        wrapSecret.delete(flags);
    }

    /**
     * This overridden <code>Secret</code> method performs read specific
     * processing common to the synchronous and asynchronous versions of read.
     *
     * @see Secret#read0
     */

    protected void read0(int flags) throws SSException {
        // Set before the read because parsing calls addEntry, which would call read again while
        // this flag is false. A failed read still leaves it true, so the lazy checks do not retry.
        isInitialized = true;
        wrapSecret.read(flags);
        // clearFlag is true, so the stored entries replace those in memory.
        populateDataFromSecret(wrapSecret.getValue(), true); // Parse the string into Entries
    }

    /**
     * This overridden <code>Secret</code> method performs write specific
     * processing common to the synchronous and asynchronous versions of write.
     *
     * @see Secret#write0
     */

    protected void write0(byte[] value, int flags) throws SSException {
        try {
            // A non-null value first replaces the in-memory entries, which are then serialized and
            // written.
            wrapSecret.write(populateSecretFromData(value), flags);
        }
        catch (IOException ioe) {
            throw new SSException(ioe);
        }
    }

    /**
     * Parses UTF-16LE text into entries. '\n' separates entries, a 0 char ends the data and
     * anything after it is ignored, and empty lines are skipped. Text after the last '\n' is
     * parsed only when a 0 follows it. A repeated key keeps the later entry through addEntry. With
     * clearFlag false, parsed entries are merged into the current ones.
     */
    protected void populateDataFromSecret(byte[] stuffedValue,
                                          boolean clearFlag) {
        if (clearFlag) {
            sharedData.clear();
        }

        ByteArrayInputStream bin = null;
        InputStreamReader reader = null;

        try {
            // Move the data to a temporary byte array stream
            bin = new ByteArrayInputStream(stuffedValue);

            // Convert the data to Unicode
            reader = new InputStreamReader(bin, ENCODING);

            // Parse all of the information into Shared Entry objects
            StringBuffer entryBuff = new StringBuffer(32);

            for (int c = reader.read(); c != -1; c = reader.read()) {
                if (c == 0) {
                    String entryStr = entryBuff.toString();

                    if (entryStr.length() > 0) {
                        // A malformed entry throws from parseEntry and stops parsing; entries
                        // added before it stay.
                        SharedEntry entry = SharedEntry.parseEntry(entryStr);
                        addEntry(entry);
                    }

                    break;
                }
                else if (c == '\n') {
                    String entryStr = entryBuff.toString();

                    if (entryStr.length() > 0) {
                        SharedEntry entry = SharedEntry.parseEntry(entryStr);
                        addEntry(entry);
                        entryBuff.setLength(0);
                    }
                }
                else {
                    entryBuff.append((char) c);
                }
            }
        }
        catch (IOException ioe) {
            throw new SSException(-848, ioe);
        }
        finally {
            try {
                if (reader != null) reader.close();
                if (bin != null) bin.close();
            }
            catch (IOException ioe) {
            }
        }
    }

    /**
     * Serializes the entries as their toString forms joined by '\n' and closed by a 0 char, in
     * UTF-16LE at two bytes per char. Entries a=1 and b=2 give "a=1\nb=2\0", 8 chars or 16 bytes.
     * The order follows the HashSet, not insertion.
     */
    protected byte[] populateSecretFromData(byte[] strippedValue)
            throws IOException {
        if (strippedValue != null) {
            populateDataFromSecret(strippedValue, true);
        }

        // Only a starting capacity of 32 bytes per entry; the stream grows as needed.
        ByteArrayOutputStream bout = new ByteArrayOutputStream(sharedData.size() * 32);
        OutputStreamWriter writer = new OutputStreamWriter(bout, ENCODING);

        boolean isFirst = true;
        Iterator iterator = sharedData.iterator();
        SharedEntry entry = null;

        while (iterator.hasNext()) {
            if (isFirst) {
                isFirst = false;
            }
            else {
                writer.write('\n');
            }

            entry = (SharedEntry) iterator.next();
            writer.write(entry.toString());
        }

        writer.write(0);
        // Closing flushes the writer. Without it, buffered chars would be missing from bout.
        writer.close();

        return bout.toByteArray();
    }
}
