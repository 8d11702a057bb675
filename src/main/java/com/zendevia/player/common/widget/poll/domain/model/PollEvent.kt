package com.zendevia.player.common.widget.poll.domain.model

import com.zendevia.common.Interaction

/**
 * A poll is launched or ended, or the widget is reset to the launched poll it carries (or to
 * none).
 */
internal sealed interface PollEvent {
    sealed interface Poll : PollEvent {
        val poll: Interaction.Poll

        data class Launched(override val poll: Interaction.Poll) : Poll

        data class Ended(override val poll: Interaction.Poll) : Poll
    }

    data class Reset(val launchedPoll: Poll.Launched?) : PollEvent
}
