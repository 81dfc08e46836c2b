package com.raltarex.internal.installer.idm.ldap.util;

import com.raltarex.internal.installer.idm.ldap.RunStateImpl;

import internal.atlaslite.jcce.interfaces.base.HasBuildString;
import internal.atlaslite.jcce.io.MemoryInputStream;
import internal.atlaslite.jcce.util.CollectionUtil;
import internal.atlaslite.jcce.util.StringUtil;
import internal.atlaslite.jcce.xml.XMLEnum;
import internal.atlaslite.jcce.xml.XMLEnumImpl;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <p>Utility for major and minor modifications to the configupdate properties files used by the
 * installer convenience scripts or batch files.  This class does not have a template, but instead
 * affords fully fine-grained control over the contents.</p>
 *
 *
 */
public class PropertiesEditor implements HasBuildString  {
    //
    // Types
    //

    public static enum Type implements XMLEnum<Type> {
        /**
         * The XML values are the middle part of the file name captured by TYPE_PATTERN.
         */
        SHELL("sh"),
        BATCH("bat"),
        ;

        public Type fromXml(final String str) {
            return XMLEnumImpl.fromXml(str, this);
        }

        public String toXml() {
            return m_xml;
        }

        @Override
        public Type[] enumValues() {
            return values();
        }

        private Type(final String xml) {
            m_xml = xml;
        }

        private final String m_xml;
    }

    //
    // Methods
    //

    /**
     * <p>Main constructor.  Requires a readable and writable file in the expected filesystem location.</p>
     *
     * @param path name of the file to edit
     * @throws IOException if an I/O error occurs when reading the file
     * @throws IllegalArgumentException if {@code path == null}, if {@code path} is not specified,
     * if the name of the file is not "configupdate.sh.properties" or "configupdate.bat.properties",
     * if the file exists and is not readable, or if the file exists and is not writable
     * @see #read()
     * @see #commit()
     */
        public PropertiesEditor(final String path) throws IOException, IllegalArgumentException {
             // A null path becomes an empty name, which the File constructor rejects with
             // IllegalArgumentException.
             this(new File(path != null ? path : ""));
        }

    /**
     * <p>Main constructor.  Requires a readable and writable file in the expected filesystem location.</p>
     *
     * @param file file to edit
     * @throws IOException if an I/O error occurs when reading the file
     * @throws IllegalArgumentException if {@code file == null}, if the name of the file is not
     * "configupdate.sh.properties" or "configupdate.bat.properties", if {@code file.isFile() == true}
     * and {@code file.canRead() == false}, or if {@code file.isFile() == true}
     * and {@code file.canWrite() == false}
     * @see #read()
     * @see #commit()
     */
    public PropertiesEditor(final File file) throws IOException, IllegalArgumentException {
        if ((file == null) || !StringUtil.isDefined(file.getName())) throw new IllegalArgumentException("Filename may not be null or empty");

        m_file = file;
        final String name = file.getName();

        final Matcher matcher = TYPE_PATTERN.matcher(name);

        // Only the exact names "configupdate.sh.properties" and "configupdate.bat.properties" are
        // accepted; the name decides the type.
        if (!matcher.matches()) throw new IllegalArgumentException("Invalid filename: " + name);

        // SHELL serves only as the receiver for the enum's fromXml lookup; group 1 is "sh" or
        // "bat".
        m_type = Type.SHELL.fromXml(matcher.group(1));

        // A file that does not exist yet is allowed: lines start empty and commit creates it.
        if (file.isFile()) {
                    if (!file.canRead() || !file.canWrite()) throw new IllegalArgumentException("Invalid file argument: must be readable and writable: " + file.getPath());
            read();
        }
    }

    protected List<Line> getLines() {
        return m_lines;
    }

    protected Map<String,PropertyLine> getProperties() {
        return m_properties;
    }

    public File getFile() {
        return m_file;
    }

    public Type getType() {
        return m_type;
    }

    public int getLineCount() {
        return getLines().size();
    }

    /**
     * <p>Gets the value of the specified line in the file.</p>
     *
     * @param lineNumber 1-based line number to fetch
     * @return current value of the specified line, or
     * {@code null} if there is no such line
     */
    public String getLineValue(final int lineNumber) {
        // Line numbers are 1-based; anything outside 1..line count returns null.
        if ((lineNumber < 1) || (lineNumber > getLines().size())) return null;
        return getLines().get(lineNumber - 1).getLineValue();
    }

    /**
     * <p>Gets the value of the specified property.</p>
     *
     * @param key property key
     * @return current value of the specified setting, or
     * {@code null} if the setting is not defined
     */
    public String getPropertyValue(final String key) {
        final PropertyLine line = getProperties().get(key);
        return (line != null) ? line.getValue() : null;
    }

    /**
     * <p>Gets the value of the specified property.</p>
     *
     * @param key property key
     * @param defaultValue value to return if the property does not exist or is not {@code "true"}
     * or {@code "false"}
     * @return current value of the specified setting, or {@code defaultValue} if
     * the setting is not defined or if it is not {@code "true"} or {@code "false"}
     */
    public boolean getPropertyValue(final String key, final boolean defaultValue) {
        final String value = getPropertyValue(key);

        // Only "true" or "false" in any letter case are accepted; any other value, or none,
        // returns the default.
        if (!Boolean.TRUE.toString().equalsIgnoreCase(value) && !Boolean.FALSE.toString().equalsIgnoreCase(value)) return defaultValue;

        return Boolean.parseBoolean(value);
    }

    /**
     * <p>Gets the value of the specified property.</p>
     *
     * @param key property key
     * @param defaultValue value to return if the property does not exist or is not an XML-serialized
     * instance of the enumeration
     * @return current value of the specified setting, or {@code defaultValue} if
     * the setting is not defined or if it is not an XML-serialized instance of the enumeration
     */
    @SuppressWarnings("unchecked")
    public <E extends Enum<E> & XMLEnum<? extends E>> E getPropertyValue(final String key, final E defaultValue)
            throws IllegalArgumentException {
        if (defaultValue == null) throw new IllegalArgumentException("Default value may not be null");
        return (E)defaultValue.fromXml(getPropertyValue(key));
    }

    /**
     * <p>Gets the value of the specified property.</p>
     *
     * @param key property key
     * @return current values of the specified setting, or
     * an empty collection if the setting is not defined
     */
    public Collection<? extends String> getPropertyValues(final String key) {
        final String value = getPropertyValue(key);

        // Values are split on commas with optional horizontal whitespace around them.
        if (StringUtil.isDefined(value)) return StringUtil.fromDelimitedString(value, DELIMITER_PATTERN);
        return Collections.<String>emptyList();
    }

    /**
     * <p>Sets the value of a property to the specified string value.</p>
     *
     * @param key property key
     * @param value intended value of the setting
     * @throws IllegalArgumentException {@code key} is {@code null} or empty
     */
    public void setProperty(final String key, final boolean value) throws IllegalArgumentException {
        setProperty(key, Boolean.toString(value));
    }

    /**
     * <p>Sets the value of a property to the specified string value.</p>
     *
     * @param key property key
     * @param value intended XML-serialized value of the setting; {@code null} to clear the setting
     * @throws IllegalArgumentException {@code key} is {@code null} or empty
     */
    @SuppressWarnings("unchecked")
    public <E extends Enum<E> & XMLEnum<? extends E>> void setProperty(final String key, final E value)
            throws IllegalArgumentException {
        setProperty(key, (value != null) ? value.toXml() : null);
    }

    /**
     * <p>Sets the value of a property to the specified string value.</p>
     *
     * @param key property key
     * @param value intended value of the setting; {@code null} to clear the setting
     * @throws IllegalArgumentException {@code key} is {@code null} or empty
     */
    public void setProperty(final String key, final String value) throws IllegalArgumentException {
        if (!StringUtil.isDefined(key)) throw new IllegalArgumentException("Property key may not be null or empty");

        // Create the replacement line.
        final PropertyLine newLine = new PropertyLine(key, StringUtil.notEmpty(value));

        // Replace the existing line or append a new line.
        final ListIterator<Line> it = getLines().listIterator();

        // Only the first line with this key is replaced, in place, so its position in the file is
        // kept. The map then points to the new line.
        while (it.hasNext()) {
            final Line candidate = it.next();
            if (candidate instanceof PropertyLine && ((PropertyLine)candidate).getKey().equals(key)) {
                            it.set(newLine);
                            getProperties().put(newLine.getKey(), newLine);
                return;
                    }
                }

        // After the loop the iterator is at the end, so a new property is appended as the last
        // line.
        it.add(newLine);
        getProperties().put(newLine.getKey(), newLine);
    }


    /**
     * <p>Sets the value of a property to the specified list values; the values will be formatted as comma-delimited
     * string value.</p>
     *
     * @param key property key
     * @param values intended values for the setting; a {@code null} or empty collection will be cleared
     * @throws IllegalArgumentException {@code key} is {@code null} or empty
     */
    public void setProperty(final String key, final Collection<? extends String> values) throws IllegalArgumentException {
        setProperty(key, StringUtil.toSingleString(values, ","));
    }

    /**
     * <p>Removes the value of a property.</p>
     *
     * @param key property key whose value is to be removed
     * @return {@code true} if the setting was removed; {@code false} if the subject property
     * was not previously defined or if {@code key == null}
     */
    public boolean removeProperty(final String key) {
        // Unlike setProperty, this removes every line with the key, duplicates included.
        if (StringUtil.isDefined(key)) {
            final Iterator<Line> it = getLines().iterator();
            while (it.hasNext()) {
                final Line candidate = it.next();
                if (candidate instanceof PropertyLine && ((PropertyLine)candidate).getKey().equals(key)) {
                    it.remove();
                }
            }
        }

        return getProperties().remove(key) != null;
    }

    /**
     * <p>Adds a list value to an existing property; the values will be formatted as comma-delimited
     * string value.</p>
     *
     * @param key property key to whose value is to be appended
     * @param value value to add to the value list; ignored if {@code null} or empty if the property
     * does not exist
     * @throws IllegalArgumentException {@code key} is {@code null} or empty
     */
    public void addToProperty(final String key, final String value) throws IllegalArgumentException {
        if (!StringUtil.isDefined(key)) throw new IllegalArgumentException("Property key may not be null or empty");

        if (StringUtil.isDefined(value)) addToProperty(key, Collections.singleton(value));
    }

    /**
     * <p>Adds a list of values to an existing property; the values will be formatted as comma-delimited
     * string value.</p>
     *
     * @param key property key whose value is to be appended
     * @param values values to add to the value list; ignored if {@code null} or empty if the property
     * does not exist
     * @throws IllegalArgumentException {@code key} is {@code null} or empty
     */
    public void addToProperty(final String key, final Collection<? extends String> values) throws IllegalArgumentException {
        if (!StringUtil.isDefined(key)) throw new IllegalArgumentException("Property key may not be null or empty");

        if (!CollectionUtil.isEmpty(values)) {
            final PropertyLine line = getProperties().get(key);

            if (line == null) {
                setProperty(key, values);
            } else {
                // A LinkedHashSet keeps the existing order, drops duplicates and appends new
                // values at the end. Example: "a, b" plus [b, c] gives "a,b,c". The PropertyLine
                // is shared by the list and the map, so updating it in place changes both.
                final Collection<String> current = new LinkedHashSet<String>(StringUtil.fromDelimitedString(line.getValue(), DELIMITER_PATTERN));
                current.addAll(values);

                line.setValue(StringUtil.toSingleString(current, ","));
            }
        }
    }

    /**
     * <p>Removes a list value from an existing property, leaving the other values; the values will be
     * formatted as comma-delimited string value. If the property does not exist or if there is no such
     * value, it has no effect.</p>
     *
     * @param key property key whose value is to be removed
     * @param value value to remove from the value list; ignored if {@code null} or empty
     * if the property does not exist
     * @throws IllegalArgumentException {@code key} is {@code null} or empty
     */
    public void removeFromProperty(final String key, final String value) throws IllegalArgumentException {
        if (!StringUtil.isDefined(key)) throw new IllegalArgumentException("Property key may not be null or empty");

        if (StringUtil.isDefined(value)) removeFromProperty(key, Collections.singleton(value));
    }

    /**
     * <p>Removes a list value from an existing property, leaving the other values; the values will be
     * formatted as comma-delimited string value. If the property does not exist or if there is no such
     * value, it has no effect.</p>
     *
     * @param key property key whose value is to be removed
     * @param values values to remove from the value list; ignored if {@code null} or empty
     * if the property does not exist
     * @throws IllegalArgumentException {@code key} is {@code null} or empty
     */
    public void removeFromProperty(final String key, final Collection<? extends String> values) throws IllegalArgumentException {
        if (!StringUtil.isDefined(key)) throw new IllegalArgumentException("Property key may not be null or empty");

        if (!CollectionUtil.isEmpty(values)) {
            final PropertyLine line = getProperties().get(key);

            if (line != null) {
                final Collection<String> current = new LinkedHashSet<String>(StringUtil.fromDelimitedString(line.getValue(), DELIMITER_PATTERN));
                current.removeAll(values);

                // When no values remain, the whole line is removed instead of writing an empty
                // value.
                if (!CollectionUtil.isEmpty(current)) {
                    line.setValue(StringUtil.toSingleString(current, ","));
                } else {
                    removeProperty(key);
                }
            }
        }
    }

    /**
     * <p>Reads the contents of the source file.  Clears the current in-memory lines and property list.</p>
     *
     * @throws IOException if an I/O error occurs when reading the file
     * @see #read(InputStream)
     */
    protected void read() throws IOException {
        try (final InputStream is = new FileInputStream(getFile())) {
            read(is);
        }
    }

    /**
     * <p>Reads the contents of the source file.  Clears the current in-memory lines and property list.</p>
     *
     * @param test test string under which to read
     * @throws IOException if an I/O error occurs when reading the file
     * @see #read(InputStream)
     */
    protected void read(final String test) throws IOException {
        try (final InputStream is = new MemoryInputStream(StringUtil.toUTF8Bytes(test))) {
            read(is);
        }
    }

    /**
     * <p>Reads the in-memory properties from an input source.  Clears the current in-memory lines and property list.</p>
     *
     * @param is input source from which to read
     * @throws IOException if an I/O error occurs when reading the file
     */
    protected void read(final InputStream is) throws IOException {
        // Both the line list and the key index are rebuilt from scratch. With duplicate keys, the
        // map ends up holding the last line read.
        getLines().clear();
        getProperties().clear();

        // Read as UTF-8; write encodes with UTF-8 too, so the round trip is symmetric.
        try (LineNumberReader r = new LineNumberReader(new BufferedReader(new InputStreamReader(is, StringUtil.UTF_8)))) {
            String line;

            while ((line = r.readLine()) != null) {
                final String trimmed = line.trim();

                // Blank lines and comments keep their original text, including indentation, so
                // commit writes them back unchanged.
                if (!StringUtil.isDefined(trimmed) || trimmed.startsWith("#")) {
                    // Blank line or comment, store as-is.

                    getLines().add(new OtherLine(line));
                    continue;
                }

                // Matched against the trimmed line; surrounding double quotes are stripped from
                // the value. Example: A_B = "x y" gives key A_B and value x y. Lines that do not
                // match are kept verbatim.
                final Matcher matcher = PROPERTY_PATTERN.matcher(trimmed);
                if (matcher.matches()) {
                    String key = matcher.group(1);

                    // SHELL property names use underscores where the option names use dashes.
                    // Convert the property name from SHELL form to the option name if necessary.

                    if (getType() == Type.SHELL) {
                        // Only known option names are converted, so lookups use the dashed form
                        // for both file types. Unknown underscore names stay as written.
                        final String temp = SHELL_TO_OPTION.get(key);

                        if (temp != null) key = temp;
                    }

                    final PropertyLine pl = new PropertyLine(key, matcher.group(2));

                    getLines().add(pl);
                    getProperties().put(pl.getKey(), pl);
                } else {
                    getLines().add(new OtherLine(line));
                }
            }
        }
    }

    /**
     * <p>Writes the in-memory properties to the file.</p>
     *
     * @see #write(OutputStream)
     */
    public void commit() throws IOException {
        // Overwrites the whole file with every in-memory line, not only the changed ones.
        try (final OutputStream os = new BufferedOutputStream(new FileOutputStream(getFile(), false))) {
            write(os);
        }
    }

    /**
     * <p>Writes the in-memory properties to an output source.</p>
     *
     * @param os output source to which to write
     * @throws IOException if an I/O error occurs when writing
     */
    protected void write(final OutputStream os) throws IOException {
        for (final Line line : getLines()) {
            final String lineValue = line.getLineValue();

            // An empty line writes only the line ending. Batch files use CRLF; shell files use LF.
            if (StringUtil.isDefined(lineValue)) os.write(StringUtil.toUTF8Bytes(lineValue));
            if (getType() == Type.BATCH) os.write('\r');
            os.write('\n');
        }
    }

    //
    // HasBuildString interface
    //

    @Override
    public StringBuilder buildString(final StringBuilder sb, final int iLevel) {
        int lineNumber = 1;

        for (final Line line : getLines()) {
            sb.append(StringUtil.getSpaces(iLevel)).append(lineNumber++).append(": ").append(line.getLineValue()).append('\n');
        }

        return sb;
    }

    @Override
    public final String toString() {
        return buildString(new StringBuilder(2048), 0).toString();
    }

    //
    // Classes
    //

    /**
     * <p>Represents a line in the file.</p>
     *
     */
    private static abstract class Line implements HasBuildString  {
        /**
         * <p>Gets the current value of the line.</p>
         */
        public abstract String getLineValue();

        //
        // HasBuildString interface
        //

        @Override
        public StringBuilder buildString(final StringBuilder sb, final int iLevel) {
            StringUtil.message(sb, getLineValue(), iLevel);
            return sb;
        }

        @Override
        public final String toString() {
            return buildString(new StringBuilder(128), 0).toString();
        }
    }

    /**
     * <p>Represents a line that stores a key-value pair.</p>
     *
     */
    private class PropertyLine extends Line {
        /**
         * PropertyLine is an inner class because getLineValue needs the enclosing editor's type.
         */
        PropertyLine(final String key, final String value) {
            m_key = key;
            m_value = value;
        }

        /**
         * <p>Gets the property key.</p>
         */
        public String getKey() {
            return m_key;
        }

        /**
         * <p>Current value of the property.</p>
         */
        public String getValue() {
            return m_value;
        }

        /**
         * <p>Updates the value of the subject property.</p>
         *
         * @param value value to set, or {@code null} to clear the setting
         */
        public void setValue(final String value) {
            // Changing the value here updates the file output directly, since the same object sits
            // in the line list.
            m_value = StringUtil.notEmpty(value);
        }

        @Override
        public String getLineValue() {
            final StringBuilder sb = new StringBuilder(128);

            // On output every dash in a shell key becomes an underscore, for any key, known or
            // not. Example: "a-b" is written as "a_b".
            if (PropertiesEditor.this.getType() == Type.SHELL && getKey().indexOf('-') >= 0) {
                for (int i=0; i<getKey().length(); i++) {
                    char c = getKey().charAt(i);

                    // SHELL property names use underscores where the option names use dashes.
                    // Convert the property name to shell form.
                    if (c == '-') c = '_';

                    sb.append(c);
                }
            } else {
                sb.append(getKey());
            }

            sb.append('=');

            // An empty value is written as "key=" with no quotes. Shell values are double-quoted;
            // batch values are written bare.
            if (StringUtil.isDefined(getValue())) {
                if (PropertiesEditor.this.getType() == Type.SHELL) sb.append('"');
                if (StringUtil.isDefined(getValue())) sb.append(getValue());
                if (PropertiesEditor.this.getType() == Type.SHELL) sb.append('"');
            }

            return sb.toString();
        }

        private final String m_key;
        private String m_value;
    }

    /**
     * <p>Represents a blank line, comment, or any other line that is not a key-value pair.</p>
     *
     */
    private class OtherLine extends Line {
        OtherLine(final String value) {
            m_value = value;
        }

        @Override
        public String getLineValue() {
            return m_value;
        }

        private final String m_value;
    }

    //
    // Members
    //

    /**
     * <p>File to parse and edit.</p>
     */
    private final File m_file;

    /**
     * <p>Type of the file, based on the file name.</p>
     */
    private final Type m_type;

    /**
     * <p>In-memory list of all lines in the file.</p>
     */
    private final List<Line> m_lines = new ArrayList<Line>(256);

    /**
     * <p>In-memory list of <em>only</em> the key-value pairs of the file, indexed by the property key.</p>
     */
    private final Map<String,PropertyLine> m_properties = new HashMap<String,PropertyLine>();

    /**
     * <p>Pattern matching for the file type.</p>
     */
    private static final Pattern TYPE_PATTERN = Pattern.compile("configupdate\\.((?:sh)|(?:bat))\\.properties");

    /**
     * <p>Pattern matching for a key-delimited value line.</p>
     */
    private static final Pattern PROPERTY_PATTERN = Pattern.compile("([A-Za-z0-9\\-_]+)\\h*=\\h*(?:\\\")?(.*?)(?:\\\")?");

    /**
     * <p>Pattern matching for multi-valued lines.</p>
     */
    private static final String  DELIMITER_PATTERN = "\\h*,\\h*";

    /**
     * Arguments for StringUtil.replaceAll when building OPTION_TO_SHELL.
     */
    private static final char[]   DASH = new char[] {'-'};
    private static final String[] UNDERSCORE = new String[] {"_"};

    /**
     * <p>Special "options" that are produced by the installer convenience scripts that are <em>not</em> installer run
     * options.</p>
     */
    private static final Collection<? extends String> NON_CMD_LINE_PROPERTIES = CollectionUtil.finalCollection(
        "INSTALL_JAVA_BASE", "CONTEXT_NAME", "CONTEXT_DIR", "UA_DIR", "USER_LANG", "USER_REGION",
        "CONFIG_FILENAME"
    );

    /**
     * <p>All possible installer-produced properties in the convenience scripts.</p>
     */
    private static final Collection<? extends String> KNOWN_PROPERTIES;

    /**
     * <p>The command-line options use dashes as the separator; the shell properties use
     * underscores, so build a conversion map.</p>
     */
    private static final Map<? extends String,? extends String> OPTION_TO_SHELL;

    /**
     * <p>Reverse map.</p>
     */
    private static final Map<? extends String,? extends String> SHELL_TO_OPTION;

    static {
        // Build the list of all known properties.

        final Collection<String> temp = new ArrayList<String>();
        // Known properties are the script-only names plus every installer run option.
        temp.addAll(NON_CMD_LINE_PROPERTIES);
        temp.addAll(RunStateImpl.getOptionNames());

        KNOWN_PROPERTIES = CollectionUtil.finalHashSet(temp);

        // Build the dash-to-shell conversion map.

        final Map<String,String> optionToShell = new HashMap<String,String>();

        for (final String option : KNOWN_PROPERTIES) {
            // Names without a dash are the same in both forms and get no map entry.
            if (option.indexOf('-') < 0) continue;

            // Example: "a-b-c" maps to "a_b_c".
            optionToShell.put(option, StringUtil.replaceAll(option, DASH, UNDERSCORE));
        }

        OPTION_TO_SHELL = CollectionUtil.finalHashMap(optionToShell.entrySet());
        // The reverse map is used when reading shell files, so keys are stored in dashed option
        // form.
        SHELL_TO_OPTION = CollectionUtil.finalReverseMap(OPTION_TO_SHELL);
    }
}
