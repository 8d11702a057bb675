/*
 * Retrofit endpoints for records, each addressed by organization ID, user ID and record type. A
 * record is created with POST on the type collection, or replaced with PUT by its record ID or by
 * its activity ID. Its media is uploaded as multipart to the record's own path. Every call sends
 * the token in a header; the image upload also sends a separate Access-Token header.
 */
package com.belnovel.mobile;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;

/**
 * The records API: a user's records of one type live under the type's name; each is reached by
 * its record ID or by its activity ID.
 */
public interface V1ApiService {

    /**
     * Creates a record, so the path has no record ID; the server's stored copy comes back in
     * SingleRecordResponse.
     */
    @POST("v1/{organizationId}/users/{userId}/{recordType}")
    Call<SingleRecordResponse> postRecord(@Path("organizationId") String organizationId,
                                          @Path("userId") String userId,
                                          @Path("recordType") String recordType,
                                          @Body SingleRecordRequest request,
                                          @Header("Authorization") String accessToken);

    /**
     * Replaces the record that the server already knows by this record ID.
     */
    @PUT("v1/{organizationId}/users/{userId}/{recordType}/{recordId}")
    Call<SingleRecordResponse> putRecord(@Path("organizationId") String organizationId,
                                         @Path("userId") String userId,
                                         @Path("recordType") String recordType,
                                         @Path("recordId") String recordId,
                                         @Body SingleRecordRequest request,
                                         @Header("Authorization") String accessToken);

    /**
     * The literal "activity" segment selects lookup by activity ID, so a record can be updated
     * before its server record ID is known.
     */
    @PUT("v1/{organizationId}/users/{userId}/{recordType}/activity/{activityId}")
    Call<SingleRecordResponse> putRecordByActivityId(@Path("organizationId") String organizationId,
                                                     @Path("userId") String userId,
                                                     @Path("recordType") String recordType,
                                                     @Path("activityId") String activityId,
                                                     @Body SingleRecordRequest request,
                                                     @Header("Authorization") String accessToken);

    /**
     * Sends the image as one multipart part to the record's media path. Unlike the other calls,
     * the Authorization header and the Access-Token header are passed as two separate values here.
     */
    @Multipart
    @POST("v1/{organizationId}/users/{userId}/{recordType}/{recordId}/media")
    Call<MediaResponse> postImage(@Path("organizationId") String organizationId,
                                  @Path("userId") String userId,
                                  @Path("recordType") String recordType,
                                  @Path("recordId") String recordId,
                                  @Part MultipartBody.Part image,
                                  @Header("Authorization") String authorization,
                                  @Header("Access-Token") String accessToken);
}
