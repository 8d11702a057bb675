/*
 * Response body whose "data" value Gson reads into a Record.
 */
package com.belnovel.mobile;

import androidx.annotation.Nullable;

import com.belnovel.mobile.record.Record;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The record as the API stored it.
 */
final class SingleRecordResponse {

    @Expose
    @SerializedName("data")
    private Record record;

    /**
     * Null when the response body had no "data" value, since nothing else sets the field.
     */
    @Nullable
    Record getRecord() {
        return record;
    }
}
