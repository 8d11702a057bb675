/*
 * Serializable start and end positions in milliseconds; emptyClip returns -1 for both positions.
 */
package com.zendevia.player.common

import java.io.Serializable

public data class Clip(
    public val startPositionInMillis: Long,
    public val endPositionInMillis: Long,
) : Serializable {

    public companion object {

        public const val serialVersionUID: Long = 1L

        public fun emptyClip(): Clip = Clip(-1, -1)
    }
}
