package com.dornerel.authenticator.tkrefresh.retrofit

import com.dornerel.authenticator.tkrefresh.model.OnBoardingInfo
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Url

/**
 * The onboarding JSON is read as a Response, so a non-2xx reply arrives as a value and the caller
 * checks it.
 */
interface OnBoardingServiceEndPoint {

    @Headers("Accept: application/json")
    @GET
    suspend fun onBoardingJson(@Url url: String): Response<OnBoardingInfo>
}
