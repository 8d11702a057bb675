package com.belnovel.mobile.record;

/**
 * A sleep record; it is sent to the API's sleep collection.
 */
public final class Sleep extends Record {

    private static final long serialVersionUID = 1L;

    public Sleep() {
        super();
        setRecordType(RecordType.Sleep);
    }
}
