/*
 * Holds the property controls for one configuration page and moves values between them, the page
 * definition and a Config. Subclasses create controls through the abstract buildUi hook and
 * display them through showUi. Every rebuild runs in the same order: clear the controls, build
 * them, wire the sync handlers, load values, then show. Sync definitions pair a definition's key
 * with its sync key. Handlers mirror edits between the two, getValues drops the paired keys, and
 * saveSettings copies each one onto its sync key and then removes it. ValueSource gives lookups a
 * fallback order: explicit values first, then the config, then the page defaults.
 */
package com.raltarex.internal.installer.idm.ldap;

import com.raltarex.internal.installer.idm.ldap.DisplayStateSupplier.DisplayState;
import com.raltarex.internal.installer.idm.ldap.def.ConfigPropertyDefinition;
import com.raltarex.internal.installer.idm.ldap.def.ConfigPropertyGroup;
import com.raltarex.internal.installer.idm.ldap.def.ConfigPropertyPage;
import com.raltarex.internal.installer.idm.ldap.def.ControllingProperty;
import com.raltarex.internal.installer.idm.ldap.def.PropertyValueException;

import internal.atlaslite.jcce.interfaces.base.HasBuildString;
import internal.atlaslite.jcce.interfaces.base.HasLoggableName;
import internal.atlaslite.jcce.util.CollectionUtil;
import internal.atlaslite.jcce.util.StringUtil;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

/**
 * This handles the running of the LDAP collection UI.  It includes the 
 *  abstract navigation panel for either the GUI case or the console case.
 */
public abstract class UiPage<T extends UiControl>
            implements HasBuildString, HasLoggableName {
  protected UiPage (ConfigPropertyPage pageDefinition,LdapConfigInfo configInfo) {
    m_pageDefinition = pageDefinition;
    m_configInfo = configInfo;
    m_controls = new LinkedHashMap<String, T>();
    // The DN supplier exists only when the page defines the PROVISION_ROOT property; otherwise
    // DriverDnSupplierImpl throws IllegalArgumentException, which is swallowed here, and
    // getDriverDnSupplier returns null.
    DriverDnSupplier dds = null;
    try {
      dds = new DriverDnSupplierImpl();
    } catch (IllegalArgumentException e) {
    }
    m_driverDnSupplier = dds;
    Map<String, ConfigPropertyDefinition> syncDefs = null;
    Collection<? extends ConfigPropertyDefinition> defs
                                                = getPageDefinition().getSyncDefinitions();
    // With no sync definitions the field keeps the immutable empty map, so callers only ever read
    // from it.
    if (!defs.isEmpty()) {
      syncDefs = new HashMap<String, ConfigPropertyDefinition>();
      for (ConfigPropertyDefinition syncDef : defs) {
        syncDefs.put(syncDef.getKey(), syncDef);
      }
    }
    m_syncProperties = (syncDefs != null) ? syncDefs : Collections.emptyMap();
  }
  public void initialize () {
    removeControls();
    // Install runs start in INSTALL state and every other run starts in SIMPLE.
    buildUi(getRunState().isInstall() ? DisplayState.INSTALL : DisplayState.SIMPLE);
    setupSync();
    // An empty map makes ValueSource fall through to the current config and then the page defaults
    // for every key.
    setValues(Collections.<String, String> emptyMap());
    showUi();
  }
  public String getDisplayName () {
    return getPageDefinition().getDisplayName();
  }
  public String getDescription () {
    return getPageDefinition().getDescription();
  }
  public boolean hasAdvancedControls () {
    return getPageDefinition().hasOptionalDefinitions();
  }
  public DriverDnSupplier getDriverDnSupplier () {
    return m_driverDnSupplier;
  }
  public void showAdvanced (boolean showAdvanced) {
    // Going to be rebuilding the UI, so need to retain the current values
    Map<String, String> currentValues = getValues();
    removeControls();
    // Passing false returns to whichever base state initialize would pick for this run.
    buildUi(showAdvanced ? DisplayState.ADVANCED : getRunState().isInstall() ? DisplayState.INSTALL
                : DisplayState.SIMPLE);
    setupSync();
    setValues(currentValues);
    showUi();
  }
  public Collection<? extends ControllingProperty> getControllingProperties () {
    return getPageDefinition().getControllingProperties();
  }
  public Iterable<? extends String> getKeys () {
    // Each call to iterator walks the controls present at that moment, so the keys follow any
    // rebuild.
    return new Iterable<String>() {
      @Override public Iterator<String> iterator () {
        return new ControlKeysIterator(getControls());
      }
    };
  }
  public String getPropertyValue (String key) {
    // The first control in insertion order that holds the key answers; null means no current
    // control holds it.
    for (T control : m_controls.values()) {
      if (control.hasKey(key)) {
        return control.getValue(key);
      }
    }
    return null;
  }
  protected void setPropertyValue (String key, String value) {
    // Unlike getPropertyValue, this writes to every control that holds the key, not only the
    // first.
    for (T control : m_controls.values()) {
      if (control.hasKey(key)) {
        control.setValue(key, value);
      }
    }
  }
  public boolean hasKey (String key) {
    // Checks the page definition, not the controls, so this can be true while hasControl is false
    // for a key the current display state did not build.
    return getPageDefinition().getPropertyDefinition(key) != null;
  }
  /**
   * Do not add a ValueChangedHandler to a UiControl that does not have control
   */
  public boolean hasControl (String key) {
    for (T control : m_controls.values()) {
      if (control.hasKey(key)) {
        return true;
      }
    }
    return false;
  }
  public void addValueChangedHandler (String key,UiControl.ValueChangedHandler handler) {
    // Silently does nothing when no current control holds the key.
    for (T control : m_controls.values()) {
      if (control.hasKey(key)) {
        control.addValueChangedHandler(key, handler);
      }
    }
  }

  /**
   * Save all values in this collection, return true if the caller should continue on to do any
   * more configuring of this page, false if the caller should stop short of that.
   */
  public boolean saveSettings (Config config,boolean validate) {
    // With validate set, the first PropertyValueException shows an error and returns false,
    // skipping the remaining controls and all derived-value steps. Without validate, the failure
    // is ignored and saving continues.
    for (T control : getControls()) {
      try {
        control.saveValues(config);
      } catch (PropertyValueException e) {
        if (validate) {
          // The failing property's key is turned into a page-qualified name so the shown error
          // identifies the property.
          PropertyValueException qualifiedException = new PropertyValueException(getPageDefinition().getPropertyQualifier(e.getAttr().getKey()), e);
          showValueError(qualifiedException, control);
          return false;
        }
      }
    }

    // Collects top-level and group definitions into one map keyed by property key, so each key is
    // processed once below.
    Map<String, ConfigPropertyDefinition> allAttrs = new HashMap<String, ConfigPropertyDefinition>();
    for (ConfigPropertyDefinition attr : getPageDefinition().getTopLevelPropertyDefinitions()) {
      allAttrs.put(attr.getKey(), attr);
    }
    for (ConfigPropertyGroup group : getPageDefinition().getGroups()) {
      group.getSubordinateAttributes(allAttrs);
    }
    // Install sources only fill blanks: a key that already holds a non-empty value keeps it.
    if (getRunState().isInstall()) {
      for (ConfigPropertyDefinition attr : allAttrs.values()) {
        if (attr.getInstallSource() != null) {
          String value = config.getValue(attr.getKey());
          if (value == null || value.isEmpty()) {
            config.setValue(attr.getKey(), config.getValue(attr.getInstallSource()), attr.getScope());
          }
        }
      }
    }
    for (ConfigPropertyDefinition attr : allAttrs.values()) {
      // A source always overwrites the value, even with null, and runs after the install-source
      // step, so it wins when both are set.
      if (attr.getSource() != null) {
        config.setValue(attr.getKey(), config.getValue(attr.getSource()), attr.getScope());
      }
      if (attr.getPostExecutor() != null) {
        // With a postExecuteOn list, the key is marked edit-only and the executor is registered
        // only if the saved value is in the list. Without a list, the executor is always
        // registered with a null value.
        if (!CollectionUtil.isEmpty(attr.getPostExecuteOn())) {
          getConfigInfo().addEditOnlyPropertyName(attr.getKey());
          String value = config.getValue(attr.getKey());
          if (attr.getPostExecuteOn().contains(value)) {
            getConfigInfo().addPostExecutor(attr.getPostExecutor(), value);
          }
        } else {
          getConfigInfo().addPostExecutor(attr.getPostExecutor(), null);
        }
      }
    }

    for (ConfigPropertyDefinition syncDef : getSyncProperties().values()) {
      String to = config.getValue(syncDef.getSyncKey());
      String from = config.getValue(syncDef.getKey());
      // Effectively from != null and differs from to. For example, key a synced to b with a=x and
      // b=y leaves b=x; if a is null, b keeps y.
      if ((to == null && from != null) || (from != null && !from.equals(to))) {
        config.setValue(syncDef.getSyncKey(), from, syncDef.getScope());
      }
      // Remove the synced key itself from the config
      config.setValue(syncDef.getKey(), null, null);
    }
    return true;
  }
  /**
   * Controls passed to addControl while this runs are the ones every value, sync and save method
   * iterates.
   */
  protected abstract void buildUi (DisplayState displayState);
  protected abstract void showUi ();
  protected abstract void showValueError (PropertyValueException ex,T control);
  public ConfigPropertyPage getPageDefinition () {
    return m_pageDefinition;
  }
  /**
   * Given key is destination
   */
  protected Map<? extends String, ? extends ConfigPropertyDefinition> getSyncProperties () {
    // Keyed by each definition's own key, which getValues drops and saveSettings removes from the
    // config after copying its value to the definition's sync key.
    return m_syncProperties;
  }
  protected ResourceBundle getResourceBundle () {
    return getRunState().getResourceBundle();
  }
  protected RunState getRunState () {
    return getConfigInfo().getRunState();
  }
  protected LdapConfigInfo getConfigInfo () {
    return m_configInfo;
  }
  protected Iterable<? extends T> getControls () {
    // Live view in insertion order, so iteration follows the order in which buildUi added the
    // controls.
    return m_controls.values();
  }
  protected void addControl (String key,T control) {
    // Adding a second control under the same key replaces the first.
    m_controls.put(key, control);
  }
  protected T getControl (String key) {
    return m_controls.get(key);
  }
  private void removeControls () {
    m_controls.clear();
    // Removal from a container is the responsibility of the derived classes.
  }
  protected Map<String, String> getValues () {
    // All controls fill one shared map, so a later control overwrites an earlier one's value for
    // the same key.
    Map<String, String> currentValues = new HashMap<String, String>();
    for (T control : getControls()) {
      control.getValues(currentValues);
    }
    // Remove sync values
    for (String key : getSyncProperties().keySet()) {
      // Paired keys are dropped here because setValues reseeds them from their sync keys.
      currentValues.remove(key);
    }
    return currentValues;
  }
  protected void setValues (Map<String, String> values) {
    // Lookups prefer the given map, then the current config, then the page defaults.
    Map<String, String> mergedValues = new ValueSource(values);
    for (T control : getControls()) {
      control.setValues(mergedValues);
    }
    // For controls that were created, seed destination of the sync from existing source
    for (ConfigPropertyDefinition syncDef : getSyncProperties().values()) {
      // The sync key's merged value is pushed into the paired key's controls; if it is null, those
      // controls keep what setValues gave them.
      String value = mergedValues.get(syncDef.getSyncKey());
      if (value != null) {
        setPropertyValue(syncDef.getKey(), value);
      }
    }
  }
  protected void setupSync () {
    // Each pair gets one handler on each side, each writing into the other. The equality check in
    // SyncHandler stops further writes once both sides hold the same value.
    for (ConfigPropertyDefinition def : getSyncProperties().values()) {
      addValueChangedHandler(def.getSyncKey(), new SyncHandler(def.getKey()));
      addValueChangedHandler(def.getKey(), new SyncHandler(def.getSyncKey()));
    }
  }
  private final ConfigPropertyPage m_pageDefinition;
  private final LdapConfigInfo m_configInfo;
  /**
   * Keyed by the key given to addControl; a single control can answer hasKey for several property
   * keys.
   */
  private final Map<String, T> m_controls;
  private final Map<String, ConfigPropertyDefinition> m_syncProperties;
  private final DriverDnSupplier m_driverDnSupplier;

  @Override
  public String getLoggableName () {
    return getPageDefinition().getDisplayName();
  }
  @Override
  public StringBuilder buildString (StringBuilder sb,int iLevel) {
    StringUtil.toStringSimpleClass(sb, this, iLevel);
    // Top object, so not printing identity hash code
    StringUtil.toString(sb, "Key", getPageDefinition().getKey(), iLevel + 1);
    StringUtil.toString(sb, "Display name", getPageDefinition().getDisplayName(), iLevel + 1);
    StringUtil.toString(sb, "Description", getPageDefinition().getDescription(), iLevel + 1);
    return sb;
  }
  @Override
  public final String toString () {
    // Builds the description through buildString starting at level zero; 1024 is only the initial
    // buffer capacity.
    return buildString(new StringBuilder(1024), 0).toString();
  }
  private class SyncHandler implements UiControl.ValueChangedHandler {
    /**
     * destKey is the key on the opposite side of the sync pair, which receives each new value.
     */
    SyncHandler (String destKey) {
      m_destKey = destKey;
    }
    @Override
    public void valueChanged (String newValue,String key) {
      String existingValue = UiPage.this.getPropertyValue(m_destKey);
      // Skips the write when the destination already matches, which keeps two mirrored handlers
      // from writing to each other indefinitely.
      if (!StringUtil.areReferencesEqual(newValue, existingValue)) {
        UiPage.this.setPropertyValue(m_destKey, newValue);
      }
    }
    private final String m_destKey;
  }

  private class DriverDnSupplierImpl implements DriverDnSupplier {
    /**
     * Throwing here is how UiPage learns that the page has no PROVISION_ROOT definition.
     */
    DriverDnSupplierImpl () {
      if (getPageDefinition().getPropertyDefinition("DirectoryService/realms/jndi/params/PROVISION_ROOT") == null) {
        throw new IllegalArgumentException();
      }
    }
    @Override
    public String getDriverDn () {
      // Prefers the value shown in the controls and falls back to the saved config. Empty counts
      // as missing, so a control holding "" with a config value of "o=x" yields "o=x", and null is
      // returned when neither side has a value.
      String dn = UiPage.this.getPropertyValue("DirectoryService/realms/jndi/params/PROVISION_ROOT");
      if (dn == null || dn.isEmpty()) {
        dn = getConfigInfo().getConfig().getValue("DirectoryService/realms/jndi/params/PROVISION_ROOT");
      }
      return (dn == null || dn.isEmpty()) ? null : dn;
    }
  }
  /**
   * Read-only merged map; every mutator throws UnsupportedOperationException. For a key present in
   * all three layers, get returns the delegate's value, and a null delegate value falls through to
   * the next layer.
   */
  private class ValueSource implements Map<String, String> {
    ValueSource (Map<String, String> delegate) {
      m_delegate = delegate;
    }
    @Override public void clear () {
      throw new UnsupportedOperationException();
    }
    @Override public boolean containsKey (Object key) {
      return getDelegate().containsKey(key)
          || getConfigInfo().getConfig().getValue(key.toString()) != null
          || getPageDefinition().getDefaultValues().containsKey(key);
    }
    @Override public boolean containsValue (Object value) {
      if (value == null) {
        return false;
      }
      if (getDelegate().containsValue(value)) {
        return true;
      }
      for (Entry<String, String> entry : getConfigInfo().getConfig().getEntries()) {
        if (entry.getValue().equals(value.toString())) {
          return true;
        }
      }
      return getPageDefinition().getDefaultValues().containsValue(value);
    }
    @Override public Set<Entry<String, String>> entrySet () {
      return getAggregate().entrySet();
    }
    @Override public String get (Object key) {
      String result = getDelegate().get(key);
      if (result == null) {
        result = getConfigInfo().getConfig().getValue(key.toString());
        if (result == null) {
          result = getPageDefinition().getDefaultValues().get(key);
        }
      }
      return result;
    }
    @Override public boolean isEmpty () {
      return getDelegate().isEmpty() && getConfigInfo().getConfig().isEmpty()
          && getPageDefinition().getDefaultValues().isEmpty();
    }
    @Override public Set<String> keySet () {
      // Union of keys from all three layers, so size counts each distinct key once.
      Set<String> result = new HashSet<String>(getDelegate().keySet());
      for (Entry<String, String> configEntry : getConfigInfo().getConfig().getEntries()) {
        result.add(configEntry.getKey());
      }
      result.addAll(getPageDefinition().getDefaultValues().keySet());
      return result;
    }
    @Override public String put (String key,String value) {
      throw new UnsupportedOperationException();
    }
    @Override public void putAll (Map<? extends String, ? extends String> source) {
      throw new UnsupportedOperationException();
    }
    @Override public String remove (Object key) {
      throw new UnsupportedOperationException();
    }
    @Override public int size () {
      return keySet().size();
    }
    @Override public Collection<String> values () {
      return getAggregate().values();
    }
    private Map<String, String> getDelegate () {
      return m_delegate;
    }
    private Map<String, String> getAggregate () {
      // A fresh copy on every call, so entrySet and values are snapshots whose changes never reach
      // the layers. An earlier layer's key blocks later layers for that key.
      Map<String, String> temp = new HashMap<String, String>(getDelegate());
      for (Entry<String, String> entry : getConfigInfo().getConfig().getEntries()) {
        if (!temp.containsKey(entry.getKey())) {
          temp.put(entry.getKey(), entry.getValue());
        }
      }
      for (Entry<String, String> entry : getPageDefinition().getDefaultValues().entrySet()) {
        if (!temp.containsKey(entry.getKey())) {
          temp.put(entry.getKey(), entry.getValue());
        }
      }
      return temp;
    }
    private final Map<String, String> m_delegate;
  }
}
