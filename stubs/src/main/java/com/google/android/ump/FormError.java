// Stand-in for Google's User Messaging Platform (not served by a registry): a consent error.
package com.google.android.ump;

public class FormError {

    private final String message;

    /**
     * The code is not kept, so it cannot be read back.
     */
    public FormError(int errorCode, String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
