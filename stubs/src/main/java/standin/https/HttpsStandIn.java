// Stand-in for the HTTPS hosts the configuration utility talks to: the Access Manager
// administration console (amsvc/v1 REST service, JSON and XML), its Identity Server (/nidp: login
// session, OAuth2 clients and resource servers, SAML2 metadata), the OSP authentication server
// (ping, SAML2 metadata, password-grant token endpoint, restart) and the NAAF REST service
// (status, endpoints). One small HTTPS server on loopback with in-memory state.
package standin.https;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Start by hand with {@link #main(String[])} (port argument, else standin.https.port, 8443) or in
 * tests with {@link #start(int)} (0 picks a free port) and {@link #stop()}. Settings (system
 * properties): standin.https.host (listen address and host in URLs, 127.0.0.1),
 * standin.https.dir (key and trust stores, ${java.io.tmpdir}/standin-https),
 * standin.https.certNames (extra certificate DNS names), standin.https.amVersion (5.0.4.0-7),
 * standin.https.user / standin.https.password (the one administrator, see {@link #ADMIN_USER}).
 * <p>
 * Paths: console /amsvc/v1/...; Identity Server /nidp/...; OSP /{app}/a/{tenant}/{service}/app/ping,
 * .../saml2/metadata, .../oauth2/token and /{app}/s/restart; NAAF /api/v1/status and
 * /api/v1/endpoints[/{id}].
 */
public final class HttpsStandIn implements AutoCloseable {
	/** Console (Basic), Identity Server login, OSP password grant: this user, also as the first RDN of a DN. */
	public static final String ADMIN_USER = System.getProperty("standin.https.user", "admin");
	public static final String ADMIN_PASSWORD = System.getProperty("standin.https.password", "standin-admin");
	public static final String TRUSTSTORE_PASSWORD = "changeit";
	public static final String CLUSTER_ID = "idpcluster1";
	private static final String KEYSTORE_PASSWORD = "standin-keystore";
	private static final String ALIAS = "server-cert";
	private static final String NS = "urn:novell:schema:am:service";
	private static final String V1 = "/amsvc/v1/";
	private static final ObjectMapper JSON = new ObjectMapper();
	private static final SecureRandom RANDOM = new SecureRandom();
	/**
	 * Only one instance is tracked at a time. Starting a new one closes the previous one, and the
	 * static stop closes whichever instance is current.
	 */
	private static HttpsStandIn running;

	private final HttpsServer server;
	private final ExecutorService executor = Executors.newCachedThreadPool();
	private final String host;
	private final File trustStore;
	private final String certBase64;
	/**
	 * All state lives in these in-memory collections and nothing is persisted. Each start begins
	 * empty apart from the one cluster seeded in the constructor.
	 */
	private final Map<String, ObjectNode> clusters = new LinkedHashMap<>();
	private final Map<String, Map<String, String>> serviceProviders = new HashMap<>();
	private final Map<String, ObjectNode> attributeMaps = new LinkedHashMap<>();
	private final Set<String> sessions = new HashSet<>();
	private final Map<String, ObjectNode> clients = new LinkedHashMap<>();
	private final Map<String, ObjectNode> resourceServers = new LinkedHashMap<>();
	private final Set<String> ospTokens = new HashSet<>();
	private boolean ospSaml2Ready;
	private final Map<String, ObjectNode> naafEndpoints = new LinkedHashMap<>();

	public static void main(String[] args) throws Exception {
		HttpsStandIn s = start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("standin.https.port", 8443));
		System.out.println("console=" + s.getBaseUrl() + "amsvc/v1/  idp=" + s.getIdpBaseUrl() + "  osp="
				+ s.getBaseUrl() + "osp/a/idm/auth/ (issuer .../oauth2, restart " + s.getBaseUrl() + "osp/s/restart)  naaf="
				+ s.getBaseUrl() + "api/v1/");
		System.out.println("user=" + ADMIN_USER + " password=" + ADMIN_PASSWORD);
		System.out.println("truststore=" + s.getTrustStoreFile() + " (PKCS12, password " + TRUSTSTORE_PASSWORD + ")");
		Runtime.getRuntime().addShutdownHook(new Thread(HttpsStandIn::stop));
		Thread.currentThread().join();
	}

	public static synchronized HttpsStandIn start() throws Exception {
		return start(Integer.getInteger("standin.https.port", 8443));
	}

	/** Starts a fresh server (stopping one started before); port 0 picks a free one. */
	public static synchronized HttpsStandIn start(int port) throws Exception {
		stop();
		running = new HttpsStandIn(port);
		return running;
	}

	public static synchronized void stop() {
		if (running != null) {
			running.close();
			running = null;
		}
	}

	private HttpsStandIn(int port) throws Exception {
		host = System.getProperty("standin.https.host", "127.0.0.1");
		File dir = new File(System.getProperty("standin.https.dir",
				new File(System.getProperty("java.io.tmpdir"), "standin-https").getPath()));
		File keyStore = new File(dir, "server-keystore.p12");
		trustStore = new File(dir, "truststore.p12");
		standin.directory.DirectoryStandIn.makeCertificate(dir, keyStore, "HTTPS", "standin.https.certNames");
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(keyStore)) {
			keys.load(in, KEYSTORE_PASSWORD.toCharArray());
		}
		certBase64 = Base64.getEncoder().encodeToString(keys.getCertificate(ALIAS).getEncoded());
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keys, KEYSTORE_PASSWORD.toCharArray());
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(kmf.getKeyManagers(), null, null);
		server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName(host), port), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(ssl));
		server.createContext("/", this::handle);
		server.setExecutor(executor);
		server.start();
		ObjectNode c = JSON.createObjectNode();
		c.put("uri", getBaseUrl() + "amsvc/v1/idpclusters/" + CLUSTER_ID).put("displayName", "IDP-Cluster")
				.put("instanceID", CLUSTER_ID).put("baseURL", getIdpBaseUrl()).put("loadOAuth", "TRUE")
				.put("loadSTS", "FALSE").put("loadWSFED", "FALSE").put("loadWSTrust", "FALSE")
				.put("isProvider", true).put("isConsumer", true).put("clusterHealth", "Green");
		// One device is reported for the cluster and it is always Green. Cluster health only moves
		// between Green and GreenWithPending, set by changed and by the update PUT.
		c.putArray("idpDevice").addObject().put("displayName", host).put("healthStatus", "Green").put("instanceID", "idp1");
		clusters.put(CLUSTER_ID, c);
		serviceProviders.put(CLUSTER_ID, new LinkedHashMap<>());
	}

	public int getPort() { return server.getAddress().getPort(); }
	/** https://host:port/ : console, OSP and NAAF live under it. */
	public String getBaseUrl() { return "https://" + (host.contains(":") ? "[" + host + "]" : host) + ":" + getPort() + "/"; }
	/** The Identity Server base URL (the cluster's baseURL). */
	public String getIdpBaseUrl() { return getBaseUrl() + "nidp"; }
	public File getTrustStoreFile() { return trustStore; }

	/** Everything the server holds, as JSON, for tests. */
	public synchronized ObjectNode snapshot() {
		ObjectNode s = JSON.createObjectNode();
		s.set("clusters", JSON.valueToTree(clusters.values()));
		s.set("serviceProviders", JSON.valueToTree(serviceProviders));
		s.set("samlAttributeMaps", JSON.valueToTree(attributeMaps.values()));
		s.set("clients", JSON.valueToTree(clients.values()));
		s.set("resourceServers", JSON.valueToTree(resourceServers.values()));
		s.set("naafEndpoints", JSON.valueToTree(naafEndpoints.values()));
		s.put("ospSaml2Ready", ospSaml2Ready).put("sessions", sessions.size());
		return s;
	}

	@Override
	public void close() {
		server.stop(0);
		executor.shutdownNow();
	}

	private static final class Reply extends Exception {
		final int status;
		final String type, body;
		final String[] headers;

		Reply(int status, String type, String body, String... headers) {
			super(null, null, false, false);
			this.status = status;
			this.type = type;
			this.body = body;
			this.headers = headers;
		}
	}

	private void handle(HttpExchange ex) {
		Reply r;
		try {
			String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			// Routing runs under the instance lock, so requests are served one at a time even
			// though the executor has many threads.
			synchronized (this) {
				r = route(ex, ex.getRequestMethod(), ex.getRequestURI().getPath(), body);
			}
		} catch (Reply reply) {
			r = reply;
		} catch (Exception e) {
			r = new Reply(500, "text/plain", "Internal error: " + e);
		}
		try {
			byte[] bytes = r.body.getBytes(StandardCharsets.UTF_8);
			ex.getResponseHeaders().set("Content-Type", r.type + "; charset=UTF-8");
			for (int i = 0; i + 1 < r.headers.length; i += 2) ex.getResponseHeaders().add(r.headers[i], r.headers[i + 1]);
			ex.sendResponseHeaders(r.status, bytes.length == 0 ? -1 : bytes.length);
			try (OutputStream out = ex.getResponseBody()) {
				out.write(bytes);
			}
		} catch (Exception e) {
			// client went away
		} finally {
			ex.close();
		}
	}

	private Reply route(HttpExchange ex, String m, String path, String body) throws Exception {
		Matcher g;
		if (path.startsWith(V1)) return console(ex, m, path.substring(V1.length()), body);
		if (path.startsWith("/nidp/")) return idp(ex, m, path.substring(6), body);
		if ((g = match("/api/v1/(status|endpoints)(?:/([^/]+))?", path)) != null) return naaf(m, g.group(1), g.group(2), body);
		if ((g = match("/[^/]+/a/[^/]+/[^/]+/(app/ping|saml2/metadata|oauth2/token)", path)) != null) return osp(ex, m, g.group(1), body);
		if (match("/[^/]+/s/restart", path) != null) return osp(ex, m, "restart", body);
		return new Reply(404, "text/html", "<html><body>Not found: " + esc(path) + "</body></html>");
	}

	private static Matcher match(String regex, String path) {
		Matcher g = Pattern.compile(regex).matcher(path);
		return g.matches() ? g : null;
	}

	// ---- administration console ------------------------------------------------------------

	private Reply console(HttpExchange ex, String m, String path, String body) throws Exception {
		boolean xml = String.valueOf(ex.getRequestHeaders().getFirst("Accept")).contains("xml");
		String auth = ex.getRequestHeaders().getFirst("Authorization");
		String[] up = auth != null && auth.startsWith("Basic ")
				? new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8).split(":", 2) : null;
		if (up == null || up.length < 2 || !isAdmin(up[0], up[1]))
			throw amFail(xml, 401, "FORBIDDEN", "Authentication failed for the administrator", "WWW-Authenticate", "Basic realm=\"amsvc\"");
		String base = getBaseUrl() + "amsvc/v1/";
		String[] p = path.split("/");
		ObjectNode out = JSON.createObjectNode();
		out.putObject("response").put("code", "SUCCESS");
		if (p[0].equals("adminconsoles") && m.equals("GET")) {
			ObjectNode ac = JSON.createObjectNode().put("uri", base + "adminconsoles/ac1")
					.put("version", System.getProperty("standin.https.amVersion", "5.0.4.0-7")).put("serverName", host)
					.put("instanceID", "ac1").put("serverAddress", host).put("isPrimary", true).put("isSingleBox", true).put("isMe", true);
			if (p.length == 1) {
				out.putObject("adminConsoleList").put("uri", base + "adminconsoles").put("total", 1).putArray("adminConsole").add(ac);
				return am(xml, 200, out, null);
			}
			if (p.length == 2 && p[1].equals("ac1")) return am(xml, 200, out.set("adminConsole", ac), null);
		} else if (p[0].equals("idpclusters")) {
			if (p.length == 1 && m.equals("GET")) {
				ObjectNode list = out.putObject("idpClusterList").put("uri", base + "idpclusters").put("total", clusters.size());
				ArrayNode items = list.putArray("idpCluster");
				for (ObjectNode c : clusters.values())
					items.addObject().put("uri", c.get("uri").asText()).put("displayName", c.get("displayName").asText())
							.put("instanceID", c.get("instanceID").asText()).put("clusterHealth", c.get("clusterHealth").asText());
				return am(xml, 200, out, null);
			}
			ObjectNode c = p.length > 1 ? clusters.get(p[1]) : null;
			if (c == null) throw amFail(xml, 404, "XDAS_OUT_ENTITY_NON_EXISTANT", "No IDP cluster " + (p.length > 1 ? p[1] : ""));
			if (p.length == 2 && m.equals("GET")) return am(xml, 200, out.set("idpCluster", c), null);
			if (p.length == 2 && m.equals("PUT")) {
				if (!"all".equals(json(body, xml).path("update").asText()))
					throw amFail(xml, 400, "XDAS_OUT_INVALID_INPUT", "Expected {\"update\":\"all\"}");
				// The update only marks the cluster Green again. No configuration is sent to any
				// device.
				c.put("clusterHealth", "Green");
				return am(xml, 200, out, null);
			}
			if (p.length == 3 && p[2].equals("health") && m.equals("GET")) {
				out.putObject("clusterHealth").put("uri", base + "idpclusters/" + p[1] + "/health")
						.put("displayName", c.get("displayName").asText()).put("instanceID", p[1]).put("status", c.get("clusterHealth").asText());
				return am(xml, 200, out, null);
			}
			if (p.length == 3 && p[2].equals("serviceproviders")) {
				Map<String, String> sps = serviceProviders.get(p[1]);
				if (m.equals("POST")) return am(true, 201, out, addServiceProvider(c, sps, body, base));
				if (m.equals("GET"))
					return am(true, 200, out, "<amsvc:serviceProviderList>" + String.join("", sps.values()) + "</amsvc:serviceProviderList>");
			}
		} else if (p[0].equals("samlattributemaps")) {
			if (p.length == 1 && m.equals("GET")) {
				ObjectNode list = out.putObject("samlAttributeMapList").put("uri", base + "samlattributemaps").put("total", attributeMaps.size());
				list.putArray("samlAttributeMap").addAll(attributeMaps.values());
				return am(xml, 200, out, null);
			}
			if (p.length == 1 && m.equals("POST")) {
				ObjectNode a = json(body, xml);
				String name = a.path("displayName").asText("");
				if (name.isEmpty()) throw amFail(xml, 400, "XDAS_OUT_INVALID_INPUT", "displayName is required");
				for (ObjectNode o : attributeMaps.values())
					if (o.path("displayName").asText().equals(name))
						throw amFail(xml, 409, "XDAS_OUT_ENTITY_EXISTS", "An attribute map named " + name + " exists");
				String id = "samlattrmap" + (attributeMaps.size() + 1);
				a.put("uri", base + "samlattributemaps/" + id).put("instanceID", id);
				attributeMaps.put(id, a);
				changed();
				return am(xml, 201, out.set("samlAttributeMap", a), null);
			}
			ObjectNode a = p.length == 2 ? attributeMaps.get(p[1]) : null;
			if (a == null) throw amFail(xml, 404, "XDAS_OUT_ENTITY_NON_EXISTANT", "No SAML attribute map " + path);
			if (m.equals("GET")) return am(xml, 200, out.set("samlAttributeMap", a), null);
			if (m.equals("PUT")) {
				ObjectNode n = json(body, xml);
				n.put("uri", a.get("uri").asText()).put("instanceID", p[1]);
				attributeMaps.put(p[1], n);
				changed();
				return am(xml, 200, out.set("samlAttributeMap", n), null);
			}
		}
		throw amFail(xml, 404, "XDAS_OUT_INVALID_INPUT", "No handler defined for " + m + " " + path);
	}

	/** Reads a posted serviceProvider, gives it an id and its metadata's entity id, stores it (as XML text). */
	private String addServiceProvider(ObjectNode cluster, Map<String, String> sps, String body, String base) throws Exception {
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		f.setNamespaceAware(true);
		f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		Element sp;
		try {
			sp = f.newDocumentBuilder().parse(new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
		} catch (Exception e) {
			throw amFail(true, 400, "XDAS_OUT_INVALID_INPUT", "Not XML: " + e.getMessage());
		}
		if (!NS.equals(sp.getNamespaceURI()) || !"serviceProvider".equals(sp.getLocalName()))
			throw amFail(true, 400, "XDAS_OUT_INVALID_INPUT", "Expected a serviceProvider element");
		String name = text(sp, "displayName");
		if (name == null || name.isEmpty()) throw amFail(true, 400, "XDAS_OUT_INVALID_INPUT", "displayName is required");
		if (sps.containsKey(name)) throw amFail(true, 409, "XDAS_OUT_ENTITY_EXISTS", "Service provider " + name + " exists");
		String ref = text(sp, "samlAttributeMapRefId");
		if (ref != null && !attributeMaps.containsKey(ref))
			throw amFail(true, 400, "XDAS_OUT_INVALID_INPUT", "No SAML attribute map " + ref);
		String entityId;
		try {
			entityId = f.newDocumentBuilder().parse(new ByteArrayInputStream(Base64.getMimeDecoder().decode(text(sp, "metadata"))))
					.getDocumentElement().getAttribute("entityID");
		} catch (Exception e) {
			throw amFail(true, 400, "XDAS_OUT_INVALID_INPUT", "The metadata is not Base64 SAML2 metadata: " + e.getMessage());
		}
		String id = "sp" + RANDOM.nextInt(1000000);
		sp.setAttribute("uri", base + "idpclusters/" + cluster.get("instanceID").asText() + "/serviceproviders/" + id);
		Document doc = sp.getOwnerDocument();
		for (String[] e : new String[][] { { "instanceID", id }, { "entityID", entityId } })
			if (text(sp, e[0]) == null)
				sp.appendChild(doc.createElementNS(NS, (sp.getPrefix() == null ? "" : sp.getPrefix() + ":") + e[0])).setTextContent(e[1]);
		StringWriter w = new StringWriter();
		javax.xml.transform.Transformer t = TransformerFactory.newInstance().newTransformer();
		t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
		t.transform(new DOMSource(sp), new StreamResult(w));
		sps.put(name, w.toString());
		changed();
		return w.toString();
	}

	private static String text(Element parent, String localName) {
		NodeList l = parent.getElementsByTagNameNS("*", localName);
		return l.getLength() == 0 ? null : l.item(0).getTextContent().trim();
	}

	/** Configuration changed: the clusters have an update pending until PUT {"update":"all"}. */
	private void changed() {
		for (ObjectNode c : clusters.values()) c.put("clusterHealth", "GreenWithPending");
	}

	private static boolean isAdmin(String user, String password) {
		String u = user.trim();
		if (u.contains("=")) u = u.substring(u.indexOf('=') + 1).split(",")[0].trim();
		return u.equalsIgnoreCase(ADMIN_USER) && ADMIN_PASSWORD.equals(password);
	}

	private static ObjectNode json(String body, boolean xml) throws Reply {
		try {
			JsonNode n = JSON.readTree(body);
			if (n instanceof ObjectNode) return (ObjectNode) n;
		} catch (Exception e) {
			// falls through
		}
		throw amFail(xml, 400, "XDAS_OUT_INVALID_INPUT", "Expected a JSON object");
	}

	private static Reply amFail(boolean xml, int status, String code, String detail, String... headers) {
		ObjectNode out = JSON.createObjectNode();
		out.putObject("response").put("code", code).put("detail", detail);
		return am(xml, status, out, null, headers);
	}

	/** The amService envelope: JSON as built, or XML with uri and code as attributes, plus raw XML. */
	private static Reply am(boolean xml, int status, ObjectNode out, String rawXml, String... headers) {
		if (!xml) return new Reply(status, "application/json", out.toString(), headers);
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><amsvc:amService xmlns:amsvc=\"" + NS + "\">");
		out.fields().forEachRemaining(e -> toXml(sb, e.getKey(), e.getValue()));
		return new Reply(status, "application/xml", sb.append(rawXml == null ? "" : rawXml).append("</amsvc:amService>").toString(), headers);
	}

	private static void toXml(StringBuilder sb, String name, JsonNode n) {
		if (n.isArray()) {
			n.forEach(e -> toXml(sb, name, e));
			return;
		}
		sb.append("<amsvc:").append(name);
		for (String a : new String[] { "uri", "code" })
			if (n.has(a)) sb.append(' ').append(a).append("=\"").append(esc(n.get(a).asText())).append('"');
		sb.append('>');
		if (n.isObject())
			n.fields().forEachRemaining(e -> {
				if (!e.getKey().equals("uri") && !e.getKey().equals("code")) toXml(sb, e.getKey(), e.getValue());
			});
		else
			sb.append(esc(n.asText()));
		sb.append("</amsvc:").append(name).append('>');
	}

	private static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	// ---- Identity Server --------------------------------------------------------------------

	private Reply idp(HttpExchange ex, String m, String path, String body) throws Exception {
		if (path.equals("saml2/metadata") && m.equals("GET"))
			return new Reply(200, "application/xml", metadata(getIdpBaseUrl() + "/saml2/metadata", "IDPSSODescriptor",
					"SingleSignOnService", getIdpBaseUrl() + "/saml2/sso"));
		if (path.equals("app/login") && m.equals("POST")) {
			Map<String, String> form = form(body);
			if (!isAdmin(form.getOrDefault("Ecom_User_ID", ""), form.getOrDefault("Ecom_Password", "")))
				return new Reply(401, "text/html", "<html><body>Login failed</body></html>");
			String id = token();
			// Sessions never expire and stay until app/logout names them. Any number of them may
			// exist at once.
			sessions.add(id);
			return new Reply(200, "text/html", "<html><body>Logged in</body></html>",
					"Set-Cookie", "JSESSIONID=" + id + "; Path=/nidp; Secure; HttpOnly");
		}
		String session = null;
		for (String h : ex.getRequestHeaders().getOrDefault("Cookie", List.of()))
			for (String c : h.split(";"))
				if (c.trim().startsWith("JSESSIONID=") && sessions.contains(c.trim().substring(11))) session = c.trim().substring(11);
		if (path.equals("app/logout")) {
			sessions.remove(session);
			return new Reply(200, "text/html", "<html><body>Logged out</body></html>");
		}
		if (!path.startsWith("oauth/nam/")) return new Reply(404, "text/html", "<html><body>Not found</body></html>");
		if (session == null) throw oauthFail(401, "access_denied", "Log in first (app/login)");
		String[] p = path.substring(10).split("/");
		if (p[0].equals("clients")) {
			if (p.length == 1 && m.equals("GET")) return ok(JSON.valueToTree(clients.values()));
			if (p.length <= 2 && m.equals("POST")) {
				ObjectNode c = oauthBody(body), old = p.length == 2 ? clients.get(p[1]) : null;
				if (p.length == 2 && old == null) throw oauthFail(404, "invalid_client", "No client " + p[1]);
				if (!c.path("client_name").isTextual()) throw oauthFail(400, "invalid_client_metadata", "client_name is required");
				String id = old != null ? p[1] : UUID.randomUUID().toString();
				c.put("client_id", id).put("client_secret", old != null ? old.get("client_secret").asText() : token())
						.put("registration_client_uri", getIdpBaseUrl() + "/oauth/nam/clients/" + id)
						.put("client_id_issued_at", old != null ? old.get("client_id_issued_at").asLong() : System.currentTimeMillis() / 1000)
						.put("client_secret_expires_at", 0);
				clients.put(id, c);
				changed();
				return new Reply(old != null ? 200 : 201, "application/json", c.toString());
			}
		} else if (p[0].equals("resourceservers")) {
			if (p.length == 1 && m.equals("GET")) return ok(JSON.valueToTree(resourceServers.values()));
			if (p.length == 1 && m.equals("POST")) {
				ObjectNode rs = oauthBody(body);
				String name = rs.path("name").asText("");
				if (name.isEmpty() || resourceServers.containsKey(name))
					throw oauthFail(name.isEmpty() ? 400 : 409, "invalid_request", "A new, unique name is required");
				resourceServers.put(name, rs);
				changed();
				return new Reply(201, "application/json", rs.toString());
			}
			ObjectNode rs = resourceServers.get(p[1]);
			if (rs == null) throw oauthFail(404, "invalid_request", "No resource server " + p[1]);
			if (p.length == 3 && p[2].equals("scopes")) {
				ArrayNode scopes = rs.withArray("scope");
				if (m.equals("GET")) {
					ObjectNode out = JSON.createObjectNode();
					ArrayNode l = out.putArray("scopes");
					scopes.forEach(s -> l.add(rename((ObjectNode) s.deepCopy(), false)));
					return ok(out);
				}
				if (m.equals("POST")) {
					ObjectNode s = oauthBody(body);
					String name = s.path("scope").asText("");
					for (JsonNode o : scopes)
						if (o.path("name").asText().equals(name)) throw oauthFail(409, "invalid_scope", "Scope " + name + " exists");
					if (name.isEmpty()) throw oauthFail(400, "invalid_scope", "scope is required");
					scopes.add(rename(s.deepCopy(), true));
					changed();
					return new Reply(201, "application/json", s.toString());
				}
			}
		}
		throw oauthFail(404, "invalid_request", "No handler for " + m + " " + path);
	}

	/** A scope as posted alone (scope, attribute_set, scope_description, claims[]) or inside a resource server. */
	private static ObjectNode rename(ObjectNode s, boolean toServerForm) {
		String[][] names = { { "scope", "name" }, { "attribute_set", "attributeSet" }, { "scope_description", "description" } };
		for (String[] n : names) {
			JsonNode v = s.remove(n[toServerForm ? 0 : 1]);
			if (v != null) s.set(n[toServerForm ? 1 : 0], v);
		}
		JsonNode claims = s.remove("claims");
		if (claims != null) s.set("claims", toServerForm ? JSON.createObjectNode().set("claim", claims) : claims.path("claim"));
		return s;
	}

	private static ObjectNode oauthBody(String body) throws Reply {
		try {
			JsonNode n = JSON.readTree(body);
			if (n instanceof ObjectNode) return (ObjectNode) n;
		} catch (Exception e) {
			// falls through
		}
		throw oauthFail(400, "invalid_request", "Expected a JSON object");
	}

	private static Reply oauthFail(int status, String error, String description) {
		return new Reply(status, "application/json",
				JSON.createObjectNode().put("error", error).put("error_description", description).toString());
	}

	private static Reply ok(JsonNode n) {
		return new Reply(200, "application/json", n.toString());
	}

	private static Map<String, String> form(String body) {
		Map<String, String> form = new HashMap<>();
		for (String pair : body.split("&")) {
			String[] kv = pair.split("=", 2);
			if (kv.length == 2) form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
		}
		return form;
	}

	private static String token() {
		byte[] b = new byte[24];
		RANDOM.nextBytes(b);
		return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
	}

	private String metadata(String entityId, String role, String service, String location) {
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><md:EntityDescriptor xmlns:md=\"urn:oasis:names:tc:SAML:2.0:metadata\""
				+ " xmlns:ds=\"http://www.w3.org/2000/09/xmldsig#\" entityID=\"" + esc(entityId) + "\"><md:" + role
				+ " protocolSupportEnumeration=\"urn:oasis:names:tc:SAML:2.0:protocol\"><md:KeyDescriptor use=\"signing\"><ds:KeyInfo>"
				+ "<ds:X509Data><ds:X509Certificate>" + certBase64 + "</ds:X509Certificate></ds:X509Data></ds:KeyInfo></md:KeyDescriptor>"
				+ "<md:NameIDFormat>urn:oasis:names:tc:SAML:1.1:nameid-format:emailAddress</md:NameIDFormat><md:" + service
				+ " Binding=\"urn:oasis:names:tc:SAML:2.0:bindings:HTTP-POST\" Location=\"" + esc(location)
				+ (service.startsWith("Assertion") ? "\" index=\"0" : "") + "\"/></md:" + role + "></md:EntityDescriptor>";
	}

	// ---- OSP authentication server ------------------------------------------------------------

	private Reply osp(HttpExchange ex, String m, String what, String body) {
		String url = getBaseUrl().replaceAll("/$", "") + ex.getRequestURI().getPath();
		switch (what) {
		case "app/ping":
			return new Reply(200, "text/plain", "pong");
		case "saml2/metadata":
			// SAML2 metadata stays unavailable until a restart request has succeeded on this
			// instance.
			if (!ospSaml2Ready) return new Reply(404, "text/html", "<html><body>SAML2 is not configured (restart to load it)</body></html>");
			return new Reply(200, "application/xml", metadata(url, "SPSSODescriptor", "AssertionConsumerService",
					url.replace("/metadata", "/post")));
		case "oauth2/token":
			Map<String, String> form = form(body);
			if (!m.equals("POST") || !"password".equals(form.get("grant_type")))
				return oauthFail(400, "unsupported_grant_type", "Only the password grant is served");
			if (!isAdmin(form.getOrDefault("username", ""), form.getOrDefault("password", "")))
				return oauthFail(400, "invalid_grant", "Wrong user name or password");
			String access = token();
			// Access tokens stay valid until this instance stops: expires_in announces 3600
			// seconds, but nothing ever removes a token. The refresh token is not stored, so it
			// cannot be exchanged for a new access token.
			ospTokens.add(access);
			return new Reply(200, "application/json", JSON.createObjectNode().put("access_token", access)
					.put("token_type", "bearer").put("expires_in", 3600).put("refresh_token", token()).toString(),
					"Cache-Control", "no-store");
		default:
			String auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization"));
			if (!auth.startsWith("Bearer ") || !ospTokens.contains(auth.substring(7).trim()))
				return new Reply(401, "text/plain", "A valid bearer token is required", "WWW-Authenticate", "Bearer");
			// Nothing is restarted. This line only turns on the SAML2 metadata, which then stays
			// on for the life of the instance, and any stored bearer token will do.
			ospSaml2Ready = true;
			return new Reply(200, "text/plain", "restarted");
		}
	}

	// ---- NAAF ------------------------------------------------------------------------------

	private Reply naaf(String m, String what, String id, String body) {
		if (what.equals("status") && id == null && m.equals("GET"))
			return ok(JSON.createObjectNode().put("status", "OK"));
		if (id != null && m.equals("GET")) {
			ObjectNode e = naafEndpoints.get(id);
			return e != null ? ok(e) : new Reply(404, "application/json",
					JSON.createObjectNode().put("error", "endpoint_not_found").put("message", "No endpoint " + id).toString());
		}
		if (id == null && m.equals("POST")) {
			JsonNode req;
			try {
				req = JSON.readTree(body);
			} catch (Exception e) {
				req = null;
			}
			if (req == null || !req.path("name").isTextual() || req.path("name").asText().isEmpty())
				return new Reply(400, "application/json",
						JSON.createObjectNode().put("error", "invalid_request").put("message", "name is required").toString());
			String newId = UUID.randomUUID().toString();
			naafEndpoints.put(newId, JSON.createObjectNode().put("id", newId).put("name", req.get("name").asText())
					.put("description", req.path("description").asText("")));
			// The secret is returned once and never stored, so a later GET of the endpoint does
			// not include it.
			return new Reply(201, "application/json", JSON.createObjectNode().put("id", newId).put("secret", token()).toString());
		}
		return new Reply(404, "application/json",
				JSON.createObjectNode().put("error", "not_found").put("message", m + " " + what).toString());
	}

}
