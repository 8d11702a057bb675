package com.gg.uma.feature.shoppinglist.ui

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModel
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModelFactory
import com.gg.uma.feature.mylist.model.MyListToolUiModel
import com.gg.uma.feature.shoppinglist.model.ShoppingListDataModel
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModelFactory
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import com.dornerel.mcommerce.android.databinding.FragmentAllListDetailsBinding
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class AllListDetailsFragment : BaseFragment(R.layout.fragment_all_list_details), DeeplinkProtocol {
    lateinit var binder: FragmentAllListDetailsBinding
    lateinit var mainActivityViewModel: MainActivityViewModel
    lateinit var shoppingListViewModel: ShoppingListViewModel
    private var dashboardViewModel: DashboardViewModel? = null
    private var customSnackbar: CustomSnackbar? = null
    var clippedDealsTabTooltip: TooltipPopup? = null
    private var viewMapTooltip: TooltipPopup? = null
    /**
     * Built from the application context, so it is usable before the fragment is attached.
     */
    private val userPreferences = UserPreferences(Settings.GetSingltone().getAppContext())
    var isDealsInListTooltipVisible = false
    private var isNavigatingFromListTools = false
    private var isStartTimeCalled = false
    var firstItemHavingDealsPosition = 0
    private var analyticsNavData: String? = null
    private var announcePillAccessibilityOnSelection = false
    private var itemsImportedFromList = 0
    private var itemCountForADA = ""
    private var dealsCountForADA = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run first: the lateinit view models below are read straight after, and reading them
        // earlier throws UninitializedPropertyAccessException.
        initializeViewModel()
        shoppingListViewModel.setFromProduct(false)
        shoppingListViewModel.setFromAllList(true)
        if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
            // Read only when the custom list V1 flag is on; a missing argument leaves the list
            // model unset, and a null list name is stored as an empty string.
            arguments?.getParcelable<ShoppingListDataModel>("SHOPPING_LIST_DATA_MODEL")?.let { data ->
                shoppingListViewModel.setShoppingListDataModel(data)
                val shoppingListName = data.listName
                ShoppingListUtils.setCurrentShoppingListName(shoppingListName ?: "")
            }
        }

        shoppingListViewModel.setSelectedMyListType(
            sortOptionsName = shoppingListViewModel.getSelectedShoppingListSortType(userPreferences.getShoppingListSelectedSortType()),
        )
        shoppingListViewModel.setItemSelectionType(ShoppingListViewModel.getSelectedShoppingListShowOnlyType(userPreferences.getShoppingListShowOnlyType()))

        // Reading from the local database is started before the server sync below.
        shoppingListViewModel.fetchDealsAndProductsFromDB(
            isFromAllList = true
        )
        // The same flag as above picks exactly one of the two sync paths.
        if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
            shoppingListViewModel.syncCustomListFromServer(
                fetchLatestDeals = true,
            )
        } else {
            shoppingListViewModel.syncShoppingListFromServer(
                isListRefresh = false,
                getProducts = false,
                fetchLatestDeals = true
            )
        }

        shoppingListViewModel.fetchQuickAddData(false)

        // Tied to this fragment's lifecycle, so the listener is dropped when it is destroyed. A
        // result without a data model is ignored, as is one that finds no matching child fragment.
        childFragmentManager.setFragmentResultListener(
            "list_tool_request_key",
            this
        ) { _, bundle ->
            val data: MyListToolUiModel? = bundle.getParcelable("data_model")
            data?.let {
                val fragment =
                    childFragmentManager.fragments.filterIsInstance<AllListDetailsFragment>()
                        .firstOrNull()
                fragment?.isNavigatingFromListTools = true
                fragment?.showListToolDialog(data)
            }

        }
        // A process-wide flag, set to true each time this fragment is created.
        Constants.IS_FROM_ALL_LIST_DETAIL = true

    }

    private fun initializeViewModel() {

        // Activity scope shares this instance with other fragments; the shopping list model below
        // is scoped to this fragment only.
        mainActivityViewModel =
            ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]

        shoppingListViewModel = ViewModelProvider(
            this, ShoppingListViewModelFactory(requireContext())
        )[ShoppingListViewModel::class.java]

        if (context != null) {
            dashboardViewModel = ViewModelProvider(
                requireActivity(),
                DashboardViewModelFactory(requireContext().applicationContext)
            )[DashboardViewModel::class.java]
        }
    }

    companion object {
        /**
         * A companion value, shared by every instance of this fragment.
         */
        var isViewSimilarCalledFromProduct = false
        private const val TOOLTIP_POPUP_DELAY = 1200L
        private const val DELAY = 500L
        private const val CHECKED_ITEM_ON_SCREEN_DELAY = 200L
    }
}
