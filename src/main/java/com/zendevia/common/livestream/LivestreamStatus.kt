package com.zendevia.common.livestream

/**
 * Where a livestream is: live ([ACTIVE]), paused by the host, not started yet ([IDLE]), ended,
 * or ended with a replay to watch.
 */
enum class LivestreamStatus {
    ACTIVE,
    PAUSED,
    IDLE,
    COMPLETED,
    REPLAY,
}
