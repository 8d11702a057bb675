package com.belnovel.mobile.record;

/**
 * A fitness record; it is sent to the API's fitness collection.
 */
public final class Fitness extends Record {

    private static final long serialVersionUID = 1L;

    public Fitness() {
        super();
        setRecordType(RecordType.Fitness);
    }
}
