package com.zendevia.player.pager.livestreamplayer.internal.details.domain.model

import com.zendevia.common.Interaction

/**
 * What a livestream's details say: its interactions (polls, questions, giveaways) and the entities
 * the host disabled (sold-out products).
 */
internal data class LivestreamDetail(
    val interactions: List<Interaction>,
    val disabledEntities: List<LivestreamDetailEntity>,
)
