/*
 * Story block errors whose messages come from the caller.
 */
package com.zendevia.error.storyblock

import com.zendevia.error.FwError

sealed class StoryBlockError(override val message: String) : FwError {
    class InitializationFailed(message: String) : StoryBlockError(message)

    class DestructionFailed(message: String) : StoryBlockError(message)
}
