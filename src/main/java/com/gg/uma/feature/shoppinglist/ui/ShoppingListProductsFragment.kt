package com.gg.uma.feature.shoppinglist.ui

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModel
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModelFactory
import com.gg.uma.feature.mylist.model.MyListToolUiModel
import com.gg.uma.feature.mylist.utils.MyListScanOCRUtils
import com.gg.uma.feature.shoppinglist.model.ShoppingListDataModel
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModelFactory
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import com.dornerel.mcommerce.android.databinding.FragmentShoppingListDetailsBinding
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class ShoppingListProductsFragment : BaseFragment(R.layout.fragment_shopping_list_details), DeeplinkProtocol {

    private var dashboardViewModel: DashboardViewModel? = null
    private var itemsImportedFromList = 0
    var firstItemHavingDealsPosition = 0

    private var analyticsNavData: String? = null
    var isDealsInListTooltipVisible = false
    private var isStartTimeCalled = false
    private var viewMapTooltip: TooltipPopup? = null
    lateinit var clippedDealsTabTooltip: TooltipPopup
    private var customSnackbar: CustomSnackbar? = null
    private val userPreferences = UserPreferences(Settings.GetSingltone().appContext)
    private var isNavigatingFromListTools = false
    lateinit var mainActivityViewModel: MainActivityViewModel
    lateinit var shoppingListViewModel: ShoppingListViewModel

    companion object {
        /**
         * Companion fields are shared by every instance of this fragment and survive its
         * recreation.
         */
        private var isViewSimilarCalledFromProduct: Boolean = false

        private var isToastMyListClicked: Boolean = false
        private var isToastBiaListClicked: Boolean = false

        private const val CHECKED_ITEM_ON_SCREEN_DELAY = 200L
        private const val TOOLTIP_POPUP_DELAY = 1200L
        private const val DELAY = 500L

        private var isItemAddedInListToCart = 0
    }

    lateinit var binder: FragmentShoppingListDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCurrentlyVisiblePageName("shoppingListDetailPage")
        // The view models must be created before any use below, since reading the lateinit
        // properties earlier throws UninitializedPropertyAccessException.
        initializeViewModel()

        itemsImportedFromList = MyListScanOCRUtils.getScanOCRReviewItemsSavedCount()

        if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
            // The list model is read from arguments only when custom lists are enabled. If it is
            // absent, the view model and the current list name are left unchanged, and a null list
            // name is stored as an empty string.
            arguments?.getParcelable<ShoppingListDataModel>("SHOPPING_LIST_DATA_MODEL")?.let { model ->
                shoppingListViewModel.setShoppingListDataModel(model)
                ShoppingListUtils.setCurrentShoppingListName(model.listName ?: "")
            }
        }

        // Applies the sort type saved in preferences, so the chosen order persists across visits.
        shoppingListViewModel.setSelectedMyListType(
            shoppingListViewModel.getSelectedShoppingListSortType(
                userPreferences.shoppingListSelectedSortType,
            ),
        )

        // The same flag picks custom-list or shopping-list sync. By this point the model from
        // arguments is already set.
        if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
            shoppingListViewModel.syncCustomListFromServer()
        } else {
            shoppingListViewModel.syncShoppingListFromServer()
        }

        shoppingListViewModel.fetchQuickAddData(true) // Fetch quick add items on load.

        // START: Toolbar fragment result listener for list tools
        childFragmentManager.setFragmentResultListener(
            "list_tool_request_key",
            this,
        ) { _, bundle ->
            val model: MyListToolUiModel = bundle.getParcelable<MyListToolUiModel>(
                "data_model",
            ) ?: return@setFragmentResultListener

            // Tool results are routed to a ShoppingListProductsFragment found among the child
            // fragments, not to this instance. If none is found, the result is dropped.
            val shoppingListProductsFragment =
                childFragmentManager.fragments.filterIsInstance<ShoppingListProductsFragment>().firstOrNull()
            shoppingListProductsFragment?.isNavigatingFromListTools = true
            shoppingListProductsFragment?.showListToolDialog(model)
        }
        // END: Toolbar fragment result listener for list tools
    }

    private fun initializeViewModel() {
        mainActivityViewModel = ViewModelProvider(requireActivity()).get(MainActivityViewModel::class.java)
        // This view model is scoped to this fragment, while the main and dashboard view models are
        // shared through the activity.
        shoppingListViewModel = ViewModelProvider(
            this,
            ShoppingListViewModelFactory(
                requireContext(),
            ),
        ).get(ShoppingListViewModel::class.java)
        if (context != null) {
            dashboardViewModel =
                ViewModelProvider(
                    requireActivity(),
                    DashboardViewModelFactory(requireContext().applicationContext)
                ).get(DashboardViewModel::class.java)
        }
    }

}
