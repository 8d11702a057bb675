/*
 * Retrofit interface that POSTs a FeatureFlagApiInput body with the given headers to a full URL
 * supplied for each call. It returns the raw Response so callers can check the status before
 * reading the flag list.
 */
package com.dornerel.pharmacy.api

import com.dornerel.pharmacy.model.FeatureFlagApiInput
import com.dornerel.pharmacy.model.FeatureFlagResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

interface FeatureFlagApi {

    @POST
    suspend fun getFeatureFlagStatus(
        @Url url: String, @Body featureFlagApiInput: FeatureFlagApiInput,
        @HeaderMap header: Map<String, String>
    ): Response<ArrayList<FeatureFlagResponse>>
}
