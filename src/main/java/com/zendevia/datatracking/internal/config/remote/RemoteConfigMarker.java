/*
 * Declares an empty interface that adds no methods to its implementers.
 */
package com.zendevia.datatracking.internal.config.remote;

public interface RemoteConfigMarker {
}
