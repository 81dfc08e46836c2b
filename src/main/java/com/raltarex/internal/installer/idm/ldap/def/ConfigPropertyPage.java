/*
 * Loads page definitions for a configuration UI from XML sources and represents each page as a set
 * of property definitions and groups. getUiDefs walks a list of source descriptions, each of which
 * opens files, reads a classpath resource or wraps an in-memory document as FileData. Every page,
 * clients/client or client element becomes a ConfigPropertyPage, and pages that share a key are
 * merged into the first displayable one. Each page keeps its top-level definitions and groups in
 * insertion order, and it rebuilds a flat index of all definitions and their defaults after
 * construction and after every merge. Non-displayable pages are dropped, and input streams are
 * closed once a description's files have been processed.
 */
package com.raltarex.internal.installer.idm.ldap.def;

import com.raltarex.internal.installer.idm.ldap.ConfigLoadException;
import com.raltarex.internal.installer.idm.ldap.LdapConfig;
import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;
import com.raltarex.internal.installer.idm.ldap.LdapProvider;
import com.raltarex.internal.installer.idm.ldap.LdapUtil;
import com.raltarex.internal.installer.idm.ldap.RunState;
import com.raltarex.internal.installer.idm.ldap.UiProvider;
import com.raltarex.internal.installer.idm.ldap.XPathCollections;
import com.raltarex.internal.installer.idm.ldap.def.exp.ApplicationExpression;
import com.raltarex.internal.installer.idm.ldap.def.exp.ApplicationExpressionFactory;

import internal.atlaslite.jcce.util.CollectionUtil;
import internal.atlaslite.jcce.util.StringUtil;
import internal.atlaslite.jcce.xml.XMLEnum;
import internal.atlaslite.jcce.xml.XMLEnumImpl;
import internal.atlaslite.jcce.xml.w3c.Namespace;
import internal.atlaslite.jcce.xml.w3c.XMLUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

/**
 * Holds together the XML specification of a logical page of configuration
 * properties.
 */
public class ConfigPropertyPage extends UiElement {

  /**
   * Parsed form of a read-only condition; each constant carries the exact string used for it in
   * the XML, and toXml returns that string.
   */
  public enum ReadOnlyCondition implements XMLEnum<ReadOnlyCondition> {
    NEVER("never"), ALWAYS("always"), HAVE_VALUE("have_value");

    private final String m_xml;

    ReadOnlyCondition(String xml) {
      m_xml = xml;
    }

    @Override
    public ReadOnlyCondition fromXml(String xml) {
      // Lookup is delegated to XMLEnumImpl with this constant as the source of the value set, so
      // any constant can serve as the receiver.
      return (ReadOnlyCondition) XMLEnumImpl.fromXml(xml, this);
    }

    @Override
    public String toXml() {
      return m_xml;
    }

    @Override
    public ReadOnlyCondition[] enumValues() {
      return values();
    }
  }

  /**
   * Default sources, in load order: each pairs a bundled file name with a system property that may
   * point to a replacement file, and the last entry adds custom client files. Order matters
   * because the first displayable page seen for a key becomes the base, and later pages with the
   * same key are merged into it.
   */
  private static final Collection<? extends DefFileDescription> DEF_FILES = CollectionUtil
      .finalCollection(new DefFileDescription[] {
          new DefFileDescription("ua-defs.xml",
              "com.raltarex.internal.installer.idm.ua-defs-file"),
          new DefFileDescription("reporting-defs.xml",
              "com.raltarex.internal.installer.idm.rpt-defs-file"),
          new DefFileDescription("auth-defs.xml",
              "com.raltarex.internal.installer.idm.auth-defs-file"),
          new DefFileDescription("sso-defs.xml",
              "com.raltarex.internal.installer.idm.sso-def-file"),
          new DefFileDescription("sso-defs-pre480.xml",
              "com.raltarex.internal.installer.idm.pre480.sso-def-file"),
          new DefFileDescription("uaconfig-ig-defs.xml",
              "com.raltarex.internal.installer.iac.sso-def-file"),
          new DefFileDescription("uaconfig-ig-pre360-defs.xml",
              "com.raltarex.internal.installer.iac.pre360.sso-def-file"),
          new DefFileDescription("rpt-sso-defs.xml",
              "com.raltarex.internal.installer.rpt.sso-def-file"),
          new DefFileDescription("rpt-sso-defs-pre660.xml",
              "com.raltarex.internal.installer.rpt.pre660.sso-def-file"),
          new DefFileDescription("ewf-sso-defs.xml",
              "com.raltarex.internal.installer.ewf.sso-def-file"),
          new DefFileDescription("naaf-defs.xml",
              "com.raltarex.internal.installer.idm.naaf-def-file"),
          new DefFileDescription("audit-defs.xml",
              "com.raltarex.internal.installer.idm.audit-def-file"),
          new CustomClientsDescription() });

  /**
   * Compiles with a fresh XPath object on every call; a malformed expression surfaces as an
   * unchecked RuntimeException wrapping the XPathExpressionException.
   */
  static XPathExpression compileExpression(String expression) {
    XPath xpath = XPathFactory.newInstance().newXPath();
    try {
      return xpath.compile(expression);
    } catch (XPathExpressionException xpee) {
      throw new RuntimeException(xpee);
    }
  }

  /**
   * Compiled from the page's optional app attribute; null means the page is not restricted by an
   * application expression.
   */
  private final ApplicationExpression m_appExp;

  private final RunState m_runState;

  /**
   * Immutable; empty when the page has no controlling-property children.
   */
  private final Collection<? extends ControllingProperty> m_controllingProperties;

  /**
   * Only ever set to true: by an optional top-level definition, by a group with optional
   * definitions, or by a merged optional definition.
   */
  private boolean m_hasOptionalDefinition = false;

  /**
   * Insertion-ordered so that definitions and groups keep the order of the XML; keyed by
   * definition or group key.
   */
  private final Map<String, ConfigPropertyDefinition> m_topLevelDefinitions = new LinkedHashMap<>();

  private final Map<String, ConfigPropertyGroup> m_groups = new LinkedHashMap<>();

  /**
   * Flat index of top-level and group definitions, rebuilt by indexDefinitions.
   */
  private final Map<String, ConfigPropertyDefinition> m_allDefinitions = new HashMap<>();

  /**
   * Holds only definitions whose default value is non-null.
   */
  private final Map<String, String> m_defaultValues = new HashMap<>();

  /**
   * Object may have expressions that reference other objects.
   * 
   * @param element
   *          XML definition of the object
   * @param uiProvider
   *          provides access to active UI elements
   * @param ldapProvider
   *          provides access to server connections
   * @param runState
   *          current run state
   */
  public ConfigPropertyPage(Element element, UiProvider uiProvider, LdapProvider ldapProvider,
      RunState runState) {
    // The superclass runs first so that getKey() is available for the error message below.
    super(element, runState);

    String sExp = XMLUtil.getAttributeNS(element, Namespace.NULL, "app");
    ApplicationExpression appExp = null;
    // A missing app attribute leaves the expression null; a present but unparsable one aborts
    // construction with IllegalStateException.
    if (sExp != null) {
      try {
        appExp = ApplicationExpressionFactory.getInstance().compile(sExp);
      } catch (ParseException ex) {
        throw new IllegalStateException("Invalid application expression '" + sExp + "'", ex);
      }
    }
    m_appExp = appExp;

    Collection<? extends ControllingProperty> ctrlProps = Collections.emptyList();
    Collection<? extends Element> ctrlPropElems = XMLUtil.getChildElementsNS(element,
        Namespace.NULL, "controlling-property");
    if (!CollectionUtil.isEmpty(ctrlPropElems)) {
      Collection<ControllingProperty> cps = new ArrayList<>(ctrlPropElems.size());
      for (Element ctrlPropElem : ctrlPropElems) {
        String key = XMLUtil.getAttributeNS(ctrlPropElem, Namespace.NULL, "key");
        String value = XMLUtil.getAttributeNS(ctrlPropElem, Namespace.NULL, "value");
        // Both key and value must be defined; a single incomplete element rejects the whole page.
        if (!StringUtil.isDefined(key) || !StringUtil.isDefined(value)) {
          throw new IllegalArgumentException(
              "Invalid controlling-property definition on page " + getKey());
        }
        cps.add(new ControllingProperty(key, value));
      }
      ctrlProps = Collections.unmodifiableCollection(cps);
    }
    m_controllingProperties = ctrlProps;

    m_runState = runState;
    ConfigDefinitionFactory factory = ConfigDefinitionFactory.getInstance(uiProvider, ldapProvider,
        runState);
    // Definitions and groups are built from the same page element by the shared factory; any
    // top-level definition that is not required marks the page as having optional definitions.
    for (ConfigPropertyDefinition attr : factory.constructDefinitions(element)) {
      m_topLevelDefinitions.put(attr.getKey(), attr);
      if (!attr.isRequired()) {
        m_hasOptionalDefinition = true;
      }
    }
    final Collection<? extends ConfigPropertyGroup> groups = factory.constructGroups(element);
    for (ConfigPropertyGroup group : groups) {
      m_groups.put(group.getKey(), group);
    }
    // Must follow the filling of m_topLevelDefinitions, because the index is seeded from that map.
    indexDefinitions(groups);
  }

  /**
   * Fills the maps of all definitions and of default values from the top-level definitions and
   * the given groups.
   */
  private void indexDefinitions(Collection<? extends ConfigPropertyGroup> groups) {
    // Clearing first makes the method repeatable, which merge relies on when it reindexes after
    // adding definitions and groups.
    m_allDefinitions.clear();
    m_allDefinitions.putAll(m_topLevelDefinitions);
    for (ConfigPropertyGroup group : groups) {
      if (group.hasOptionalDefinitions()) {
        m_hasOptionalDefinition = true;
      }
      // Each group adds its subordinate definitions into the shared map after the top-level ones.
      group.getSubordinateAttributes(m_allDefinitions);
    }
    m_defaultValues.clear();
    for (Map.Entry<String, ConfigPropertyDefinition> entry : m_allDefinitions.entrySet()) {
      if (entry.getValue().getDefaultValue() != null) {
        m_defaultValues.put(entry.getKey(), entry.getValue().getDefaultValue());
      }
    }
  }

  @Override
  public ApplicationExpression getApplicationExpression() {
    return m_appExp;
  }

  public Collection<? extends ControllingProperty> getControllingProperties() {
    return m_controllingProperties;
  }

  /**
   * Is there at least one displayable attribute on this page?
   * 
   * @return returns true, if there is at least one displayable attribute
   */
  public boolean isDisplayable() {
    // A page needs at least one definition with display() true, counting definitions inside
    // groups; for example, a page whose only definitions are hidden returns false without
    // evaluating the application expression.
    boolean hasDisplayableDef = false;
    for (ConfigPropertyDefinition def : m_allDefinitions.values()) {
      if (def.display()) {
        hasDisplayableDef = true;
      }
    }
    if (!hasDisplayableDef) {
      return false;
    }
    // Once displayable definitions exist, the app expression decides, and no expression means the
    // page is shown. The expression is evaluated on every call, not cached.
    return getApplicationExpression() == null || getApplicationExpression().evaluate();
  }

  /**
   * Returns the current RunState object.
   * 
   * @return RunState object.
   */
  public RunState getRunState() {
    return m_runState;
  }

  /**
   * Returns the page's display name for a top-level key. Otherwise it returns the display name of
   * the first group, in insertion order, whose subordinate definitions contain the key, or an
   * empty string when no group has it. The scratch map is cleared per group so that a hit is
   * attributed to the group that supplied it.
   */
  public String getPropertyQualifier(String key) {
    ConfigPropertyDefinition attr = m_topLevelDefinitions.get(key);
    if (attr != null) {
      return getDisplayName();
    }

    Map<String, ConfigPropertyDefinition> subordinateAttrs = new HashMap<>();
    for (ConfigPropertyGroup group : getGroups()) {
      subordinateAttrs.clear();
      group.getSubordinateAttributes(subordinateAttrs);
      attr = subordinateAttrs.get(key);
      if (attr != null) {
        return group.getDisplayName();
      }
    }
    return "";
  }

  public ConfigPropertyDefinition getPropertyDefinition(String key) {
    return m_allDefinitions.get(key);
  }

  public void getAllPropertyDefinitions(Map<String, ConfigPropertyDefinition> sink) {
    sink.putAll(m_allDefinitions);
  }

  public Collection<? extends ConfigPropertyDefinition> getTopLevelPropertyDefinitions() {
    return m_topLevelDefinitions.values();
  }

  public Collection<? extends ConfigPropertyGroup> getGroups() {
    return m_groups.values();
  }

  /**
   * Collects definitions that carry a sync key from the flat index. The list is created only on
   * the first match, and an immutable empty list is returned when none match. Order follows the
   * HashMap and is not defined.
   */
  public Collection<? extends ConfigPropertyDefinition> getSyncDefinitions() {
    Collection<ConfigPropertyDefinition> result = null;
    for (ConfigPropertyDefinition def : m_allDefinitions.values()) {
      if (def.getSyncKey() != null) {
        if (result == null) {
          result = new ArrayList<>();
        }
        result.add(def);
      }
    }
    return result != null ? result : Collections.<ConfigPropertyDefinition> emptyList();
  }

  /**
   * Counts top-level definitions only; definitions inside groups are not included.
   */
  public int getAttributeCount() {
    return m_topLevelDefinitions.size();
  }

  /**
   * Read-only view of the live map, so callers also see defaults added by later merges.
   */
  public Map<String, String> getDefaultValues() {
    return Collections.unmodifiableMap(m_defaultValues);
  }

  public boolean hasOptionalDefinitions() {
    return m_hasOptionalDefinition;
  }

  /**
   * Adds the client page's top-level definitions whose keys are not yet present; an existing key
   * keeps this page's definition. Groups with a known key are merged into the existing group, new
   * groups are appended in order, and the flat index and defaults are rebuilt. The client's
   * application expression and controlling properties are not taken over.
   */
  public void merge(ConfigPropertyPage client) {
    Collection<? extends ConfigPropertyDefinition> attrsToMerge = client
        .getTopLevelPropertyDefinitions();
    for (ConfigPropertyDefinition attrToMerge : attrsToMerge) {
      if (!m_topLevelDefinitions.containsKey(attrToMerge.getKey())) {
        m_topLevelDefinitions.put(attrToMerge.getKey(), attrToMerge);
        if (!attrToMerge.isRequired()) {
          m_hasOptionalDefinition = true;
        }
      }
    }
    Collection<? extends ConfigPropertyGroup> groupsToMerge = client.getGroups();
    for (ConfigPropertyGroup groupToMerge : groupsToMerge) {
      if (m_groups.containsKey(groupToMerge.getKey())) {
        m_groups.get(groupToMerge.getKey()).merge(groupToMerge);
      } else {
        m_groups.put(groupToMerge.getKey(), groupToMerge);
      }
    }
    // Reindexing after the group merges lets definitions added to existing groups reach
    // m_allDefinitions and m_defaultValues.
    indexDefinitions(m_groups.values());
  }

  /**
   * Convenience function.
   * 
   * @param sCondition
   *          XML value of the read-only condition
   * @return the matching read-only condition
   */
  public static ReadOnlyCondition getReadOnlyCondition(String sCondition) {
    // NEVER is only the receiver for the lookup; the result depends on sCondition.
    return ReadOnlyCondition.NEVER.fromXml(sCondition);
  }

  /**
   * @param uiProvider
   *          links value references to active UI elements
   * @param ldapProvider
   *          accesses the LDAP servers
   * @param runState
   *          current run state
   * @return list of all page definitions
   * @throws ConfigLoadException
   *           thrown if there was an error loading or parsing a definition file
   */
  public static Collection<? extends ConfigPropertyPage> getUiDefs(UiProvider uiProvider,
      LdapProvider ldapProvider, RunState runState) throws ConfigLoadException {
    // Uses the built-in source list DEF_FILES.
    return getUiDefs(uiProvider, ldapProvider, runState, DEF_FILES);
  }

  /**
   * @param uiProvider
   *          links value references to active UI elements
   * @param ldapProvider
   *          accesses the LDAP servers
   * @param defDescs
   *          descriptions of the def file to load and process.
   * @return list of all page definitions
   * @throws ConfigLoadException
   *           thrown if there was an error loading or parsing a definition file
   */
  public static Collection<? extends ConfigPropertyPage> getUiDefs(UiProvider uiProvider,
      LdapProvider ldapProvider, RunState runState, Collection<? extends DefSourceDescription> defDescs) throws ConfigLoadException {
    try {
      // Namespace-aware, non-validating parser with entity expansion, external general and
      // parameter entities, and external DTD loading turned off, so the parser does not fetch
      // external entities or DTDs.
      DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
      dbf.setNamespaceAware(true);
      dbf.setValidating(false);
      dbf.setExpandEntityReferences(false);
      dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
      dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
      DocumentBuilder builder = dbf.newDocumentBuilder();

      // Keyed by page key in first-seen order; the returned collection is this map's values view.
      Map<String, ConfigPropertyPage> defs = new LinkedHashMap<>();

      // Names already processed, so a file reached through two descriptions is parsed only once.
      // File sources use canonical paths, resources their bare name, and documents a synthetic
      // name.
      Collection<String> loadedFiles = new HashSet<>();

      Iterator<? extends DefSourceDescription> itFileDesc = defDescs.iterator();
      while (itFileDesc.hasNext()) {
        DefSourceDescription defDesc = itFileDesc.next();
        Collection<? extends FileData> files = defDesc.getFileData(runState);
        try {
          Iterator<? extends FileData> itFileData = files.iterator();
          while (itFileData.hasNext()) {
            FileData fileData = itFileData.next();
            try {
              if (!loadedFiles.contains(fileData.getFilename())) {
                Document doc = fileData.getXmlData();
                if (doc == null) {
                  // A FileData carries either a parsed document or an open stream; the stream is
                  // parsed only when no document is present.
                  doc = builder.parse(fileData.getInputStream());
                }
                // Accepts three document shapes: a pages root with page children, a clients root
                // with client children, or a single client root.
                Collection<? extends Element> clientElements = XPathCollections.newCollection(doc,
                    "/pages/page|/clients/client|/client");
                Iterator<? extends Element> itClient = clientElements.iterator();
                while (itClient.hasNext()) {
                  Element clientElement = itClient.next();
                  ConfigPropertyPage page = new ConfigPropertyPage(clientElement, uiProvider,
                      ldapProvider, runState);
                  ConfigPropertyPage existingPage = defs.get(page.getKey());
                  // A page merges into an earlier page with the same key only when both are
                  // displayable. Otherwise the new page is stored only if it is displayable, so a
                  // displayable page replaces a stored one that no longer is, and a
                  // non-displayable page is discarded. Example: two sources that both define key X
                  // with displayable definitions yield one merged X page.
                  if ((existingPage != null) && existingPage.isDisplayable()
                      && page.isDisplayable()) {
                    existingPage.merge(page);
                  } else {
                    if (page.isDisplayable()) {
                      defs.put(page.getKey(), page);
                    }
                  }
                }
                // Recorded only after all of the file's elements were handled, so a file that
                // failed to parse is not marked as loaded.
                loadedFiles.add(fileData.getFilename());
              }
            } catch (SAXException e) {
              // Parse errors are reported with the failing file's name; the finally block still
              // closes this description's streams.
              throw new ConfigLoadException("Error parsing " + fileData.getFilename(), e);
            }
          }
        } finally {
          // OK to close more than once. Wrap each step so if one fails the
          // others are still attempted.
          Iterator<? extends FileData> itFileData = files.iterator();
          while (itFileData.hasNext()) {
            FileData fileData = itFileData.next();
            try {
              // Every stream of the description is closed, including ones never read.
              // Document-backed entries have a null stream, and the resulting exception is
              // absorbed along with any close failure.
              fileData.getInputStream().close();
            } catch (Throwable e) {
              // do nothing
            }
          }
        }
      }
      return defs.values();
    } catch (ParserConfigurationException | IOException e) {
      // A parser setup failure or an I/O error while reading any source ends the whole load.
      throw new ConfigLoadException("Error loading configuration definitions", e);
    }
  }

  /**
   * Source of definition data; getFileData may return several entries or none, and the caller
   * closes any streams it returns.
   */
  public abstract static class DefSourceDescription {
    /**
     * Open up one or more def files.
     * 
     * @param runState
     *          current run state
     * @return the opened def files
     */
    protected abstract Collection<? extends FileData> getFileData(RunState runState);
  }

  /**
   * Supplies an already parsed document instead of a file.
   */
  public static class DefDocumentDescription extends DefSourceDescription {
    private final Document m_document;

    public DefDocumentDescription(Document doc) {
      m_document = doc;
    }

    @Override
    protected Collection<? extends FileData> getFileData(RunState runState) {
      // The name is built from the document's hash code and serves only to identify the entry in
      // loadedFiles and in error messages.
      return Collections
          .singleton(new FileData("Document@" + m_document.hashCode(), null, m_document));
    }
  }

  /**
   * Finds one definition file through a system property, the file system or a classpath resource.
   */
  public static class DefFileDescription extends DefSourceDescription {
    private final String m_filename;
    private final String m_overrideProperty;
    private final Class<?> m_resourceClass;

    public DefFileDescription(String filename, Class<?> resourceClass) {
      this(filename, null, resourceClass);
    }

    /**
     * Resources for this form resolve relative to LdapConfig.
     */
    public DefFileDescription(String filename, String overrideProperty) {
      this(filename, overrideProperty, LdapConfig.class);
    }

    protected DefFileDescription(String filename, String overrideProperty,
        Class<?> resourceClass) {
      m_filename = filename;
      m_overrideProperty = overrideProperty;
      m_resourceClass = resourceClass;
    }

    @Override
    protected Collection<? extends FileData> getFileData(RunState runState) {
      // Lookup order: the override system property, if its name is defined and the property is
      // set, else the built-in file name. With neither, nothing is returned and no warning is
      // logged.
      boolean usingProperty = true;
      String filename = null;
      if (StringUtil.isDefined(getOverrideProperty())) {
        filename = System.getProperty(getOverrideProperty());
      }
      if (!StringUtil.isDefined(filename)) {
        filename = getFilename();
        usingProperty = false;
      }
      if (!StringUtil.isDefined(filename)) {
        return Collections.emptyList();
      }
      // Example: with no property set, ua-defs.xml is tried in the working directory, then in the
      // local config directory because the bare name has no parent, then as a resource relative to
      // the resource class. A property path such as a/b.xml that does not exist is neither retried
      // in the config directory nor looked up as a resource, and ends in the warning below.
      File file = new File(filename);
      try {
        // The canonical path is the name recorded for deduplication; a failure to compute it skips
        // straight to the warning.
        String path = file.getCanonicalPath();
        try {
          InputStream is = new BufferedInputStream(new FileInputStream(file));
          return Collections.singletonList(new FileData(path, is, null));
        } catch (FileNotFoundException e) {
          // Not yet verified. If there is no parent on the original path,
          // assume it is a relative path and look in the local config.
          if (file.getParentFile() == null) {
            file = new File(LdapUtil.getLocalConfigDir(), filename);
            path = file.getCanonicalPath();
            try {
              InputStream is = new BufferedInputStream(new FileInputStream(file));
              return Collections.singletonList(new FileData(path, is, null));
            } catch (FileNotFoundException e2) {
              // continue, fall through to resource
            }
          }
          // Resource lookup applies only to the built-in name, never to a path taken from the
          // property.
          if (!usingProperty) {
            URL url = m_resourceClass.getResource(filename);
            if (url != null) {
              try {
                InputStream is = new BufferedInputStream(url.openStream());
                // Resources are named by the bare file name, not by a canonical path.
                return Collections.singletonList(new FileData(filename, is, null));
              } catch (IOException ioe) {
                // no more options
              }
            }
          }
        }
      } catch (IOException e) {
        // found no file
      }
      // Reached only when every option failed; the caller receives no entries.
      runState.getLogger().warn(LdapConfigxRsrc.BUNDLE_ID, LdapConfigxRsrc.LOG_ERROR_DEF_FILE_NOT_FOUND, filename);
      return Collections.emptyList();
    }

    protected String getFilename() {
      return m_filename;
    }

    protected String getOverrideProperty() {
      return m_overrideProperty;
    }

    @Override
    public String toString() {
      return getFilename() + ", " + getOverrideProperty();
    }
  }

  /**
   * Gathers client definition files from a comma-separated system property and from a scan of the
   * local config directory. It has no built-in file name, so it replaces the inherited lookup
   * entirely.
   */
  private static class CustomClientsDescription extends DefFileDescription {
    CustomClientsDescription() {
      super(null, "com.raltarex.uaconfig.impl.custom.clients");
    }

    @Override
    public Collection<? extends FileData> getFileData(RunState runState) {

      Collection<File> files = new ArrayList<>();

      String propertyValue = System.getProperty(getOverrideProperty());
      if ((propertyValue != null) && !propertyValue.isEmpty()) {
        // Entries are split on commas without trimming, so surrounding spaces stay part of each
        // name.
        String[] filenames = propertyValue.split(",");
        for (String filename : filenames) {
          files.add(new File(filename));
        }
      }

      DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
      dbf.setNamespaceAware(true);
      dbf.setValidating(false);
      dbf.setExpandEntityReferences(false);
      try {
        dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
        dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        final DocumentBuilder builder = dbf.newDocumentBuilder();
        // The scan adds only files that isXmlDefFile accepts. That check parses each candidate,
        // and getUiDefs later parses the file again from the returned stream.
        File[] defFiles = LdapUtil.getLocalConfigDir().listFiles(new FileFilter() {
          @Override
          public boolean accept(File pathname) {
            return isXmlDefFile(pathname, builder);
          }
        });
        // listFiles returns null when the directory cannot be listed, and in that case nothing is
        // added.
        if (defFiles != null) {
          files.addAll(Arrays.asList(defFiles));
        }
      } catch (ParserConfigurationException e) {
        // No parser, no scanning for files.
      }

      // Canonical paths already opened, so a file that is named in the property and also found by
      // the scan is opened once, with property entries first.
      Collection<String> tried = new HashSet<>();
      Collection<FileData> result = new ArrayList<>(files.size());
      Iterator<? extends File> it = files.iterator();
      while (it.hasNext()) {
        File file = it.next();
        try {
          String path = file.getCanonicalPath();
          if (!tried.contains(path)) {
            try {
              InputStream is = new BufferedInputStream(new FileInputStream(file));
              result.add(new FileData(path, is, null));
              // A path is marked only after a successful open, so a missing file is warned about
              // at each occurrence.
              tried.add(path);
            } catch (FileNotFoundException e) {
              runState.getLogger().warn(LdapConfigxRsrc.BUNDLE_ID, LdapConfigxRsrc.LOG_ERROR_DEF_FILE_NOT_FOUND, file.getPath());
            }
          }
        } catch (IOException e) {
          // ignore file if it cannot be processed
        }
      }
      return result;
    }

    /**
     * Accepts a readable regular file whose name has a non-empty base and an xml suffix in any
     * case, and which parses and yields at least one element for the client paths. Example: .xml
     * is rejected because its dot is at index 0, while notes.XML is parsed. Any parse or query
     * failure rejects the file.
     */
    private boolean isXmlDefFile(File file, DocumentBuilder parser) {
      if (file.isFile() && file.canRead()) {
        int index = file.getName().lastIndexOf('.');
        if (index > 0) {
          String suffix = file.getName().substring(index + 1);
          if ("xml".equalsIgnoreCase(suffix)) {
            try {
              Document doc = parser.parse(file);
              Collection<? extends Element> clientElements = XPathCollections.newCollection(doc,
                  "/client|clients/client");
              return !clientElements.isEmpty();
            } catch (Throwable t) {
              return false;
            }
          }
        }
      }
      return false;
    }
  }

  /**
   * Holds either an open stream or an already parsed document, plus the name used for
   * deduplication and error messages.
   */
  private static class FileData {
    private final String m_filename;
    private final InputStream m_inputStream;
    private final Document m_xmlData;

    FileData(String filename, InputStream inputStream, Document xmlData) {
      m_filename = filename;
      m_inputStream = inputStream;
      m_xmlData = xmlData;
    }

    public String getFilename() {
      return m_filename;
    }

    public InputStream getInputStream() {
      return m_inputStream;
    }

    public Document getXmlData() {
      return m_xmlData;
    }

    @Override
    public String toString() {
      return getFilename();
    }
  }

}
