package com.helpshift.exceptions;

/**
 * Stand-in for the Helpshift SDK (see com.helpshift.Core): thrown by Core.install.
 */
public class InstallException extends Exception {

    public InstallException(String message) {
        super(message);
    }
}
