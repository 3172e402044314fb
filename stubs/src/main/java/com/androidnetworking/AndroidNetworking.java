// Stand-in for Fast Android Networking (not served by a registry): requests are made by OkHttp.
package com.androidnetworking;

import android.content.Context;

import com.androidnetworking.common.ANRequest;

import okhttp3.OkHttpClient;

public final class AndroidNetworking {

    private static OkHttpClient client;

    private AndroidNetworking() {
    }

    /**
     * Ignores the context; the library sets up its client here.
     */
    public static synchronized void initialize(Context context) {
    }

    /** The OkHttp client is made on the first request. */
    public static synchronized ANRequest.GetRequestBuilder get(String url) {
        if (client == null) {
            client = new OkHttpClient();
        }
        return new ANRequest.GetRequestBuilder(url, client);
    }
}
