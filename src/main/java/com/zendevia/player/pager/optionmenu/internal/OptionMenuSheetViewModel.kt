/*
 * Backs an option menu sheet shown over a player. It builds one UiState from the feed element and
 * the display flags at construction, then turns UI events into player and subtitle side effects
 * plus one-shot UiActions emitted on a SingleEventFlow. On creation it passes the element's
 * subtitles to the subtitle helper, pauses the current player, and watches picture-in-picture so
 * it can close the sheet. onCleared resumes the player, so pause and resume bracket the view
 * model's lifetime. Two mutable lists keep the items from the latest menu events, and subtitle
 * events flip their isSelected flags in place.
 */
package com.zendevia.player.pager.optionmenu.internal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zendevia.common.feed.BeforeVideoAd
import com.zendevia.common.feed.BetweenVideoAd
import com.zendevia.common.feed.FeedElement
import com.zendevia.common.feed.Livestream
import com.zendevia.common.feed.ShowroomLivestream
import com.zendevia.common.feed.Streamable
import com.zendevia.common.feed.Video
import com.zendevia.common.livestream.LivestreamProvider
import com.zendevia.common.livestream.LivestreamStatus
import com.zendevia.common.video.VideoSubtitle
import com.zendevia.player.common.PlayerOrchestrator
import com.zendevia.player.common.PlayerSharedViewModel
import com.zendevia.player.common.pip.PipObservable
import com.zendevia.player.common.share.ShareCurrentContentUseCase
import com.zendevia.player.common.widget.subtitle.SubtitleHelper
import com.zendevia.player.pager.optionmenu.internal.OptionMenuSheetViewModel.UiEvent.*
import com.zendevia.utility.SingleEventFlow
import com.zendevia.viewoptions.LogoConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class OptionMenuSheetViewModel(
    feedElement: FeedElement,
    showFireworkLogo: Boolean,
    showShareButton: Boolean,
    showCaption: Boolean,
    logoConfig: LogoConfig,
    private val playerSharedViewModel: PlayerSharedViewModel,
    private val brandUrl: String,
    private val shareCurrentContentUseCase: ShareCurrentContentUseCase,
    private val playerOrchestrator: PlayerOrchestrator,
    private val subtitleHelper: SubtitleHelper,
    private val pipObservable: PipObservable,
    showSubtitle: Boolean,
) : ViewModel() {

    /**
     * Events sent by the sheet; onUiEvent's else branch ignores any other implementation without
     * emitting.
     */
    interface UiEvent {
        object OnEmptyAreaClicked : UiEvent
        object OnBackButtonClicked : UiEvent
        object OnBrandingLogoClicked : UiEvent
        object OnShareButtonClicked : UiEvent
        data class OnSubtitleVisibilityChanged(val isVisible: Boolean) : UiEvent
        data class OnSubtitleLanguageChanged(val language: String) : UiEvent
        data class OnSubtitleMenuClicked(val subtitleItems: List<OptionMenuSelectionItem>) : UiEvent
        data class OnOptionMenuClicked(val optionMenuItems: List<OptionMenuSelectionItem>) : UiEvent
        data class OnLiveCaptionOptionChanged(val isVisible: Boolean) : UiEvent
    }

    interface UiAction {
        object Close : UiAction
        data class MenuSelection(val items: List<OptionMenuSelectionItem>) : UiAction
        data class OpenUrl(val shareUrl: String) : UiAction
        object UpdateSubtitleAndClose : UiAction
    }

    data class UiState(
        val caption: String,
        val isCaptionVisible: Boolean,
        val shareUrl: String,
        val isPoweredByVisible: Boolean,
        val isShareButtonVisible: Boolean,
        val isSubtitleButtonVisible: Boolean,
        val isLiveCaption: Boolean,
        val isLogoVisible: Boolean,
        val logoUrl: String,
    )

    /**
     * Every UiAction from this class, including the picture-in-picture close in init, is sent
     * through tryEmit on this flow.
     */
    internal val _uiActionsFlow = SingleEventFlow<UiAction>()
    val uiActionsFlow: SharedFlow<UiAction> = _uiActionsFlow

    /**
     * MenuSelection carries this same list instance, so a later menu click clears and refills the
     * list the earlier action holds.
     */
    private val optionMenuItems = arrayListOf<OptionMenuSelectionItem>()
    private val subtitleSelectionsItems = arrayListOf<OptionMenuSelectionItem>()

    /**
     * Built once here; nothing in this class writes a new state afterwards. The logo shows only
     * when feedElement.logo is non-null and logoConfig.showLogo is true; a null logo gives false
     * and an empty logoUrl.
     */
    private val _uiStatesFlow = MutableStateFlow(
        UiState(
            caption = feedElement.caption,
            isCaptionVisible = showCaption,
            shareUrl = feedElement.shareUrl.orEmpty(),
            isPoweredByVisible = showFireworkLogo,
            isShareButtonVisible = showShareButton,
            isSubtitleButtonVisible = isStreamSubtitleAvailable(showSubtitle, feedElement),
            isLiveCaption = isStreamLiveCaption(feedElement),
            isLogoVisible = feedElement.logo != null && logoConfig.showLogo,
            logoUrl = feedElement.logo.orEmpty()
        )
    )
    val uiStatesFlow = _uiStatesFlow as StateFlow<UiState>

    /**
     * Each branch yields the action emitted at the end; the share and else branches return early,
     * so they emit nothing.
     */
    fun onUiEvent(uiEvent: UiEvent) {
        val action = when (uiEvent) {
            OnBackButtonClicked,
            OnEmptyAreaClicked -> {
                UiAction.Close
            }

            OnBrandingLogoClicked -> {
                UiAction.OpenUrl(brandUrl)
            }

            OnShareButtonClicked -> {
                // Runs in viewModelScope, so the share is cancelled if the view model is cleared
                // first.
                viewModelScope.launch {
                    shareCurrentContentUseCase()
                }
                return
            }

            is OnSubtitleLanguageChanged -> {
                // Choosing "fr" sets it on the player and helper, marks only the item whose
                // language is "fr" as selected, and turns subtitles on.
                changeSubtitleLanguage(uiEvent.language)
                subtitleSelectionsItems.forEach { it.isSelected = it.language == uiEvent.language }
                changeSubtitleVisibility(isVisible = true)
                playerSharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnSubtitleOpened)
                UiAction.UpdateSubtitleAndClose
            }

            is OnSubtitleVisibilityChanged -> {
                // Clears the language to "" and selects the item with a null or empty language;
                // visibility then follows the event. The shared view model is told
                // OnSubtitleClosed whatever isVisible is.
                changeSubtitleLanguage(language = "")
                subtitleSelectionsItems.forEach { it.isSelected = it.language.isNullOrEmpty() }
                changeSubtitleVisibility(isVisible = uiEvent.isVisible)
                playerSharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnSubtitleClosed)
                UiAction.UpdateSubtitleAndClose
            }

            is OnOptionMenuClicked -> {
                // Replaces, rather than appends to, the stored items for each click.
                optionMenuItems.clear()
                optionMenuItems.addAll(uiEvent.optionMenuItems)
                UiAction.MenuSelection(optionMenuItems)
            }

            is OnSubtitleMenuClicked -> {
                subtitleSelectionsItems.clear()
                subtitleSelectionsItems.addAll(uiEvent.subtitleItems)
                UiAction.MenuSelection(subtitleSelectionsItems)
            }

            is OnLiveCaptionOptionChanged -> {
                // Only the subtitle helper records the live caption state; the player is not
                // called here.
                changeLiveCaptionVisibility(uiEvent.isVisible)
                playerSharedViewModel.onEvent(
                    if (uiEvent.isVisible) {
                        PlayerSharedViewModel.UiEvent.OnSubtitleOpened
                    } else {
                        PlayerSharedViewModel.UiEvent.OnSubtitleClosed
                    }
                )
                UiAction.Close
            }

            else -> return
        }
        _uiActionsFlow.tryEmit(action)
    }

    /**
     * Runs after the property initializers above, so _uiStatesFlow already exists. Because a
     * StateFlow replays its value, Close is emitted at once if the app is already in
     * picture-in-picture.
     */
    init {
        saveSubtitleList(feedElement)
        pauseCurrentPlayer()
        viewModelScope.launch {
            // Close the sheet once the player enters picture-in-picture mode
            pipObservable.isInPipModeStateFlow.collectLatest { isInPipMode ->
                if (isInPipMode) {
                    _uiActionsFlow.tryEmit(UiAction.Close)
                }
            }
        }
    }

    /**
     * Resumes the player paused in init before the scope is cancelled by super.
     */
    override fun onCleared() {
        playCurrentPlayer()
        super.onCleared()
    }

    /**
     * The when has no else branch, so it compiles only if these cases cover every FeedElement. For
     * example, a non-replay Agora Livestream with no subtitles and showSubtitle true gives true
     * through live captions.
     */
    private fun isStreamSubtitleAvailable(
        showSubtitle: Boolean,
        feedElement: FeedElement
    ) = when (feedElement) {
        is Video -> feedElement.videoSubtitles.isNotEmpty() && showSubtitle
        is Livestream -> {
            (isStreamLiveCaption(feedElement) || feedElement.videoSubtitles.isNotEmpty()) &&
                    showSubtitle
        }

        is ShowroomLivestream -> {
            (isStreamLiveCaption(feedElement) || feedElement.videoSubtitles.isNotEmpty()) &&
                    showSubtitle
        }

        is BeforeVideoAd -> feedElement.videoSubtitles.isNotEmpty() && showSubtitle
        // An ad between videos carries no subtitles.
        is BetweenVideoAd -> false
    }

    // Live captions are only offered for non-replay Agora streams
    private fun isStreamLiveCaption(feedElement: FeedElement) =
        feedElement is Streamable &&
                feedElement.providerInfo.name == LivestreamProvider.AGORA &&
                feedElement.status != LivestreamStatus.REPLAY

    /**
     * Livestreams and between-video ads give an empty list, so the helper receives no locales for
     * them.
     */
    private fun saveSubtitleList(feedElement: FeedElement) {
        val subtitlesList: List<VideoSubtitle> = when (feedElement) {
            is Video -> feedElement.videoSubtitles
            is BeforeVideoAd -> feedElement.videoSubtitles
            is Livestream,
            is ShowroomLivestream,
            is BetweenVideoAd -> emptyList()
        }
        subtitleHelper.setSubtitleLocales(subtitlesList)
    }

    /**
     * Does nothing when the orchestrator has no current player.
     */
    private fun pauseCurrentPlayer() = playerOrchestrator.getCurrentPlayer()?.pause()

    private fun playCurrentPlayer() = playerOrchestrator.getCurrentPlayer()?.resume()

    private fun changeSubtitleVisibility(isVisible: Boolean) =
        playerOrchestrator.getCurrentPlayer()?.changeSubtitleVisibility(isVisible)

    /**
     * The player and the helper both receive the language; "" is what the visibility event passes
     * to switch it off.
     */
    private fun changeSubtitleLanguage(language: String) {
        playerOrchestrator.getCurrentPlayer()?.changeSubtitleLanguage(language)
        subtitleHelper.setCurrentSubtitleLanguage(language)
    }

    private fun changeLiveCaptionVisibility(isVisible: Boolean) {
        subtitleHelper.setCurrentLiveCaptionState(isVisible)
    }
}
