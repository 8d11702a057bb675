/*
 * Request body that carries one record under the JSON key "data", next to the authorization that
 * AuthorizedRequest holds.
 */
package com.belnovel.mobile;

import com.belnovel.mobile.record.Record;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The body that sends one record.
 */
final class SingleRecordRequest extends AuthorizedRequest {

    /**
     * Only the record is added here; the authorization comes from the superclass.
     */
    @Expose
    @SerializedName("data")
    private final Record record;

    SingleRecordRequest(String authorization, Record record) {
        super(authorization);
        this.record = record;
    }

    Record getRecord() {
        return record;
    }
}
