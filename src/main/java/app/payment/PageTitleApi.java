package app.payment;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/** Reads a web page (parsed by ParsedResponseConverterFactory), e.g. to show its title. */
public interface PageTitleApi {
    @GET
    Call<HtmlPage> getPage(@Url String url);
}
