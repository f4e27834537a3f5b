package app.payment;

import okhttp3.OkHttpClient;

public final class HttpClientHolder implements pq.e_2 {

    public final OkHttpClient client;

    public HttpClientHolder(OkHttpClient client) {
        this.client = client;
    }
}
