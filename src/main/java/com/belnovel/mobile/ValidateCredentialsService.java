package com.belnovel.mobile;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Checks that a user's access token is still accepted; a 401 answer means it is not.
 */
public interface ValidateCredentialsService {

    @POST("v1/{organizationId}/users/{userId}/validate")
    Call<ResponseBody> validate(@Path("organizationId") String organizationId,
                                @Path("userId") String userId,
                                @Header("Authorization") String accessToken,
                                @Body AuthorizedRequest request);
}
