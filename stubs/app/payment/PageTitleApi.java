// Stand-in for the SberPay SDK's app.payment.PageTitleApi (not served): the SDK's copied internals need it to compile.
package app.payment;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/** Reads a web page (parsed by ParsedResponseConverterFactory), e.g. to show its title. */
public interface PageTitleApi {
    @GET
    Call<HtmlPage> getPage(@Url String url);
}
