/*
 * Interface through which the LDAP collection code reaches its UI layer: the run state, a
 * certificate-confirmation handler and user notifications. The default notify fills in a null
 * action key.
 */
package com.raltarex.internal.installer.idm.ldap;

import com.raltarex.common.i18n.MsgKey0Arg;
import com.raltarex.common.i18n.MsgKeyAbstract;

public interface UiProvider extends ResourceSupplier {
  public RunState getRunState ();
  public ConfigTrustManager.HasUntrustedChainNotify getCertificateConfirmation (RunState runState);

  default void notify (UserNotifier.Type type,MsgKeyAbstract msg,Object... args) {
    notify(type, null, msg, args);
  }
  void notify (UserNotifier.Type type,MsgKey0Arg actionKey,MsgKeyAbstract msg,Object... args);
}
