/*
 * Hosts the shopping list landing page, which is drawn by a Compose page inside the bound view and
 * reports user actions back as ShoppingListClickAction values that onClickListener turns into
 * navigation. When the screen is resumed or unhidden, it first sends the user to onboarding if
 * needed, then to a pending second-level screen named in ShoppingListUtils.screenTobeLaunched, and
 * otherwise refreshes the lists through one of two APIs chosen by the custom-list flag. LiveData
 * observers on the view models drive deep-link navigation, error dialogs and state analytics.
 * State is shared with other screens through the companion object and through ShoppingListUtils
 * and MyListScanOCRUtils.
 */
package com.gg.uma.feature.shoppinglist.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModel
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModelFactory
import com.gg.uma.feature.mylist.fragment.ScanOCREntryBottomSheetFragment
import com.gg.uma.feature.mylist.utils.MyListScanOCRAnalyticsHelper
import com.gg.uma.feature.mylist.utils.MyListScanOCRUtils
import com.gg.uma.feature.shoppinglist.bottomsheets.CreateOrEditShoppingListInfoBottomSheetFragment
import com.gg.uma.feature.shoppinglist.model.CreateOrEditShoppingListInfoUiModel
import com.gg.uma.feature.shoppinglist.model.OperationType
import com.gg.uma.feature.shoppinglist.model.ShoppingListDataModel
import com.gg.uma.feature.shoppinglist.ui.components.ShoppingListEntryPage
import com.gg.uma.feature.shoppinglist.utils.ShoppingListAnalyticsHelper
import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction
import com.gg.uma.feature.shoppinglist.utils.ShoppingListScreens
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModelFactory
import com.gg.uma.util.DeepLinkMap
import com.gg.uma.util.UserUtils
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentShoppingListEntryBinding
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import java.util.Locale

/**
 * Also acts as a DeeplinkProtocol target; getPushSection identifies it by a fixed name.
 */
class ShoppingListEntryFragment : BaseFragment(R.layout.fragment_shopping_list_entry), DeeplinkProtocol {
    /**
     * Both lateinit view models are assigned in initializeViewModel from onCreate, which runs
     * before onViewCreated and onResume, so every later callback can use them.
     */
    private lateinit var shoppingListViewModel: ShoppingListViewModel
    private lateinit var mainActivityViewModel : MainActivityViewModel
    /**
     * Non-null only between onViewCreated and onDestroyView.
     */
    private var binder: FragmentShoppingListEntryBinding? = null
    /**
     * Activity-scoped, so the same instance is shared with other fragments of the activity; it
     * stays null if there was no context when onCreate ran.
     */
    private var dashboardViewModel: DashboardViewModel? = null
    /**
     * Guards the refresh in onHiddenChanged so it runs once per transition to visible. It is set
     * to true when a refresh runs, and any non-L2 call that does not refresh, including a hide,
     * sets it back to false.
     */
    private var isOnHiddenChangedCalled = false

    /**
     * Process-wide mutable values that outlive any single fragment instance, so other screens can
     * set them before this one reads them. Of these, this fragment reads only
     * itemsAddedFromQuickList and selectedShoppingListDataModel.
     */
    companion object {
        var selectBuyItAgain = false
        var navData = ""
        var isFromAisle = false
        var isFromIsmHome: Boolean = false
        var isOnboardingGoToListClicked = false
        var isDwellButtonClicked = false
        /**
         * Consumed by shoppingListTrackState, which reports it once and then resets it to 0.
         */
        var itemsAddedFromQuickList = 0
        /**
         * Consumed once by launchSpecificScreen, which clears it after use.
         */
        var selectedShoppingListDataModel: ShoppingListDataModel? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCurrentlyVisiblePageName("my-list-landing-custom-list")
        // Must run first, because the next three lines all need shoppingListViewModel.
        initializeViewModel()
        fetchAdsFromGoogle()
        // List suggestions from the product list are allowed only once the onboarding screen is no
        // longer due.
        shoppingListViewModel.canShowListSuggestionsFromProductList = !UserUtils.shouldShowMyListOnboardingScreen(requireContext())
        shoppingListViewModel.fetchQuickAddData()
    }
    private fun initializeViewModel() {
        //Created this instance with FragmentActivity for sharing MainActivityViewModel across the fragments within the activity
        mainActivityViewModel = ViewModelProvider(requireActivity()).get(
            MainActivityViewModel::class.java)

        // Scoped to this fragment, unlike the activity-scoped MainActivityViewModel, so each new
        // fragment instance gets its own ShoppingListViewModel.
        shoppingListViewModel = ViewModelProvider(
            this,
            ShoppingListViewModelFactory(requireActivity())
        ).get(ShoppingListViewModel::class.java)
        // requireContext below would throw without a context, so the dashboard view model is
        // created only when one exists.
        if (getContext() != null) {
            dashboardViewModel = ViewModelProvider(
                requireActivity(),
                DashboardViewModelFactory(requireContext().applicationContext)
            ).get(
                DashboardViewModel::class.java
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view,savedInstanceState)
        // Starts the landing-page view metric each time the view is created.
        startTimer("MyList landing page view metric", TimerType.APPDYNAMICS_NAME_ONLY)
        // Setting lifecycleOwner to viewLifecycleOwner ties data-binding updates to the view's
        // lifetime rather than to the fragment's.
        binder = FragmentShoppingListEntryBinding.bind(view).apply {
            this.lifecycleOwner = viewLifecycleOwner
            shoppingListEntryView.setContent {
                // The page receives both view models and three callbacks: a title-bar search that
                // passes isFromTitleBar = true, a cart launch, and a generic click that goes to
                // onClickListener.
                ShoppingListEntryPage(shoppingListViewModel, mainActivityViewModel, {navigateToSearchScreen(true)},  { navigateToCartScreen() }) {
                    onClickListener(it)
                }
            }
        }
        // Observers use viewLifecycleOwner, so they are removed at onDestroyView and registered
        // again when the view is recreated, without duplicates.
        configureObservers()
        observeScreenNavigation()
    }

    override fun onResume() {
        super.onResume()
        // The priority order is onboarding first, then any pending L2 screen, then a plain refresh
        // of the landing data.
        if (UserUtils.shouldShowMyListOnboardingScreen(requireContext())) {
            launchMyListOnboardingFragment()
        } else if (checkIfNeedToNavigateToL2Screens()) {
            launchSpecificScreen(ShoppingListUtils.screenTobeLaunched)
        } else {
            // Make a fresh call to getAllLists only if on the same landing page
            if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                // With the custom-list flag on, lists come from the V2 get-all call; otherwise
                // they come from getAllListFromXAPI.
                shoppingListViewModel.getCustomListV2GetAllListAPI()
            } else {
                shoppingListViewModel.getAllListFromXAPI()
            }
            shoppingListViewModel.fetchQuickAddData()
        }
    }

    fun configureObservers() {
        // Only a non-null quick-add result is turned into contextual card data.
        shoppingListViewModel.quickAddLiveData.observe(viewLifecycleOwner) { result ->
            result?.let { shoppingListViewModel.getQuickListContextualCardData(it) }
        }

        // Maps values from the event's extraData bundle into deep-link parameters, and the
        // "pushsection" value selects the target. Any missing key simply becomes a null entry in
        // the map.
        shoppingListViewModel.navigateToNextScreen.observe(viewLifecycleOwner) { data ->
            val pushSection = data.extraData?.getString("pushsection")
            // The dashboard is looked for as the grandparent fragment. It is null when there is no
            // parent or when the grandparent is not a DashBoardFragment, but requireParentFragment
            // throws if the parent has no parent.
            val dashboard = parentFragment?.requireParentFragment() as? DashBoardFragment

            // On API 33 and above the typed getParcelable is used; older releases fall back to the
            // untyped overload.
            val productModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.extraData?.getParcelable("productModel", Parcelable::class.java)
            } else {
                data.extraData?.getParcelable<Parcelable>("productModel")
            }

            DeepLinkMap.deepLinkNavigation(
                pushSection, view, this, dashboard, mapOf(
                    "selectedStoreId" to UserPreferences(context).storeId,
                    "actionID" to data.screenNavigationAction,
                    "productModel" to productModel,
                    "data_model" to data.extraData?.getString("data_model"),
                    "tab_name" to data.extraData?.getString("tab_name"),
                    "aemZoneAnalyticsValue" to data.extraData?.getString("aemZoneAnalytics"),
                    "NAV_DATA" to data.extraData?.getString("NAV_DATA")
                ),
                parentFragmentManager)
        }

        // State analytics are sent only while the fragment is visible; otherwise the pending track
        // actions are discarded.
        shoppingListViewModel.triggerTrackStateAnalytics.observe(viewLifecycleOwner) { trackState ->
            if (isVisible) {
                shoppingListTrackState()
            } else {
                shoppingListViewModel.clearTrackActions()
            }
        }
    }

    private fun navigateToSearchScreen(
        isFromTitleBar: Boolean = false,
        isEnhancedListSearch: Boolean = false,
        isFromProductList: Boolean = false
    ) {
        // Example: with Ask-AI enabled, a title-bar tap goes to the Ask-AI search, while an
        // enhanced list search always goes to the regular search container whatever the
        // preference.
        val destination = if (mainActivityViewModel.userPreferences.isAskAnythingAIEnabled()
            && !isEnhancedListSearch) {
            R.id.action_shoppingListEntryFragment_to_searchWithAskAiFragment
        } else {
            R.id.action_shoppingListEntryFragment_to_searchContainer
        }
        // All three flags are always written, so the destination never has to rely on its own
        // defaults.
        val args = Bundle().apply {
            putBoolean("ENHANCE_LIST_SEARCH", isEnhancedListSearch)
            putBoolean("FROM_PRODUCT_LIST", isFromProductList)
            putBoolean("IS_FROM_SHOPPING_LIST_BAR", isFromTitleBar)
        }
        navigateSafely(destination, args)
    }

    private fun navigateToCartScreen() {
        // The global flag is set before the launch so it is already in place when the cart flow
        // starts.
        Constants.IS_FROM_SHOPPING_LIST = true
        launchCartFragment()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // check if we need to navigate to any of L2 screens of Shopping List
        val needToNavigateToL2Screens = checkIfNeedToNavigateToL2Screens()
        if (needToNavigateToL2Screens) {
            launchSpecificScreen(ShoppingListUtils.screenTobeLaunched)
        } else {
            // If we are not launching L2 screens of SL,
            // refresh the lists only once when this screen becomes visible
            if (!hidden && this.isScreenVisible() && !isOnHiddenChangedCalled) {
                isOnHiddenChangedCalled = true
                fetchAdsFromGoogle()
                if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                    shoppingListViewModel.getCustomListV2GetAllListAPI()
                } else {
                    shoppingListViewModel.getAllListFromXAPI()
                }
                // Only the non-custom-list path re-syncs items, so with the flag off both
                // getAllListFromXAPI and syncShoppingListFromServer(false, true) run.
                if (!MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                    // Re-sync the shopping list items from the server
                    shoppingListViewModel.syncShoppingListFromServer(false, true)
                }
            } else {
                isOnHiddenChangedCalled = false
            }
        }
        // reopen ScanOcr bottom sheet if the screen is visible
        if (this.isScreenVisible() && MyListScanOCRUtils.keepScanOCRBottomSheetOpen)
            openScanOCR()

        if (hidden)
            // Pending track actions are dropped whenever the fragment is hidden.
            shoppingListViewModel.clearTrackActions()
    }

    override fun onDestroyView() {
        // Dropped before super so that no view reference is held after the view is destroyed.
        binder = null
        super.onDestroyView()
    }

    private fun observeScreenNavigation() {
        shoppingListViewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) { screenNavigationModel ->
            screenNavigationModel ?: return@observe
            // Only the clipped-deals detail action is handled here; every other action from this
            // LiveData is ignored.
            if (screenNavigationModel.screenNavigationAction == R.id.action_clippedDealsFragment_to_clippedDealsDetailFragment)
                findNavController().navigate(
                    screenNavigationModel.screenNavigationAction,
                    screenNavigationModel.extraData
                )
        }

        // Lets other parts of the activity ask this screen to open one of its L2 screens through
        // the shared MainActivityViewModel.
        mainActivityViewModel.launchSpecificScreenOnShoppingList.observe(viewLifecycleOwner) { shoppingListScreen ->
            launchSpecificScreen(shoppingListScreen)
        }
        // Handles two error codes. Any other non-null value does nothing but is still cleared by
        // the postValue(null) at the end.
        shoppingListViewModel.errorMessageLiveDataObserver.observe(viewLifecycleOwner) { errorMessage ->
            errorMessage ?: return@observe
            when (errorMessage) {
                "myListSyncGetAllErrorMultiList" -> {
                    // The sync error is shown only while the screen is visible, and its Try again
                    // button retries with this error code.
                    if (this.isScreenVisible()) {
                        val title = getString(R.string.myList_sync_oh_nuts_title)
                        val msg = getString(R.string.myList_sync_oh_nuts_load_msg)
                        showErrorDialog(
                            title,
                            msg,
                            getString(R.string.try_again),
                            getString(com.dornerel.andztp.R.string.cancel),
                            errorMessage
                        )
                    }
                }
                "CUSTOM_LIST_LIMIT_EXCEED_ERROR" -> {
                    // This produces
                    // "PN:my-list-landing-custom-list#F:createList#A:createListLimitExceeded#M:alert".
                    val actionName = String.format("PN:%s#F:%s#A:%s#M:%s", "my-list-landing-custom-list",
                        "createList", "createListLimitExceeded", "alert")
                    // Builds the analytics message from the title, with the configured maximum
                    // list count formatted in, followed by a space and the body text. Example: a
                    // maximum of 10 gives the title string filled with "10", then a space, then
                    // the message.
                    val errorMsg = String.format(Settings.GetSingltone().appContext.getString(R.string.customList_create_list_limit_error_title),
                        AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext).maxNumberOfLists.toString())+" "+Settings.GetSingltone().appContext.getString(R.string.customList_create_list_limit_error_msg)
                    // The limit error is reported to analytics before the visibility check, so it
                    // is tracked even when no dialog is shown.
                    shoppingListViewModel.errorTrackAction ("error", null, actionName, errorMsg)
                    if (this.isScreenVisible()) {
                        val title = String.format(getString(R.string.customList_create_list_limit_error_title),
                            AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext).maxNumberOfLists.toString())
                        val msg = getString(R.string.customList_create_list_limit_error_msg)
                        // Passes a null negative label, so this dialog has a single Close button.
                        showErrorDialog(
                            title,
                            msg,
                            getString(com.dornerel.andztp.R.string.close),
                            null,
                            errorMessage
                        )
                    }
                }
            }
            // Each handled message is cleared by posting null, which the observer skips.
            shoppingListViewModel.errorMessageLiveData.postValue(null)
        }
    }

    /**
     * Each button is built only when its label is non-null. The positive one calls
     * retryListSyncAPI with the action passed in and then dismisses the dialog, while the negative
     * one only dismisses it.
     */
    private fun showErrorDialog(title: String?, desc: String?, positiveButton: String?, negativeButton: String?, action: String? = null) {
        val positiveBtn = if (positiveButton != null) DialogButton(
            buttonName = positiveButton,
            { dialog, _ ->
                shoppingListViewModel.retryListSyncAPI(action)
                dialog.dismiss()
            }) else null
        val negativeBtn = if (negativeButton != null) DialogButton(
            buttonName = negativeButton,
            { dialog, _ ->
                dialog.dismiss()
            }) else null
        Utils.showMessageDialog(
            title,
            desc,
            positiveBtn,
            negativeBtn,
            null,
            Gravity.CENTER
        )

    }

    private fun launchMyListOnboardingFragment() {
        // Checks the onboarding condition again, so a call made when onboarding is not due does
        // nothing.
        if (UserUtils.shouldShowMyListOnboardingScreen(requireContext())) {
            // Because onboarding wins over any pending screen, the shared shopping-list navigation
            // data is reset before leaving.
            ShoppingListUtils.resetShoppingListNavData()
            navigateSafely(R.id.action_my_items_fragment_to_myListOnboardingFragment)
        }
    }

    /**
     * Routes each click action type to its destination and attaches a NAV_DATA analytics string
     * where one is used. An action type that matches no branch is ignored.
     */
    private fun onClickListener(action: ShoppingListClickAction) {
        if (action is ShoppingListClickAction.NavigateToProductList) {
            val args = Bundle()
            // Example with the custom-list flag on: list name "Weekly Groceries" becomes
            // "weekly-groceries", giving
            // "cta:lp-my-list:shopping-list-details:weekly-groceries|button|weekly-groceries". A
            // null list name yields a null NAV_DATA. With the flag off the value is always
            // "cta:lp-my-list|button|shopping-list".
            val navData = if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                action.dataModel?.listName?.lowercase(Locale.ENGLISH)?.replace(" ", "-")?.let {
                    String.format("cta:lp-my-list:shopping-list-details:%s|button|%s", it, it)
                }
            }
            else {
                String.format("cta:lp-my-list|button|%s", "shopping-list")
            }
            args.putString("NAV_DATA", navData)
            // Before navigating, the tapped list is stored as the active list in preferences and
            // the product list is reloaded from the local database.
            if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                args.putParcelable("SHOPPING_LIST_DATA_MODEL", action.dataModel)
                ShoppingListUtils.setActiveShoppingListInfoInPreferences(action.dataModel)
                mainActivityViewModel.fetchMyListSyncProductListFromDB()
            }
            navigateSafely(R.id.action_shoppingListEntryFragment_to_shoppingListDetailsFragment, args)
        } else if (action is ShoppingListClickAction.NavigateToMyDeals) {
            val args = Bundle()
            val navData = String.format("cta:lp-my-list|button|%s", "clipped-deals")
            args.putString("NAV_DATA", navData)
            navigateSafely(R.id.action_shoppingListEntryFragment_to_shoppingListMyDealsFragment, args)
        } else if (action is ShoppingListClickAction.NavigateToBuyItAgain) {
            // Buy-it-again passes its NAV_DATA through AdobeAnalytics' deep-link map rather than
            // through navigation arguments.
            val navData = String.format("cta:lp-my-list|button|%s", "buy-it-again")
            val hashMap = HashMap<String, String>()
            hashMap["sf.nav"] = navData
            AdobeAnalytics.setDeeplinkAnalyticsMap(hashMap)
            // The dynamic buy-it-again screen is used when its feature flag is on, both here and
            // in launchSpecificScreen.
            if (UtilFeatureFlagRetriever.isP13nDynamicBuyItAgainEnabled()) {
                navigateSafely(R.id.action_shoppingListEntryFragment_to_shoppingListDynamicBiaDetailsFragment)
            } else {
                navigateSafely(R.id.action_shoppingListEntryFragment_to_shoppingListBiaDetailsFragment)
            }
        } else if (action is ShoppingListClickAction.NavigateToMealsPlan) {
            // Meal plans and the weekly ad are opened through the deep-link router rather than a
            // direct navigation action.
            DeepLinkMap.deepLinkNavigation(
                "projectmenu", getView(), this, (parentFragment?.requireParentFragment()) as? DashBoardFragment, mapOf(
                    "actionID" to 3022,
                    "NAV_DATA" to "cta:lp-my-list|button|meal-plans"
                ),
                parentFragmentManager
            )
        } else if (action is ShoppingListClickAction.NavigateToWeeklyAd) {
            DeepLinkMap.deepLinkNavigation(
                "weeklyad", getView(), this, (parentFragment?.requireParentFragment()) as? DashBoardFragment, mapOf(
                    "actionID" to 3041,
                    "NAV_DATA" to String.format("cta:lp-my-list|button|%s", "weekly-ads")
                ),
                parentFragmentManager
            )
        } else if (action is ShoppingListClickAction.NavigateToQuickList) {
            // Nothing happens when quickAddBundle is null. Otherwise the view model's bundle is
            // modified in place and passed as the navigation arguments.
            shoppingListViewModel.quickAddBundle?.let {
                it.putBoolean("ARG_KEY_IS_COMING_FROM_PRODUCT_LIST", true)
                val navData = String.format("cta:lp-my-list|button|%s", "quick-list-starter")
                it.putString("NAV_DATA", navData)
                navigateSafely(R.id.action_myItemsFragment_to_quickBasketFragment, it)
            }
        } else if (action is ShoppingListClickAction.NavigateToEnhancedListSearch) {
            navigateToSearchScreen(
                isEnhancedListSearch = true,
                isFromProductList = true
            )
        } else if (action is ShoppingListClickAction.NavigateToImportList) {
            openScanOCR()
        } else if (action is ShoppingListClickAction.NavigateToCreateList) {
            openCreateOrEditBottomSheet()
        } else if (action is ShoppingListClickAction.NavigateToAllListsDetail) {
            val args = Bundle()
            val navData = String.format("cta:lp-my-list|button|%s", "all-lists")
            args.putString("NAV_DATA", navData)
            if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                // With no primary list id an empty id is used, and the model always carries the
                // name "Shopping list".
                val listId: String = ShoppingListUtils.getPrimaryShoppingListId() ?: ""
                args.putParcelable("SHOPPING_LIST_DATA_MODEL", ShoppingListDataModel(listId, false, "Shopping list"))
            }
            navigateSafely(R.id.action_shoppingListEntryFragment_to_allListDetailsFragment, args)
        }
    }

    private fun openScanOCR() {
        // Cleared first so that onHiddenChanged does not reopen the sheet again on later
        // visibility changes.
        MyListScanOCRUtils.keepScanOCRBottomSheetOpen = false
        // Users who still need the OCR instructions go to the import-list screen; everyone else
        // gets a modal-view analytics event and the entry bottom sheet in the child fragment
        // manager.
        if (UserUtils.shouldShowMyListOcrInstructionsScreen(requireContext())) {
            val args = Bundle()
            val navData = String.format("cta:lp-my-list|button|%s", "import-list")
            args.putString("NAV_DATA", navData)
            navigateSafely(R.id.action_my_items_fragment_to_myListProductImportListFragment, args)
        } else {
            MyListScanOCRAnalyticsHelper.trackReportAction(AnalyticsAction.MYLIST_OCR_MODEL_VIEW, hashMapOf(
                DataKeys.MODAL_LINK to "import-list|view",
                DataKeys.MEDIAPLACEMENT to "skinny-banner#not-recommended#r01#s01"
            ))
            ScanOCREntryBottomSheetFragment.getInstance(mainActivityViewModel).show(childFragmentManager, ScanOCREntryBottomSheetFragment.TAG)
        }
    }

    /**
     * Each branch resets the shared navigation data before navigating, so the same pending screen
     * is not launched twice.
     */
    private fun launchSpecificScreen(screenToBeLaunched: ShoppingListScreens) {
        when (screenToBeLaunched) {
            ShoppingListScreens.SHOPPING_LIST_PRODUCTS_DETAILS_SCREEN -> {
                ShoppingListUtils.resetShoppingListNavData()
                if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                    // Prefers the list explicitly selected in the companion object and uses it
                    // once; otherwise it falls back to the active list stored in preferences.
                    var bundle: Bundle? = null
                    selectedShoppingListDataModel?.let {
                        // Use the explicitly selected list once, then clear it
                        selectedShoppingListDataModel = null
                        bundle = bundleOf("SHOPPING_LIST_DATA_MODEL" to it)
                    } ?: run {
                        // Otherwise fall back to the active list stored in preferences
                        bundle = bundleOf("SHOPPING_LIST_DATA_MODEL" to ShoppingListUtils.getActiveShoppingListDataModelFromPreferences())
                    }
                    // Replaces this fragment's own arguments with the bundle and then forwards
                    // them as the navigation arguments.
                    arguments = bundle
                    navigateSafely(R.id.action_shoppingListEntryFragment_to_shoppingListDetailsFragment, arguments)
                } else {
                    navigateSafely(R.id.action_shoppingListEntryFragment_to_shoppingListDetailsFragment)
                }
            }
            ShoppingListScreens.SHOPPING_LIST_CLIPPED_DEALS_SCREEN -> {
                ShoppingListUtils.resetShoppingListNavData()
                navigateSafely(R.id.action_shoppingListEntryFragment_to_shoppingListMyDealsFragment)
            }
            ShoppingListScreens.SHOPPING_LIST_BIA_SCREEN -> {
                ShoppingListUtils.resetShoppingListNavData()
                if (UtilFeatureFlagRetriever.isP13nDynamicBuyItAgainEnabled()) {
                    navigateSafely(R.id.action_shoppingListEntryFragment_to_shoppingListDynamicBiaDetailsFragment)
                } else {
                    navigateSafely(R.id.action_shoppingListEntryFragment_to_shoppingListBiaDetailsFragment)
                }
            }
            else -> {
                // Do nothing
            }
        }
    }

    /**
     * True only when onboarding is not due, the pending screen is not the landing screen, and no
     * non-entry shopping-list screen is already launched. Example: a pending BIA screen with the
     * non-entry flag false and onboarding not due gives true.
     */
    private fun checkIfNeedToNavigateToL2Screens(): Boolean = !(UserUtils.shouldShowMyListOnboardingScreen(requireContext()) || (ShoppingListUtils.screenTobeLaunched == ShoppingListScreens.SHOPPING_LIST_LANDING_SCREEN || ShoppingListUtils.isShoppingListNonEntryScreenLaunched))

    private fun fetchAdsFromGoogle() {
        // Kept as its own method because both onCreate and onHiddenChanged request ads.
        shoppingListViewModel.fetchAdsFromGoogleAdManagerSDK()
    }

    /**
     * Builds the landing page's state analytics. NAV comes from a back-arrow source if there is
     * one, otherwise from the bottom-nav default, and a closed scan-OCR review screen overrides
     * both.
     */
    private fun shoppingListTrackState() {
        var dataMap = HashMap<DataKeys, Any>()

        // Consumed once. Example: returning from clipped deals gives
        // "cta:lp-my-list:clipped-deals|button|back-arrow", and a screen outside the three mapped
        // ones adds no NAV.
        ShoppingListUtils.backCtaPressedFrom?.let {
            val value = when (it) {
                ShoppingListScreens.SHOPPING_LIST_PRODUCTS_DETAILS_SCREEN -> "shopping-list-details"
                ShoppingListScreens.SHOPPING_LIST_CLIPPED_DEALS_SCREEN -> "clipped-deals"
                ShoppingListScreens.SHOPPING_LIST_BIA_SCREEN -> "bia-list"
                else -> {null}
            }

            //Clear the value
            ShoppingListUtils.backCtaPressedFrom = null
            //Skip if the value is null
            value?.let {
                dataMap[DataKeys.NAV] =
                    String.format("cta:lp-my-list:%s|button|back-arrow", it)
            }
        }

        val impressionList = mutableListOf<String>()
        if(this.shoppingListViewModel.isGoogleAdEnabled){
            impressionList.add("sponsored-small-banner")
        }
        // Always added, so the isNotEmpty check below always passes. Example: with ads enabled and
        // an empty list the value is "sponsored-small-banner,list-ocr-banner,lst-empt".
        impressionList.add("list-ocr-banner")

        if(shoppingListViewModel.isShoppingListDataEmpty.value){
            impressionList.add("lst-empt")
        }
        if(impressionList.isNotEmpty()) {
            dataMap[DataKeys.IMPRESSIONS] = impressionList.joinToString(",")
        }
        if (!dataMap.containsKey(DataKeys.NAV)) dataMap[DataKeys.NAV] = "cta:lp-my-list|bottom-nav|my-list"

        // Overrides any NAV set above and then clears the flag, so the override applies to one
        // report only.
        if (MyListScanOCRUtils.isScanOcrReviewItemsScreenClosed) {
            // If scan ocr review items screen is closed, reset NAV key with scanOcr review items closed value.
            dataMap[DataKeys.NAV] = "cta:import-list:review-photo:review-list|button|review-list-close"
            MyListScanOCRUtils.isScanOcrReviewItemsScreenClosed = false
        }

        if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
            // add the SF feature param if Custom Lists is enabled
            dataMap[DataKeys.SF_FEATURE] = "custom-list|shp-eng-pltfm|368417|216890"
        }
        // A pending quick-list toast takes priority over the custom-list count. Example: 3 items
        // gives "toast-message|items-added-3".
        if(itemsAddedFromQuickList > 0){
            // For toast analytics
            dataMap[DataKeys.USER_MESSAGES] = "toast-message|items-added-${itemsAddedFromQuickList}"
            itemsAddedFromQuickList = 0 // Reset itemsAddedFromQuickList once toast analytics tracked
        }
        else if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
            // Adding custom list count for current user to user_messages Param
            if(!shoppingListViewModel.customListDataFromXAPI.value.isNullOrEmpty())
            // Counts only secondary lists. Example: four lists, two of them secondary, gives
            // "2-custom-lists-created". This value is skipped when the list data is null or empty.
            dataMap[DataKeys.USER_MESSAGES] = String.format("%s-custom-lists-created",
                shoppingListViewModel.customListDataFromXAPI.value?.count { it.isSecondaryList } ?: 0)
        }

        ShoppingListAnalyticsHelper.trackStateShoppingList(AnalyticsScreen.SHOPPING_LIST_ENTRY_PAGE, dataMap)
    }

    private fun openCreateOrEditBottomSheet() {
        // The create sheet and its modal-view analytics run only when the callback receives true,
        // and the sheet is given this screen's view model.
        shoppingListViewModel.isListLimitReached {
            if (it) {
                ShoppingListAnalyticsHelper.trackActionShoppingList(
                    "modalView",
                    hashMapOf(
                        DataKeys.MODAL_LINK to "create-new-list|view"
                    )
                )
                val createOrEditShoppingListInfoUiModel = CreateOrEditShoppingListInfoUiModel(
                    operationType = OperationType.CREATE
                )
                // Open BottomSheet
                CreateOrEditShoppingListInfoBottomSheetFragment.newInstance(createOrEditShoppingListInfoUiModel, shoppingListViewModel)
                    .show(childFragmentManager, CreateOrEditShoppingListInfoBottomSheetFragment.TAG)
            }
        }
    }

    /**
     * The fixed name by which DeeplinkProtocol callers identify this screen.
     */
    override fun getPushSection(): String {
        return "ShoppingListEntryFragment"
    }
}
