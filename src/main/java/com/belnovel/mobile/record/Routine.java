package com.belnovel.mobile.record;

/**
 * A routine record; it is sent to the API's routine collection.
 */
public final class Routine extends Record {

    private static final long serialVersionUID = 1L;

    public Routine() {
        super();
        setRecordType(RecordType.Routine);
    }
}
