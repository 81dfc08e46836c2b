package com.raltarex.internal.installer.idm.ldap;

import com.raltarex.internal.installer.idm.ldap.def.TruststoreDefinition;
import com.raltarex.internal.installer.idm.ldap.def.TruststoreProperties;
import com.raltarex.ism.config.ConfigurationType;
import com.raltarex.ism.config.IConfiguration;
import com.syrorio.fw.directory.api.EbiDirectoryConstants;

import internal.atlaslite.jcce.util.StringUtil;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collection;

/**
 * Configuration adapter that translates between the OSP properties and the
 * LDAP editing keys used by the installer.
 */
public class OspOnlyAdapter extends OspAdapter implements EbiDirectoryConstants {
  
  /*
   * =========================================================================
   *   Internal constants
   *  =========================================================================
   */
  
  private static final String PROP_OSP_LDAP_PORT = "com.raltarex.idm.osp.ldap.port";

  /**
   * These three OSP truststore keys are used both by ALIAS_DEFS and by OSP_TRUSTSTORE_PROPERTIES,
   * so a change to one key affects both the alias copy and the truststore type handling.
   */
  private static final String PROP_OSP_TRUSTSTORE_FILE = "com.raltarex.idm.osp.oauth-truststore.file";
  private static final String PROP_OSP_TRUSTSTORE_TYPE = "com.raltarex.idm.osp.oauth-truststore.type";
  private static final String PROP_OSP_TRUSTSTORE_PASSWORD = "com.raltarex.idm.osp.oauth-truststore.pwd";

  /* Schema of this table:
   * 
   * OSP Key | LDAP editing key | Scope | Encoding
   */
  private static final KeyMap[] ALIAS_DEFS = {
    new KeyMap("com.raltarex.idm.osp.ldap.host","DirectoryService/realms/jndi/params/AUTHORITY"),
    new KeyMap("com.raltarex.idm.osp.ldap.use-ssl","DirectoryService/realms/jndi/params/MANDATORY_SECURE_ADMIN_CONNECTION"),
    new KeyMap("com.raltarex.idm.osp.as.users-container-dn","DirectoryService/realms/jndi/params/USER_ROOT_CONTAINER"),
    new KeyMap("com.raltarex.idm.osp.as.scope","DirectoryService/realms/jndi/params/USER_SEARCH_SCOPE"),
    new KeyMap("com.raltarex.idm.osp.as.naming-attr","DirectoryService/realms/jndi/params/LOGIN_ATTRIBUTE"),
    new KeyMap("com.raltarex.idm.osp.forgotten-pwd-url","com.raltarex.idm.forgot-pwd-url"),
    new KeyMap(PROP_OSP_TRUSTSTORE_PASSWORD,LdapConfigConstants.LDAP_TRUSTSTORE_PROPERTIES.getPasswordKey(),ConfigurationType.NODE,IConfiguration.ObscurityLevel.ENCRYPT),
    new KeyMap(PROP_OSP_TRUSTSTORE_FILE,LdapConfigConstants.LDAP_TRUSTSTORE_PROPERTIES.getFileKey(),ConfigurationType.NODE,IConfiguration.ObscurityLevel.NONE),
    new KeyMap(PROP_OSP_TRUSTSTORE_TYPE,LdapConfigConstants.LDAP_TRUSTSTORE_PROPERTIES.getTypeKey(),ConfigurationType.NODE,IConfiguration.ObscurityLevel.NONE)
  };
  /**
   * File, type and password use the OSP key names, but the edit-type keys are the LDAP truststore
   * ones. OSP and LDAP therefore share the same type selector while editing.
   */
  public static final TruststoreProperties OSP_TRUSTSTORE_PROPERTIES = new TruststoreProperties(
      PROP_OSP_TRUSTSTORE_FILE,
      PROP_OSP_TRUSTSTORE_TYPE,
      PROP_OSP_TRUSTSTORE_PASSWORD,
      LdapConfigConstants.LDAP_TRUSTSTORE_PROPERTIES.getEditTypeKey(),
      LdapConfigConstants.LDAP_TRUSTSTORE_PROPERTIES.getEditTypeOtherKey());
  /**
   * A fixed-size list view of ALIAS_DEFS; the loops below visit the mappings in table order.
   */
  private static final Collection<? extends KeyMap> PROPERTY_MAPPING = Arrays.asList(ALIAS_DEFS);

  /*
   * =========================================================================
   *   Construction
   *  =========================================================================
   */
  
  public OspOnlyAdapter(RunState runState) {
    super(runState);
  }

  /*
   * =========================================================================
   *   Main API
   *  =========================================================================
   */
  
  @Override
  public void initialize(Config config) {
    super.initialize(config);
    // Runs after the parent initialization, and removes every mapped OSP key from config once it
    // has been copied.
    initLdapConfigFromOspProperties(config,getRunState());
  }
  
  /**
   * Translates and copies the values listed in {@link #PROPERTY_MAPPING}
   * from the OSP keys to the editing keys in the given {@link Config} object.
   * @param config - a {@link Config} object containing the OSP values.
   * @param runState - the current run state.
   */
  public static void initLdapConfigFromOspProperties(Config config,RunState runState){
    // An OSP value is copied only when present, so a null never overwrites an existing editing
    // value. The OSP key is removed in every case, so no mapped OSP key is left afterwards.
    for(KeyMap alias:PROPERTY_MAPPING){
      // Copy values:
      String ospValue = config.getValue(alias.getOspKey());
      if(ospValue!=null){
        config.setValue(alias.getEditingKey(),ospValue,alias.getScope());
      }
      // Remove any currently existing value in OSP's naming convention:
      config.setValue(alias.getOspKey(),null,null);
    }
    // Logic for cross-product port, <osp prefix>.port, if it exists.
    String ospLdapPort = config.getValue(PROP_OSP_LDAP_PORT);
    // If this value isn't set, nothing is done; otherwise the OSP LDAP port value is copied
    // to either the plain or secure port.
    if(ospLdapPort != null) {
      // Relies on the loop above having already copied use-ssl into this key. Boolean.parseBoolean
      // gives false for null or anything but "true" (any case), so a missing flag sends the port
      // to PLAIN_PORT.
      boolean isSecure = Boolean.parseBoolean(config.getValue("DirectoryService/realms/jndi/params/MANDATORY_SECURE_ADMIN_CONNECTION"));
      config.setValue(isSecure ? "DirectoryService/realms/jndi/params/SECURE_PORT" : "DirectoryService/realms/jndi/params/PLAIN_PORT", ospLdapPort, null);
    }
    // Remove the OSP key regardless.
    config.setValue(PROP_OSP_LDAP_PORT, null, null);
    
    // Anything specific to the forgotten password aspects:
    try {
      // A failure here only prints a warning, so initialization still completes without the
      // forgotten-password values.
      ForgotPasswordConfig fpConfig = new ForgotPasswordConfig(
          runState,
          config.getValue("DirectoryService/realms/jndi/params/PROVISION_ROOT"),
          new LdapParameters(config));
      // Fill in any defaults:
      fpConfig.initialize();
      // Set everything into the target:
      config.set(fpConfig);
    }catch(IOException ioe){
      // Walks to the innermost cause so that the warning shows the root error rather than the
      // wrapper.
      Throwable cause = ioe;
      while(cause.getCause()!=null){
        cause=cause.getCause();
      }
      System.err.println("Warning: Unable to initialize values from Identity Vault: "+cause.toString());
    }
    // Runs whether or not the ForgotPasswordConfig block above succeeded.
    UserAppAdapter.initForgottenPassword(config);
  }

  @Override
  public void commit(Config config) throws IOException {
    // Translates back to OSP keys first, so super.commit receives config with the OSP names filled
    // in and the editing keys removed.
    commitOspPropertiesFromLdapConfig(config,getRunState());
    super.commit(config);
  }
  
  @Override
  protected void truststoreInit(Config config){
    super.truststoreInit(config);
    TruststoreDefinition def = new TruststoreDefinition(config,OSP_TRUSTSTORE_PROPERTIES);
    if(def.isValid()){
      OSP_TRUSTSTORE_PROPERTIES.initType(config,def.getType());
    }
    // The OSP type key is cleared even when the definition is invalid and no type was initialized.
    config.setValue(OSP_TRUSTSTORE_PROPERTIES.getTypeKey(),null,null);
  }
  
  @Override
  protected void truststoreCommit(Config config){
    String truststoreFile = config.getValue(OSP_TRUSTSTORE_PROPERTIES.getFileKey());
    String truststorePwd = config.getValue(OSP_TRUSTSTORE_PROPERTIES.getPasswordKey());
    // A type is committed only when both file and password are defined; otherwise all OSP
    // truststore properties are cleared.
    if(StringUtil.isDefined(truststoreFile)
        && StringUtil.isDefined(truststorePwd)){
      OSP_TRUSTSTORE_PROPERTIES.commitType(config,config.getValue(OSP_TRUSTSTORE_PROPERTIES.getEditTypeKey()),
          config.getValue(OSP_TRUSTSTORE_PROPERTIES.getEditTypeOtherKey()),getRunState());
    }else{
      // Clear out all truststore properties:
      OSP_TRUSTSTORE_PROPERTIES.clearProperties(config);
    }
    // The shared edit-type keys are cleared on both paths before the parent commits its own
    // truststore.
    config.setValue(OSP_TRUSTSTORE_PROPERTIES.getEditTypeKey(),null,null);
    config.setValue(OSP_TRUSTSTORE_PROPERTIES.getEditTypeOtherKey(),null,null);
    super.truststoreCommit(config);
  }

  /**
   * Translates and copies the values listed in {@link #PROPERTY_MAPPING}
   * from the editing keys back to the OSP keys in the given {@link Config} object.
   * @param config - a {@link Config} object containing the edited LDAP values.
   * @param runState - the current run state.
   */
  public static void commitOspPropertiesFromLdapConfig(Config config,RunState runState) throws IOException{
    // Anything specific to the forgotten password aspects:
    {
      // Runs before the port and alias steps below clear the editing keys, while config still
      // holds them.
      UserAppAdapter.commitForgottenPassword(config, runState);
      ForgotPasswordConfig fpConfig = new ForgotPasswordConfig(
          runState,
          config.getValue("DirectoryService/realms/jndi/params/PROVISION_ROOT"),
          new LdapParameters(config));
      // Fill in any defaults:
      fpConfig.initialize();
      // Take the values from the source:
      fpConfig.set(config);
      // Clear the source of whatever was taken out:
      fpConfig.clearFrom(config);
      // Save:
      fpConfig.commit();
    }
    // Logic for cross-product port, <osp prefix>.port:
    {
      // Must be read before the alias loop clears this editing key. Only the selected port is
      // kept: the other port is discarded. A null port writes null into the OSP port key.
      boolean isSecure = Boolean.parseBoolean(config.getValue("DirectoryService/realms/jndi/params/MANDATORY_SECURE_ADMIN_CONNECTION"));
      String thePort = config.getValue(isSecure ? "DirectoryService/realms/jndi/params/SECURE_PORT" : "DirectoryService/realms/jndi/params/PLAIN_PORT");
      config.setValue(PROP_OSP_LDAP_PORT, thePort, null);
      // Clear out our sources:
      config.setValue("DirectoryService/realms/jndi/params/SECURE_PORT", null, null);
      config.setValue("DirectoryService/realms/jndi/params/PLAIN_PORT", null, null);
    }
    for(KeyMap alias:PROPERTY_MAPPING){
      // Get from editing key; set into prop key, clear out editing key:
      String ldapValue = config.getValue(alias.getEditingKey());
      // Every mapped OSP key is written, including a null, using the mapping's scope and encoding.
      // Each editing key is then cleared.
      config.setValue(alias.getOspKey(), ldapValue, alias.getScope(),alias.getEncoding(), true);
      config.setValue(alias.getEditingKey(),null,null);
    }
  }
  
  /*
   * =========================================================================
   *   Local type definitions
   *  =========================================================================
   */
  
  private static class KeyMap {
    
    private final String m_ospKey;
    private final String m_editingKey;
    private final ConfigurationType m_scope;
    private final IConfiguration.ObscurityLevel m_encoding;
    
    /**
     * Defaults to GLOBAL scope with no obscuring.
     */
    KeyMap(String ospKey, String editingKey){
      this(ospKey,editingKey,ConfigurationType.GLOBAL,IConfiguration.ObscurityLevel.NONE);
    }

    KeyMap(String ospKey, String editingKey, ConfigurationType scope, IConfiguration.ObscurityLevel encoding) {
      m_ospKey = ospKey;
      m_editingKey = editingKey;
      // Null scope or encoding falls back to the defaults, so the getters and toString never see
      // null.
      m_scope = (scope != null) ? scope : ConfigurationType.GLOBAL;
      m_encoding = (encoding != null) ? encoding : IConfiguration.ObscurityLevel.NONE;
    }

    public String getOspKey() {
      return m_ospKey;
    }

    public String getEditingKey() {
      return m_editingKey;
    }

    public ConfigurationType getScope() {
      return m_scope;
    }

    public IConfiguration.ObscurityLevel getEncoding() {
      return m_encoding;
    }
    
    @Override
    public String toString(){
      return getOspKey()+"="+getEditingKey()+" ("+getEncoding().toString()+")";
    }
  }

}
