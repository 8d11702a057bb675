/*
 * Exposes a request's name, path, raw parameter map and required flag.
 */
package com.zendevia.datatracking.internal.request;

import java.util.Map;

public interface TrackingRequest {
    String getName();

    String getPath();

    Map getParameters();

    boolean isRequired();
}
