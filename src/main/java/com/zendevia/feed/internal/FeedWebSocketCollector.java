/*
 * Collects FeedWebSocketMessage values from a coroutine flow and hands each one to the
 * StreamableUpdater given at construction. Status messages pass the livestream id, status and
 * replay, and payload messages pass the id and payload. Any other message type is dropped.
 */
package com.zendevia.feed.internal;

import com.zendevia.feed.websocket.FeedWebSocketMessage;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Forwards livestream status and payload updates from the feed web socket to the updater.
 */
public final class FeedWebSocketCollector implements FlowCollector {
    public final StreamableUpdater streamableUpdater;

    public FeedWebSocketCollector(StreamableUpdater streamableUpdater)  {
        this.streamableUpdater = streamableUpdater;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Throws ClassCastException if the flow emits anything that is not a FeedWebSocketMessage.
        FeedWebSocketMessage message = (FeedWebSocketMessage) value;
        if (message instanceof FeedWebSocketMessage.UpdateStatus) {
            StreamableUpdater updater = streamableUpdater;
            String livestreamId = message.getLivestreamId();
            FeedWebSocketMessage.UpdateStatus status = (FeedWebSocketMessage.UpdateStatus) message;
            updater.updateStreamableStatus(livestreamId, status.getStatus(), status.getReplay());
        } else if (message instanceof FeedWebSocketMessage.UpdatePayload) {
            streamableUpdater.updateStreamablePayload(message.getLivestreamId(),
                    ((FeedWebSocketMessage.UpdatePayload) message).getPayload());
        }
        // Returns Unit directly, so emit never suspends and each message is handled before the
        // next one.
        return Unit.INSTANCE;
    }
}
