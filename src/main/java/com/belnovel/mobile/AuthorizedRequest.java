package com.belnovel.mobile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A request body that carries the user's access token.
 */
class AuthorizedRequest {

    @Expose
    @SerializedName("authorization")
    private final String authorization;

    AuthorizedRequest(String authorization) {
        this.authorization = authorization;
    }

    String getAuthorization() {
        return authorization;
    }
}
