package com.raltarex.internal.installer.idm.ldap;

/**
 * UserQuestion is an interface which is used to simplify user questions within the program.
 * To avoid inverting the GUI/engine dependency, this interface is implemented by the GUI
 * (see UiProvider).
 */
public interface UserQuestion
{
    /**
     * Confirm answers come back as these exact strings, so callers compare against them. They are
     * not for translation.
     */
    String YES = "yes";     // NON-NLS
    String NO = "no";       // NON-NLS
    String CANCEL = "cancel";   // NON-NLS

    enum Type
    {
        CONFIRM,
        INPUT
    }

    /**
     * Queue up the specified question type.
     *
     * @param argType the type of question.
     * @param argQuestion the question to ask.
     * @param argDefault the default answer for the question (if any).
     *
     * @return the answer - one of YES, NO, CANCEL (for Confirm) or the entered text (for Input).
     */
    String question(Type argType, String argQuestion, String argDefault);
}
