/*
 * Supplies a new PollResultAdapterV2 on each invocation by delegating to its constructor
 * reference.
 */
package com.zendevia.player.common.widget.poll.presentation

private object PollResultAdapterFactory : () -> PollResultAdapterV2 by ::PollResultAdapterV2
