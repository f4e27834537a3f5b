package app.payment;

public final class ResponseValidationKt {
    public static final <T> boolean isValidResponse(qn.e0_2<T> apiResponse) {
        fj.k_2.f(apiResponse, "<this>");
        return apiResponse.e() && apiResponse.a() != null && apiResponse.d() == null;
    }
}
