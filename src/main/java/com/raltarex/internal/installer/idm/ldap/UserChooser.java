package com.raltarex.internal.installer.idm.ldap;

import java.util.List;

/**
 * UserChooser is an interface used to help limit access to installer GUI and services
 * (see UiProvider).  It also helps keep GUI related dependencies out of the engine.
 */
public interface UserChooser
{
    /**
     * Implementations are chosen per run mode by UserChooserFactory.
     */
    String choose(List<String> argOptions, String argTitle, String argPrompt, String argDefault);
}
