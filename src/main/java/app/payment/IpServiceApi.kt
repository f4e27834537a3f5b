/*
 * Retrofit call that GETs a plain-string body from a caller-supplied URL.
 */
package app.payment

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

internal interface IpServiceApi {
    @GET
    suspend fun fetchIpAddress(@Url ipServiceUrl: String): Response<String>
}
