/*
 * Declares a Retrofit service of two suspend POST calls whose full target URL is passed on each
 * call through @Url. Each returns the raw Response, so callers check the status and body
 * themselves.
 */
package com.dornerel.authenticator.token.retrofit

import com.dornerel.authenticator.token.model.OktaAuthNResponse
import com.dornerel.authenticator.token.model.OktaTokenResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface OktaAPIServiceEndpoints {

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST
    suspend fun authenticateOktaCall(@Url url: String, @Body body: String?): Response<OktaAuthNResponse>

    /**
     * Sends formData as URL-encoded form fields and passes the token string unchanged as the
     * Authorization header.
     */
    @FormUrlEncoded
    @Headers(
        "Content-Type: application/x-www-form-urlencoded; charset=UTF-8",
        "Accept: application/json"
    )
    @POST
    suspend fun getOrRenewOktaToken(@Url url: String, @Header("Authorization") token: String?, @FieldMap formData: Map<String, String>?): Response<OktaTokenResponse>
}
