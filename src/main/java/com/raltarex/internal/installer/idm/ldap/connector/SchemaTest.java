/*
 * Standalone program that opens an LDAPS connection with simple authentication and prints the raw
 * objectClasses and attributetypes values of the cn=schema entry. It then reads every class
 * definition from the JNDI schema tree, wraps each in an EboLdapDirectoryObjectClass, indexes it
 * by name and prints its attributes. A second pass links each class into the classes that may
 * contain it, and the linked classes are printed. Any failure is caught and printed as a stack
 * trace.
 */
package com.raltarex.internal.installer.idm.ldap.connector;

import com.syrorio.fw.directory.realm.impl.jndildap.EboLdapDirectoryObjectClass;

import internal.atlaslite.jcce.uri.GenericURI;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.SearchResult;
import javax.naming.ldap.InitialLdapContext;
import javax.net.ssl.SSLSocketFactory;

public class SchemaTest
{
    /**
     * Factory of the JDK's built-in JNDI LDAP provider.
     */
    private static final String INITIAL_CONTEXT_FACTORY_CLASS = "com.sun.jndi.ldap.LdapCtxFactory";

    //The ldap scheme used by the initial context factory
    private static final String LDAPS_SCHEME = "ldaps";

    //Authentication mode (simple or none)
    private static final String AUTHENTICATION_MODE = "simple";

    //In case of an LDAP Search operation, how to deal with aliases
    private static final String DEREFERENCE_ALIASES_PROP = "java.naming.ldap.derefAliases";
    /**
     * With never, aliases met during searches are not followed.
     */
    private static final String DEREFERENCE_ALIASES_VALUE = "never";

    private static final String SSL_PROTOCOL = "ssl";
    /**
     * Property naming a socket factory class; JNDI loads that class and uses its static getDefault
     * to create the sockets, so connections go over SSL.
     */
    private static final String LDAP_FACTORY_SOCKET = "java.naming.ldap.factory.socket";

    /**
     * Schema test application main entry point.
     *
     * @param args
     */
    public static void main(String[] args)
    {
        try
        {
            Hashtable<String, Object> env = new Hashtable<String, Object>();

            env.put(Context.INITIAL_CONTEXT_FACTORY, INITIAL_CONTEXT_FACTORY_CLASS);
            env.put(DEREFERENCE_ALIASES_PROP, DEREFERENCE_ALIASES_VALUE);

            GenericURI url = new GenericURI();

            url.setScheme(LDAPS_SCHEME);
            url.setHost("ldap-server.example").setPort(636);

            env.put(Context.PROVIDER_URL,
                    url.toString());

            env.put(Context.SECURITY_AUTHENTICATION,
                    AUTHENTICATION_MODE);

            env.put(Context.SECURITY_PRINCIPAL, "cn=admin,ou=sa,o=system");

            env.put(Context.SECURITY_CREDENTIALS, "PASSWORD_PLACEHOLDER");

            // Configuring Secure Sockets for LDAP
            env.put(LDAP_FACTORY_SOCKET, SSLSocketFactory.class.getName());

            // Specify pre-defined ssl protocol
            env.put(Context.SECURITY_PROTOCOL, SSL_PROTOCOL);

            // Opening the context connects and binds with the principal and credentials above; no
            // request controls are sent.
            DirContext connection = new InitialLdapContext(env, null);

            // The schema tree of the named entry, used further down to search the class
            // definitions.
            DirContext schema = connection.getSchema("cn=schema");

            Attributes userTypes = connection.getAttributes("cn=schema");

            // If the server omits this attribute, attr is null and the next call throws, which
            // ends the run through the catch below.
            Attribute attr = userTypes.get("objectClasses");
            for (Object value : Collections.list(attr.getAll()))
                System.out.println("value: " + value);

            attr = userTypes.get("attributetypes");
            for (Object value : Collections.list(attr.getAll()))
                System.out.println("value: " + value);

            // A null attribute set matches every object under ClassDefinition, that is, all object
            // classes the schema tree exposes.
            NamingEnumeration<SearchResult> namingEnumeration = schema.search("ClassDefinition", null);

            final Collection<EboLdapDirectoryObjectClass> classes = new ArrayList<EboLdapDirectoryObjectClass>();
            final Map<String, EboLdapDirectoryObjectClass> classesByName = new HashMap<String, EboLdapDirectoryObjectClass>();

            for (SearchResult searchResult : Collections.list(namingEnumeration))
            {
                EboLdapDirectoryObjectClass objectClass = new EboLdapDirectoryObjectClass(searchResult.getAttributes());
                // A repeated name replaces the earlier map entry, but both objects stay in
                // classes.
                classesByName.put(objectClass.getName(), objectClass);
                classes.add(objectClass);
                Attributes attrs = searchResult.getAttributes();
                for (Attribute attribute : Collections.list(attrs.getAll()))
                {
                    System.out.print(attribute.getID() + ": ");
                    for (Object value : Collections.list(attribute.getAll()))
                    {
                        System.out.print(value);
                        System.out.print(" ");
                    }
                    System.out.println();
                }
                System.out.println("=========================");
            }

            System.out.println("\n=========================\n");

            // Runs only after all classes are indexed, so containers are found whatever their
            // order. For example, if B lists A in getContainedBy, A records B as contained; names
            // with no known class are skipped.
            for (EboLdapDirectoryObjectClass objectClass : classes)
            {
                for (String containerName : objectClass.getContainedBy())
                {
                    EboLdapDirectoryObjectClass container = classesByName.get(containerName);
                    if (container != null)
                        container.addContainedClass(objectClass.getName());
                }
            }

            for (EboLdapDirectoryObjectClass objectClass : classes)
            {
                System.out.println(objectClass);
                System.out.println("=========================");
            }

        }
        catch (Throwable t)
        {
            t.printStackTrace();
        }
    }
}
