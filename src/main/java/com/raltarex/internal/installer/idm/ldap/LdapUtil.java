package com.raltarex.internal.installer.idm.ldap;

import com.raltarex.ism.config.IConfiguration;
import com.raltarex.logging.ILogger;
import com.raltarex.logging.LogManager;
import com.syrorio.fw.directory.api.EbiDirectoryConstants;
import com.syrorio.fw.xml.EboNonValidatingEntityResolver;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * An assortment of static utility methods for use with the configuration
 * utilities, that boil down to a bunch of DOM updates.
 * <p>
 * Factored feature wise into the following modules:
 * <ul>
 * <li>Configuration Add Edit Update Delete</li>
 * <li>Logging Configuration</li>
 * <li>War File updates</li>
 * <li>Archive File Modification</li>
 * </ul>
 */
@SuppressWarnings("PMD.GodClass")
// CHECKSTYLE:F&O-OFF - HideUtilityClassConstructor
// CHECKSTYLE:OFF - HideUtilityClassConstructor
public final class LdapUtil implements EbiDirectoryConstants
{
    // System property naming the local configuration directory
    private static final String EXTEND_LOCAL_CONFIG_DIR = "extend.local.config.dir";

    // Xpath for logging tags
    private static final String LOGGING_PREFIX_PATH = "/logging/prefix/text()";

    /** XPathExpression for LOGGING_PREFIX_PATH */
    private static final XPathExpression LOGGING_PREFIX_EXP;
    private static final String CONF_DIR = "conf";
    private static final int BUFFER_SIZE = 1024;
    private static ILogger g_logger;
    
    //===================
    
    /** Create a {@link XPathExpression} for each entry of XPath.
     * @throws  RuntimeException if {@link XPathExpression} cannot be created for each entry
     */
    static
    {
        // Create the XPathExpression objects that all threads will re-use. They are supposed to be
        // thread-safe. This saves us from having to create a new XPath object each time one is
        // needed within a thread.
        try {
            XPath xpath = XPathFactory.newInstance().newXPath();
            LOGGING_PREFIX_EXP = xpath.compile(LOGGING_PREFIX_PATH);
        }
        catch (Exception t) {
            // A failure here aborts class initialization, so no method of this class can be used.
            throw new RuntimeException("Error initializing XPath expressions for " +
                    LdapUtil.class.getName(), t);
        }
        
        // No logger is set until setLogger() is called; getLogger() falls back to a default one.
        g_logger = null;
    }
    
    //===================
    
    private LdapUtil()
    {
    }
    
    //===================
    
    
    /**
     * Converts number of minutes specified by <code>minutes</code> to seconds. If non-integer value passed in then return
     * <code>defaultValue</code> unchanged.
     * 
     * @param minutes The value to convert from minutes to seconds.
     * @param defaultValue Default value to use if minutes has a invalid non-integer value.
     * @return The value of <code>minutes</code> minutes converted to seconds or if <code>minutes</code> has a non-integer value then the
     *         value of <code>defaultValue</code>.
     */
    public static String getSecondsFromMinutes(final String minutes, int defaultValue)
    {
        
        int value = defaultValue;
        
        try
        {
            // For example "5" gives "300". Null, "", "1.5" or "abc" give defaultValue, which is
            // returned without conversion, so it must already be in seconds.
            value = Integer.parseInt(minutes) * 60;
        }
        catch (Exception e)
        {
            // Ignore ... the default value will be used.
        }
        
        return Integer.toString(value);
    }
    
    // Methods to handle individual configuration changes

    /**
     * Extracts all configuration properties from the given dom.
     * 
     * @param configDoc Dom from which all configuration properties will be read.
     * @return A Map containing all configuration properties found.
     */
    public static Map<String, ConfigEntry> loadConfigValues(final Document configDoc)
    {
        
        final Map<String, ConfigEntry> configProps = new HashMap<>();
        final NodeList nodeList = configDoc.getElementsByTagName("key");
        
        for (int i = 0; i < nodeList.getLength(); i++)
        {
            Node n = nodeList.item(i);
            // The value element is taken two siblings along, skipping the whitespace text between
            // the key and value elements. When nothing sits two along, the value is read from the
            // immediate next sibling instead. Every key element must have a text child, or this
            // throws NullPointerException.
            String key = n.getFirstChild().getNodeValue();
            
            String value = "";
            
            if (n.getNextSibling().getNextSibling() == null)
            {
                value = n.getNextSibling().getFirstChild().getNodeValue();
            }
            else
            {
                Node child = n.getNextSibling().getNextSibling().getFirstChild();
                
                if (child == null)
                {
                    // A value element with no text child drops the key entirely, so it is absent
                    // from the returned map rather than mapped to an empty string.
                    continue;
                }
                
                value = child.getNodeValue();
            }
            
            // Duplicate key names are not rejected; the later occurrence replaces the earlier one
            // in the map.
            configProps.put(key, new ConfigEntry(key, value));
        }
        
        return configProps;
    }
    
    /**
     * Updates WebDOM with new configuration property values.
     * 
     * @param docWeb DOM which nodes will be updated with configuration values
     * @param nodeName Name of node to update
     * @param value Configuration value to use in docWeb
     */
    public static void updateWebDOM(final Document docWeb, final String nodeName, final String value)
    {
        
        // Every element of this name under the root is updated, unlike updateWebDOMContext, which
        // changes only the first.
        final NodeList nodeList = docWeb.getDocumentElement().getElementsByTagName(nodeName);
        
        for (int i = 0; i < nodeList.getLength(); i++)
        {
            Node n = nodeList.item(i);
            Node childNode = n.getFirstChild();
            // The first child must be a text node. Setting the value of an element node has no
            // effect in DOM, so the text would stay unchanged.
            childNode.setNodeValue(value);
        }
    }
    
    /**
     * Gets the value for a specific tag name in the provided DOM.
     * 
     * @param docWeb DOM to retrieve the value with
     * @param nodeName Name of node to retrieve the value
     * @return The value of the tag with the given name in the given document or the empty string if the tag is not in the document
     */
    public static String getWebDomValue(final Document docWeb, final String nodeName)
    {
        
        final NodeList nodeList = docWeb.getDocumentElement().getElementsByTagName(nodeName);
        
        Node node = nodeList.item(0);
        
        if (node != null)
        {
            // Only the first child's value is returned, and a matching element with no children
            // throws NullPointerException.
            return node.getFirstChild().getNodeValue();
        }
        
        return "";
    }
    
    /**
     * Updates the first node with the given name in WebDOM with a new configuration property value.
     * 
     * @param docWeb DOM which nodes will be updated with configuration values
     * @param nodeName Name of node to update
     * @param value Configuration value to use in docWeb
     */
    public static void updateWebDOMContext(final Document docWeb, final String nodeName, final String value)
    {
        
        // don't replace valid context values with nothing
        if (value == null)
        {
            return;
        }
        
        final NodeList nodeList = docWeb.getDocumentElement().getElementsByTagName(nodeName);
        // The element must exist, and a null value leaves the existing text untouched.
        Node node = nodeList.item(0);
        Node childNode = node.getFirstChild();
        childNode.setNodeValue(value);
    }
    
    /**
     * Removes configuration properties from configuration dom with the given key
     * 
     * @param configDoc Configuration Dom to remove configuration property from
     * @param key Configuration key whose configuration property will be removed
     */
    static void removeConfigDoc(final Document configDoc, final String key)
    {
        
        final NodeList nodeList = configDoc.getElementsByTagName("key");
        
        for (int i = 0; i < nodeList.getLength(); i++)
        {
            Node keyNode = nodeList.item(i);
            
            if (keyNode.getFirstChild().getNodeValue().equals(key))
            {
                Node p = keyNode.getParentNode();
                Node gp = p.getParentNode();
                // The whole element holding this key is removed, not just the key element.
                // Returning at once means the live NodeList is never read after the tree changes.
                gp.removeChild(p);
                return;
            }
        }
    }

    /**
     * Returns an XML Document object created by parsing the given logging configuration file.
     * <p>
     * If the file cannot be found or read, then the return value is null. A message describing the error will be sent to stderr
     * 
     * @param filename The name of the logging configuration file
     * @return A Document representing the XML content from the file, or null.
     */
    public static Document getLogDoc(final String filename)
    {
        Document logDoc = null;
        // A null handle means neither directory property is set. Null is then returned with no
        // message.
        final File logFile = getLoggingFile(filename);
        
        if (logFile != null)
        {
            try
            {
                InputStream isLog = new BufferedInputStream(new FileInputStream(logFile));
                
                try
                {
                    logDoc = buildDOM(isLog);
                }
                finally
                {
                    // The stream is closed here because buildDOM leaves closing to the caller.
                    isLog.close();
                }
            }
            catch (FileNotFoundException e)
            {
                System.err.println("WARNING: Logging configuration file '" + logFile.getAbsolutePath() + "' does not exist.");
            }
            catch (Exception t)
            {
                System.err.println("Exception reading logging configuration file: " + logFile.getAbsolutePath());
                t.printStackTrace();
            }
        }
        
        return logDoc;
    }
    
    /**
     * writes an XML Document object back to the given logging configuration file.
     * 
     * @param doc The XML document to write out
     * @param filename The name of the logging configuration file
     * @exception IOException If an error occurs writing the xml
     */
    static void putLogDoc(final Document doc, final String filename) throws IOException
    {
        // When neither directory property is set, the file handle is null and writing fails
        // instead of falling back.
        saveDomToFile(getLoggingFile(filename), doc, "UTF-8", false); // write new file to jboss config directory
    }
    
    /**
     * Return a handle to the given logging configuration file.
     * <p>
     * First the jboss.server.home.dir property is checked. If it contains a value then it is used to determine the conf directory path.
     * <p>
     * If it can't be found then the extend.local.config.dir property is checked. If it contains a value then it is used as the
     * configuration dir path.
     * <p>
     * The conf directory path is combined with the given filename to create the File handle.
     * 
     * @param filename The logging configuration file name
     * @return A handle to the given file, or null if the needed properties are not defined
     */
    private static File getLoggingFile(final String filename)
    {
        File logPath = null;
        String path = System.getProperty("jboss.server.home.dir");
        
        // An empty jboss.server.home.dir is treated like an unset one.
        if (path == null || path.isEmpty())
        {
            path = System.getProperty(EXTEND_LOCAL_CONFIG_DIR);
        }
        
        if (path != null)
        {
            logPath = new File(path);
            
            if (System.getProperty("jboss.server.home.dir") != null && !System.getProperty("jboss.server.home.dir").isEmpty())
            {
                logPath = new File(logPath, CONF_DIR);
            }
            
            // For example, jboss.server.home.dir=/srv/jb with "log.xml" gives
            // /srv/jb/conf/log.xml. Only extend.local.config.dir=/cfg gives /cfg/log.xml.
            logPath = new File(logPath, filename);
            return logPath;
        }
        
        return null;
    }
    
    /**
     * Return the current logging prefix. If it cannot be found then "RBPM" is returned.
     * 
     * @param configDoc - A dom representing the logging configuration file
     * @return A String representing the current prefix (ex "RBPM")
     */
    static String getLogPrefix(final Document configDoc)
    {
        String defValue = "RBPM"; // prime w/ default prefix in case logging info is corrupt
        
        try
        {
            Text node = (Text) LOGGING_PREFIX_EXP.evaluate(configDoc, XPathConstants.NODE);

            // while someone may have deleted the logging tags, nothing is currently allowed
            // nor needed if a user lacks both logging tags.
            if (node != null)
            {
                // The prefix text is expected to hold the prefix in brackets. For example "[RBPM]
                // " gives "RBPM". Any exception here, including the Text cast, leaves the default
                // "RBPM".
                String value = node.getData();
                int idx1 = value.indexOf('[');
                int idx2 = value.indexOf(']');
                defValue = value.substring(idx1 + 1, idx2);
            }
        }
        catch (Exception e)
        {
            System.err.println("Exception parsing logging configuration file" + e);
        }
        
        return (defValue);
    }

    /**
     * Changes the logging prefix to the specified prefix.
     * 
     * @param doc A dom representing the logging configuration file
     * @param prefix The new prefix (ex "RBPM")
     */
    static void setLogPrefix(final Document doc, String prefix)
    {
        try
        {
            // Brackets are added only when absent. For example "IDM" becomes "[IDM]", while
            // "[IDM]" is stored as is. A null prefix ends in the catch and changes nothing.
            if (!prefix.startsWith("["))
            {
                prefix = "[" + prefix + "]";
            }
            
            Text node = (Text) LOGGING_PREFIX_EXP.evaluate(doc, XPathConstants.NODE);
            
            // Without an existing prefix text node, the document is left unchanged; no node is
            // created.
            if (node != null)
            {
                node.setData(prefix);
            }
        }
        catch (Exception t)
        {
            System.err.println("Error updating logging prefix" + t);
        }
    }
    
    /**
     * Saves the document info to a file.
     *
     * @param file The file to write the output to
     * @param dom The DOM document to turn into a file
     * @param enc The Encoding to use. For RBPM, typically UTF-8
     * @param useDocType If true, the W3C doctype information will be added to the file.
     * @throws IOException if a problem occurs writing the data
     */

    static void saveDomToFile(final File file, final Document dom, final String enc, final boolean useDocType)
            throws IOException
    {
        assert (file != null);
        
        // Opening the stream truncates the file before serialization runs, so a serialization
        // failure leaves the file empty. The XML declaration from serialize always names UTF-8
        // whatever enc is.
        try (FileOutputStream fos = new FileOutputStream(file);
             OutputStreamWriter osw = new OutputStreamWriter(fos, enc))
        {
            osw.write(serialize(dom, useDocType));
        }
    }
    
    /**
     * Creates a String object to hold the serialized form of the given DOM document.
     * 
     * @param useDocType If true, the W3C doctype information will be added to the file.
     * @param configDom The configration dom to serialize
     * @return The string with all the xml information
     * @exception IOException If an error occurs generating the xml
     */
    public static String serialize(final Document configDom, final boolean useDocType) throws IOException
    {
        TransformerFactory factory = TransformerFactory.newInstance();
        
        try
        {
            final Transformer transformer = factory.newTransformer();
    
            if (useDocType)
            {
                // The transform() in combination with the DTD settings used by some of the
                // callers of this method never close the end elements. Instead, they just end
                // up like this <boolean /> which is invalid. By changing the DOCTYPE, that goes away.
                transformer.setOutputProperty(OutputKeys.DOCTYPE_PUBLIC, "-//RaltaRex Corporation.//DTD Framework Config XML 3.0//EN");
                transformer.setOutputProperty(OutputKeys.DOCTYPE_SYSTEM, "framework-config_3_0.dtd");
            }
            
            // The declaration always names UTF-8, and output is indented.
            transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            final StringWriter stringWriter = new StringWriter();
            
            transformer.transform(new DOMSource(configDom), new StreamResult(stringWriter));
            
            return stringWriter.toString();
        }
        catch(Exception t){
            // Every transformer failure, configuration errors included, reaches callers as
            // IOException.
            throw new IOException(t);
        }

    }

    //====================
    // FUNCTION: buildDOM
    //====================
    /**
     * Parses an InputStream into a DOM document. The stream is expected to contain proper XML data.
     * <p>
     * The EboNonValidatingEntityResolver is used to avoid processing the framework-config .dtd file, which is typically the case with
     * most of the xml we parse.
     * 
     * @param fis The InputStream to parse
     * @return A DOM representing the data
     * @throws IOException If a reading error occurs
     * @throws SAXException If a parsing error occurs
     */
    static Document buildDOM(final InputStream fis) throws IOException, SAXException
    {
        return (buildDOM(new InputSource(fis)));
    }

    /**
     * Parses an InputSource into a namespace aware DOM document.
     * 
     * @param source The InputSource to parse
     * @return A DOM representing the data
     * @throws IOException If a reading error occurs
     * @throws SAXException If a parsing error occurs or the parser cannot be configured
     */
    public static Document buildDOM(InputSource source) throws IOException, SAXException
    {
        // Set up a DOM parser to read this file in.
        try
        {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            DocumentBuilder builder = factory.newDocumentBuilder();
            // The resolver stops the parser from processing the framework-config DTD these
            // documents reference.
            builder.setEntityResolver(new EboNonValidatingEntityResolver());
            
            return builder.parse(source);
        }
        catch (ParserConfigurationException e)
        {
            // Parser setup failures are reported as SAXException, so callers handle only two
            // checked types.
            throw new SAXException(e);
        }
    }
    
    /**
     * Parses a String into a DOM document. The string is expected to contain proper XML data.
     * 
     * @param doc The String to parse
     * @return A DOM representing the data
     * @throws IOException If a reading error occurs
     * @throws SAXException If a parsing error occurs
     */
    static Document buildDOM(String doc) throws IOException, SAXException
    {
        // A character source is parsed, so any encoding named in the string's XML declaration does
        // not affect decoding.
        return (buildDOM(new InputSource(new StringReader(doc))));
    }

    // ===== functions for archive file modifications
    static void updateExtWarWeb(final Document docExtWeb, final String nodeName, final String nodeValue, final String value)
    {
        
        final NodeList nodeList = docExtWeb.getDocumentElement().getElementsByTagName(nodeName);
        
        for (int i = 0; i < nodeList.getLength(); i++)
        {
            Node n = nodeList.item(i);
            
            if (n.getFirstChild().getNodeValue().equals(nodeValue))
            {
                // Exactly one node, normally whitespace text, is assumed between the matched
                // element and the element to update. Only the first match is changed.
                Node childNode = n.getNextSibling().getNextSibling();
                
                if (childNode.getFirstChild() != null)
                {
                    childNode.getFirstChild().setNodeValue(value);
                }
                else
                {
                    // An empty target element gets a new text node, since there is no child to
                    // set.
                    Node txtNode = docExtWeb.createTextNode(value);
                    childNode.appendChild(txtNode);
                }
                
                return;
            }
        }
    }

    // ===== unzip function
    public static void unzipFiles(final File dir, final File archive, final Set<String> filesToExtract) throws IOException
    {
        
        try (ZipFile zip = new ZipFile(archive))
        {
            File file = null;
            for (String entryName : filesToExtract)
            {
                ZipEntry entry = zip.getEntry(entryName);
                
                if (entry == null)
                {
                    // A missing weblogic.xml entry is tolerated. Any other missing name aborts
                    // with FileNotFoundException, and files already extracted stay on disk.
                    if (entryName.indexOf("weblogic.xml") >= 0)
                    {
                        continue;
                    }
                    
                    throw new FileNotFoundException("\"" + entryName + "\" not found in " + archive.getAbsolutePath());
                }
                
                try (InputStream zis = zip.getInputStream(entry)) {
                    try
                    {
                        // Entry names may contain directories, such as "WEB-INF/web.xml", and are
                        // resolved under dir. Missing parents are created first.
                        file = new File(dir, entryName);
                        File parent = file.getParentFile();
                        
                        if (parent != null && !parent.exists())
                        {
                            createDirs(parent); // creates nested tree /dir1/dir2/dir3
                        }
                    }
                    catch (Exception e)
                    {
                        if (entryName.indexOf("weblogic.xml") > 0)
                        {
                            continue;
                        }
                        
                        getLogger().trace("Entry [" + entryName + "] not found in " + archive.getAbsolutePath());
                    }
                    // An existing file at the target path is overwritten.
                    try (FileOutputStream out = new FileOutputStream(file))
                    {
                        byte[] b = new byte[BUFFER_SIZE];
                        int len = 0;
                        while ((len = zis.read(b)) != -1)
                        {
                            out.write(b, 0, len);
                        }
                    }
                }
            }
        }
    }

    // ===== updateZip()
    public static void updateZip(final File dir, final File archive, final Set<String> filesToUpdate) throws IOException
    {
        
        // The temporary copy sits beside the archive. For example "/a/app.war" gives
        // "/a/app.war_tmp", and any existing file of that name is overwritten.
        File tempFile = new File(archive.getAbsolutePath() + "_tmp");
        ZipFile oldZip = new ZipFile(archive);
        
        try (ZipOutputStream tempZip = new ZipOutputStream(new FileOutputStream(tempFile)))
        {
            byte[] b = new byte[BUFFER_SIZE];
            int len = 0;
            
            Enumeration<? extends ZipEntry> entries = oldZip.entries();
            while (entries.hasMoreElements())
            {
                ZipEntry entry = entries.nextElement();
                String file = entry.getName();
                
                // Names must equal the entry names exactly, path included. A name with no matching
                // entry is never added to the archive.
                if (filesToUpdate.contains(file))
                {
                    // replace the entry with the file from dir
                    try (InputStream is = new FileInputStream(new File(dir, file)))
                    {
                        // A fresh entry is used because the replacement content differs from the
                        // old entry's recorded sizes and checksum.
                        ZipEntry updateEntry = new ZipEntry(file);
                        tempZip.putNextEntry(updateEntry);
                        
                        while ((len = is.read(b)) != -1)
                        {
                            tempZip.write(b, 0, len);
                        }
                    }
                }
                else
                {
                    // copy the entry unchanged
                    try (InputStream is = oldZip.getInputStream(entry))
                    {
                        ZipEntry copyEntry = new ZipEntry(entry);
                        copyEntry.setCompressedSize(-1);
                        tempZip.putNextEntry(copyEntry);
                        while ((len = is.read(b)) != -1)
                        {
                            tempZip.write(b, 0, len);
                        }
                    }
                }
            }
        }
        catch (IOException | RuntimeException e)
        {
            oldZip.close();
            throw e;
        }
        
        // The source archive must be closed before it can be deleted and replaced on platforms
        // that lock open files.
        oldZip.close();
        // Delete and rename failures are only logged, never thrown. If either fails, the rewritten
        // content may be left only in the "_tmp" file.
        boolean arDel = archive.delete();
        
        if (arDel == false)
        {
            getLogger().warn(LdapConfigxRsrc.BUNDLE_ID, LdapConfigxRsrc.LOG_ERROR_DELETING_FILE, archive.getAbsolutePath());
        }
        else
        {
            getLogger().debug(archive.getAbsolutePath() + " deleted successfully");
        }
        
        boolean tmpRen = tempFile.renameTo(archive);
        
        if (tmpRen == false)
        {
            getLogger().warn(LdapConfigxRsrc.BUNDLE_ID, LdapConfigxRsrc.LOG_ERROR_RENAMING_FILE, tempFile.getAbsolutePath(), archive.getAbsolutePath());
        }
        else
        {
            getLogger().debug(tempFile.getAbsolutePath() + " renamed sucessfully");
        }
    }

    // ===================
    // FUNCTION: createDirs
    // ===================
    public static void createDirs(final File dirs)
    {
        boolean rc = false;
        // mkdirs also returns false when the directory already exists, so that case is logged as a
        // warning too.
        rc = dirs.mkdirs();
        
        if (rc == false)
        {
            getLogger().warn(LdapConfigxRsrc.BUNDLE_ID, LdapConfigxRsrc.LOG_ERROR_CREATING_DIRECTORY, dirs.getAbsolutePath());
        }
        else
        {
            getLogger().debug(dirs + " created successfully");
        }
    }
    
    // ===================
    // FUNCTION: recursiveDel
    // ===================
    public static void recursiveDel(final File dirPath)
    {
        File[] files = dirPath.listFiles();
        boolean rc = false;
        
        if (dirPath.exists())
        {
            for (int i = 0; files != null && i < files.length; i++)
            {
                if (files[i].isDirectory())
                {
                    // Children go first because File.delete removes only empty directories.
                    recursiveDel(files[i]);
                }
                else
                {
                    rc = files[i].delete();
                    
                    if (rc == false)
                    {
                        getLogger().warn(LdapConfigxRsrc.BUNDLE_ID, LdapConfigxRsrc.LOG_ERROR_DELETING_FILE, files[i].getAbsolutePath());
                    }
                    else
                    {
                        getLogger().debug(files[i].getAbsolutePath() + " deleted.");
                    }
                }
            }
            // This succeeds only if every child was removed. Earlier failures were logged but do
            // not stop the walk.
            rc = dirPath.delete();
            
            if (rc == false)
            {
                getLogger().warn(LdapConfigxRsrc.BUNDLE_ID, LdapConfigxRsrc.LOG_ERROR_DELETING_DIR, dirPath.getAbsolutePath());
            }
            else
            {
                getLogger().debug(dirPath.getAbsolutePath() + " deleted.");
            }
        }
    }

    //===================
    
    
    /**
     * Logger to use for messages generated by this object.
     * <p>
     * If no logger is set, a logger obtained from the LogManager logger factory is used.
     * 
     * @param logger The logger to use for messages generated by this object.
     */
    public static void setLogger(final ILogger logger)
    {
        g_logger = logger;
    }
    
    
    private static ILogger getLogger()
    {
        // The fallback is looked up on every call instead of being stored, so a later setLogger
        // takes effect at once.
        return (g_logger != null) ? g_logger : LogManager.getLoggerFactory().getLogger(LdapUtil.class);
    }

    /**
     * Utility function - returns the given ObscurityLevel, or NONE if it is null.
     * @param in - the {@link IConfiguration.ObscurityLevel} to map
     * @return {@link IConfiguration.ObscurityLevel} - non-null.
     */
    static IConfiguration.ObscurityLevel mapToConfigEncoding(final IConfiguration.ObscurityLevel in)
    {
        return (in != null) ? in : IConfiguration.ObscurityLevel.NONE;
    }

    /**
     * Returns the full name of the directory $JBOSS_HOME/server/&lt;config_instance_name&gt;/conf
     *
     * If no name is found, defaults to ./ the current directory 
     * @return the local configuration directory
     */
    public static File getLocalConfigDir() 
    {
        String dirName = System.getProperty("jboss.server.home.dir");
        // For example /srv/jb gives /srv/jb/conf. Otherwise extend.local.config.dir is used as is,
        // or "." when it is unset.
        if(null != dirName && !dirName.isEmpty())
            dirName = new File(new File(dirName), CONF_DIR).getPath();
        else
            dirName = System.getProperty(EXTEND_LOCAL_CONFIG_DIR, ".");

        return dirName != null ? new File(dirName) : new File(".");
    }
    
    public static void copyStream( final File destination, final InputStream source ) throws IOException
    {
        try ( OutputStream os = new BufferedOutputStream(new FileOutputStream(destination)) )
        {
            int bytesRead;
            byte[] buffer = new byte[BUFFER_SIZE];
    
            do
            {
                bytesRead = source.read( buffer );
                // read with a non-empty buffer returns at least one byte or -1, so the loop ends
                // only at end of stream. The source is left open for the caller.
                if( bytesRead > 0 )
                {
                    os.write( buffer, 0, bytesRead );
                }
            }
            while( bytesRead > 0 );
        }
    }

    public static void copyFile( final File destination, final File source ) throws IOException
    {
        try ( InputStream is = new BufferedInputStream(new FileInputStream(source)) )
        {
            LdapUtil.copyStream( destination, is );
        }
        
    }

    public static void moveFile( final File destination, final File source ) throws IOException
    {
        // An existing destination is never overwritten.
        if( destination.exists() )
        {
            throw new IOException( "Cannot move source file " + source.getCanonicalPath() +
                    " because destination file " + destination.getCanonicalPath() + "exists" );
        }

        // Rename can fail, for example across file systems. Then the file is copied and the source
        // deleted.
        if( !source.renameTo( destination ) )
        {
            copyFile( destination, source );
            // If the delete fails, the copy already exists, so both files remain when the
            // exception is thrown.
            if( !source.delete() )
            {
                throw new IOException( "Unable to remove file " + source.getCanonicalPath() );
            }
        }
    }

    // ================================================================
    // INNER CLASS: ConfigEntry
    // ================================================================
    /**
     * Provides the configuration datatypes used for each configuration key. This class is not thread safe.
     */

    public static class ConfigEntry
    {
        // Regex to find ${<some encoding>:<some string>} so we can properly split the given value 
        private static final Pattern PATTERN = Pattern.compile( "(\\$\\{([^\\}]+)\\})" ); //$NON-NLS-1$ //$NON-NLS-2$

        // The key for this entry.
        private final String m_key;
        // The value for this entry (decorated).
        private String m_value;

        /**
         * Construct the ConfigEntry object..
         * 
         * @param key The configuration key for this object. May not be null or empty.
         * @param value The value for this configuration key. Possibly decorated in it's encoded format. If <code>null</code>,
         *  the empty string <code>""</code> value is used.
         * @throws IllegalArgumentException if key is null or empty.
         */
        public ConfigEntry( final String key, final String value )
        {
            // Keys must be non-empty, so loadConfigValues throws here for a key element whose text
            // is empty.
            if( key == null || key.isEmpty() )
            {
                throw new IllegalArgumentException( "Key may not be null or empty" ); //$NON-NLS-1$ //$NON-NLS-2$
            }

            m_key = key;
            // A null value is stored as "", so getDecoratedValue never returns null straight after
            // construction.
            m_value = value != null ? value : "";
        }

        /**
         * Returns the configuration key for this object.
         * @return the configuration key for this object.
         */
        public final String getKey()
        {
            return ( m_key );
        }

        /**
         * Returns the value associated with this key. Does not contain the decorations, if present. For instance, returns
         * "value" in the string "${OBFU:value}"
         * @return the decoded value.
         */
        public final String getValue()
        {
            final Matcher matcher = PATTERN.matcher( getDecoratedValue() );

            // A value is decorated only when the whole string matches, for example
            // "${OBFU:secret}". "x${OBFU:a}" and values with a '}' inside the braces are treated
            // as plain.
            if( matcher.matches() )
            {
                final int index = getDecoratedValue().indexOf( ':' );
                if( index >= 0 )
                {
                    // The first ':' splits the value, and the closing '}' is dropped. For example
                    // "${OBFU:a:b}" gives "a:b", and "${OBFU}" gives "".
                    return getDecoratedValue().substring( index + 1, getDecoratedValue().length() - 1 );
                }

                return "";
            }

            return getDecoratedValue();
        }

        /**
         * Sets the value associated with this key. If it exists (especially if it's encoded) it will preserve the
         * encoding type in its decorated variable when set.
         * @param value the new value
         */
        public final void setValue( final String value )
        {
            // so if the decoration is included we need to preserve it.
            String v = value;

            final Matcher matcher = PATTERN.matcher( getDecoratedValue() );

            if( matcher.matches() )
            {
                final int index = getDecoratedValue().indexOf( ':' );
                if( index >= 0 )
                {
                    if( value != null && !value.isEmpty() )
                    {
                        // This keeps the encoding prefix and replaces only the payload. For
                        // example "${OBFU:old}" with "new" becomes "${OBFU:new}", and with "" or
                        // null it becomes "${OBFU}".
                        v = getDecoratedValue().substring( 0, index + 1 ) + value + "}";
                    }
                    else
                    {
                        v = getDecoratedValue().substring( 0, index ) + "}";
                    }
                }
                else
                {
                    if( value != null && !value.isEmpty() )
                    {
                        // A decoration without a payload gains one. For example "${OBFU}" with "x"
                        // becomes "${OBFU:x}". An empty or null value leaves "${OBFU}" unchanged.
                        v = getDecoratedValue().substring( 0, getDecoratedValue().length() - 1 ) + ":" + value + "}";
                    }
                    else
                    {
                        v = getDecoratedValue();
                    }
                }
            }

            // An undecorated current value is replaced by the argument exactly as passed.
            m_value = v;
        }

        /**
         * Returns the value associated with this key, including its decorations if present. For instance, returns
         * "${OBFU:value}" as is.
         * @return the decorated value
         */
        public final String getDecoratedValue()
        {
            return ( m_value );
        }

        @Override
        public String toString()
        {
            return getKey() + "=" + getDecoratedValue(); //$NON-NLS-1$
        }
    }

    // ================================================================
    // INNER CLASS: Ping
    // ================================================================
    public static class Ping extends Thread
    {
        private String m_host = "";
        private int m_port = LdapConfigConstants.DEFAULT_LDAPS_PORT;
        private Selector m_sel;
        private long m_endTime = 0;

        public Ping( final String host, final int port ) throws IOException
        {
            m_host = host;
            m_port = port;
            // Each Ping owns its selector, and shutdown closes it.
            m_sel = Selector.open();
            super.setName("RBPM thread-ping ldap");
        }

        public void shutdown()
        {
            try
            {
                // Closing the selector deregisters the channel's key.
                m_sel.close();
            }
            catch( Exception e )
            {
                e.printStackTrace();
            }
        }

        public boolean isSocketAvailable()
        {
            // This becomes true only after run has completed a connection.
            return ( m_endTime != 0 );
        }

        public boolean isHostReachable()
        {
            try
            {
                // This only resolves the name and opens no connection, so true means the host name
                // is known.
                InetAddress.getByName( m_host );
                return ( true );
            }
            catch( UnknownHostException uhe )
            {
                return ( false );
            }
            catch( Exception e )
            {
                return ( false );
            }
        }

        @Override
        public void run()
        {
            SocketChannel sc = null;

            try
            {
                final InetSocketAddress inetSocketAddress = new InetSocketAddress( InetAddress.getByName( m_host ), m_port );

                sc = SocketChannel.open();
                // A non-blocking connect returns at once. Completion is reported through the
                // selector's OP_CONNECT readiness.
                sc.configureBlocking( false );
                sc.connect( inetSocketAddress );
                sc.register( m_sel, SelectionKey.OP_CONNECT, null );
                m_sel.select();

                for( Iterator<SelectionKey> iter = m_sel.selectedKeys().iterator(); iter.hasNext(); )
                {
                    final SelectionKey sk = iter.next();

                    iter.remove();
                    m_sel.wakeup();

                    try
                    {
                        if( sc.finishConnect() )
                        {
                            sk.cancel();
                            m_endTime = System.currentTimeMillis();
                            sc.close();
                        }
                    }
                    catch( IOException x )
                    {
                        x.printStackTrace();
                        sc.close();
                    }
                }
                sc.close();
            }
            catch( IOException x )
            {
                if( sc != null )
                {
                    try
                    {
                        sc.close();
                    }
                    catch( IOException e )
                    {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
