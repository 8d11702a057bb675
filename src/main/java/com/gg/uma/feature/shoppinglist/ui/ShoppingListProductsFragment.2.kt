package com.gg.uma.feature.shoppinglist.ui

import android.os.Bundle
import android.text.SpannableString
import android.view.MotionEvent
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obdaria.core.analytics.audit.startTimer
import com.obdaria.core.analytics.audit.TimerType
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.mylist.utils.MyListScanOCRUtils
import com.gg.uma.feature.mylist.utils.RemovedItemToastMessageHelper
import com.gg.uma.feature.shoppinglist.ui.components.HeaderContent
import com.gg.uma.feature.shoppinglist.ui.components.ShoppingListDetailsPage
import com.gg.uma.feature.shoppinglist.ui.components.SortTypeHeader
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.feature.shoppinglist.utils.getTrimmedProductNameForSnackBar
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.coreui.pantry.components.button.PDSButton
import com.dornerel.coreui.pantry.components.button.PDSButtonColor
import com.dornerel.coreui.pantry.components.button.PDSButtonSize
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentShoppingListDetailsBinding
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import compose.PDSGlobal

/**
 * Shows the products of one shopping list. Either a single Compose page is used (when
 * isListPdsComponentEnabled) or the RecyclerView layout with Compose header, sort bar and add
 * button; observers are configured in both cases.
 */
class ShoppingListProductsFragment : BaseFragment(), DeeplinkProtocol {

    /**
     * Both view models must be assigned before onViewCreated, which reads them right away.
     */
    lateinit var shoppingListViewModel: ShoppingListViewModel
    lateinit var mainActivityViewModel: MainActivityViewModel
    var binder: FragmentShoppingListDetailsBinding? = null
    private val userPreferences = UserPreferences(Settings.GetSingltone().appContext)
    private var isStartTimeCalled = false
    private var customSnackbar: CustomSnackbar? = null
    private var itemsImportedFromList = 0
    private var analyticsNavData: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isStartTimeCalled = true
        startTimer(
            "Shopping list detail page view metric",
            TimerType.APPDYNAMICS_NAME_ONLY
        )
        mainActivityViewModel.setAislesSelected(shoppingListViewModel.selectedMyListType == ShoppingListViewModel.MyListTypes.STORE_AISLES)
        // The value is overwritten only when the argument is present, so an earlier value stays
        // otherwise.
        arguments?.getString("NAV_DATA")?.let {
            analyticsNavData = it
        }
        binder = FragmentShoppingListDetailsBinding.bind(view)
        binder?.apply {
            lifecycleOwner = viewLifecycleOwner
            // The view model must implement OnClick, or this cast throws ClassCastException.
            listener = shoppingListViewModel as OnClick

           if(shoppingListViewModel.isListPdsComponentEnabled) {
               composeView?.setContent { ->
                   ShoppingListDetailsPage(
                       shoppingListViewModel = shoppingListViewModel,
                       mainActivityViewModel = mainActivityViewModel,
                       clickHandler = productsPageActionHandler(this@ShoppingListProductsFragment),
                       productListSecondaryClickHandler = productsPageSecondaryHandler(
                           this@ShoppingListProductsFragment
                       )

                   )
               }

           } else {

               initialiseSwipeRefresh()

               viewmodel = shoppingListViewModel

               rvShoppingList.itemAnimator = null

               headerContent.setContent {
                   HeaderContent(
                       mainActivityViewModel,
                       headerClickHandler(
                           this@ShoppingListProductsFragment
                       ),
                       shoppingListViewModel.shoppingListDataModel
                   )
               }
               sortLayoutContent.setContent {
                   SortTypeHeader(
                       sortTypeName = (shoppingListViewModel.selectedMyListTypeTextNew.value) as String,
                       actionHandler = sortTypeSelectedHandler(
                           this@ShoppingListProductsFragment
                       ),
                       sortTypeDismissHandler(this@ShoppingListProductsFragment)
                   )
               }

               addItemFab.setContent {
                   // Two handlers are wired here: the button's onClick, and a clickable modifier
                   // that carries the accessibility label and role.
                   PDSButton(
                       text = stringResource(R.string.add_an_item_new),
                       onClick = {
                           addItemButtonHandler(this@ShoppingListProductsFragment).invoke()
                       },
                       modifier = Modifier
                           .clickable(
                               onClickLabel = stringResource(R.string.aggregate_tab_add_an_item_cta_ada),
                               role = Role.Button,
                               onClick = addItemClickHandler(this@ShoppingListProductsFragment),
                           )
                           .padding(PDSGlobal.sizeHeight300),
                       size = PDSButtonSize.SMALL,
                       color = PDSButtonColor.PRIMARY
                   )
               }

               // With view types not isolated, child adapters share view type ids, so equal ids
               // must mean equal layouts. ISOLATED_STABLE_IDS remaps each child's stable ids so
               // they cannot collide across adapters.
               val adapterConfig = ConcatAdapter.Config.Builder()
                   .setIsolateViewTypes(false)
                   .setStableIdMode(ConcatAdapter.Config.StableIdMode.ISOLATED_STABLE_IDS)
                   .build()
               // The adapter starts with no children.
               val concatAdapter = ConcatAdapter(adapterConfig, emptyList())
               binder?.rvShoppingList?.apply {
                   setHasFixedSize(false)
                   isNestedScrollingEnabled = true
                   adapter = concatAdapter
                   ViewCompat.setNestedScrollingEnabled(this, true)


               }

               // set up touch listener to auto close opened slides
               binder?.rvShoppingList?.apply {
                   this.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                       // Returning false never consumes the gesture, so swipes and taps still
                       // reach the items after opened slides are closed.
                       override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                           closeOpenedSlides(rv, e)
                           return false
                       }

                       override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

                       }

                       override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

                       }
                   })
               }
           }

        }

        configureObservers()
    }

    private fun navigateToSearchScreen(
        isEnhancedListSearch: Boolean = false,
        isFromProductList: Boolean = false,
        isFromProductListDetails: Boolean = false,
        isFromTitleBar: Boolean = false
    ) {


        // Ask-AI search is used only when it is enabled and this is not an enhanced list search.
        val navId = if (userPreferences.isAskAnythingAIEnabled() && !isEnhancedListSearch) {
            //navigate to search with Ask AI screen
            R.id.action_shoppingListEntryFragment_to_searchWithAskAiFragment
        } else {
            //navigate to normal search screen
            R.id.action_shoppingListEntryFragment_to_searchContainer
        }

        navigateSafely(
            navId,
            Bundle().apply {
                // These keys must match the ones the search destinations read.
                putBoolean("ENHANCE_LIST_SEARCH", isEnhancedListSearch)
                putBoolean("FROM_PRODUCT_LIST", isFromProductList)
                putBoolean("FROM_PRODUCT_LIST_DETAILS", isFromProductListDetails)
                putBoolean(
                    "IS_FROM_SHOPPING_LIST_DETAILS_BAR",
                    isFromTitleBar
                )
            }
        )
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reset on every visibility change, whether the fragment is hidden or shown.
        ShoppingListUtils.isShoppingListNonEntryScreenLaunched = false
        // A pending removed-item snackbar is shown whether the fragment is becoming hidden or
        // visible. Clearing the name afterwards keeps this and onResume from showing it twice.
        if (RemovedItemToastMessageHelper.removedItemName.isNotBlank()) {
            customSnackbar(
                SpannableString(
                    getString(
                        R.string.product_removed_new,
                        requireContext().getTrimmedProductNameForSnackBar(
                            RemovedItemToastMessageHelper.removedItemName,
                            1
                        )
                    )
                )
            )
            RemovedItemToastMessageHelper.clearRemovedItemName()
        }
        if (!hidden) {
            // Taken each time the fragment is shown, so the count reflects the latest scan review.
            itemsImportedFromList = MyListScanOCRUtils.scanOCRReviewItemsSavedCount
            // The custom-list flag decides which server sync runs.
            if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                shoppingListViewModel.syncCustomListFromServer()
            } else {
                shoppingListViewModel.syncShoppingListFromServer()
            }
            shoppingListViewModel.fetchQuickAddData()
        } else {
            // When hidden, tracked actions and import counters are dropped so they do not carry
            // over to the next showing.
            shoppingListViewModel.clearTrackActions()
            resetImportListValues()
        }
        // This runs after the sync calls. The scan sheet reopens only while the screen is visible
        // and the keep-open flag is set.
        if (isScreenVisible() && MyListScanOCRUtils.keepScanOCRBottomSheetOpen) {
            openScanOCR()
        }
    }

    override fun onResume() {
        super.onResume()
        // Covers returns that do not go through onHiddenChanged. The name is cleared so the
        // snackbar appears once.
        if (RemovedItemToastMessageHelper.removedItemName.isNotBlank()) {
            customSnackbar(
                SpannableString(
                    getString(
                        R.string.product_removed_new,
                        requireContext().getTrimmedProductNameForSnackBar(
                            RemovedItemToastMessageHelper.removedItemName,
                            1
                        )
                    )
                )
            )
            RemovedItemToastMessageHelper.clearRemovedItemName()
        }
    }


}
