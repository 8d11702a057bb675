package com.zendevia.datatracking.internal.request;

/**
 * Adds no members; it only narrows the TrackingRequest type.
 */
public interface ExtendedTrackingRequest extends TrackingRequest {
}
