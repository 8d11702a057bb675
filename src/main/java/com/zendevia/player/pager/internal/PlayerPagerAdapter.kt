package com.zendevia.player.pager.internal

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zendevia.ads.player.ima.ImaVideoPlayerFragment
import com.zendevia.common.feed.BeforeVideoAd
import com.zendevia.common.feed.BetweenVideoAd
import com.zendevia.common.feed.FeedElement
import com.zendevia.common.feed.Streamable
import com.zendevia.common.feed.Video
import com.zendevia.common.livestream.LivestreamStatus
import com.zendevia.player.pager.livestreamplayer.live.LiveFragmentV2
import com.zendevia.player.pager.livestreamplayer.replay.ReplayFragmentV2
import com.zendevia.player.pager.videoplayer.VideoPlayerFragment

/**
 * The pages of the player pager, one fragment per element: a video (or an ad video between
 * videos) in the video player, an IMA ad over a video in the ad player, a livestream in the live
 * player, or in the replay player once it is over.
 */
internal class PlayerPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val parentScopeId: String,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private var elements: List<FeedElement> = emptyList()

    fun submitList(newElements: List<FeedElement>) {
        if (newElements == elements) return
        elements = newElements
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = elements.size

    override fun getItemId(position: Int): Long = elements[position].id.hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean = elements.any { it.id.hashCode().toLong() == itemId }

    override fun createFragment(position: Int): Fragment = when (val element = elements[position]) {
        is BeforeVideoAd -> ImaVideoPlayerFragment.newInstance(element.id, parentScopeId)
        is Streamable -> if (element.status == LivestreamStatus.REPLAY) {
            ReplayFragmentV2.newInstance(parentScopeId, element.id)
        } else {
            LiveFragmentV2.newInstance(parentScopeId, element.id)
        }

        is Video,
        is BetweenVideoAd -> VideoPlayerFragment.newInstance(element.id, parentScopeId)
    }
}
