package app.payment;

/**
 * Each get() reads all three providers again and builds a new client builder from them.
 */
public final class PaymentServiceFactory implements id.d_2 {
    public final SecureHttpClientFactory module;
    public final si.a_2<ClientConfig> repository;
    public final si.a_2<nm.w_2> interactor;
    public final si.a_2<an.a_2> mapper;

    public PaymentServiceFactory(SecureHttpClientFactory module, si.a_2 repository, CertificatePolicyFactory interactor, HostPolicyFactory mapper) {
        this.module = module;
        this.repository = repository;
        this.interactor = interactor;
        this.mapper = mapper;
    }

    @Override
    public Object get() {
        ClientConfig config = this.repository.get();
        nm.w_2 policy = this.interactor.get();
        an.a_2 host = this.mapper.get();
        // The builder is created from config, policy and host in that order.
        return (nm.z_2.a_2) id.i_2.f(SecureHttpClientFactory.createOkHttpBuilder(config, policy, host));
    }
}
