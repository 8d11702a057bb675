/*
 * Holds the player pager's list of feed elements. getFeeds loads a first batch from the feed
 * repository or the lazy loader, and getNextFeeds appends one element at a time. The unfiltered
 * list lives in _playerFeedElementsFlow, and the ids hidden by removeFeedElement live in
 * _removedElementsFlow. The public flow combines the two and drops hidden ids. Websocket status
 * and payload messages, collected on the main scope, replace livestream elements in the unfiltered
 * list. Every livestream is subscribed to its channel as it is loaded. getFeeds has to run first,
 * because it sets both the list and the current index.
 */
package com.zendevia.player.pager.internal

import com.zendevia.common.feed.FeedElement
import com.zendevia.common.feed.FeedResource
import com.zendevia.common.feed.Livestream
import com.zendevia.common.livestream.LivestreamReplay
import com.zendevia.common.livestream.LivestreamStatus
import com.zendevia.common.livestream.MultihostLivestreamProviderPayload
import com.zendevia.feed.FeedRepository
import com.zendevia.feed.websocket.FeedWebSocketMessage
import com.zendevia.feed.websocket.FeedWebSocketService
import com.zendevia.logger.LogTarget
import com.zendevia.player.common.PlayerFeedElementRepository
import com.zendevia.player.pager.internal.lazy.LazyLoader
import com.zendevia.player.pager.internal.log.PlayerFeedElementRepositoryLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import java.util.Collections

internal class PlayerFeedElementRepositoryImpl(
    private val feedRepository: FeedRepository,
    private val feedResource: FeedResource,
    private val feedWebSocketService: FeedWebSocketService,
    private val lazyLoader: LazyLoader,
    private val logger: PlayerFeedElementRepositoryLogger
) : PlayerFeedElementRepository {

    /**
     * SupervisorJob keeps a failing child in this scope from cancelling the others, such as the
     * websocket collector and the stateIn sharing.
     */
    private val uiScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Ids hidden from the public flow. The list only grows, and adding the same id twice keeps
     * both entries.
     */
    private val _removedElementsFlow = MutableStateFlow<List<String>>(emptyList())

    /**
     * Elements in load order. Livestream updates edit this list, and hiding never removes anything
     * from it.
     */
    private val _playerFeedElementsFlow = MutableStateFlow<List<FeedElement>>(emptyList())
    // [_playerFeedElementsFlow] is updated by user interaction and lazy loader.
    // [playerFeedElementsFlow] is mapper which filters updated player elements but ignore removed message elements.
    override val playerFeedElementsFlow: StateFlow<List<FeedElement>> = _playerFeedElementsFlow.combine(_removedElementsFlow) { playerElements, removedElements ->
        playerElements.filter { it.elementId !in removedElements }
    }.stateIn(uiScope, SharingStarted.Eagerly, initialValue = emptyList())

    // keeps the current playing index
    private val _currentIndexFlow = MutableStateFlow(0)
    /**
     * This exposes the same mutable flow, so writes from outside change the index without the feed
     * repository sync that setPlayingIndex does.
     */
    override val currentIndexFlow = _currentIndexFlow

    init {
        // Runs for the life of uiScope. Only UpdateStatus and UpdatePayload messages change
        // anything, and every other message type is ignored.
        uiScope.launch {
            feedWebSocketService.webSocketMessages.collect { message ->
                when (message) {
                    is FeedWebSocketMessage.UpdateStatus -> updateLivestreamStatus(
                        livestreamId = message.livestreamId,
                        newStatus = message.status,
                        newReplay = message.replay
                    )

                    is FeedWebSocketMessage.UpdatePayload -> updateLivestreamPayload(
                        livestreamId = message.livestreamId,
                        newPayload = message.payload
                    )

                    else -> Unit
                }
            }
        }
    }

    override suspend fun getFeeds(selectedIndex: Int): PlayerFeedResult = withContext(Dispatchers.IO) {
        // Once any element is loaded, later calls return Success without reloading, and the
        // selectedIndex passed in is ignored.
        if (_playerFeedElementsFlow.value.isNotEmpty()) {
            return@withContext PlayerFeedResult.Success
        }

        // The whole feed is fetched only when the repository holds nothing. The result is then
        // read back from feedElements.value.
        if (feedRepository.feedElements.value.isEmpty()) {
            feedRepository.getFeedElements()
        }

        // SingleContent shows the repository's entire list. Every other resource shows the first
        // chunk the lazy loader returns for selectedIndex.
        val feedElements = when (feedResource) {
            is FeedResource.SingleContent -> feedRepository.feedElements.value
            else -> lazyLoader.firstChunk(selectedIndex)
        }
        // Messages for ids not yet in the list are logged and dropped by the update methods.
        subscribeToWebSocket(feedElements)
        _playerFeedElementsFlow.value = feedElements
        _currentIndexFlow.value = selectedIndex
        // An empty result is still stored, so the isNotEmpty check above stays false and the next
        // call tries to load again.
        if (feedElements.isEmpty()) {
            PlayerFeedResult.Error.EmptyFeed()
        } else {
            PlayerFeedResult.Success
        }
    }

    /**
     * Only hides the id. The unfiltered list and the current index stay as they are. For example,
     * unfiltered [a, b, c] with b removed publishes [a, c].
     */
    override fun removeFeedElement(feedElementId: String) {
        _removedElementsFlow.update { removedElements ->
            removedElements + feedElementId
        }
    }

    override fun getPlayingIndex(): Int = _currentIndexFlow.value

    override fun setPlayingIndex(index: Int) {
        _currentIndexFlow.value = index
        // index must be valid for the filtered list, or this throws after the index was already
        // stored.
        val element = playerFeedElementsFlow.value[index]
        // The element comes from the filtered list, so it is the one the pager shows at that
        // index.
        feedRepository.setCurrentFeedElementIndex(element)
    }

    /**
     * Compared against the filtered list, so hidden elements do not count as next.
     */
    override fun hasNext() =
        playerFeedElementsFlow.value.lastIndex != _currentIndexFlow.value

    /**
     * Only checks that the index is not 0. Hidden elements are not considered.
     */
    override fun hasPrev() = _currentIndexFlow.value != 0

    override suspend fun getNextFeeds(): PlayerFeedResult {
        // A SingleContent feed was loaded whole by getFeeds, so there is nothing to append.
        if (feedResource is FeedResource.SingleContent) return PlayerFeedResult.Success

        return withContext(Dispatchers.IO) {
            // A null from the loader gives an empty list. The list is left unchanged, nothing is
            // subscribed, and Success is still returned.
            val newFeedElements = listOfNotNull(lazyLoader.nextFeedElement())
            subscribeToWebSocket(newFeedElements)
            // Appended at the end, so the current index keeps pointing at the same element.
            _playerFeedElementsFlow.update { elements -> elements + newFeedElements }
            PlayerFeedResult.Success
        }
    }

    override fun getCurrentElement(): FeedElement? {
        // Reads the unfiltered list at the stored index and returns null when the index is out of
        // range.
        return _playerFeedElementsFlow.value.getOrNull(_currentIndexFlow.value)
    }

    override fun getCurrentElementIndex(): Int = _currentIndexFlow.value

    /**
     * Searches the filtered list, so a hidden id returns null.
     */
    override fun getFeedElementById(id: String): FeedElement? = playerFeedElementsFlow.value.find { it.elementId == id }

    /**
     * Reads the feed repository's full list, not the pager's list.
     */
    override fun getFirstFeedElement(): FeedElement? = feedRepository.feedElements.value.firstOrNull()

    override fun getLastFeedElement(): FeedElement? = feedRepository.feedElements.value.lastOrNull()

    private fun subscribeToWebSocket(feedElements: List<FeedElement>) {
        val livestreams = feedElements.filterIsInstance<Livestream>()
        livestreams.forEach {
            feedWebSocketService.channel(it.elementId)
        }
    }

    private fun updateFeedElement(currentFeedElement: FeedElement, newFeedElement: FeedElement) {
        _playerFeedElementsFlow.update { elements ->
            val currentElements = elements.toMutableList()
            // Matches by equals and replaces every equal entry. If the list changed after the
            // caller's find and no entry is equal anymore, nothing is replaced.
            Collections.replaceAll(currentElements, currentFeedElement, newFeedElement)
            currentElements.toList()
        }
    }

    private fun updateLivestreamPayload(
        livestreamId: String,
        newPayload: MultihostLivestreamProviderPayload?
    ) {
        // Searches the unfiltered list, so hidden livestreams still receive updates.
        val feedElement = _playerFeedElementsFlow.value.find { it.elementId == livestreamId }
        val livestream = feedElement as? Livestream
        if (livestream == null) {
            // An id that is missing, or that belongs to an element that is not a Livestream, is
            // logged remotely and ignored.
            logger.e("Cannot update null Livestream element - $livestreamId", LogTarget.REMOTE)
            return
        }

        // Only the payload inside providerInfo is replaced. A null payload clears it.
        updateFeedElement(
            livestream,
            livestream.copy(providerInfo = livestream.providerInfo.copy(payload = newPayload))
        )
    }

    private fun updateLivestreamStatus(
        livestreamId: String,
        newStatus: LivestreamStatus?,
        newReplay: LivestreamReplay?
    ) {
        val feedElement = _playerFeedElementsFlow.value.find { it.elementId == livestreamId }
        val livestream = feedElement as? Livestream
        if (livestream == null) {
            logger.e("Cannot update null Livestream element - $livestreamId", LogTarget.REMOTE)
            return
        }

        // A completed livestream that already has or just received a replay is treated as a replay
        val status = when {
            // A livestream that already has a replayUrl and receives COMPLETED becomes REPLAY. A
            // null newStatus keeps the current status, and other statuses pass through unchanged.
            newStatus == LivestreamStatus.COMPLETED &&
                (livestream.replay?.replayUrl != null || newReplay != null) -> LivestreamStatus.REPLAY

            else -> newStatus
        } ?: livestream.status

        // A null newReplay keeps the existing replay.
        updateFeedElement(
            livestream,
            livestream.copy(
                status = status,
                replay = newReplay ?: livestream.replay
            )
        )
    }
}
