// Stand-in for Fast Android Networking (not served by a registry): a failed request.
package com.androidnetworking.error;

/**
 * Only wraps a cause; the library's error also carries a code, body and detail.
 */
public class ANError extends Exception {

    public ANError(Throwable cause) {
        super(cause);
    }
}
