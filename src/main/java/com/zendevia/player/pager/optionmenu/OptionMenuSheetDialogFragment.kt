/*
 * A dialog fragment over the player that shows the feed element's caption, the powered-by branding
 * and a list of option items. The list is either the main menu or the subtitle choices. Its
 * arguments carry the feed element and the screen type. onViewCreated builds the view model
 * through the DI factory, reads the locale and button options from the scope, wires clicks to view
 * model events, and collects state into the views and actions into the adapter, URL opening or
 * closing. It then builds the first item list from the current state and hands it to the view
 * model.
 */
package com.zendevia.player.pager.optionmenu

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.zendevia.common.PlayerMode
import com.zendevia.common.feed.FeedElement
import com.zendevia.common.locale.LocaleProvider
import com.zendevia.common.openUrl
import com.zendevia.di.android.ScopeAwareDialogFragment
import com.zendevia.di.android.getViewModelKey
import com.zendevia.di.android.summonFactory
import com.zendevia.di.common.DiParameter
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.functions.scope
import com.zendevia.di.scope.DiScope
import com.zendevia.player.common.widget.more.MoreOptionsViewHelper
import com.zendevia.common.feed.BeforeVideoAd
import com.zendevia.common.feed.Livestream
import com.zendevia.common.feed.ShowroomLivestream
import com.zendevia.common.feed.Video
import com.zendevia.viewoptions.ViewOptions
import com.zendevia.player.pager.databinding.FwPlayerPagerFragmentOptionMenuSheetBinding
import com.zendevia.player.pager.optionmenu.internal.MoreOptionsType
import com.zendevia.player.pager.optionmenu.internal.OptionMenuScreenType
import com.zendevia.player.pager.optionmenu.internal.OptionMenuSelectionItem
import com.zendevia.player.pager.optionmenu.internal.OptionMenuSheetViewModel
import com.zendevia.player.pager.optionmenu.internal.OptionMenuSheetViewModel.UiAction
import com.zendevia.player.pager.optionmenu.internal.OptionMenuSheetViewModel.UiEvent
import kotlinx.coroutines.launch
import java.io.Serializable
import java.util.Locale

/**
 * The player's "more" sheet over the player: the caption of the element, the branding, and the
 * menu of options (share, subtitles and live captions), or straight the subtitle choices.
 */
class OptionMenuSheetDialogFragment : ScopeAwareDialogFragment() {

    /**
     * Lazy, so the scope is created on first use rather than when the fragment is constructed.
     */
    override val scope: DiScope by lazy { scope(shareDialogFragmentScope) }

    /**
     * Non-null only between onCreateView and onDestroyView, so the fragment holds no views after
     * its view is gone.
     */
    private var binding: FwPlayerPagerFragmentOptionMenuSheetBinding? = null
    /**
     * Set in onViewCreated. The click listener calls it, so it must be set before any item can be
     * clicked.
     */
    private lateinit var viewModel: OptionMenuSheetViewModel
    private lateinit var adapter: OptionMenuAdapter

    /**
     * Read from the arguments on each access. A fragment without arguments makes requireArguments
     * throw, and a missing entry makes the cast throw.
     */
    private val feedElement: FeedElement
        get() = requireArguments().getSerializable(FEED_ELEMENT_ARG) as FeedElement

    /**
     * newInstance stores the screen type as an enum ordinal. An ordinal outside values() throws
     * ArrayIndexOutOfBoundsException.
     */
    private val screenType: OptionMenuScreenType
        get() = OptionMenuScreenType.values()[requireArguments().getInt(SCREEN_TYPE_ARG)]

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FwPlayerPagerFragmentOptionMenuSheetBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The local copy shadows the field, so the collectors below hold a non-null binding.
        val binding = binding ?: return
        val key = createKey("", OptionMenuSheetViewModel::class.java)
        // The view model factory receives the feed element and BRAND_URL as DI parameters, in that
        // order.
        val params = ParametersHolder(listOf(DiParameter(feedElement), DiParameter(BRAND_URL)))
        val factory = summonFactory(this, key, params) as ViewModelProvider.Factory
        // The ViewModelStore key is derived from the DI key and this scope's id. The fragment's
        // store keeps the instance across configuration changes.
        viewModel = ViewModelProvider(this, factory).get(key.getViewModelKey(scope.scopeId), OptionMenuSheetViewModel::class.java)

        // Falls back to the device's default locale when the scope provides no LocaleProvider.
        val locale = scope.provideOrNull(createKey("", LocaleProvider::class.java), ParametersHolder())?.getLocale()
            ?: Locale.getDefault()
        // Null when the scope has no ViewOptions or no player option; the adapter receives it as
        // it is.
        val actionButtonOption = scope.provideOrNull(createKey("", ViewOptions::class.java), ParametersHolder())
            ?.playerOption?.actionButtonOption
        adapter = OptionMenuAdapter(locale, clickListener, actionButtonOption)
        binding.moreOptionsContainer.menuRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.moreOptionsContainer.menuRecyclerView.adapter = adapter

        // These taps only raise events; what each one leads to arrives later as an action.
        binding.container.setOnClickListener { viewModel.onUiEvent(UiEvent.OnEmptyAreaClicked) }
        binding.btnBack.setOnClickListener { viewModel.onUiEvent(UiEvent.OnBackButtonClicked) }
        binding.ivPoweredBy.setOnClickListener { viewModel.onUiEvent(UiEvent.OnBrandingLogoClicked) }

        // Both collectors run on the view's lifecycle, so they are cancelled when the view is
        // destroyed and stop touching the binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiStatesFlow.collect { state ->
                binding.tvCaption.text = state.caption
                binding.tvCaption.isVisible = state.isCaptionVisible
                binding.ivPoweredBy.isVisible = state.isPoweredByVisible
                binding.imageContainer.isVisible = state.isLogoVisible
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // MenuSelection is the only way items reach the adapter. An OpenUrl with a blank URL
            // opens nothing.
            viewModel.uiActionsFlow.collect { action ->
                when (action) {
                    UiAction.Close, UiAction.UpdateSubtitleAndClose -> close()
                    is UiAction.MenuSelection -> adapter.setData(action.items, screenType)
                    is UiAction.OpenUrl -> if (action.shareUrl.isNotBlank()) requireActivity().openUrl(action.shareUrl)
                }
            }
        }
        // Marks the more-options helper visible while the sheet is up; close sets it back to
        // hidden.
        scope.provideOrNull(createKey("", MoreOptionsViewHelper::class.java), ParametersHolder())?.setVisible(true)
        showMenu()
    }

    /**
     * Runs once per view creation and reads one snapshot of the state, so later state changes do
     * not rebuild these items.
     */
    private fun showMenu() {
        val state = viewModel.uiStatesFlow.value
        when (screenType) {
            OptionMenuScreenType.MENUS -> {
                val items = buildList {
                    // Example: share and subtitles both visible, with isLiveCaption true, gives
                    // [SHARE, LIVE_CAPTION_OPTION]. With neither visible, the list is empty.
                    if (state.isShareButtonVisible) add(OptionMenuSelectionItem(MoreOptionsType.SHARE))
                    if (state.isSubtitleButtonVisible) {
                        add(OptionMenuSelectionItem(if (state.isLiveCaption) MoreOptionsType.LIVE_CAPTION_OPTION else MoreOptionsType.LANGUAGE))
                    }
                }
                viewModel.onUiEvent(UiEvent.OnOptionMenuClicked(items))
            }

            OptionMenuScreenType.SUBTITLE_DETAILS -> {
                // OFF always comes first, followed by one LANGUAGE item per subtitle locale in the
                // element's order. An element with no subtitles offers only OFF.
                val items = listOf(OptionMenuSelectionItem(MoreOptionsType.OFF)) +
                    subtitleLocales(feedElement).map { OptionMenuSelectionItem(MoreOptionsType.LANGUAGE, it) }
                viewModel.onUiEvent(UiEvent.OnSubtitleMenuClicked(items))
            }
        }
    }

    /**
     * Only these four element types supply subtitles; any other type gives an empty list.
     */
    private fun subtitleLocales(element: FeedElement): List<String> = when (element) {
        is Video -> element.videoSubtitles
        is BeforeVideoAd -> element.videoSubtitles
        is Livestream -> element.videoSubtitles
        is ShowroomLivestream -> element.videoSubtitles
        else -> emptyList()
    }.map { it.locale }

    /**
     * Each adapter callback becomes exactly one view model event.
     */
    private val clickListener = object : OptionMenuAdapter.OnMoreOptionItemClickListener {
        override fun onShareItemClick() = viewModel.onUiEvent(UiEvent.OnShareButtonClicked)

        override fun onSubtitleOff() = viewModel.onUiEvent(UiEvent.OnSubtitleVisibilityChanged(isVisible = false))

        // A null language is passed on as empty text.
        override fun onSubtitleChangeLanguage(language: String?) {
            viewModel.onUiEvent(UiEvent.OnSubtitleLanguageChanged(language.orEmpty()))
        }

        override fun onLiveCaptionOptionChanged(isVisible: Boolean) {
            viewModel.onUiEvent(UiEvent.OnLiveCaptionOptionChanged(isVisible))
        }
    }

    /**
     * Hides the helper before removing the fragment. commitAllowingStateLoss lets the removal run
     * even after the activity has saved its state, and the removal is lost if that state is later
     * restored.
     */
    private fun close() {
        scope.provideOrNull(createKey("", MoreOptionsViewHelper::class.java), ParametersHolder())?.setVisible(false)
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    override fun onDestroyView() {
        // Dropping the binding releases the views while the fragment instance itself may live on.
        binding = null
        super.onDestroyView()
    }

    companion object {
        private const val FEED_ELEMENT_ARG = "FEED_ELEMENT_ARG"
        private const val PLAYER_MODE_ARG = "PLAYER_MODE_ARG"
        private const val IS_PORTRAIT_ARG = "IS_PORTRAIT_ARG"
        private const val IS_MORE_OPTIONS_ARG = "IS_MORE_OPTIONS_ARG"
        private const val SCREEN_TYPE_ARG = "SCREEN_TYPE_ARG"
        private const val DI_PARENT_SCOPE_ID_ARG = "DI_PARENT_SCOPE_ID_ARG"

        /** No branding page is configured for the powered-by logo. */
        private const val BRAND_URL = ""

        /**
         * Builds the fragment with all its arguments in a Bundle, so they are restored when the
         * fragment is recreated.
         */
        internal fun newInstance(
            scopeId: String,
            feedElement: FeedElement,
            playerMode: PlayerMode,
            isPortrait: Boolean = false,
            isMoreOptions: Boolean = false,
            optionMenuScreenType: OptionMenuScreenType = OptionMenuScreenType.MENUS,
        ): OptionMenuSheetDialogFragment = OptionMenuSheetDialogFragment().apply {
            arguments = Bundle().apply {
                putString(DI_PARENT_SCOPE_ID_ARG, scopeId)
                // The cast throws ClassCastException when the feed element is not Serializable.
                putSerializable(FEED_ELEMENT_ARG, feedElement as Serializable)
                // Player mode is stored by its enum name.
                putString(PLAYER_MODE_ARG, playerMode.name)
                putBoolean(IS_PORTRAIT_ARG, isPortrait)
                putBoolean(IS_MORE_OPTIONS_ARG, isMoreOptions)
                // Stored as an ordinal and read back by screenType through
                // OptionMenuScreenType.values().
                putInt(SCREEN_TYPE_ARG, optionMenuScreenType.ordinal)
            }
        }
    }
}
