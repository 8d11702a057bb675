/*
 * Declares one enrich call taking a tracking event and a coroutine continuation.
 */
package com.zendevia.datatracking.internal.enricher;

import com.zendevia.datatracking.TrackingEvent;

import kotlin.coroutines.Continuation;

public interface EventEnricher {
    Object enrich(TrackingEvent event, Continuation continuation);
}
