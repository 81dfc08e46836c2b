/*
 * Keeps configuration values in a Properties table and reports every key as NODE scope with no
 * encoding. setValue tracks whether any write changed the table, and isDirty reports that.
 * Sub-configurations are not held: getSubConfig returns null, setSubConfig does nothing and
 * getSubConfigs is empty. commit and abort do nothing, so values live only in the Properties
 * object.
 */
package com.raltarex.internal.installer.idm.ldap;

import com.raltarex.ism.config.ConfigurationType;
import com.raltarex.ism.config.IConfiguration;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Properties;

/**
 * Implementation of the {@link Config} interface that uses
 * a {@link Properties} object under the hood.
 */
public class PropertiesConfigImpl implements Config {
  
  /*
   * =========================================================================
   *  Fields
   * =========================================================================
   */
  
  private final Properties m_properties;
  /**
   * Set true by the first setValue that changes a value, and never reset by this class.
   */
  private boolean m_dirty = false;
  
  /*
   * =========================================================================
   *  Construction
   * =========================================================================
   */
  
  public PropertiesConfigImpl(Properties properties){
    // A null argument gives an empty table. Otherwise the caller's Properties object itself is
    // stored, so writes here show up in it.
    m_properties = (properties!=null)?properties:new Properties();
  }
  
  /*
   * =========================================================================
   *  Internal methods
   * =========================================================================
   */
  
  protected Properties getProperties(){
    return m_properties;
  }

  /*
   * =========================================================================
   *  {@link Config} interface
   * =========================================================================
   */

  @Override
  public void clear() {
    getProperties().clear();
  }

  @Override
  public boolean isEmpty() {
    return getProperties().isEmpty();
  }

  @Override
  public void set(Config src){
    // Each entry goes through setValue, so a changed value marks this config dirty. The scope read
    // from src is passed on but not stored by this class.
    for(Map.Entry<String,String> entry:src.getEntries()){
      setValue(entry.getKey(), entry.getValue(), src.getScope(entry.getKey()));
    }
  }

  @Override
  public String getValue(String key) {
    return getProperties().getProperty(key);
  }

  @Override
  public void setValue(String key, String value, ConfigurationType scope) {
    // Dirty is set only on a real change. Changing "389" to "636", or "389" to null, sets it.
    // Writing "389" over "389", or null onto an absent key, leaves it as it was.
    String existingValue = getValue(key);
    if((existingValue!=null && value==null)
        || existingValue==null && value!=null
        || existingValue!=null && value!=null && !existingValue.equals(value)){
      m_dirty = true;
    }
    // A null value clears the key; Properties does not accept null values.
    if(value==null){
      getProperties().remove(key);
    }else{
      getProperties().setProperty(key, value);
    }
  }

  @Override
  public void setValue(String key, String obscuredValue, ConfigurationType scope, IConfiguration.ObscurityLevel encoding, boolean renewable) {
    // The encoding and renewable flag are dropped, and the value is stored exactly as given.
    setValue(key,obscuredValue,scope);
  }

  @Override
  public ConfigurationType getScope(String key){
    // Every key, present or absent, reports NODE.
    return ConfigurationType.NODE;
  }

  @Override
  public IConfiguration.ObscurityLevel getEncoding(String key){
    return IConfiguration.ObscurityLevel.NONE;
  }

  @Override
  public Iterable<String> getKeys() {
    return new Iterable<String>() {
      @Override
      public Iterator<String> iterator() {
        return new Iterator<String>() {
          // Keys come from getEntries, so entries whose key or value is not a String are skipped
          // here too.
          private final Iterator<Map.Entry<String,String>> m_it = getEntries().iterator();
          @Override
          public boolean hasNext() {
            return m_it.hasNext();
          }
          @Override
          public String next() {
            return m_it.next().getKey();
          }
        };
      }
    };
  }

  @Override
  public Iterable<Map.Entry<String, String>> getEntries() {
    return new Iterable<Map.Entry<String, String>>(){
      @Override
      public Iterator<Map.Entry<String, String>> iterator() {
        return new Iterator<Map.Entry<String, String>>(){
          private final Iterator<Map.Entry<Object,Object>> m_it = getProperties().entrySet().iterator();
          Map.Entry<String,String> m_next=null;
          // Skips entries whose key or value is not a String.
          @Override
          public boolean hasNext() {
            // Advances until an entry with a String key and a String value is found and caches it
            // in m_next. Because the loop runs only while m_next is null, repeated hasNext calls
            // don't skip entries. For example, an entry put as ("a", Integer 1) is passed over.
            while(m_next==null && m_it.hasNext()){
              Map.Entry<Object,Object> next = m_it.next();
              if(next.getKey() instanceof String && next.getValue() instanceof String){
                // The wrapper reads through to the underlying entry, and its setValue throws, so
                // callers cannot change the table through it.
                m_next=new Map.Entry<String, String>(){
                  @Override
                  public String getValue() {
                    return next.getValue().toString();
                  }
                  @Override
                  public String getKey() {
                    return next.getKey().toString();
                  }
                  @Override
                  public String setValue(String value) {
                    throw new UnsupportedOperationException();
                  }
                };
              }
            }
            return m_next!=null;
          }
          @Override
          public Map.Entry<String, String> next() {
            // hasNext fills m_next. Clearing m_next afterwards makes the following call fetch a
            // fresh entry, and an exhausted iterator throws instead of returning null.
            if(!hasNext()){
              throw new NoSuchElementException();
            }
            Map.Entry<String, String> result = m_next;
            m_next=null;
            return result;
          }
        };
      }
    };
  }

  @Override
  public Config getSubConfig(String key) {
    return null;
  }

  @Override
  public void setSubConfig(String key, Config value) {
  }

  @Override
  public Iterable<Map.Entry<String, Config>> getSubConfigs() {
    return Collections.emptyList();
  }
  
  @Override
  public void commit() throws IOException{}

  @Override
  public void abort() throws IOException {}

  @Override
  public boolean isDirty() {
    // True once any write has changed a value since construction.
    return m_dirty;
  }

}
