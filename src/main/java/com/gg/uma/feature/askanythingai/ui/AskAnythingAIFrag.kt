/*
 * Hosts a Compose conversational-search screen in a fragment and turns the screen's clicks into
 * view-model calls. onCreate builds the fragment-scoped view models, and onCreateView passes them,
 * the activity-scoped main view model and this fragment as listener into AIStarterScreen.
 * onViewCreated starts observing errors and then asks the view model to check the session. Offline
 * and service failures both end in one error dialog that offers a contact-us action.
 */
package com.gg.uma.feature.askanythingai.ui

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.askanythingai.AskAnythingAIViewModelFactory
import com.gg.uma.feature.askanythingai.SearchBoxFocusState
import com.gg.uma.feature.askanythingai.datamapper.AskAnythingAISearchDataMapper
import com.gg.uma.feature.askanythingai.viewmodel.AskAnythingAIViewModel
import com.gg.uma.feature.search.SearchEntryViewModel
import com.gg.uma.ui.compose.productcard.CarouselUiModel
import com.gg.uma.ui.compose.productcard.ClickType
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.dornerel.android.network.utils.NetworkUtils
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.MainActivityUtils
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class AskAnythingAIFrag : BaseFragment(R.layout.fragment_ask_anything),
    AskAnythingAIScreenClickListener, ProductListResultsListener {
    private lateinit var askAnythingAIViewModel: AskAnythingAIViewModel
    /**
     * Scoped to the activity, so the carousel "view all" value posted here reaches whatever else
     * observes this shared model.
     */
    private val mainActivityViewModel: MainActivityViewModel by activityViewModels {
        MainActivityViewModel.Factory()
    }
    private lateinit var searchEntryViewModel: SearchEntryViewModel

    override fun shouldShowBottomNavigation() = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in onCreate so it already exists when onCreateView composes the screen with it.
        askAnythingAIViewModel =
            ViewModelProvider(this, AskAnythingAIViewModelFactory(requireActivity().application))[AskAnythingAIViewModel::class.java]

        searchEntryViewModel = ViewModelProvider(
            this,
            SearchEntryViewModel.Factory(requireContext())
        )[SearchEntryViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // The suggestion model is mapped from the context inside the composition, so it is
                // rebuilt whenever this root content recomposes.
                val searchSuggestionDataModel = AskAnythingAISearchDataMapper().getSearchSuggestionUiDataModel(requireContext())
                AIStarterScreen(searchSuggestionDataModel, askAnythingAIViewModel, this@AskAnythingAIFrag, mainActivityViewModel, this@AskAnythingAIFrag)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showSoftwareKeyboard(false)
        configureObservers()
        askAnythingAIViewModel.checkSessionAndResetUI()
    }

    private fun configureObservers() {
        askAnythingAIViewModel.isErrorMsg.observe(viewLifecycleOwner) {
            displayErrorMessage(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The query is stored before the fetch starts. A null position skips suggestion tracking,
     * while performNewUserSearch always supplies one and so is always tracked.
     */
    override fun performConversationalSearch(query: String, isFromSuggestions: Boolean?, position: Int?) {
        askAnythingAIViewModel.searchQuery = query
        askAnythingAIViewModel.fetchAskAnythingAISearchData(query)
        askAnythingAIViewModel.suggestionSearchQuery = isFromSuggestions
        position?.let { askAnythingAIViewModel.trackConversationSearchSuggestions(query, position) }
    }

    /**
     * Only records analytics from the value and position; no search request is made here.
     */
    override fun performFilterSearch(name: String, value: String, position: Int) {
        askAnythingAIViewModel.trackStateAskAnythingRefineTextClick(value)
        askAnythingAIViewModel.trackStateAskAnythingFilterClick(value, position)
    }

    override fun showMoreResultsClick() {
        askAnythingAIViewModel.trackStateAskAnythingShowMoreResultsClick()
    }

    /**
     * Each thumb sends its own analytics tag; any other feedback type sends nothing.
     */
    override fun performFeedback(feedbackType: FeedbackType) {
        when (feedbackType) {
            FeedbackType.THUMBS_UP -> {
                askAnythingAIViewModel.trackActionFeedbackChat("ask-anything-chat|helpful-yes")
            }

            FeedbackType.THUMBS_DOWN -> {
                askAnythingAIViewModel.trackActionFeedbackChat("ask-anything-chat|helpful-no")
            }

            else -> { //Do nothing
            }
        }
    }

    /**
     * Posts only when the click is VIEW_ALL_PRODUCTS and the model is a CarouselUiModel; other
     * click types or model types are dropped. postValue allows the call to come from any thread.
     */
    override fun <T> viewAllProducts(clickType: ClickType, dataModel: T?) {
        when (clickType) {
            ClickType.VIEW_ALL_PRODUCTS -> {
                (dataModel as? CarouselUiModel<*>)?.let {
                    mainActivityViewModel.askAnythingCarouselViewAllListener.postValue(it)
                }
            }

            else -> {
                //Do nothing
            }
        }
    }

    /**
     * The network texts are chosen only when a status is given and there is no network. With the
     * default null status, or with a status while online, the service-problem texts are shown. The
     * positive button dismisses the dialog and opens contact us, but only when the host is a
     * MainActivity.
     */
    private fun displayErrorMessage(dataStatus: DataWrapper<Any>? = null) {
        val isOffline = dataStatus != null && !NetworkUtils.isNetworkAvailable(requireActivity() as Context)
        displayError(
            requireContext().getString(if (isOffline) R.string.pp_network_error_title else R.string.service_problem_title),
            requireContext().getString(if (isOffline) R.string.pp_network_error_message else R.string.service_problem_text_new),
            { dialog, _ ->
                dialog.dismiss()
                (activity as? MainActivity)?.let {
                    MainActivityUtils.onClickOfContactUS(it)
                }
            },
            { dialog, _ ->
                dialog.dismiss()
            },
            Gravity.CENTER,
            requireContext().getString(R.string.contact_us_title)
        )
    }

    /**
     * When offline, focus is cleared and a FAILED wrapper is passed, so the dialog takes the
     * network branch. Otherwise the box returns to the idle state.
     */
    override fun onSearchTextFieldClick() {
        if (!NetworkUtils.isNetworkAvailable(requireActivity() as Context)) {
            askAnythingAIViewModel.searchInputBoxFocusState = SearchBoxFocusState.CLEAR_FOCUS
            displayErrorMessage(
                DataWrapper(
                    null,
                    DataWrapper.STATUS.FAILED,
                    getString(R.string.pp_network_error_message),
                    getString(R.string.pp_network_error_title)
                )
            )
        } else {
            askAnythingAIViewModel.searchInputBoxFocusState = SearchBoxFocusState.IDLE_STATE
        }
        // Suggestion tracking runs on every tap, online or not.
        askAnythingAIViewModel.trackSearchSuggestions()
    }
}
