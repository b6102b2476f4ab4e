/*
 * Checked exception with the four usual constructors, each forwarding its message and cause
 * unchanged to Exception.
 */
package com.zalvario.schoolbookslevel_8.api.model.exception;

public class UnauthorizedException extends Exception {
    public UnauthorizedException() {
        super();
    }

    public UnauthorizedException(String message) {
        super(message);
    }

    public UnauthorizedException(String message, Throwable cause) {
        super(message, cause);
    }

    public UnauthorizedException(Throwable cause) {
        super(cause);
    }
}
