// Stand-in for the outside library internal.atlaslite.jcce.oauth2.client: only the members this project calls, written from its callers.
package internal.atlaslite.jcce.oauth2.client;

/** Supplies the secret of an OAuth2 client by its client id, or null when unknown. */
public interface HasClientSecrets {
    char[] getClientSecret(String clientId);
}
