/*
 * Console prompts that edit configuration properties, one control per property definition, each
 * holding a single string value under that definition's key. Choosing a control's menu item calls
 * onItemSelected, which runs readValue: it prints a prompt from constructPrompt, reads a line
 * through getSelection, checks it with validateValue, and stores it with setValue, which can
 * notify registered change handlers. Nested subclasses change single steps: display transforms,
 * masked or menu-based input, filesystem or directory checks, file content in place of a path, and
 * a paired default-locale control. Values move in and out through maps (getValues, setValues) and
 * are written to a Config by saveValues.
 */
package com.raltarex.internal.installer.idm.ldap.console;

import com.raltarex.common.i18n.LocalizationHelper;
import com.raltarex.internal.installer.idm.ldap.Config;
import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;
import com.raltarex.internal.installer.idm.ldap.LdapUtil;
import com.raltarex.internal.installer.idm.ldap.UiControl;
import com.raltarex.internal.installer.idm.ldap.def.ActionDefinition;
import com.raltarex.internal.installer.idm.ldap.def.CheckBoxDefinition;
import com.raltarex.internal.installer.idm.ldap.def.ComboBoxDefinition;
import com.raltarex.internal.installer.idm.ldap.def.ConfigPropertyDefinition;
import com.raltarex.internal.installer.idm.ldap.def.FileContentDefinition;
import com.raltarex.internal.installer.idm.ldap.def.FileNameDefinition;
import com.raltarex.internal.installer.idm.ldap.def.IntegerDefinition;
import com.raltarex.internal.installer.idm.ldap.def.LdapObjectDefinition;
import com.raltarex.internal.installer.idm.ldap.def.LdapPasswordDefinition;
import com.raltarex.internal.installer.idm.ldap.def.LocaleDefinition;
import com.raltarex.internal.installer.idm.ldap.def.PasswordDefinition;
import com.raltarex.internal.installer.idm.ldap.def.PropertyValueException;
import com.raltarex.internal.installer.idm.ldap.def.TextAreaDefinition;
import com.raltarex.internal.installer.idm.ldap.def.TextDefinition;

import internal.atlaslite.jcce.util.StringUtil;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.Console;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Base for every console control: it binds one definition to one value string, and subclasses
 * replace only the hooks they need.
 */
abstract class ConsoleControlImpl<T extends ConfigPropertyDefinition> implements ConsoleControl, ItemSelectedHandler
{

    /**
     * The definition supplies the key, display name, default value, read-only rule and validation
     * used by every method below.
     */
    private final T                                   m_attr;

    private final ConsoleControlFactory               m_factory;

    /**
     * Built once from the resource bundle, with a space on each side, and put after every prompt.
     */
    private final String                              m_promptSeparator;

    /**
     * Stays null until a value is set; getValues turns null into an empty string.
     */
    private String                                    m_value;

    /**
     * Turned on when the first handler is registered; setValue compares the old and new values
     * only while this is on.
     */
    private boolean                                   m_changeReportingEnabled = false;

    private List<UiControl.ValueChangedHandler>       m_handlers               = null;

    /**
     * The read-only decision is made once, on the first readValue, and then kept in m_readOnly.
     */
    private boolean                                   m_valueSetFirstTime      = false;

    /**
     * Set when standard input reaches its end, so the retry loop in readValue stops.
     */
    private boolean                                   m_endOfInput             = false;

    private boolean                                   m_readOnly               = false;

    protected ConsoleControlImpl(T attr, ConsoleControlFactory factory)
    {
        m_attr = attr;
        m_factory = factory;

        // The separator is fetched once here rather than on every prompt.
        m_promptSeparator = " " + LocalizationHelper.getString(factory.getResourceBundle(), LdapConfigxRsrc.MENU_PROMPT_SEPARATOR) + " ";
    }

    @Override
    public void attach(ConsoleMenu parent)
    {
        // The item is not marked as default, and this control is its handler, so selecting it
        // reaches onItemSelected.
        parent.addItem(parent.constructItem(getAttr().getDisplayName(), false, this));
    }

    /**
     * On the first call the definition's condition decides: ALWAYS is read-only, HAVE_VALUE is
     * read-only only when the value (after default substitution) is non-empty, and any other
     * condition is editable. Later calls return the cached answer even if the value has since
     * changed.
     */
    private boolean isReadOnly(String value)
    {
        if (!m_valueSetFirstTime)
        {
            switch (getAttr().getReadOnlyCondition())
            {
                case ALWAYS:
                {
                    m_readOnly = true;
                    break;
                }
                case HAVE_VALUE:
                {
                    m_readOnly = (value != null && value.length() > 0);
                    break;
                }
                default:
                {
                    m_readOnly = false;
                    break;
                }
            }
            m_valueSetFirstTime = true;
        }
        return m_readOnly;
    }

    @Override
    public void readValue()
    {
        String value = getValue();
        // The default is applied before the read-only check, so under HAVE_VALUE a non-empty
        // default alone makes the field read-only.
        if (value == null || value.isEmpty())
        {
            value = getAttr().getDefaultValue();
        }
        boolean readOnly = isReadOnly(value);
        // The prompt and the typed answer use display form; validation and storage use config form
        // through transformFromDisplay.
        value = transformToDisplay(value);
        String startingValue = value;
        String msg;
        do
        {
            msg = null;
            // A read-only field still prints its prompt with the value, but msg stays null, so the
            // loop runs only once.
            System.out.print(constructPrompt(value));
            if (!readOnly)
            {
                // The answer is the typed text, null for a single space, or the shown value for a
                // blank line.
                value = getSelection(value);
                msg = validateValue(getFactory().getConfig(), transformFromDisplay(value));
                if (msg != null)
                {
                    System.out.println(msg);
                    // The rejected input is dropped, so the next prompt shows the starting value
                    // again. At the end of input there is no next answer, so the prompt ends.
                    value = startingValue;
                }
            }
        }
        while (msg != null && !m_endOfInput);

        // A read-only control keeps its stored value, so a default that was only shown is not
        // written back.
        if (!readOnly)
        {
            setValue(transformFromDisplay(value));
        }
    }

    @Override
    public boolean hasKey(String key)
    {
        // Used to find the control that owns a given property key.
        return getAttr().getKey().equals(key);
    }

    @Override
    public void saveValues(Config sink) throws PropertyValueException
    {
        // The definition converts and writes the value and may reject it with
        // PropertyValueException.
        getAttr().save(sink, getValue());
    }

    @Override
    public void getValues(Map<String, String> sink)
    {
        String value = getValue();
        if (value == null)
        {
            // An unset value is reported as an empty string, so the map always gets an entry for
            // this key.
            value = "";
        }
        sink.put(getAttr().getKey(), value);
    }

    @Override
    public void setValues(Map<String, String> source)
    {
        // A key missing from the map gives null, which clears this control's value.
        setValue(getAttr().getKey(), source.get(getAttr().getKey()));
    }

    @Override
    public String getValue(String key)
    {
        // Other keys get null, so callers can query any control with any key.
        if (getAttr().getKey().equals(key))
        {
            return getValue();
        }
        else
        {
            return null;
        }
    }

    @Override
    public void setValue(String key, String value)
    {
        // Keys that belong to other controls are ignored.
        if (getAttr().getKey().equals(key))
        {
            setValue(value);
        }
    }

    @Override
    public Iterable<? extends String> getKeys()
    {
        // A plain control answers for exactly one key.
        return Collections.singleton(getAttr().getKey());
    }

    @Override
    public void addValueChangedHandler(String key, UiControl.ValueChangedHandler handler)
    {
        // A handler for another key is dropped without notice.
        if (!getAttr().getKey().equals(key))
        {
            return;
        }
        if (m_handlers == null)
        {
            m_handlers = new ArrayList<UiControl.ValueChangedHandler>();
        }
        m_handlers.add(handler);

        // The enableChangeReporting hook runs only for the first handler; later handlers are just
        // appended to the list.
        if (!isChangeReportingEnabled())
        {
            enableChangeReporting();
            m_changeReportingEnabled = true;
        }
    }

    @Override
    public ConfigPropertyDefinition getDefinition(String key)
    {
        // The key is not checked; this control always returns its own definition.
        return getAttr();
    }

    // Overridable methods follow

    protected void enableChangeReporting()
    {
        // no-op
    }

    /**
     * Subclasses override this to hold back reports while they swap in temporary values.
     */
    protected boolean isChangeReportingEnabled()
    {
        return m_changeReportingEnabled;
    }

    /**
     * Handlers are called in registration order with the new value and this control's key.
     */
    protected void issueChangeReport(String value, String key)
    {
        if (m_handlers == null)
        {
            return;
        }
        for (UiControl.ValueChangedHandler handler : m_handlers)
        {
            handler.valueChanged(value, key);
        }
    }

    protected ConsoleControlFactory getFactory()
    {
        return m_factory;
    }

    protected String getPromptSeparator()
    {
        return m_promptSeparator;
    }

    /**
     * Returns null when the definition accepts the value, otherwise the localized message that
     * readValue prints before asking again.
     */
    protected String validateValue(Config config, String value)
    {
        try
        {
            getAttr().validateValue(config, value);
            return null;
        }
        catch (PropertyValueException ave)
        {
            return ave.getLocalizedMessage();
        }
    }

    /**
     * Identity by default; subclasses map stored values to what is shown.
     */
    protected String transformToDisplay(String value)
    {
        return value;
    }

    protected String transformFromDisplay(String value)
    {
        return value;
    }

    protected T getAttr()
    {
        return m_attr;
    }

    protected String getValue()
    {
        return m_value;
    }

    protected void setValue(String value)
    {
        // The comparison is null-safe: "a" to "a" reports nothing, while null to "" or "a" to null
        // reports a change.
        boolean change = false;
        if (isChangeReportingEnabled())
        {
            if (m_value == null)
            {
                change = (value != null);
            }
            else if (value == null)
            {
                change = (m_value != null);
            }
            else
            {
                change = !m_value.equals(value);
            }
        }
        // The field is assigned before the report, so a handler that calls getValue sees the new
        // value.
        m_value = value;
        if (change)
        {
            issueChangeReport(m_value, getAttr().getKey());
        }
    }

    /**
     * For display name "Port" and value "389" with separator ":", this builds "Port [389] : "; an
     * empty value drops the brackets and gives "Port  : ".
     */
    protected String constructPrompt(String value)
    {
        StringBuilder sb = new StringBuilder();
        sb.append(getAttr().getDisplayName()).append(' ');
        if (value != null && !value.isEmpty())
        {
            sb.append('[').append(value).append("]");
        }
        sb.append(getPromptSeparator());
        return sb.toString();
    }

    protected String getSelection(String defaultValue)
    {
        BufferedReader bfr = null;
        try
        {
            // The shared reader is not closed, because closing it would also close System.in for
            // later prompts.
            bfr = ConsoleMenu.getStdinReader();
            String sInput = bfr.readLine();

            // End of input returns null and sets the flag that ends readValue's retry loop.
            if (sInput == null)
            {
                m_endOfInput = true;
                return null;
            }
            // Exactly one space clears the value; two or more spaces trim to empty and keep the
            // default.
            if (sInput.equals(" "))
            {
                return null;
            }
            else if (!sInput.trim().isEmpty())
            {
                return sInput;
            }
            return defaultValue;
        }
        catch (IOException e)
        {
            // A read error keeps the shown value as though the line were blank.
            return defaultValue;
        }
    }

    // ItemSelectedHandler interface

    @Override
    public ConsoleMenu.Result onItemSelected(MenuItem item)
    {
        // Selecting the menu item runs the edit prompt; null is returned instead of a Result.
        readValue();
        return null;
    }

    @Override
    public String getLoggableName()
    {
        // Logs identify the control by its display name.
        return m_attr.getDisplayName();
    }

    // Concrete classes

    static class ConsoleTextControl extends ConsoleControlImpl<TextDefinition>
    {
        ConsoleTextControl(TextDefinition attr, ConsoleControlFactory factory)
        {
            super(attr, factory);
        }
    }

    /**
     * Integer values are converted between config form and display form by the definition in both
     * directions.
     */
    static class ConsoleIntegerControl extends ConsoleControlImpl<IntegerDefinition>
    {
        ConsoleIntegerControl(IntegerDefinition attr, ConsoleControlFactory factory)
        {
            super(attr, factory);
        }

        @Override
        protected String transformToDisplay(String value)
        {
            return getAttr().transformFromConfig(value);
        }

        @Override
        protected String transformFromDisplay(String value)
        {
            return getAttr().transformToConfig(value);
        }
    }

    /**
     * Password entry without echo when a system console exists, with the current value masked in
     * the prompt.
     */
    private static class PasswordControlBase<A extends PasswordDefinition> extends ConsoleControlImpl<A>
    {

        PasswordControlBase(A attr, ConsoleControlFactory factory)
        {
            super(attr, factory);
        }

        @Override
        protected String getSelection(String defaultValue)
        {
            String result = null;
            // System.console() is null when the program has no terminal, and then input falls back
            // to a plain line read that echoes.
            Console console = System.console();
            if (console != null)
            {
                // readPassword returns null at the end of the stream; result then stays null and
                // the default is used.
                char[] password = console.readPassword();
                if (password != null)
                {
                    result = new String(password);
                    // The character array is wiped once it has been copied into the string.
                    Arrays.fill(password, '\0');
                }
                // An empty entry keeps the current value on the console path.
                if (result == null || result.isEmpty())
                {
                    result = defaultValue;
                }
            }
            else
            {
                result = super.getSelection(defaultValue);
            }

            return result;
        }

        @Override
        protected String constructPrompt(String value)
        {
            // A value such as "secret" (6 characters) appears as "[******]", so only its length
            // shows.
            if (value != null && !value.isEmpty())
            {
                char[] mask = new char[value.length()];
                Arrays.fill(mask, '*');
                value = new String(mask);
            }
            return super.constructPrompt(value);
        }
    }

    static class ConsolePasswordControl extends PasswordControlBase<PasswordDefinition>
    {
        ConsolePasswordControl(PasswordDefinition attr, ConsoleControlFactory factory)
        {
            super(attr, factory);
        }
    }

    /**
     * Beyond the definition's checks, the password is tried against the directory for the DN held
     * under the definition's object key.
     */
    static class ConsoleLdapPasswordControl extends PasswordControlBase<LdapPasswordDefinition>
    {
        ConsoleLdapPasswordControl(LdapPasswordDefinition attr, ConsoleControlFactory factory)
        {
            super(attr, factory);
        }

        @Override
        protected String validateValue(Config config, String value)
        {
            String msg = super.validateValue(config, value);
            if (msg == null)
            {
                if (getAttr().getObjectKey() != null)
                {
                    // During entry the DN comes from the factory's config; a missing or empty DN
                    // skips the directory check.
                    String dn = getFactory().getConfig().getValue(getAttr().getObjectKey());
                    if (dn != null && !dn.isEmpty())
                    {
                        if (!getAttr().getLdapProvider().getLdapConnector().isValidPassword(dn, value))
                        {
                            // The message is built through a PropertyValueException so it is
                            // localized like other validation errors.
                            msg = new PropertyValueException(getAttr(), LdapConfigxRsrc.LDAP_PASSWORD_ERR, dn).getLocalizedMessage();
                        }
                    }
                }
            }
            return msg;
        }

        /**
         * At save time the DN is read from the sink being written, which may differ from the
         * factory config used during entry, and a failed check throws instead of returning a
         * message.
         */
        @Override
        public void saveValues(Config sink) throws PropertyValueException
        {
            if (getAttr().getObjectKey() != null)
            {
                String dn = sink.getValue(getAttr().getObjectKey());
                if (dn != null && !dn.isEmpty())
                {
                    if (!getAttr().getLdapProvider().getLdapConnector().isValidPassword(dn, getValue()))
                    {
                        throw new PropertyValueException(getAttr(), LdapConfigxRsrc.LDAP_PASSWORD_ERR, dn);
                    }
                }
            }
            // The value is saved only when the directory check passes or is skipped.
            super.saveValues(sink);
        }
    }

    /**
     * Shared validation for controls whose value names a file or a directory.
     */
    private static abstract class FileControlBase<T extends ConfigPropertyDefinition> extends ConsoleControlImpl<T>
    {
        protected FileControlBase(T attr, ConsoleControlFactory factory)
        {
            super(attr, factory);
        }

        protected abstract boolean isDirectory();

        @Override
        protected String validateValue(Config config, String value)
        {
            // A value that StringUtil.isDefined rejects passes with no further checks.
            if (StringUtil.isDefined(value))
            {
                // Without a custom validator the filesystem is checked; with one, only the
                // validator decides.
                if (getAttr().getValidator() == null)
                {
                    File file = new File(value);
                    if (isDirectory())
                    {
                        // Directory mode reports a missing path first and then a path that is not
                        // a directory.
                        if (!file.exists())
                        {
                            return LocalizationHelper.getString(getFactory().getResourceBundle(), LdapConfigxRsrc.DIRECTORY_NOT_FOUND);
                        }
                        else if (!file.isDirectory())
                        {
                            return LocalizationHelper.getString(getFactory().getResourceBundle(), LdapConfigxRsrc.FILE_NOT_DIRECTORY);
                        }
                    }
                    else
                    {
                        // File mode checks, in order, that the path exists, is readable and is a
                        // regular file, and reports the first failure.
                        if (!file.exists())
                        {
                            return LocalizationHelper.getString(getFactory().getResourceBundle(), LdapConfigxRsrc.FILE_NOT_FOUND);
                        }
                        else if (!file.canRead())
                        {
                            return LocalizationHelper.getString(getFactory().getResourceBundle(), LdapConfigxRsrc.FILE_NOT_READABLE);
                        }
                        else if (!file.isFile())
                        {
                            return LocalizationHelper.getString(getFactory().getResourceBundle(), LdapConfigxRsrc.FILE_NOT_REGULAR);
                        }
                    }
                }
                else
                {
                    try
                    {
                        getAttr().getValidator().validate(getAttr(), config, value);
                    }
                    catch (PropertyValueException e)
                    {
                        // The validator's own message is returned for display.
                        return e.getMessage();
                    }
                }
            }
            return null;
        }
    }

    /**
     * Fixes file mode, so values must name readable regular files.
     */
    private static abstract class FileContentBase<T extends ConfigPropertyDefinition> extends FileControlBase<T>
    {
        protected FileContentBase(T attr, ConsoleControlFactory factory)
        {
            super(attr, factory);
        }

        @Override
        protected boolean isDirectory()
        {
            return false;
        }
    }

    /**
     * When no value is set but the config already holds content under the definition's content
     * key, a placeholder is shown as the default; accepting it keeps the original value.
     */
    static class ConsoleFileContentControl extends FileContentBase<FileContentDefinition>
    {

        /**
         * Per-edit state: the value before editing, the placeholder text, and a flag that hides
         * change reports while the placeholder is set.
         */
        private String  m_actualDefaultValue     = null;
        private String  m_surrogateDefaultValue  = null;
        private boolean m_changeReportingDisabled = false;

        ConsoleFileContentControl(FileContentDefinition attr, ConsoleControlFactory factory)
        {
            super(attr, factory);
        }

        @Override
        protected String validateValue(Config config, String value)
        {
            // The placeholder is swapped for the original value (null or empty here), so accepting
            // it passes as an empty entry.
            if (m_surrogateDefaultValue != null && m_surrogateDefaultValue.equals(value))
            {
                value = m_actualDefaultValue;
            }
            return super.validateValue(config, value);
        }

        @Override
        protected boolean isChangeReportingEnabled()
        {
            if (m_changeReportingDisabled)
            {
                return false;
            }
            return super.isChangeReportingEnabled();
        }

        @Override
        public void readValue()
        {
            m_actualDefaultValue = getValue();
            m_surrogateDefaultValue = null;
            // Reporting is turned off before the placeholder is set, so handlers never receive it.
            m_changeReportingDisabled = true;

            if (m_actualDefaultValue == null || m_actualDefaultValue.isEmpty())
            {
                String contentKey = getAttr().getContentKey();
                if (contentKey != null && !contentKey.isEmpty())
                {
                    String contentValue = getFactory().getConfig().getValue(contentKey);
                    if (contentValue != null && !contentValue.isEmpty())
                    {
                        // The placeholder wraps the localized current-value text in asterisks, so
                        // it is unlikely to match a real path.
                        m_surrogateDefaultValue = "**** " + LocalizationHelper.getFormattedString(getFactory().getResourceBundle(),
                            LdapConfigxRsrc.CURRENT_ATTR, getAttr().getDisplayName()) + " *****";
                        this.setValue(m_surrogateDefaultValue);
                    }
                }
            }

            // The base prompt shows the placeholder as the default because getValue now returns
            // it.
            super.readValue();

            String valueEntered = getValue();
            // An accepted placeholder restores the original value; reporting is still off, so none
            // of the setValue calls in this method notify handlers.
            if (m_surrogateDefaultValue != null && m_surrogateDefaultValue.equals(valueEntered))
            {
                setValue(m_actualDefaultValue);
            }

            m_surrogateDefaultValue = null;
            m_actualDefaultValue = null;
            // Clearing the state re-enables reports and keeps validateValue from matching a stale
            // placeholder later.
            m_changeReportingDisabled = false;
        }
    }

    static class ConsoleFileNameControl extends FileControlBase<FileNameDefinition>
    {
        ConsoleFileNameControl(FileNameDefinition attr, ConsoleControlFactory factory)
        {
            super(attr, factory);
        }

        @Override
        protected boolean isDirectory()
        {
            return getAttr().isDirectory();
        }
    }

    /**
     * The user types a path, and the file's content becomes the value; an existing value is
     * represented by a placeholder.
     */
    static class ConsoleTextAreaControl extends FileContentBase<TextAreaDefinition>
    {

        private String  m_actualDefaultValue     = null;
        private String  m_surrogateDefaultValue  = null;
        private boolean m_changeReportingDisabled = false;

        ConsoleTextAreaControl(TextAreaDefinition attr, ConsoleControlFactory factory)
        {
            super(attr, factory);
        }

        @Override
        protected String validateValue(Config config, String value)
        {
            if (m_surrogateDefaultValue != null && m_surrogateDefaultValue.equals(value))
            {
                return null; // assume no change, previous input is OK
            }
            // A validator checks the file's content, which becomes the value, not the typed path.
            if (getAttr().getValidator() != null)
            {
                try
                {
                    // If the file cannot be read, its error is returned at once and the validator
                    // is not run.
                    value = getFileContent(value);
                }
                catch (PropertyValueException ave)
                {
                    return ave.getLocalizedMessage();
                }
            }
            // With no validator the typed path gets the filesystem checks; otherwise the validator
            // sees the file content.
            return super.validateValue(config, value);
        }

        @Override
        protected boolean isChangeReportingEnabled()
        {
            if (m_changeReportingDisabled)
            {
                return false;
            }
            return super.isChangeReportingEnabled();
        }

        @Override
        public void readValue()
        {
            m_actualDefaultValue = getValue();
            m_surrogateDefaultValue = null;
            m_changeReportingDisabled = true;

            // Existing content is replaced by the placeholder during the prompt, otherwise the
            // prompt shows no default.
            if (m_actualDefaultValue != null && m_actualDefaultValue.length() > 0)
            {
                m_surrogateDefaultValue = "**** " + LocalizationHelper.getFormattedString(getFactory().getResourceBundle(),
                    LdapConfigxRsrc.CURRENT_ATTR, getAttr().getDisplayName()) + " *****";
                setValue(m_surrogateDefaultValue);
            }
            else
            {
                setValue("");
            }

            try
            {
                // The base prompt stores the typed path, since the display transforms are identity
                // here.
                super.readValue();

                String valueEntered = getValue();
                if (m_surrogateDefaultValue != null && m_surrogateDefaultValue.equals(valueEntered))
                {
                    valueEntered = m_actualDefaultValue;
                }
                else
                {
                    // A new path is read into its content; an empty or null path yields null.
                    valueEntered = getFileContent(valueEntered);
                }
                setValue(valueEntered);
                // Clearing the original value marks success, so the finally block does not restore
                // it.
                m_actualDefaultValue = null;
            }
            catch (PropertyValueException ave)
            {
                // A read failure prints the message, and the finally block puts the previous
                // content back.
                System.out.println(ave.getLocalizedMessage());
            }
            finally
            {
                if (m_actualDefaultValue != null)
                {
                    // Runs when reading failed or an exception escaped, returning the value to
                    // what it was before the prompt.
                    setValue(m_actualDefaultValue);
                }
                m_changeReportingDisabled = false;
                m_surrogateDefaultValue = null;
                m_actualDefaultValue = null;
            }
        }

        /**
         * Reads the whole file into a buffer sized from File.length and decodes it as UTF-8; any
         * exception becomes INVALID_FILE_ERROR.
         */
        protected String getFileContent(String path) throws PropertyValueException
        {
            if (path == null || path.isEmpty())
            {
                return null;
            }
            File file = new File(path);

            // File.length gives 0 for a missing file, and opening the stream then throws, which is
            // reported as an invalid file.
            int fileLen = (int) file.length();
            byte[] buffer = new byte[fileLen];

            try (BufferedInputStream bufferedInput = new BufferedInputStream(new FileInputStream(file)))
            {
                int offset = 0;
                int read;
                // read may return fewer bytes than asked, so the loop continues from offset until
                // the buffer is full or the stream ends.
                while (offset < fileLen && (read = bufferedInput.read(buffer, offset, fileLen - offset)) != -1)
                {
                    offset += read;
                }
                return new String(buffer, "UTF-8");
            }
            catch (Exception e)
            {
                throw new PropertyValueException(getAttr(), LdapConfigxRsrc.INVALID_FILE_ERROR);
            }
        }
    }

    /**
     * Replaces the typed prompt with a menu of allowed values.
     */
    private static abstract class ValueSetControl<T extends ConfigPropertyDefinition> extends ConsoleControlImpl<T>
    {
        protected ValueSetControl(T attr, ConsoleControlFactory factory)
        {
            super(attr, factory);

        }

        @Override
        public void readValue()
        {
            // needs a menu for all allowed values
            // current value is selected to indicate 'unchanged'
            ValuesMenu menu = new ValuesMenu();
            menu.runMenu();
            // Stores the value of the item whose selection handler ran.
            setValue(menu.getSelectedValue().getValue());
        }

        protected abstract Collection<? extends Value> getAllowedValues();

        /**
         * Pairs a label shown in the menu with the string that is stored.
         */
        protected static class Value
        {
            private final String m_displayName;
            private final String m_value;

            protected Value(String displayName, String value)
            {
                m_displayName = displayName;
                m_value = value;
            }

            public String getDisplayName()
            {
                return m_displayName;
            }

            public String getValue()
            {
                return m_value;
            }
        }

        /**
         * Built anew for each edit, so it reflects the current value and allowed set at that
         * moment.
         */
        private class ValuesMenu extends ConsoleMenu
        {
            private Value m_selectedValue;

            ValuesMenu()
            {
                super(null, getAttr().getDisplayName(), 0, getFactory().getResourceBundle());
                // The display name is filled in, and a literal {0} is passed as the second
                // argument so it stays in the prompt text.
                String prompt = LocalizationHelper.getFormattedString(getResourceBundle(), LdapConfigxRsrc.SELECT_VALUE_PROMPT,
                    getAttr().getDisplayName(), "{0}");
                setPrompt(prompt);
                String currentValue = getValue();
                for (Value value : getAllowedValues())
                {
                    // Every item whose stored string equals the current value is flagged as the
                    // default.
                    addItem(new ValueItem(value, (currentValue != null && currentValue.equals(value.getValue()))));
                }
            }

            public Value getSelectedValue()
            {
                return m_selectedValue;
            }

            private class ValueItem extends MenuItemImpl
            {
                private final Value m_value;

                ValueItem(Value value, boolean isDefault)
                {
                    super(value.getDisplayName(), isDefault);
                    m_value = value;
                    addHandler(new ItemSelectedHandler()
                    {
                        @Override
                        public Result onItemSelected(MenuItem item)
                        {
                            // Records the chosen value and returns OK to the menu.
                            m_selectedValue = m_value;
                            return Result.OK;
                        }
                    });
                }
            }
        }
    }

    /**
     * Offers the definition's values in the order it lists them.
     */
    static class ConsoleComboBoxControl extends ValueSetControl<ComboBoxDefinition>
    {
        ConsoleComboBoxControl(ComboBoxDefinition attr, ConsoleControlFactory factory)
        {
            super(attr, factory);
        }

        @Override
        protected Collection<? extends Value> getAllowedValues()
        {
            Collection<Value> values = new ArrayList<Value>();
            for (ComboBoxDefinition.Value value : getAttr().getValues())
            {
                // Each definition value is copied into the menu's own Value type.
                values.add(new Value(value.getDisplayName(), value.getValue()));
            }
            return values;
        }
    }

    static class ConsoleCheckBoxControl extends ValueSetControl<CheckBoxDefinition>
    {
        ConsoleCheckBoxControl(CheckBoxDefinition attr, ConsoleControlFactory factory)
        {
            super(attr, factory);
        }

        /**
         * Null becomes "false", so a missing map entry or a cleared value reads as unchecked.
         */
        @Override
        protected void setValue(String value)
        {
            if (value == null)
            {
                value = Boolean.FALSE.toString();
            }
            super.setValue(value);
        }

        /**
         * Two choices with localized labels, storing Boolean.toString forms "true" and "false".
         */
        @Override
        protected Collection<? extends Value> getAllowedValues()
        {
            Collection<Value> values = new ArrayList<Value>();
            values.add(new Value(LocalizationHelper.getString(getFactory().getResourceBundle(), LdapConfigxRsrc.WORD_TRUE), Boolean.TRUE
                .toString()));
            values.add(new Value(LocalizationHelper.getString(getFactory().getResourceBundle(), LdapConfigxRsrc.WORD_FALSE),
                Boolean.FALSE.toString()));
            return values;
        }
    }

    /**
     * Typed entry for a directory object, with a way to open the LDAP selector instead.
     */
    static class ConsoleLdapObjectControl extends ConsoleControlImpl<LdapObjectDefinition>
    {
        private final String m_invokeSelectorValue;

        ConsoleLdapObjectControl(LdapObjectDefinition attr, ConsoleControlFactory factory)
        {
            super(attr, factory);
            // The localized word that opens the selector is read once.
            m_invokeSelectorValue = LocalizationHelper.getString(factory.getResourceBundle(), LdapConfigxRsrc.INVOKE_CONSOLE_LDAP_SELECTOR);
        }

        @Override
        protected String getSelection(String defaultValue)
        {
            String selection = super.getSelection(defaultValue);
            // && binds before ||: the selector opens when a required field gets an empty answer,
            // or when any field gets exactly the selector word; a blank line over a non-empty
            // value returns that value and does not open it.
            if ((selection == null || selection.isEmpty()) && getAttr().isRequired()
                || (selection != null && selection.equals(m_invokeSelectorValue)))
            {
                // The selector starts from the current value, and its result replaces the typed
                // answer.
                selection = getFactory().getLdapSelector().selectLdapDn(defaultValue, getAttr());
            }
            return selection;
        }

        @Override
        protected String validateValue(Config config, String value)
        {
            return super.validateValue(config, value);
        }
    }

    /**
     * Edits the supported-locales list and, through a nested text control, the default locale
     * under a second key.
     */
    static class ConsoleLocaleControl extends ConsoleControlImpl<LocaleDefinition>
    {

        /**
         * Inline definition of one text attribute for the default-locale key, parsed in the
         * constructor.
         */
        private static final String DEFAULT_LOCALE_DEF = "<client>"
                                                           + "  <attributes>"
                                                           + "    <attribute type='text' key='com.novell.idm.rpt.core.locale.default'/>"
                                                           + "  </attributes>" + "</client>";

        private ConsoleControl      m_defaultLocaleControl;
        private boolean             m_editing          = false;

        ConsoleLocaleControl(LocaleDefinition attr, ConsoleControlFactory factory)
        {
            super(attr, factory);

            // Parses the inline definition and builds a control for its first attribute; a parse
            // error or an empty result makes construction throw IllegalStateException.
            InputSource is = new InputSource();
            is.setCharacterStream(new StringReader(DEFAULT_LOCALE_DEF));
            Document doc;
            try
            {
                doc = LdapUtil.buildDOM(is);
                Collection<? extends ConfigPropertyDefinition> attrs = getAttr().getFactory().constructDefinitions(doc.getDocumentElement());
                if (attrs.isEmpty())
                {
                    throw new IllegalStateException("Creating default locale control failed");
                }
                // The nested control comes from the same factory, so it is a console control of
                // the matching type.
                m_defaultLocaleControl = getFactory().createControl(attrs.iterator().next());
            }
            catch (IOException e)
            {
                throw new IllegalStateException("Creating default locale control failed", e);
            }
            catch (SAXException e)
            {
                throw new IllegalStateException("Creating default locale control failed", e);
            }
        }

        @Override
        public void saveValues(Config sink) throws PropertyValueException
        {
            // Both values are fetched through getValue(String), which answers for this control's
            // key or the nested control's key; the default locale is written directly to the sink.
            getAttr().save(sink, getValue("com.novell.idm.rpt.core.locale.SupportedLocales"));
            sink.setValue("com.novell.idm.rpt.core.locale.default", getValue("com.novell.idm.rpt.core.locale.default"), null);
        }

        @Override
        public void getValues(Map<String, String> sink)
        {
            // Both keys go into the map, the nested control's first.
            getDefaultLocaleControl().getValues(sink);
            super.getValues(sink);
        }

        @Override
        public void setValues(Map<String, String> source)
        {
            // The nested control takes its key from the map, and this control takes its own.
            getDefaultLocaleControl().setValues(source);
            super.setValues(source);
        }

        @Override
        public String getValue(String key)
        {
            // The nested control is cast to this base type to reach its definition's key.
            if (((ConsoleControlImpl<?>) getDefaultLocaleControl()).getAttr().getKey().equals(key))
            {
                return getDefaultLocaleControl().getValue(key);
            }
            return super.getValue(key);
        }

        @Override
        public void setValue(String key, String value)
        {
            if (((ConsoleControlImpl<?>) getDefaultLocaleControl()).getAttr().getKey().equals(key))
            {
                getDefaultLocaleControl().setValue(key, value);
            }
            // The base call ignores keys that are not this control's own, so it is harmless for
            // the nested key.
            super.setValue(key, value);
        }

        @Override
        protected String getValue()
        {
            String value = super.getValue();
            // prevent the double entry during console editing
            if (!isEditing() && value != null && !value.isEmpty())
            {
                // Outside editing each locale is doubled, so "en,fr" becomes "en,en,fr,fr"; during
                // editing the stored single list is returned.
                String[] locales = value.split(",");
                StringBuilder sb = new StringBuilder();
                boolean first = true;
                for (String locale : locales)
                {
                    if (!first)
                    {
                        sb.append(',');
                    }
                    sb.append(locale).append(',').append(locale);
                    first = false;
                }
                value = sb.toString();
            }
            return value;
        }

        @Override
        protected void setValue(String value)
        {
            // prevent the double entry during console editing
            if (value != null && !value.isEmpty())
            {
                if (!isEditing())
                {
                    // Outside editing every other entry is kept, so "en,en,fr,fr" becomes "en,fr",
                    // which undoes getValue; an odd list such as "en,en,fr" also gives "en,fr".
                    String[] locales = value.split(",");
                    StringBuilder sb = new StringBuilder();
                    boolean first = true;
                    for (int i = 0; i < locales.length; i += 2)
                    {
                        if (!first)
                        {
                            sb.append(',');
                        }
                        sb.append(locales[i]);
                        first = false;
                    }
                    value = sb.toString();
                }
            }
            super.setValue(value);
        }

        @Override
        public void readValue()
        {
            // The editing flag makes the prompt show and store the plain single list.
            setEditing(true);
            try
            {
                super.readValue();
            }
            finally
            {
                // The flag is cleared even when the prompt throws, so later map traffic uses the
                // doubled form again.
                setEditing(false);
            }
            // The default locale is asked for after the list.
            getDefaultLocaleControl().readValue();
        }

        protected ConsoleControl getDefaultLocaleControl()
        {
            return m_defaultLocaleControl;
        }

        protected boolean isEditing()
        {
            return m_editing;
        }

        protected void setEditing(boolean editing)
        {
            m_editing = editing;
        }
    }

    /**
     * Plain prompt behavior for any definition with no specific control.
     */
    static class GenericControl extends ConsoleControlImpl<ConfigPropertyDefinition>
    {
        GenericControl(ConfigPropertyDefinition attr, ConsoleControlFactory factory)
        {
            super(attr, factory);
        }
    }

    /**
     * Selecting this item runs an action instead of asking for a value.
     */
    static class ActionControl extends ConsoleControlImpl<ActionDefinition>
    {
        ActionControl(ActionDefinition attr, ConsoleControlFactory factory)
        {
            super(attr, factory);
        }

        @Override
        public void readValue()
        {
            try
            {
                // The definition's handler gets the factory's config provider and display state;
                // the stored value is never touched.
                getAttr().getHandler().performAction(getFactory().getConfigProvider(), getFactory().getDisplayState());
            }
            catch (Throwable t)
            {
                // Any failure, errors included, is printed and the menu carries on.
                t.printStackTrace();
            }
        }
    }
}
