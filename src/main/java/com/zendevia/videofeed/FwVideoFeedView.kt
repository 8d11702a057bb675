package com.zendevia.videofeed

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zendevia.common.feed.FeedElement
import com.zendevia.common.feed.FeedLayout
import com.zendevia.common.getActivity
import com.zendevia.di.GlobalDiScope
import com.zendevia.di.common.DiParameter
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.scope.DiScope
import com.zendevia.di.scope.ScopeRegistry
import com.zendevia.feed.FeedLogger
import com.zendevia.feed.FeedRepository
import com.zendevia.player.pager.PlayerActivity
import com.zendevia.player.pager.deepLinkPlayerActivityScope
import com.zendevia.videofeed.internal.VideoFeedViewModel
import com.zendevia.videofeed.internal.adapters.VideoFeedAdapter
import com.zendevia.viewoptions.LayoutOption
import com.zendevia.viewoptions.ViewOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * A feed of videos (a row, a column or a grid of posters with their captions). [init] gives it
 * its options and loads the feed they name; more pages load as the list is scrolled. A tapped item
 * opens the full screen player over the same feed at that item.
 */
class FwVideoFeedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val logger = FeedLogger("FwVideoFeedView")
    private val recyclerView = RecyclerView(context)
    private var scope: CoroutineScope? = null
    private var viewModel: VideoFeedViewModel? = null
    private var playerScope: DiScope? = null
    private var onFeedItemClickListener: ((FeedElement) -> Unit)? = null

    init {
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Shows the feed that [viewOptions] name. A second call replaces the feed shown before. Needs
     * the SDK to be initialised: without it the view stays empty.
     */
    fun init(viewOptions: ViewOptions) {
        destroy()
        val feedResource = viewOptions.baseOption.feedResource ?: ViewOptions.DEFAULT_FEED_RESOURCE
        val feedRepository = GlobalDiScope.provideOrNull<FeedRepository>(
            parametersHolder = ParametersHolder(listOf(DiParameter(feedResource)))
        )
        if (feedRepository == null) {
            logger.e("No feed for $feedResource: the SDK is not initialised or the feed is not supported")
            return
        }
        val viewScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        val feedViewModel = VideoFeedViewModel(feedRepository, viewScope)
        // The player's scope: this view's activity, an embed id and options, and the player modules.
        val feedId = UUID.randomUUID().toString()
        playerScope = getActivity()?.let { deepLinkPlayerActivityScope(it, feedId, viewOptions) }
            ?.also { ScopeRegistry.bind(it, null) }
        val adapter = VideoFeedAdapter(
            viewOptions = viewOptions,
            onItemClick = { feedElement, position ->
                onFeedItemClickListener?.invoke(feedElement)
                playerScope?.let {
                    context.startActivity(
                        PlayerActivity.getIntent(context, it.scopeId, feedId, PlayerActivity.EntryPoint.FEED_VIEW, position)
                    )
                }
            },
            onItemShown = feedViewModel::onItemShown,
        )
        recyclerView.layoutManager = layoutManager(viewOptions.layoutOption.feedLayout ?: LayoutOption.DEFAULT_FEED_LAYOUT)
        recyclerView.adapter = adapter
        viewScope.launch {
            feedViewModel.state.collect { state -> adapter.submitList(state.feedElements) }
        }
        scope = viewScope
        viewModel = feedViewModel
        feedViewModel.loadFeed()
    }

    /**
     * [listener] is called with the element of the item that was tapped.
     */
    fun setOnFeedItemClickListener(listener: (FeedElement) -> Unit) {
        onFeedItemClickListener = listener
    }

    /**
     * Stops loading and drops the feed; [init] may show one again.
     */
    fun destroy() {
        viewModel?.clear()
        viewModel = null
        scope?.cancel()
        scope = null
        playerScope?.let(ScopeRegistry::unbind)
        playerScope = null
        recyclerView.adapter = null
    }

    private fun layoutManager(feedLayout: FeedLayout): RecyclerView.LayoutManager = when (feedLayout) {
        FeedLayout.HORIZONTAL -> LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        FeedLayout.VERTICAL -> LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        FeedLayout.GRID -> GridLayoutManager(context, GRID_SPAN_COUNT)
    }

    private companion object {
        const val GRID_SPAN_COUNT = 2
    }
}
