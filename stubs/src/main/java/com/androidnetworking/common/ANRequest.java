// Stand-in for Fast Android Networking (not served by a registry): one GET through OkHttp, answered on the main thread.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.OkHttpResponseListener;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ANRequest {

    private final String url;
    private final OkHttpClient client;

    private ANRequest(String url, OkHttpClient client) {
        this.url = url;
        this.client = client;
    }

    /** The response is closed once onResponse returns, so the listener reads it there. */
    public void getAsOkHttpResponse(OkHttpResponseListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        Request request;
        try {
            request = new Request.Builder().url(url).get().build();
        } catch (IllegalArgumentException e) {
            main.post(() -> listener.onError(new ANError(e)));
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> listener.onError(new ANError(e)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                main.post(() -> {
                    try {
                        listener.onResponse(response);
                    } finally {
                        response.close();
                    }
                });
            }
        });
    }

    public static class GetRequestBuilder {

        private final String url;
        private final OkHttpClient client;

        /**
         * Takes the client too; the library's builder takes only the URL.
         */
        public GetRequestBuilder(String url, OkHttpClient client) {
            this.url = url;
            this.client = client;
        }

        /** OkHttp has no request priority; the value is accepted and not used. */
        public GetRequestBuilder setPriority(Priority priority) {
            return this;
        }

        public ANRequest build() {
            return new ANRequest(url, client);
        }
    }
}
