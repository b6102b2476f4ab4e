/*
 * Checked exception, so callers must catch or declare it; its four constructors pass message and
 * cause straight through to Exception.
 */
package com.zalvario.schoolbookslevel_8.api.model.exception;

public class NoNetworkException extends Exception {
    public NoNetworkException() {
        super();
    }

    public NoNetworkException(String message) {
        super(message);
    }

    public NoNetworkException(String message, Throwable cause) {
        super(message, cause);
    }

    public NoNetworkException(Throwable cause) {
        super(cause);
    }
}
