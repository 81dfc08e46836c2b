package com.raltarex.internal.installer.idm.ldap;

import com.raltarex.common.i18n.MsgKey0Arg;
import com.raltarex.common.i18n.MsgKeyAbstract;

/**
 * UserNotifier is an interface that simplifies user notification (e.g., installer status and possible errors).
 * To avoid inverting the GUI/engine dependency, this interface is implemented by the GUI and the engine is
 * completely independent.  See the UiProvider interface for more information.
 */
public interface UserNotifier
{
    /**
     * UserNotifierBase logs INFO at info level. WARNING and ERROR both go to the error log.
     */
    enum Type
    {
        INFO,
        WARNING,
        ERROR
    }

    /**
     * Queue up the specified notification type.
     *
     * @param argType the type of notification.
     * @param argSubKey the secondary key associated with the text to notify (optional).
     * @param argMessageKey the key associated with the text to notify.
     * @param argSubstitutions substitution strings for the text (optional).
     */
    void notify(Type argType, MsgKey0Arg argSubKey, MsgKeyAbstract argMessageKey, String... argSubstitutions);
}
