package com.belnovel.mobile.record;

import java.io.Serializable;

/**
 * An image uploaded for a record, as the media endpoint returns it; the record sends it back
 * unchanged.
 */
public final class Media implements Serializable {

    private static final long serialVersionUID = 1L;
}
