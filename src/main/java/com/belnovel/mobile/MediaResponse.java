package com.belnovel.mobile;

import com.belnovel.mobile.record.Media;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The image the API stored for a record.
 */
final class MediaResponse {

    @Expose
    @SerializedName("media")
    Media media;
}
