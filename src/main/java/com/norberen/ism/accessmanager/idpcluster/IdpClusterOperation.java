package com.norberen.ism.accessmanager.idpcluster;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.norberen.ism.accessmanager.amsvc.AmSvcException;
import com.norberen.ism.accessmanager.amsvc.AmSvcResponse;
import com.norberen.ism.accessmanager.amsvc.Response;
import com.norberen.ism.accessmanager.config.ConfigBasicAuthOperation;
import com.norberen.ism.accessmanager.config.ConfigOpContext;

import internal.atlaslite.jcce.logging.CommonLogger;
import internal.atlaslite.jcce.net.HttpException;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;

import javax.net.ssl.SSLSocketFactory;

/**
 * IDP Cluster operation.
 */
public class IdpClusterOperation extends ConfigBasicAuthOperation {

  /*
   * Constants.
   */

  /** Default path. */
  private static final String BASE_PATH = "amsvc/v1/idpclusters";

  /** Get health path component. */
  private static final String HEALTH_PATH = "health";

  /**
   * Construct a new {@link IdpClusterOperation} instance.
   * @param username
   *     Administration console user name.
   * @param password
   *     Administration console password.
   * @param baseUri
   *     Administration console base URI.
   * @param socketFactory
   *     Socket factory.
   * @param logger
   *     Logger.
   */
  public IdpClusterOperation(
      String username,
      String password,
      String baseUri,
      SSLSocketFactory socketFactory,
      CommonLogger logger
  ) {
    super(username, password, baseUri, socketFactory, logger);
  }

  /*
   * Public API.
   */

  /**
   * Get list of IDP clusters.
   * @param context
   *     Execution context.
   * @return List of IDP clusters.
   * @throws IOException
   *     I/O error.
   * @throws HttpException
   *     HTTP error.
   * @throws AmSvcException
   *     AM SVC API error.
   */
  public IdpClusterList getList(ConfigOpContext context) throws IOException,
      HttpException, AmSvcException {
    // Lists all clusters at BASE_PATH, with no id component.
    AmSvcResponse rsp = getAmSvc(context,
        getBaseUri().newInstance()
            .appendPath(BASE_PATH)
            .toString()
    );
    Response r = rsp.getResponse();
    // Any code other than exactly "SUCCESS", null included, raises IllegalStateException rather
    // than AmSvcException, carrying code, detail and cause in the message.
    if (!"SUCCESS".equals(r.getCode())) {
      throw new IllegalStateException(
          "Operation unsuccessful: "
              + r.getCode() + "; "
              + r.getDetail() + "; "
              + r.getCause()
      );
    }

    // May be null when the response carries no list; list() turns that into an empty collection.
    return rsp.getIdpClusterList();
  }

  /**
   * List IDP clusters.
   * @param context
   *     Execution context.
   * @return IDP clusters.
   * @throws IOException
   *     I/O error.
   * @throws HttpException
   *     HTTP error.
   * @throws AmSvcException
   *     AM SVC API error.
   */
  public Collection<? extends IdpCluster> list(ConfigOpContext context)
      throws IOException, HttpException, AmSvcException {
    IdpClusterList list = getList(context);
    // Callers of list never get null, only an empty or read-only collection.
    return list != null
        ? list.getIdpClusters()
        : Collections.emptyList();
  }

  /**
   * The get operation.
   * @param context
   *     Execution context.
   * @param ref
   *     Reference IDP cluster.
   * @return IDP cluster instance.
   * @throws IOException
   *     I/O error.
   * @throws HttpException
   *     HTTP error.
   * @throws AmSvcException
   *     AM SVC API error.
   */
  public IdpCluster get(
      ConfigOpContext context,
      IdpCluster ref
  )
      throws IOException, HttpException, AmSvcException {
    // ref must not be null; only its instance id is used.
    return get(context, ref.getInstanceId());
  }

  /**
   * The get operation.
   * @param context
   *     Execution context.
   * @param id
   *     IDP cluster instance identifier.
   * @return IDP cluster instance.
   * @throws IOException
   *     I/O error.
   * @throws HttpException
   *     HTTP error.
   * @throws AmSvcException
   *     AM SVC API error.
   */
  public IdpCluster get(ConfigOpContext context, String id)
      throws IOException, HttpException, AmSvcException {
    // Path is BASE_PATH followed by the cluster instance id.
    AmSvcResponse rsp = getAmSvc(context,
        getBaseUri().newInstance()
            .appendPath(BASE_PATH)
            .appendPathComponent(id)
            .toString()
    );
    Response r = rsp.getResponse();
    if (!"SUCCESS".equals(r.getCode())) {
      throw new IllegalStateException(
          "Operation unsuccessful: "
              + r.getCode() + "; "
              + r.getDetail() + "; "
              + r.getCause()
      );
    }

    IdpCluster idp = rsp.getIdpCluster();
    // A SUCCESS response without a cluster body also counts as failure, so get never returns null.
    if (idp == null) {
      throw new IllegalStateException(
          "Operation unsuccessful: no IDP cluster instance returned"
      );
    }
    return idp;
  }

  /**
   * The update operation.
   * @param context
   *     Execution context.
   * @param ref
   *     Reference IDP.
   * @param action
   *     Update IDP clusters status.
   * @throws IOException
   *     I/O error.
   * @throws HttpException
   *     HTTP error.
   * @throws AmSvcException
   *     AM SVC API error.
   */
  public void update(
      ConfigOpContext context,
      IdpCluster ref,
      Update action
  )
      throws IOException, HttpException, AmSvcException {
    // ref must not be null; only its instance id is sent.
    update(context, ref.getInstanceId(), action);
  }

  /**
   * The update operation.
   * @param context
   *     Execution context.
   * @param id
   *     IDP Cluster instance identifier.
   * @param action
   *     Update IDP clusters status.
   * @throws IOException
   *     I/O error.
   * @throws HttpException
   *     HTTP error.
   * @throws AmSvcException
   *     AM SVC API error.
   */
  public void update(
      ConfigOpContext context,
      String id,
      Update action
  )
      throws IOException, HttpException, AmSvcException {
    // For Update.ALL the body is {"update":"all"}: UpdateIdp supplies the "update" key and
    // Update.toXml the value. The response is not checked here.
    putAmSvc(context,
        getBaseUri().newInstance()
            .appendPath(BASE_PATH)
            .appendPathComponent(id)
            .toString(),
        new UpdateIdp(action)
    );
  }

  /**
   * The get health operation.
   * @param context
   *     Execution context.
   * @param ref
   *     Reference IDP cluster.
   * @return Cluster health.
   * @throws IOException
   *     I/O error.
   * @throws HttpException
   *     HTTP error.
   * @throws AmSvcException
   *     AM SVC API error.
   */
  public ClusterHealth getHealth(
      ConfigOpContext context,
      IdpCluster ref
  )
      throws IOException, HttpException, AmSvcException {
    return getHealth(context, ref.getInstanceId());
  }

  /**
   * The get health operation.
   * @param context
   *     Execution context.
   * @param id
   *     IDP cluster instance identifier.
   * @return Cluster health.
   * @throws IOException
   *     I/O error.
   * @throws HttpException
   *     HTTP error.
   * @throws AmSvcException
   *     AM SVC API error.
   */
  public ClusterHealth getHealth(ConfigOpContext context, String id)
      throws IOException, HttpException, AmSvcException {
    // Path components in order: BASE_PATH, the id, then HEALTH_PATH.
    AmSvcResponse rsp = getAmSvc(context,
        getBaseUri().newInstance()
            .appendPath(BASE_PATH)
            .appendPathComponent(id)
            .appendPathComponent(HEALTH_PATH)
            .toString()
    );

    // Unlike get, the response code is not checked; only a missing health object fails.
    ClusterHealth health = rsp.getClusterHealth();
    if (health == null) {
      throw new IllegalStateException("No cluster health object returned");
    }

    return health;
  }

  /*
   * Internal implementation.
   * ------------------------
   */

  /** Update IDP clusters wrapper. */
  private static class UpdateIdp {

    /** Update. */
    private final Update m_update;

    /**
     * Exists only to wrap the action in a JSON object under the single key "update".
     */
    public UpdateIdp(Update update) {
      m_update = update;
    }

    @JsonProperty("update")
    public Update getUpdate() {
      return m_update;
    }
  }
}
