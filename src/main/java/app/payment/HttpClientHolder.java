/*
 * Holds a single OkHttp client reference, stored exactly as passed in.
 */
package app.payment;

import okhttp3.OkHttpClient;

public final class HttpClientHolder {

    public final OkHttpClient client;

    public HttpClientHolder(OkHttpClient client) {
        this.client = client;
    }
}
