/*
 * Shows a product search for picking a substitute item inside a substitution flow, and shares the
 * flow's view model with the container fragment that hosts it. onViewCreated binds the layout to
 * two view models: the shared flow view model holds the result list and the selection state, while
 * a fragment-scoped SearchEntryViewModel turns keyboard and focus input into navigation events.
 * configureObservers sends a search-results event into analytics and a product search call, passes
 * a confirm event to the parent container, and refreshes the list whenever the result list
 * property changes. The callback registered on the flow view model is stored so that onDestroyView
 * can detach it.
 */
package com.gg.uma.feature.cartv2.ui

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.EditorInfo
import androidx.databinding.Observable
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.cartv2.viewmodel.SubstitutionV2FlowViewModel
import com.gg.uma.feature.cartv2.viewmodel.SubstitutionV2FlowViewModelFactory
import com.gg.uma.feature.search.SearchEntryViewModel
import com.dornerel.coreui.util.setOnClickWithDebounce
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentSubstitutionv2SearchBinding
import com.dornerel.mcommerce.android.util.Utils

class SubstitutionV2SearchFragment(viewModel: SubstitutionV2FlowViewModel? = null) :
    BaseFragment(R.layout.fragment_substitutionv2_search) {
    /**
     * The fragment the system recreates after a rotation or a process restore, through the
     * no-argument constructor, shares the view model of the flow container that hosts it.
     */
    private val viewModel: SubstitutionV2FlowViewModel by lazy {
        // Resolving through requireParentFragment means a recreated instance must be hosted as a
        // child fragment, and the lookup runs on first access, after attach.
        viewModel ?: ViewModelProvider(
            requireParentFragment(), SubstitutionV2FlowViewModelFactory(requireContext())
        )[SubstitutionV2FlowViewModel::class.java]
    }
    /**
     * Assigned at the end of onViewCreated; callbacks reach views only through safe calls on it.
     */
    private var binding: FragmentSubstitutionv2SearchBinding? = null
    /**
     * Kept so onDestroyView can remove exactly the callback it registered on the shared flow view
     * model, which outlives this view.
     */
    private var searchProductListCallback: Observable.OnPropertyChangedCallback? = null

    private val searchEntryViewModel: SearchEntryViewModel by viewModels {
        SearchEntryViewModel.Factory(requireContext())
    }

    companion object {
        val TAG = "SubstitutionV2SearchFragment"
        fun getInstance(viewModel: SubstitutionV2FlowViewModel): SubstitutionV2SearchFragment {
            return SubstitutionV2SearchFragment(viewModel)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set on every view creation, because the fragment-scoped search view model survives view
        // recreation.
        searchEntryViewModel.shouldSearchDeals = false
        val newBinding = FragmentSubstitutionv2SearchBinding.bind(view).apply {
            viewmodel = viewModel
            // Back from the toolbar clears the results and the product selection before the flow
            // steps back, so the shared view model does not carry them into the previous screen.
            toolbarSubSearch.setNavigationOnClickListener {
                viewModel.searchProductList = emptyList()
                viewModel.resetProductSelection()
                viewModel.onBackPressed()
            }
            // With no arguments the position falls back to 0; a missing key also yields 0 from
            // getInt.
            dataModel =
                viewModel.getSubstitutionV2UiModelForSearch(arguments?.getInt("SUBSTITUTIONV2_ITEM_POSITION")
                    ?: 0)
            searchviewmodel = searchEntryViewModel

            // Cancel clears the query and the results, then recomputes the preference flag from
            // the same UI model. For example, a list with one entry whose isItemSelected is true
            // gives true, and a null list gives false.
            tvCancelSearch.setOnClickWithDebounce {
                searchEntryViewModel.searchQuery = ""
                viewModel.searchProductList = emptyList()
                val dataModel =
                    viewModel.getSubstitutionV2UiModelForSearch(arguments?.getInt("SUBSTITUTIONV2_ITEM_POSITION")
                        ?: 0)
                viewModel.isSubstitutionPreferenceSelected = dataModel.substitutionDataList?.any { it.isItemSelected == true } == true
                Utils.hideKeyboard(context, etItemSearch)
                // In proactive mode the field keeps focus after cancel, otherwise it loses it; the
                // focus event announces the field to accessibility services in both cases.
                if (viewModel.isProActiveSubsEnabled())
                    etItemSearch.requestFocus()
                else
                    etItemSearch.clearFocus()
                etItemSearch.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }

            // In proactive mode the end icon acts as Cancel, which also resets the preference
            // flag. Otherwise it only clears the text and the results.
            if (viewModel.isProActiveSubsEnabled()) {
                tilItemSearch.setEndIconOnClickListener {
                    tvCancelSearch.performClick()
                }
            } else {
                tilItemSearch.setEndIconOnClickListener {
                    binding?.etItemSearch?.setText("")
                    viewModel.searchProductList = emptyList()
                }
            }


            // The search view model's return value decides whether the action is consumed, and
            // only the search key passes true.
            etItemSearch.setOnEditorActionListener { _, actionId, _ ->
                searchEntryViewModel.onEditActionClicked(
                    actionId == EditorInfo.IME_ACTION_SEARCH
                )
            }

            etItemSearch.setOnFocusChangeListener { _, hasFocus ->
                searchEntryViewModel.onSearchTextFocusChange(
                    hasFocus = hasFocus,
                    pullTrending = true
                )
            }
        }
        configureObservers()
        this.binding = newBinding
    }

    override fun onDestroyView() {
        // Detaching here keeps the shared view model, which lives on with the parent, from holding
        // a callback for a destroyed view.
        searchProductListCallback?.let { viewModel.removeOnPropertyChangedCallback(it) }
        searchProductListCallback = null
        super.onDestroyView()
    }

    fun configureObservers() {
        searchEntryViewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) {
            // Only search-results events start a search here; their extras carry the query, the
            // aisle type and the selected search type.
            if (it.screenNavigationAction == R.id.searchresults) {
                it.extraData?.let { extraData ->
                    binding?.run {
                        etItemSearch.clearFocus()
                        Utils.hideKeyboard(context, etItemSearch)
                    }

                    val query = extraData.getString("query", "")
                    val typeSearchAisle =
                        extraData.getString("typeSearchAisle", "")
                    // A missing search type counts as standard, and any value other than
                    // "internalsearch:standard" marks the search as non-standard for tracking.
                    val isNonStandardSearch = extraData.getString(
                        "selectedSearchType"
                    )?.let { type -> type != "internalsearch:standard" } ?: false

                    // Proactive mode fires its own analytics and skips them when there is no
                    // context; otherwise the flow view model tracks the search.
                    if (viewModel.isProActiveSubsEnabled())
                        context?.let { context ->
                            searchEntryViewModel.fireProActiveSearchAnalytics(
                                context,
                                query,
                                viewModel.isAutoPromptFromOrderConfirmation
                            )
                        }
                    else
                        viewModel.substitutionSearchTrackAction(
                            query, isNonStandardSearch = isNonStandardSearch
                        )

                    viewModel.searchProductsApiCall(query, typeSearchAisle)
                }
            }
        }

        viewModel.screenNavigationObserver.observe(viewLifecycleOwner) {
            // While the screen is not visible the event is not read, so it stays unhandled.
            if (isScreenVisible()) {
                val newEvent =
                    it.getContentIfNotHandled() ?: return@observe

                // Navigation action that asks to confirm the selected substitute
                if (newEvent.screenNavigationAction == 3023) {
                    // Nothing is confirmed without a selected product, and the cast requires the
                    // parent to be SubstitutionV2FlowContainerFragment; the last argument is the
                    // negation of showSubsForAll.
                    viewModel.selectedProductModel?.let { item ->
                        (parentFragment as SubstitutionV2FlowContainerFragment).confirmSubstitution(
                            viewModel.selectedSubstituteItemId,
                            viewModel.selectedSubstituteItemAlgoType,
                            item,
                            !viewModel.showSubsForAll
                        )
                    }
                }
            }
        }

        val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                when (propertyId) {
                    BR.searchProductList -> {
                        // A new result list forces a full list refresh.
                        binding?.rvSubstitutionItems?.adapter?.notifyDataSetChanged()
                    }
                }
            }
        }
        searchProductListCallback = callback
        viewModel.addOnPropertyChangedCallback(callback)

        searchEntryViewModel.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                when (propertyId) {
                    BR.searchQuery -> {
                        // A query of zero or one character empties the results: trimming "ab" down
                        // to "a" clears the list, while "ab" leaves it.
                        if (searchEntryViewModel.searchQuery.length <= 1) {
                            viewModel.searchProductList = emptyList()
                        }
                    }
                }
            }
        })
    }

}
