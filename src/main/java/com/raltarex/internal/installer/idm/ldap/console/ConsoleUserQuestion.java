package com.raltarex.internal.installer.idm.ldap.console;

import com.raltarex.internal.installer.idm.ldap.RunState;
import com.raltarex.internal.installer.idm.ldap.UserQuestion;

import java.io.BufferedReader;
import java.io.Console;
import java.io.IOException;

/**
 *
 *      This class provides an implementation of the UserQuestion SPI (of LDAP Config project) for the console installer.
 *
 */
public class ConsoleUserQuestion implements UserQuestion {

    public ConsoleUserQuestion(RunState runState) {
    }

    /**
     * Display a simple question and obtain an answer, or fallback to a default value
     * @param type the type of question
     * @param strQuestion  the question to ask
     * @param strInitialAnswerValue the default answer if the user responds blank
     * @return the answer, or the default answer if none was given
     */
    @Override
    public String question(Type type, String strQuestion, String strInitialAnswerValue) {
        System.out.println();
        System.out.println(strQuestion);

        // System.console() is null when input is redirected, so standard input is read directly
        // instead.
        Console console = System.console();

        String result = null;
        if (console != null ) {
            result = console.readLine();
        } else {
            BufferedReader bfr = null;
            try {
                bfr = ConsoleMenu.getStdinReader();
                result = bfr.readLine();
            } catch (IOException e) {
                result = null;
            }
        }

        // Blank input or end of stream gives the initial value, so pressing Enter accepts the
        // default.
        return (null == result || result.isEmpty()) ? strInitialAnswerValue : result;
    }
}
