/*
 * Shows a multihost player's live transcription text in the fragment's transcription view.
 */
package com.zendevia.player.pager.livestreamplayer.live

import com.zendevia.livestream.LivestreamMultihostController
import com.zendevia.livestream.LivestreamPlayer
import kotlinx.coroutines.flow.collectLatest

/**
 * Suspends while collecting, and each new string replaces the view's text; for any other player
 * type the cast yields null and the function returns at once.
 */
internal suspend fun LiveFragmentV2.collectTranscription(player: LivestreamPlayer) {
    (player as? LivestreamMultihostController)?.transcriptionStringState?.collectLatest {
        binding.liveTranscriptionView.text = it
    }
}
