// Stand-in for the identity vault host (the LDAP directory the program configures): an UnboundID
// in-memory LDAP/LDAPS server holding only what the configuration utility asks of that host.
package standin.directory;

import com.novell.nds.dirxml.ldap.DirXMLExtensions;
import com.unboundid.asn1.ASN1Element;
import com.unboundid.asn1.ASN1Integer;
import com.unboundid.asn1.ASN1OctetString;
import com.unboundid.asn1.ASN1Sequence;
import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryExtendedOperationHandler;
import com.unboundid.ldap.listener.InMemoryListenerConfig;
import com.unboundid.ldap.listener.InMemoryRequestHandler;
import com.unboundid.ldap.listener.interceptor.InMemoryInterceptedSearchEntry;
import com.unboundid.ldap.listener.interceptor.InMemoryInterceptedSearchRequest;
import com.unboundid.ldap.listener.interceptor.InMemoryOperationInterceptor;
import com.unboundid.ldap.sdk.Attribute;
import com.unboundid.ldap.sdk.DN;
import com.unboundid.ldap.sdk.Entry;
import com.unboundid.ldap.sdk.ExtendedRequest;
import com.unboundid.ldap.sdk.ExtendedResult;
import com.unboundid.ldap.sdk.Filter;
import com.unboundid.ldap.sdk.LDAPException;
import com.unboundid.ldap.sdk.ReadOnlyEntry;
import com.unboundid.ldap.sdk.ReadOnlySearchRequest;
import com.unboundid.ldap.sdk.ResultCode;
import com.unboundid.ldap.sdk.SearchRequest;
import com.unboundid.ldap.sdk.SearchResultEntry;
import com.unboundid.ldap.sdk.SearchScope;
import com.unboundid.ldap.sdk.schema.AttributeTypeDefinition;
import com.unboundid.ldap.sdk.schema.ObjectClassDefinition;
import com.unboundid.ldap.sdk.schema.Schema;
import com.unboundid.util.ssl.KeyStoreKeyManager;
import com.unboundid.util.ssl.SSLUtil;
import com.unboundid.util.ssl.TrustAllTrustManager;
import com.unboundid.util.ssl.cert.ManageCertificates;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Directory stand-in. Start it by hand with {@link #main(String[])} or from tests with
 * {@link #start(int, int)} (port 0 picks a free port) and {@link #stop()}.
 * <p>
 * Settings (system properties; main also takes [ldapPort [ldapsPort]]): standin.ldap.port
 * (10389), standin.ldaps.port (10636), standin.ldap.host (listen address, 127.0.0.1),
 * standin.ldap.tree (STANDIN-TREE), standin.ldap.dir (key and trust stores,
 * ${java.io.tmpdir}/standin-directory), standin.ldap.certNames (extra DNS names for the
 * certificate, comma separated).
 */
public final class DirectoryStandIn implements AutoCloseable {
	public static final String ADMIN_DN = "cn=admin,ou=sa,o=system";
	public static final String ADMIN_PASSWORD = "PASSWORD_PLACEHOLDER";
	public static final String USER_PASSWORD = "standin-user";
	public static final String USERS_DN = "ou=users,o=data";
	public static final String ROLES_DN = "ou=roles,o=data";
	public static final String DRIVER_SET_DN = "cn=driverset1,o=system";
	public static final String UA_DRIVER_DN = "cn=User Application Driver," + DRIVER_SET_DN;
	public static final String ROLE_DRIVER_DN = "cn=Role and Resource Service Driver," + DRIVER_SET_DN;
	public static final String APP_CONFIG_DN = "cn=configuration,cn=AppDefs,cn=AppConfig," + UA_DRIVER_DN;
	public static final String SERVER_DN = "cn=server1,o=system";
	public static final String LDAP_SERVER_DN = "cn=LDAP Server - server1,o=system";
	public static final String TRUSTSTORE_PASSWORD = "changeit";
	/** Driver states as the get-driver-state operation reports them. */
	public static final int STOPPED = 0, RUNNING = 2;

	private static final String KEYSTORE_PASSWORD = "standin-keystore";
	private static final String ALIAS = "server-cert";
	private static final String OID = "2.25.336341981133376520490354324945018631543.";
	private static final String DRIVER_CLASS = "standinDriver";
	private static final String[] CONTAINERS = { "organization", "organizationalUnit", "standinContainer" };

	private final InMemoryDirectoryServer server;
	private final String tree;
	private final String host;
	private final File trustStore;
	private final File certFile;
	/**
	 * Driver states exist only in this map, in memory and per instance. No driver runs behind
	 * them, so a new instance reports every driver as running again, whatever an earlier one was
	 * told.
	 */
	private final Map<DN, Integer> driverStates = new ConcurrentHashMap<>();
	private final List<String> driverLog = new CopyOnWriteArrayList<>();

	public static void main(String[] args) throws Exception {
		int ldap = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("standin.ldap.port", 10389);
		int ldaps = args.length > 1 ? Integer.parseInt(args[1]) : Integer.getInteger("standin.ldaps.port", 10636);
		DirectoryStandIn d = start(ldap, ldaps);
		System.out.println("host=" + d.getHost() + " ldapPort=" + d.getLdapPort() + " ldapsPort=" + d.getLdapsPort()
				+ " tree=" + d.getTreeName());
		System.out.println("adminDN=" + ADMIN_DN + " adminPassword=" + ADMIN_PASSWORD);
		System.out.println("truststore=" + d.getTrustStoreFile() + " (PKCS12, password " + TRUSTSTORE_PASSWORD
				+ ") cert=" + d.getCertificateFile());
		Runtime.getRuntime().addShutdownHook(new Thread(d::stop));
		Thread.currentThread().join();
	}

	/** Starts with the ports from standin.ldap.port / standin.ldaps.port (10389 / 10636). */
	public static DirectoryStandIn start() throws Exception {
		return start(Integer.getInteger("standin.ldap.port", 10389), Integer.getInteger("standin.ldaps.port", 10636));
	}

	/** Starts a seeded server; a port of 0 picks a free one. */
	public static DirectoryStandIn start(int ldapPort, int ldapsPort) throws Exception {
		return new DirectoryStandIn(ldapPort, ldapsPort);
	}

	private DirectoryStandIn(int ldapPort, int ldapsPort) throws Exception {
		tree = System.getProperty("standin.ldap.tree", "STANDIN-TREE");
		host = System.getProperty("standin.ldap.host", "127.0.0.1");
		File dir = new File(System.getProperty("standin.ldap.dir",
				new File(System.getProperty("java.io.tmpdir"), "standin-directory").getPath()));
		File keyStore = new File(dir, "server-keystore.p12");
		trustStore = new File(dir, "truststore.p12");
		certFile = new File(dir, "server-cert.pem");
		makeCertificate(dir, keyStore);

		InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("o=system", "o=data", "cn=Security");
		config.setSchema(schema());
		config.setCustomRootDSEAttributes(Arrays.asList(new Attribute("directoryTreeName", tree)));
		SSLUtil ssl = new SSLUtil(new KeyStoreKeyManager(keyStore, KEYSTORE_PASSWORD.toCharArray(), "PKCS12", ALIAS),
				new TrustAllTrustManager());
		InetAddress address = InetAddress.getByName(host);
		config.setListenerConfigs(
				InMemoryListenerConfig.createLDAPConfig("LDAP", address, ldapPort, ssl.createSSLSocketFactory()),
				InMemoryListenerConfig.createLDAPSConfig("LDAPS", address, ldapsPort,
						ssl.createSSLServerSocketFactory(), ssl.createSSLSocketFactory()));
		config.addInMemoryOperationInterceptor(new TreeSearches());
		config.addInMemoryOperationInterceptor(new SchemaNames(config.getSchema()));
		config.addExtendedOperationHandler(new DriverOperations());
		server = new InMemoryDirectoryServer(config);
		server.startListening();
		seed();
	}

	public String getHost() { return host; }
	public String getTreeName() { return tree; }
	public int getLdapPort() { return server.getListenPort("LDAP"); }
	public int getLdapsPort() { return server.getListenPort("LDAPS"); }
	public File getTrustStoreFile() { return trustStore; }
	public File getCertificateFile() { return certFile; }
	public InMemoryDirectoryServer getServer() { return server; }

	/** The state the driver operations keep for a driver DN (running until stopped). */
	public int getDriverState(String driverDN) throws LDAPException {
		// A DN never sent to start-driver or stop-driver reports RUNNING here, even if no driver
		// entry exists for it. The extended operation checks the entry first, but this accessor
		// does not.
		return driverStates.getOrDefault(new DN(driverDN), RUNNING);
	}

	/** The driver operations received so far, in order: "stop DN" and "start DN" (DN as sent). */
	public List<String> getDriverLog() {
		return driverLog;
	}

	public void stop() {
		server.shutDown(true);
	}

	@Override
	public void close() {
		stop();
	}

	/** Makes the self-signed key pair once per directory and exports its certificate for clients. */
	private static void makeCertificate(File dir, File keyStore) throws Exception {
		makeCertificate(dir, keyStore, "Directory", "standin.ldap.certNames", "ldap-server.example");
	}

	/**
	 * Makes a self-signed key pair (alias server-cert, keystore password standin-keystore) once per
	 * directory for localhost, the loopback addresses, the host name, the given names and those of
	 * the comma-separated system property; writes truststore.p12 and server-cert.pem beside it.
	 */
	public static synchronized void makeCertificate(File dir, File keyStore, String owner, String namesProperty,
			String... extraNames) throws Exception {
		if (keyStore.isFile()) {
			return;
		}
		dir.mkdirs();
		List<String> args = new ArrayList<>(Arrays.asList("generate-self-signed-certificate", "--keystore",
				keyStore.getPath(), "--keystore-password", KEYSTORE_PASSWORD, "--keystore-type", "PKCS12",
				"--alias", ALIAS, "--subject-dn", "CN=localhost,O=" + owner + " Stand-In", "--days-valid", "3650",
				"--subject-alternative-name-ip-address", "127.0.0.1",
				"--subject-alternative-name-ip-address", "::1"));
		List<String> names = new ArrayList<>(Arrays.asList("localhost"));
		names.addAll(Arrays.asList(extraNames));
		try {
			names.add(InetAddress.getLocalHost().getHostName());
		} catch (Exception e) {
			// no host name: the loopback names suffice
		}
		names.addAll(Arrays.asList(System.getProperty(namesProperty, "").split(",")));
		for (String name : names) {
			if (!name.trim().isEmpty() && !args.contains(name.trim())) {
				args.add("--subject-alternative-name-dns");
				args.add(name.trim());
			}
		}
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		ResultCode rc = ManageCertificates.main(null, null, err, args.toArray(new String[0]));
		if (rc != ResultCode.SUCCESS) {
			throw new IllegalStateException("certificate generation failed: " + err);
		}
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(keyStore)) {
			keys.load(in, KEYSTORE_PASSWORD.toCharArray());
		}
		Certificate cert = keys.getCertificate(ALIAS);
		KeyStore trust = KeyStore.getInstance("PKCS12");
		trust.load(null, null);
		trust.setCertificateEntry("standin-" + owner.toLowerCase(), cert);
		try (OutputStream out = new FileOutputStream(new File(dir, "truststore.p12"))) {
			trust.store(out, TRUSTSTORE_PASSWORD.toCharArray());
		}
		try (OutputStream out = new FileOutputStream(new File(dir, "server-cert.pem"))) {
			out.write(("-----BEGIN CERTIFICATE-----\n"
					+ Base64.getMimeEncoder(64, new byte[] { '\n' }).encodeToString(cert.getEncoded())
					+ "\n-----END CERTIFICATE-----\n").getBytes(StandardCharsets.US_ASCII));
		}
	}

	/** The standard schema with containment and naming qualifiers plus the names the code uses. */
	private static Schema schema() throws LDAPException {
		Schema std = Schema.getDefaultStandardSchema();
		Map<String, String> qualify = new LinkedHashMap<>();
		qualify.put("organization", "'o'|'country' 'locality'");
		qualify.put("organizationalUnit", "'ou'|'locality' 'organization' 'organizationalUnit'");
		qualify.put("locality", "'l'|'country' 'organization' 'organizationalUnit' 'locality'");
		for (String name : new String[] { "person", "organizationalPerson", "inetOrgPerson", "organizationalRole",
				"groupOfNames" }) {
			qualify.put(name, "'cn'|'organization' 'organizationalUnit'");
		}
		List<String> classes = new ArrayList<>();
		for (ObjectClassDefinition oc : std.getObjectClasses()) {
			String q = qualify.get(oc.getNameOrOID());
			String def = oc.toString();
			if (q != null) {
				String[] parts = q.split("\\|");
				if (oc.getNameOrOID().equals("organizationalRole")) {
					def = def.replace("MAY ( ", "MAY ( equivalentToMe $ ");
				}
				def = def.substring(0, def.lastIndexOf(')')) + "X-NDS_NAMING " + parts[0] + " X-NDS_CONTAINMENT ( "
						+ parts[1] + " ) )";
			}
			classes.add(def);
		}
		String in = " X-NDS_CONTAINMENT ( '" + String.join("' '", CONTAINERS) + "' ) X-NDS_NAMING 'cn' )";
		classes.add(oc(1, "nrfIdentity", "AUXILIARY MAY ( nrfMemberOf $ nrfAssignedRoles ) )"));
		classes.add(oc(2, "ncpServer", "STRUCTURAL MUST cn MAY ( networkAddress $ ldapServerDN $ indexDefinition )" + in));
		classes.add(oc(3, "nDSPKITrustedRoot", "STRUCTURAL MUST cn MAY ndspkiTrustedRootList" + in));
		classes.add(oc(4, "nDSPKITrustedRootObject", "STRUCTURAL MUST cn MAY ( nDSPKISubjectName $ nDSPKINotBefore"
				+ " $ nDSPKINotAfter $ nDSPKITrustedRootCertificate ) X-NDS_CONTAINMENT 'nDSPKITrustedRoot'"
				+ " X-NDS_NAMING 'cn' )"));
		classes.add(oc(5, "authsamlAffiliate", "STRUCTURAL MUST cn MAY ( authsamlProviderID $ authsamlValidBefore"
				+ " $ authsamlValidAfter $ authsamlCertContainerDN $ authsamlTrustedCertDN )" + in));
		// Catch-all container (driver sets, AppConfig, cn=Security and its children, the LDAP server object)
		classes.add(oc(6, "standinContainer", "STRUCTURAL MUST cn MAY ( description $ XmlData $ ldapBindRestrictions"
				+ " $ notfSMTPEmailHost $ notfSMTPEmailFrom $ notfSMTPEmailUserName $ notfSMTPMailPassword )" + in));
		classes.add(oc(7, DRIVER_CLASS, "STRUCTURAL MUST cn MAY ( description $ DirXML-ShimConfigInfo )"
				+ " X-NDS_CONTAINMENT 'standinContainer' X-NDS_NAMING 'cn' )"));

		List<String> attrs = new ArrayList<>();
		for (String a : std.getSchemaEntry().getAttributeValues("attributeTypes")) {
			attrs.add(a);
		}
		String string = "EQUALITY caseIgnoreMatch SUBSTR caseIgnoreSubstringsMatch SYNTAX 1.3.6.1.4.1.1466.115.121.1.15";
		String dn = "EQUALITY distinguishedNameMatch SYNTAX 1.3.6.1.4.1.1466.115.121.1.12";
		String integer = "EQUALITY integerMatch SYNTAX 1.3.6.1.4.1.1466.115.121.1.27";
		String octets = "EQUALITY octetStringMatch SYNTAX 1.3.6.1.4.1.1466.115.121.1.40";
		String[][] types = { { "directoryTreeName", string + " SINGLE-VALUE" }, { "equivalentToMe", dn },
				{ "nrfMemberOf", dn }, { "nrfAssignedRoles", string }, { "nrfLocalizedNames", string },
				{ "nrfLocalizedDescrs", string }, { "DirXML-ShimConfigInfo", string + " SINGLE-VALUE" },
				{ "XmlData", string + " SINGLE-VALUE" }, { "indexDefinition", string }, { "networkAddress", octets },
				{ "ldapServerDN", dn }, { "ldapBindRestrictions", integer + " SINGLE-VALUE" },
				{ "notfSMTPEmailHost", string }, { "notfSMTPEmailFrom", string }, { "notfSMTPEmailUserName", string },
				{ "notfSMTPMailPassword", string }, { "ndspkiTrustedRootList", dn }, { "nDSPKISubjectName", string },
				{ "nDSPKINotBefore", string }, { "nDSPKINotAfter", string },
				{ "nDSPKITrustedRootCertificate", octets }, { "authsamlProviderID", string },
				{ "authsamlValidBefore", integer }, { "authsamlValidAfter", integer },
				{ "authsamlCertContainerDN", dn }, { "authsamlTrustedCertDN", dn } };
		for (int i = 0; i < types.length; i++) {
			attrs.add("( " + OID + "1." + (i + 1) + " NAME '" + types[i][0] + "' " + types[i][1] + " )");
		}

		Entry entry = std.getSchemaEntry().duplicate();
		entry.setAttribute("objectClasses", classes);
		entry.setAttribute("attributeTypes", attrs);
		// Lets a client that asks the schema entry for its own subschema entry (JNDI getSchema) find it.
		entry.setAttribute("subschemaSubentry", "cn=schema");
		return new Schema(entry);
	}

	private static String oc(int n, String name, String rest) {
		return "( " + OID + "2." + n + " NAME '" + name + "' SUP top " + rest;
	}

	private void seed() throws Exception {
		InetAddress address = InetAddress.getByName(host);
		String ip = address.isAnyLocalAddress() ? "127.0.0.1" : address.getHostAddress();
		String ldapUrl = "ldap://" + ip + ":" + getLdapPort(), ldapsUrl = "ldaps://" + ip + ":" + getLdapsPort();
		// The tree is rebuilt from these fixed entries on every start, and the in-memory server
		// writes nothing to disk, so changes that clients make are lost when it stops.
		server.addEntries(
				new Entry("dn: o=system", "objectClass: organization", "o: system"),
				new Entry("dn: ou=sa,o=system", "objectClass: organizationalUnit", "ou: sa"),
				person(ADMIN_DN, "admin", ADMIN_PASSWORD),
				container(DRIVER_SET_DN),
				driver(UA_DRIVER_DN, "User Application Driver", "ApplicationContext", "IDMProv"),
				container("cn=AppConfig," + UA_DRIVER_DN),
				container("cn=AppDefs,cn=AppConfig," + UA_DRIVER_DN),
				new Entry("dn: " + APP_CONFIG_DN, "objectClass: standinContainer", "cn: configuration",
						"XmlData: <properties><property><key>com.novell.rbpm.themes.list</key><value>Default"
								+ "</value></property><property><key>com.novell.sso.timeinterval.oauth</key>"
								+ "<value>30000</value></property></properties>"),
				driver(ROLE_DRIVER_DN, "Role Service Driver", "user-app-url", "http://127.0.0.1:8180/IDMProv"),
				new Entry("dn: " + SERVER_DN, "objectClass: ncpServer", "cn: server1",
						"networkAddress:: " + netAddress(ldapUrl), "networkAddress:: " + netAddress(ldapsUrl),
						"ldapServerDN: " + LDAP_SERVER_DN, "indexDefinition: 0$cnIdx$2$0$0$1$cn",
						"indexDefinition: 0$uidIdx$2$0$0$1$uid"),
				new Entry("dn: " + LDAP_SERVER_DN, "objectClass: standinContainer", "cn: LDAP Server - server1",
						"ldapBindRestrictions: 48"),
				new Entry("dn: o=data", "objectClass: organization", "o: data"),
				new Entry("dn: " + USERS_DN, "objectClass: organizationalUnit", "ou: users"),
				person("cn=uaadmin," + USERS_DN, "uaadmin", USER_PASSWORD),
				person("cn=jdoe," + USERS_DN, "jdoe", USER_PASSWORD),
				person("cn=asmith," + USERS_DN, "asmith", USER_PASSWORD),
				new Entry("dn: " + ROLES_DN, "objectClass: organizationalUnit", "ou: roles"),
				container("cn=Security"),
				new Entry("dn: cn=Default Notification Collection,cn=Security", "objectClass: standinContainer",
						"cn: Default Notification Collection", "notfSMTPEmailHost: 127.0.0.1",
						"notfSMTPEmailFrom: noreply@example.com"),
				container("cn=Authorized Login Methods,cn=Security"),
				container("cn=SAML Assertion,cn=Authorized Login Methods,cn=Security"));
	}

	private static Entry person(String dn, String name, String password) throws Exception {
		return new Entry("dn: " + dn, "objectClass: inetOrgPerson", "cn: " + name, "sn: " + name, "uid: " + name,
				"userPassword: " + password);
	}

	private static Entry container(String dn) throws Exception {
		return new Entry("dn: " + dn, "objectClass: standinContainer", "cn: " + new DN(dn).getRDN().getAttributeValues()[0]);
	}

	/** A driver whose DirXML-ShimConfigInfo holds a driver-config with one configuration value. */
	private static Entry driver(String dn, String name, String key, String value) throws Exception {
		return new Entry("dn: " + dn, "objectClass: " + DRIVER_CLASS, "cn: " + new DN(dn).getRDN().getAttributeValues()[0],
				"DirXML-ShimConfigInfo: <?xml version=\"1.0\" encoding=\"UTF-8\"?><driver-config name=\"" + name
						+ "\"><driver-options><configuration-values><definitions><definition name=\"" + key
						+ "\" type=\"string\"><value>" + value + "</value></definition></definitions>"
						+ "</configuration-values></driver-options></driver-config>");
	}

	/** networkAddress of type 13 (URL): "13#" then the UTF-16LE bytes and two zero bytes, a char each. */
	private static String netAddress(String url) {
		byte[] utf16 = (url + "\0").getBytes(StandardCharsets.UTF_16LE);
		StringBuilder s = new StringBuilder("13#");
		for (byte b : utf16) {
			s.append((char) (b & 0xFF));
		}
		return Base64.getEncoder().encodeToString(s.toString().getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Answers one-level and subtree searches based at "t=<tree>" or at "" from every naming
	 * context, as a directory with a tree root does; the original request is then turned into one
	 * that matches nothing.
	 */
	private final class TreeSearches extends InMemoryOperationInterceptor {
		@Override
		public void processSearchRequest(InMemoryInterceptedSearchRequest request) throws LDAPException {
			ReadOnlySearchRequest q = request.getRequest();
			DN base = new DN(q.getBaseDN());
			if (q.getScope() == SearchScope.BASE && q.getAttributeList().isEmpty() && base.equals(new DN("cn=schema"))) {
				// a plain read of the schema entry returns its definitions too
				SearchRequest s = q.duplicate();
				s.setAttributes("*", "+");
				request.setRequest(s);
				return;
			}
			// A directory with a tree root would serve these searches from one tree. Here each
			// naming context is searched in turn and its entries are sent by hand. The client's
			// time limit, alias dereferencing and controls are not passed to these inner searches;
			// only the scope, filter, attributes and types-only flag are carried over.
			if (q.getScope() == SearchScope.BASE || !(base.isNullDN() || base.equals(new DN("t=" + tree)))) {
				return;
			}
			SearchScope scope = q.getScope() == SearchScope.ONE ? SearchScope.BASE : SearchScope.SUB;
			int sent = 0;
			for (DN context : server.getBaseDNs()) {
				SearchRequest s = new SearchRequest(context.toString(), scope, q.getFilter(),
						q.getAttributeList().toArray(new String[0]));
				s.setTypesOnly(q.typesOnly());
				List<SearchResultEntry> found;
				try {
					found = server.search(s).getSearchEntries();
				} catch (LDAPException e) {
					// A naming context whose search fails is skipped without telling the client,
					// so the answer is just shorter.
					continue; // naming context removed
				}
				for (SearchResultEntry e : found) {
					// The size limit counts entries across all naming contexts. Once it is
					// reached, each later context still runs its search but sends nothing. The
					// search then ends with success rather than the size-limit-exceeded result
					// that LDAP defines for this case.
					if (q.getSizeLimit() > 0 && sent++ >= q.getSizeLimit()) {
						break;
					}
					request.sendSearchEntry(e);
				}
			}
			request.setRequest(new SearchRequest("", SearchScope.BASE,
					Filter.createNOTFilter(Filter.createPresenceFilter("objectClass")), "1.1"));
		}
	}

	/** Returns each attribute under the name the schema gives it, whatever spelling it was written with. */
	private static final class SchemaNames extends InMemoryOperationInterceptor {
		private final Schema schema;

		SchemaNames(Schema schema) {
			this.schema = schema;
		}

		@Override
		public void processSearchEntry(InMemoryInterceptedSearchEntry result) {
			Entry named = new Entry(result.getSearchEntry().getDN());
			for (Attribute a : result.getSearchEntry().getAttributes()) {
				AttributeTypeDefinition type = schema.getAttributeType(a.getBaseName());
				String name = type == null ? a.getBaseName() : type.getNameOrOID();
				named.addAttribute(new Attribute(name + a.getName().substring(a.getBaseName().length()), a.getRawValues()));
			}
			result.setSearchEntry(named);
		}
	}

	/** get-driver-state, start-driver and stop-driver, on the OIDs DirXMLExtensions registers. */
	private final class DriverOperations extends InMemoryExtendedOperationHandler {
		private final String getState = DirXMLExtensions.getOID("15"), start = DirXMLExtensions.getOID("11"),
				stop = DirXMLExtensions.getOID("13");

		@Override
		public String getExtendedOperationHandlerName() {
			return "DirXML driver operations";
		}

		@Override
		public List<String> getSupportedExtendedRequestOIDs() {
			return Arrays.asList(getState, start, stop);
		}

		@Override
		public ExtendedResult processExtendedOperation(InMemoryRequestHandler handler, int messageID,
				ExtendedRequest request) {
			ResultCode rc;
			String message;
			try {
				// Any bound, non-anonymous DN may call these operations. No rights on the driver
				// object are checked here.
				if (handler.getAuthenticatedDN() == null || handler.getAuthenticatedDN().isNullDN()) {
					throw new LDAPException(ResultCode.INSUFFICIENT_ACCESS_RIGHTS, "bind first");
				}
				ASN1Element[] elements = ASN1Sequence.decodeAsSequence(request.getValue().getValue()).elements();
				DN dn = new DN(ASN1OctetString.decodeAsOctetString(elements[0]).stringValue());
				ReadOnlyEntry entry = handler.getEntry(dn);
				if (entry == null || !entry.hasObjectClass(DRIVER_CLASS)) {
					throw new LDAPException(ResultCode.NO_SUCH_OBJECT, "no driver " + dn);
				}
				String oid = request.getOID();
				if (oid.equals(getState)) {
					ASN1Sequence value = new ASN1Sequence(new ASN1Integer(driverStates.getOrDefault(dn, RUNNING)));
					return new ExtendedResult(messageID, ResultCode.SUCCESS, null, null, null,
							DirXMLExtensions.getOID("16"), new ASN1OctetString(value.encode()), null);
				}
				// Start and stop only change the recorded state and append to the log. No driver
				// is touched, and the reply carries a response OID but no value.
				driverStates.put(dn, oid.equals(start) ? RUNNING : STOPPED);
				driverLog.add((oid.equals(start) ? "start " : "stop ") + dn);
				return new ExtendedResult(messageID, ResultCode.SUCCESS, null, null, null,
						DirXMLExtensions.getOID(oid.equals(start) ? "12" : "14"), null, null);
			} catch (LDAPException e) {
				rc = e.getResultCode();
				message = e.getMessage();
			} catch (Exception e) {
				rc = ResultCode.PROTOCOL_ERROR;
				message = "malformed request: " + e;
			}
			return new ExtendedResult(messageID, rc, message, null, null, null, null, null);
		}
	}
}
