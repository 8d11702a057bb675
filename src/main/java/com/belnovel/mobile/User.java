package com.belnovel.mobile;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * The credentials a session runs under: the organization, the user within it and the access token
 * sent with every request. Users are equal when all three are.
 */
public final class User implements Serializable {

    /**
     * The user of a session started without credentials; it may read from peripherals but not
     * submit records or monitor in the background.
     */
    public static final User DEFAULT_USER = new User("", "", "");

    private static final long serialVersionUID = 1L;

    @Expose
    @SerializedName("organizationID")
    private final String organizationID;

    @Expose
    @SerializedName("belnovelUserID")
    private final String belnovelUserID;

    @Expose
    @SerializedName("accessToken")
    private final String accessToken;

    public User(@NonNull String organizationID, @NonNull String belnovelUserID, @NonNull String accessToken) {
        this.organizationID = organizationID;
        this.belnovelUserID = belnovelUserID;
        this.accessToken = accessToken;
    }

    public String getOrganizationID() {
        return organizationID;
    }

    public String getBelnovelUserID() {
        return belnovelUserID;
    }

    public String getAccessToken() {
        return accessToken;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof User)) return false;
        User user = (User) o;
        return Objects.equals(organizationID, user.organizationID)
                && Objects.equals(belnovelUserID, user.belnovelUserID)
                && Objects.equals(accessToken, user.accessToken);
    }

    @Override
    public int hashCode() {
        return Objects.hash(organizationID, belnovelUserID, accessToken);
    }
}
