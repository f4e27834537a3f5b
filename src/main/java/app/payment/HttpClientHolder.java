package app.payment;

public final class HttpClientHolder implements pq.e_2 {

    public final nm.z_2 client;

    public HttpClientHolder(nm.z_2 client) {
        this.client = client;
    }
}
