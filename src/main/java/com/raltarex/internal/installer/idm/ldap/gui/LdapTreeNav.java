/*
 * Modal picker that lets the user choose an LDAP DN, either by browsing a lazily loaded tree or by
 * a substring search whose hits appear in a list. selectLdapDn takes a connector from the provider
 * and then constructs LdapDialog, whose constructor blocks until the dialog is disposed. Tree data
 * goes through a small DOM document: search(Element, Document) records one level of child DNs as
 * "entry" elements, and processHierarchy turns them into tree nodes. m_lc and m_resultDn are
 * shared between the outer class and the dialog: tree selections and list clicks write the result,
 * and it is returned only when OK closes the dialog.
 */
package com.raltarex.internal.installer.idm.ldap.gui;

import com.raltarex.common.i18n.LocalizationHelper;
import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;
import com.raltarex.internal.installer.idm.ldap.LdapObjectSelector;
import com.raltarex.internal.installer.idm.ldap.LdapProvider;
import com.raltarex.internal.installer.idm.ldap.connector.LDAPCertRejectedException;
import com.raltarex.internal.installer.idm.ldap.connector.LdapConnector;
import com.raltarex.internal.installer.idm.ldap.def.HasLdapObjectParameters;
import com.novell.ldap.LDAPAttribute;
import com.novell.ldap.LDAPConnection;
import com.novell.ldap.LDAPEntry;
import com.novell.ldap.LDAPException;
import com.novell.ldap.LDAPReferralException;
import com.novell.ldap.LDAPSearchConstraints;
import com.novell.ldap.LDAPSearchResults;

import internal.atlaslite.jcce.util.CollectionUtil;
import internal.atlaslite.jcce.util.StringUtil;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class LdapTreeNav implements LdapObjectSelector {
	static final long serialVersionUID = 1L;

	/**
	 * Each DOM "entry" element holds one DN in its "path" attribute.
	 */
	private static final String TAG_ENTRY = "entry";
	private static final String ATTR_PATH = "path";

	/**
	 * Root DSE attributes used to pick the search base: a tree name yields an eDirectory base
	 * "t=<name>"; otherwise the AD default naming context is used.
	 */
	private static final String EDIR_TREE_NAME_ATTR = "directoryTreeName";
	private static final String EDIR_TREE_PREFIX = "t=";
	private static final String AD_NAMING_CONTEXT_ATTR = "defaultNamingContext";

	/**
	 * Attributes matched by the substring search: the common set plus either the AD or the
	 * eDirectory set.
	 */
	private static final Collection<? extends String> COMMON_SEARCH_NAMING_ATTRS = CollectionUtil
			.finalCollection(new String[] { "cn", "ou", "dc" });
	private static final Collection<? extends String> EDIR_SEARCH_NAMING_ATTRS = CollectionUtil
			.finalCollection(new String[] { "uid", "o", "c" });
	private static final Collection<? extends String> AD_SEARCH_NAMING_ATTRS = CollectionUtil
			.finalCollection(new String[] { "userPrincipalName", "sAMAccountName" });

	private final JFrame m_frame;
	private final LdapProvider m_ldapProvider;
	private final ResourceBundle m_resourceBundle;
	private final DocumentBuilder m_documentBuilder;

	/**
	 * Tree browsing reads only the immediate children of a node.
	 */
	private final int m_searchScope = LDAPConnection.SCOPE_ONE;
	private static final String SEARCH_FILTER = "(objectclass=*)";
	// "1.1" requests no attributes, only the DNs
	private final String[] m_attrs = { "1.1" };
	/**
	 * Only entry DNs are needed, so attribute values are not requested.
	 */
	private final boolean m_attributeOnly = true;

	private LDAPConnection m_lc = null;
	/**
	 * Passed to full searches; a max-results value of 0 places no client-side limit on the number
	 * of entries.
	 */
	private LDAPSearchConstraints m_cons = new LDAPSearchConstraints();
	/**
	 * Used for the child probe: a single result is enough to show that an entry has children.
	 */
	private LDAPSearchConstraints m_subCons = new LDAPSearchConstraints();

	private LdapConnector m_ldapConnector = null;
	/**
	 * Reset at the start of each selectLdapDn call, written by tree selection and list clicks, and
	 * returned only when OK was pressed.
	 */
	private String m_resultDn = null;

	public LdapTreeNav(final JFrame frame, final ResourceBundle resourceBundle, final LdapProvider ldapProvider) {
		m_frame = frame;
		m_ldapProvider = ldapProvider;
		m_resourceBundle = resourceBundle;
		try {
			// Failure to configure a parser is wrapped as an unchecked exception, so construction
			// either succeeds or throws.
			m_documentBuilder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
		} catch (final ParserConfigurationException pce) {
			throw new IllegalStateException(pce);
		}
		m_cons.setMaxResults(0);
		m_subCons.setMaxResults(1);
	}

	@Override
	public String selectLdapDn(final String defaultValue, final HasLdapObjectParameters matchParameters) {
		m_resultDn = null;
		try {
			// The connector must be set before the dialog is built, because the dialog constructor
			// reads its connection.
			m_ldapConnector = m_ldapProvider.getLdapConnector();
			final LdapDialog dialog = new LdapDialog(matchParameters);
			// The dialog constructor returns only after the modal dialog is disposed, so the
			// outcome is already known here.
			if (dialog.wasCanceled())
				return defaultValue;
			return m_resultDn;
		} catch (final LDAPCertRejectedException e) {
			// A rejected certificate returns the default without showing an error dialog.
			return defaultValue;
		} catch (LDAPException | SecurityException | GeneralSecurityException | IOException e) {
			// Any other connection or search failure shows a localized error dialog, prints the
			// trace and keeps the default.
			JOptionPane.showMessageDialog(m_frame, LocalizationHelper.getString(m_resourceBundle,
					LdapConfigxRsrc.LDAP_OBJ_START_ERR2), LocalizationHelper.getString(m_resourceBundle,
					LdapConfigxRsrc.LDAP_OBJ_ERR), JOptionPane.ERROR_MESSAGE);
			e.printStackTrace();
			return defaultValue;
		}
	}

	/**
	 * Escapes characters that have a special meaning in an LDAP search filter (RFC 4515).
	 */
	private static String escapeFilterValue(final String value) {
		if (value == null)
			return null;
		final StringBuilder escaped = new StringBuilder(value.length());
		// Example: "a*(b)" becomes "a\2a\28b\29". All other characters, including non-ASCII ones,
		// are copied unchanged.
		for (int i = 0; i < value.length(); i++) {
			final char c = value.charAt(i);
			switch (c) {
			case '\\':
				escaped.append("\\5c");
				break;
			case '*':
				escaped.append("\\2a");
				break;
			case '(':
				escaped.append("\\28");
				break;
			case ')':
				escaped.append("\\29");
				break;
			case '\0':
				escaped.append("\\00");
				break;
			default:
				escaped.append(c);
			}
		}
		return escaped.toString();
	}

	/**
	 * Modal dialog holding the tree, the search box, the result list and the OK and Cancel
	 * buttons; it reads and writes the outer m_lc and m_resultDn.
	 */
	private class LdapDialog extends JDialog implements TreeWillExpandListener {
		private final JList<String> m_jlList = new JList<String>();
		/**
		 * Only the OK button clears this flag, so Cancel and closing the window both count as
		 * canceled.
		 */
		private boolean m_cancel = true;
		private final HasLdapObjectParameters m_matchParams;
		private final String m_searchBase;
		private final boolean m_activeDirectory;
		private final Collection<String> m_searchNamingAttrs;

		LdapDialog(final HasLdapObjectParameters matchParams) throws SecurityException, GeneralSecurityException,
				IOException, LDAPException {
			super(m_frame, true);
			m_matchParams = matchParams;
			final JTextField searchBox = new JTextField();
			final JButton okButton = new JButton(LocalizationHelper.getString(m_resourceBundle, LdapConfigxRsrc.OK));
			okButton.setEnabled(false);
			final JButton cancelButton = new JButton(LocalizationHelper.getString(m_resourceBundle,
					LdapConfigxRsrc.CANCEL));
			final JButton searchButton = new JButton(LocalizationHelper.getString(m_resourceBundle,
					LdapConfigxRsrc.SEARCH));

			// The connection is stored in the outer field so that every search in this dialog uses
			// it.
			m_lc = m_ldapConnector.getLdapConnection();
			final Container content = getContentPane();

			m_searchBase = getSearchBase();
			// Any base not starting with "t=", including the empty base, is treated as AD here;
			// this flag affects only the choice of naming attributes.
			m_activeDirectory = !m_searchBase.startsWith(EDIR_TREE_PREFIX);

			// For AD the list becomes cn, ou, dc, userPrincipalName, sAMAccountName; otherwise cn,
			// ou, dc, uid, o, c.
			m_searchNamingAttrs = new ArrayList<String>(COMMON_SEARCH_NAMING_ATTRS);
			if (isActiveDirectory())
				m_searchNamingAttrs.addAll(AD_SEARCH_NAMING_ATTRS);
			else
				m_searchNamingAttrs.addAll(EDIR_SEARCH_NAMING_ATTRS);

			final Document vDom = m_documentBuilder.newDocument();
			final Element entry = vDom.createElement(TAG_ENTRY);
			entry.setAttribute(ATTR_PATH, m_searchBase);
			vDom.appendChild(entry);

			final DefaultMutableTreeNode treeNode = new DefaultMutableTreeNode(m_searchBase);

			// The first level under the base, with child markers, is loaded before the tree is
			// created, so the root shows its children at once.
			search(entry, vDom);

			final DefaultMutableTreeNode root = processHierarchy(treeNode, entry);
			final JTree treeControl = new JTree(root);
			treeControl.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
			treeControl.addTreeWillExpandListener(this);
			// Selecting a node reloads its children and records its DN as the candidate result.
			treeControl.addTreeSelectionListener(new TreeSelectionListener() {
				public void valueChanged(final TreeSelectionEvent e) {
					setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
					try {
						final DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode) treeControl
								.getLastSelectedPathComponent();
						if (treeNode == null)
							return;
						final Document vDom = m_documentBuilder.newDocument();
						final Element entry = vDom.createElement(TAG_ENTRY);
						// Each node's user object is its DN string, so toString gives the DN.
						final String path = treeNode.toString();
						entry.setAttribute(ATTR_PATH, path);
						vDom.appendChild(entry);
						try {
							search(entry, vDom);
							processHierarchy(treeNode, entry);
							((DefaultTreeModel) treeControl.getModel()).nodeStructureChanged(treeNode);
						} catch (final Exception ex) {
							// A failed reload is only printed; the selected DN is still recorded
							// below.
							ex.printStackTrace();
						}

						m_resultDn = path;
						// OK is enabled only while the candidate passes isSelectable.
						okButton.setEnabled(isSelectable(m_resultDn));
					} finally {
						setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					}
				}
			});
			okButton.addActionListener(new ActionListener() {
				public void actionPerformed(final ActionEvent e) {
					// The flag must be cleared before dispose, because disposing releases the
					// blocked constructor and the caller then reads wasCanceled.
					m_cancel = false;
					dispose();
				}
			});
			cancelButton.addActionListener(new ActionListener() {
				public void actionPerformed(final ActionEvent e) {
					dispose();
				}
			});
			// Pressing Enter in the search box runs the same search as the Search button; the hits
			// replace the list contents.
			searchBox.addActionListener(new ActionListener() {
				public void actionPerformed(final ActionEvent e) {
					setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
					try {
						m_jlList.setListData(search(searchBox.getText().trim(), m_matchParams));
					} catch (final Exception ex) {
						ex.printStackTrace();
					}
					setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				}
			});
			searchButton.addActionListener(new ActionListener() {
				public void actionPerformed(final ActionEvent e) {
					setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
					try {
						m_jlList.setListData(search(searchBox.getText().trim(), m_matchParams));
					} catch (final Exception ex) {
						ex.printStackTrace();
					}
					setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				}
			});
			final JPanel buttonPanel = new JPanel();
			buttonPanel.setLayout(new FlowLayout());

			buttonPanel.add(okButton);
			buttonPanel.add(cancelButton);
			final JPanel panel1 = new JPanel();
			panel1.setLayout(new BorderLayout());
			panel1.add(searchButton, BorderLayout.EAST);
			panel1.add(searchBox, BorderLayout.CENTER);
			panel1.add(buttonPanel, BorderLayout.SOUTH);

			final JPanel panel2 = new JPanel();
			panel2.setLayout(new BorderLayout());
			panel2.add(new JScrollPane(treeControl), BorderLayout.CENTER);
			m_jlList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			final MouseListener mouseListener = new MouseAdapter() {
				public void mouseClicked(final MouseEvent e) {
					@SuppressWarnings("unchecked")
					final JList<String> component = (JList<String>) e.getSource();
					// The selected value may be null; isSelectable rejects it, so OK is disabled.
					m_resultDn = component.getSelectedValue();
					okButton.setEnabled(isSelectable(m_resultDn));
				}
			};
			m_jlList.addMouseListener(mouseListener);
			final JScrollPane searchPane = new JScrollPane(m_jlList);
			panel2.add(searchPane, BorderLayout.SOUTH);
			content.add(panel2, BorderLayout.CENTER);

			content.add(panel1, BorderLayout.SOUTH);
			setSize(400, 500);
			setTitle(LocalizationHelper.getString(m_resourceBundle, LdapConfigxRsrc.LDAP_OBJ_SELECT));
			setBackground(UIManager.getColor("control"));
			pack();
			// The dialog opens at the mouse pointer, shifted left or up so it fits the default
			// screen. Example: a screen width of 1920, a dialog width of 400 and pointer x 1800
			// give x = 1520.
			final Point mouse = MouseInfo.getPointerInfo().getLocation();
			final GraphicsEnvironment genv = GraphicsEnvironment.getLocalGraphicsEnvironment();
			final GraphicsDevice gd = genv.getDefaultScreenDevice();
			final int w = gd.getDisplayMode().getWidth();
			final int h = gd.getDisplayMode().getHeight();
			int x = mouse.x;
			int y = mouse.y;
			if (x + getSize().width > w)
				x = w - getSize().width;
			if (y + getSize().height > h)
				y = h - getSize().height;
			setLocation(x, y);
			// On a modal dialog this call blocks until dispose, which is why the constructor
			// returns only after OK or Cancel.
			setVisible(true);
		}

		private boolean isActiveDirectory() {
			return m_activeDirectory;
		}

		private Collection<? extends String> getSearchNamingAttrs() {
			return m_searchNamingAttrs;
		}

		/**
		 * A DN is accepted when it is defined and passes each configured check: the match
		 * attributes, then the match values for the directory type the connector reports. Empty
		 * criteria skip their check, and an LDAPException rejects the DN.
		 */
		private boolean isSelectable(final String dn) {
			if (!StringUtil.isDefined(dn))
				return false;
			if (!CollectionUtil.isEmpty(m_matchParams.getMatchAttrs()) && !m_ldapConnector.validateObject(dn, m_matchParams.getMatchAttrs()))
				return false;
			try {
				if (m_ldapConnector.isActiveDirectory()) {
					if (!CollectionUtil.isEmpty(m_matchParams.getMatchValues(HasLdapObjectParameters.DirType.AD)) && !m_ldapConnector.validateObject(
							dn, m_matchParams.getMatchValues(HasLdapObjectParameters.DirType.AD)))
						return false;
				} else if (!CollectionUtil.isEmpty(m_matchParams.getMatchValues(HasLdapObjectParameters.DirType.EDIR)) && !m_ldapConnector
						.validateObject(dn, m_matchParams.getMatchValues(HasLdapObjectParameters.DirType.EDIR)))
					return false;
			} catch (final LDAPException e) {
				return false;
			}
			return true;
		}

		/**
		 * Subtree search under the search base for entries whose naming attributes contain the
		 * escaped term. When match values exist, the OR group is ANDed with them. Example: an AD
		 * connection, the term "jo" and the values {objectClass=user} give
		 * "(&(|(cn=*jo*)(ou=*jo*)(dc=*jo*)(userPrincipalName=*jo*)(sAMAccountName=*jo*))(objectClass=user))".
		 * Referrals are skipped, and each hit must pass isSelectable.
		 */
		private Vector<String> search(final String searchItem, final HasLdapObjectParameters matchParams)
				throws LDAPException {
			final StringBuilder searchFilter = new StringBuilder();
			// The directory type comes from the connector here, not from the dialog's own flag.
			final HasLdapObjectParameters.DirType dirType = m_ldapConnector.isActiveDirectory()
					? HasLdapObjectParameters.DirType.AD : HasLdapObjectParameters.DirType.EDIR;
			final Map<? extends String, ? extends String> matchValues = matchParams.getMatchValues(dirType);
			if (matchValues != null && !matchValues.isEmpty())
				searchFilter.append("(&");
			searchFilter.append("(|");
			final String escapedItem = escapeFilterValue(searchItem);
			for (final String namingAttr : getSearchNamingAttrs())
				searchFilter.append('(').append(namingAttr).append("=*").append(escapedItem).append("*)");
			searchFilter.append(')');
			if (matchValues != null && !matchValues.isEmpty()) {
				for (final Map.Entry<? extends String, ? extends String> entry : matchValues.entrySet()) {
					searchFilter.append("(");
					searchFilter.append(entry.getKey());
					searchFilter.append('=');
					searchFilter.append(entry.getValue());
					searchFilter.append(")");
				}
				searchFilter.append(")");
			}
			final LDAPSearchResults searchResults = m_lc.search(m_searchBase, LDAPConnection.SCOPE_SUB,
					searchFilter.toString(), m_attrs, m_attributeOnly, m_cons);
			final Vector<String> v = new Vector<String>();
			while (searchResults.hasMore()) {
				LDAPEntry nextEntry;
				try {
					nextEntry = searchResults.next();
				} catch (final LDAPReferralException e) {
					continue;
				}
				if (isSelectable(nextEntry.getDN()))
					v.add(nextEntry.getDN());
			}
			return v;
		}

		/**
		 * Reads the root DSE (empty DN, base scope). It first looks for the eDirectory tree name,
		 * so "MYTREE" gives "t=MYTREE", then for the AD default naming context, and falls back to
		 * "".
		 */
		private String getSearchBase() throws LDAPException {
			LDAPSearchResults searchResults = m_lc.search("", LDAPConnection.SCOPE_BASE, "(objectClass=*)",
					new String[] { EDIR_TREE_NAME_ATTR }, false);
			String searchBase = null;
			LDAPEntry nextEntry = searchResults.next();
			if (nextEntry != null) {
				if (nextEntry.getAttributeSet() != null) {
					final LDAPAttribute attr = nextEntry.getAttributeSet().getAttribute(EDIR_TREE_NAME_ATTR);
					if (attr != null)
						searchBase = EDIR_TREE_PREFIX + attr.getStringValue();
				}
			}
			if (searchBase == null) {
				searchResults = m_lc.search("", LDAPConnection.SCOPE_BASE, "(objectClass=*)",
						new String[] { AD_NAMING_CONTEXT_ATTR }, false);
				nextEntry = searchResults.next();
				if (nextEntry != null) {
					if (nextEntry.getAttributeSet() != null) {
						final LDAPAttribute attr = nextEntry.getAttributeSet().getAttribute(AD_NAMING_CONTEXT_ATTR);
						if (attr != null)
							searchBase = attr.getStringValue();
					}
				}
			}
			return searchBase != null ? searchBase : "";
		}

		/**
		 * Adds one "entry" under the element for each one-level child of its path. A child with
		 * children of its own always gets an entry, carrying one placeholder grandchild so the
		 * tree shows it as expandable. A leaf child is added only if it is selectable. Referral
		 * results are skipped.
		 */
		private void search(final Element element, final Document vDom) throws LDAPException {
			final LDAPSearchResults searchResults = m_lc.search(element.getAttribute(ATTR_PATH), m_searchScope,
					SEARCH_FILTER, m_attrs, m_attributeOnly, m_cons);
			while (searchResults.hasMore()) {
				LDAPEntry nextEntry;
				try {
					nextEntry = searchResults.next();
				} catch (final LDAPReferralException e) {
					continue;
				}
				final LDAPSearchResults moreChild = m_lc.search(nextEntry.getDN(), LDAPConnection.SCOPE_ONE,
						SEARCH_FILTER, m_attrs, m_attributeOnly, m_subCons);

				Element entry = null;
				if (moreChild.hasMore()) {
					entry = vDom.createElement(TAG_ENTRY);
					final LDAPEntry nextChildEntry = moreChild.next();
					final Element childEntry = vDom.createElement(TAG_ENTRY);
					childEntry.setAttribute(ATTR_PATH, nextChildEntry.getDN());
					entry.appendChild(childEntry);
				} else if (isSelectable(nextEntry.getDN()))
					entry = vDom.createElement(TAG_ENTRY);
				if (entry != null) {
					entry.setAttribute(ATTR_PATH, nextEntry.getDN());
					element.appendChild(entry);
				}
			}
		}

		private DefaultMutableTreeNode processHierarchy(final DefaultMutableTreeNode treeNode, final Element element) {
			// Existing children are replaced, so reloading a node discards any deeper levels
			// loaded earlier.
			treeNode.removeAllChildren();
			final NodeList nodeList = element.getChildNodes();
			for (int i = 0; i < nodeList.getLength(); i++) {
				final Node nodeSpecifier = nodeList.item(i);
				// The cast holds because search adds only element nodes to this document.
				final DefaultMutableTreeNode child = new DefaultMutableTreeNode(((Element) nodeSpecifier)
						.getAttribute(ATTR_PATH));
				child.removeAllChildren();
				final NodeList childNodeList = nodeSpecifier.getChildNodes();
				for (int j = 0; j < childNodeList.getLength(); j++) {
					final Node childNodeSpecifier = childNodeList.item(j);
					final DefaultMutableTreeNode grandChild = new DefaultMutableTreeNode(((Element) childNodeSpecifier)
							.getAttribute(ATTR_PATH));
					// These grandchildren are the placeholders that mark a node as expandable
					// until treeWillExpand reloads it.
					child.add(grandChild);
				}
				treeNode.add(child);
			}
			return treeNode;
		}

		public void treeWillCollapse(final TreeExpansionEvent e) {
		}

		/**
		 * Before Swing expands a node, its placeholder children are replaced with its real
		 * children. If the search fails, the placeholder stays.
		 */
		public void treeWillExpand(final TreeExpansionEvent e) {
			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			final TreePath tPath = e.getPath();
			final Object[] obj = tPath.getPath();
			final int size = obj.length;
			// The last component of the path is the node being expanded.
			final String path = ((DefaultMutableTreeNode) obj[size - 1]).toString();
			final Document vDom = m_documentBuilder.newDocument();
			final Element entry = vDom.createElement(TAG_ENTRY);
			entry.setAttribute(ATTR_PATH, path);
			vDom.appendChild(entry);
			try {
				search(entry, vDom);
				processHierarchy((DefaultMutableTreeNode) obj[size - 1], entry);
			} catch (final LDAPException ex) {
				ex.printStackTrace();
			}
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}

		/**
		 * True unless OK closed the dialog.
		 */
		public boolean wasCanceled() {
			return m_cancel;
		}
	}
}
