package com.zendevia.datatracking.internal.request;

/**
 * A tracking request of a named visitor event, to which enrichers add parameters.
 */
public interface ExtendedTrackingRequest extends TrackingRequest {
    String getEventName();

    void addParameter(String key, String value);
}
