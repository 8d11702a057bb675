package com.belnovel.mobile.record;

/**
 * A nutrition record; it is sent to the API's nutrition collection.
 */
public final class Nutrition extends Record {

    private static final long serialVersionUID = 1L;

    public Nutrition() {
        super();
        setRecordType(RecordType.Nutrition);
    }
}
