package com.dornerel.pharmacy.api

import com.dornerel.pharmacy.util.Constants

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class FeatureFlagService {
    /**
     * Builds a new Retrofit instance on each call; relative URLs resolve against
     * Constants.baseUrl.
     */
    fun getUsersService(): FeatureFlagApi = Retrofit.Builder()
        .baseUrl(Constants.baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(FeatureFlagApi::class.java)
}
