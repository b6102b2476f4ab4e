/*
 * Unchecked exception that carries a list of Error entries; the list stays null until setmErrors
 * is called.
 */
package com.zalvario.schoolbookslevel_8.api.model.exception;

import java.util.List;

public class ApiException extends RuntimeException {
    private List<Error> mErrors;

    public List<Error> getmErrors() {
        return mErrors;
    }

    public void setmErrors(List<Error> mErrors) {
        this.mErrors = mErrors;
    }
}
