/*
 * Builds the purchase-history screen around a PurchaseHistoryViewModel, showing one product list
 * in a RecyclerView that is always put on view type 1, the last-order list. On creation the view
 * model is configured, views are bound, and switchTo(1) attaches the last-order adapter, shows a
 * progress dialog and asks the view model to reload. Results come back through base-class hooks
 * (postAPIResponse, postListLoad) and through mLastOrderObserver, which derives item counts.
 * MYPurchasesPreferences carries the last tab and scroll position across pauses and hide/show
 * cycles, and dealsProgrammaticallyChanges lets a code-driven deals reset pass through
 * onFilterChanged without side effects.
 */
package com.dornerel.mcommerce.android.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.obdaria.core.analytics.analytics.model.PagePath
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.obdaria.core.analytics.audit.stopTimer
import com.gg.uma.feature.mylist.MyItemsFragment
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel
import com.gg.uma.feature.mylist.viewmodel.MyListViewModelFactory
import com.gg.uma.feature.personalization.remoteservices.purchases.PurchaseHistoryRepository
import com.dornerel.coreui.util.findFirstVisibleItemPosition
import com.dornerel.coreui.util.setupFlexibleList
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ProductAdapter
import com.dornerel.mcommerce.android.databinding.FragmentLastOrderMvvmBinding
import com.dornerel.mcommerce.android.listener.CartItemUpdateEvent
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.isProduct
import com.dornerel.mcommerce.android.preferences.MYPurchasesPreferences
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.MiscRepository
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.tips.QuickAction
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.TooltipUtil
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.refreshList
import com.dornerel.mcommerce.android.viewmodel.BaseProductListViewModel
import com.dornerel.mcommerce.android.viewmodel.PurchaseHistoryViewModel

/**
 * Every branch here acts only on view type 1; other types are left unchanged.
 */
class LastOrderLandingFragmentMVVM : BaseProductListFragment<PurchaseHistoryViewModel>() {
  companion object {
    val TAG: String = LastOrderLandingFragmentMVVM::class.java.simpleName
    const val LAST_ORDER_POSITION: String = "LAST_ORDER_POSITION"
    const val PAST_PURCHASES_POSITION: String = "PAST_PURCHASES_POSITION"
  }

  /**
   * Created in initViews, so it stays null before the view exists and the safe calls on it then
   * skip their reads and writes.
   */
  private var purchasesPreferences: MYPurchasesPreferences? = null
  private var mFilterContainer: LinearLayout? = null
  private var dealsToggleContainer: ViewGroup? = null
  private var dealsToggleSwitch: SwitchCompat? = null
  /**
   * Set by uncheckDealsToggle and cleared by the next onFilterChanged call, which then skips its
   * scroll and analytics.
   */
  private var dealsProgrammaticallyChanges: Boolean = false
  private var adapter: ProductAdapter? = null
  /**
   * Only this adapter is attached to the list, by switchTo; both adapters are refreshed together
   * in refreshAdapter.
   */
  private var adapterLastOrder: ProductAdapter? = null
  /**
   * Public flag that postAPIResponse clears when a last-order response arrives with no items.
   */
  var changeViewTypeToLastOrderProgrammatically: Boolean = false
  /**
   * Activity-scoped, so it is the same instance other fragments of this activity get; the factory
   * takes the application context rather than the activity.
   */
  private val myListViewModelDelegate = activityViewModels<MyListViewModel> {
    MyListViewModelFactory(requireActivity().applicationContext)
  }
  /**
   * Recomputes the last-order counts only on SUCCESS, but ends the progress dialog for every
   * status, so a failed load still closes the dialog that switchTo opened.
   */
  private val mLastOrderObserver = Observer<DataWrapper<List<ProductModel>>> { status ->
    if (status.status == DataWrapper.STATUS.SUCCESS) {
      postLastOrderListLoad()
    }
    endProgressDialog()
  }

  val myListViewModel: MyListViewModel get() = myListViewModelDelegate.value

  /**
   * ViewModelProviders returns the view model already stored for this fragment if there is one, in
   * which case the freshly built repositories go unused.
   */
  override fun setViewModel(): PurchaseHistoryViewModel {
    return ViewModelProviders.of(this,
        PurchaseHistoryViewModel.Factory(OrderRepository(), PurchaseHistoryRepository(), CartRepository(), MiscRepository()))[PurchaseHistoryViewModel::class.java]
  }

  /**
   * Title, view model and sort state are set before the binding gets the view model, so the layout
   * binds against a configured instance; position 0 picks the first entry of the sort array.
   */
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val mLastOrderBinding: FragmentLastOrderMvvmBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_last_order_mvvm, container, false)
    mTitle = setTitle()
    mViewModel = setViewModel()
    mSortOptions = context?.resources?.getStringArray(setSortOptions()) ?: arrayOf()
    currentSortPosition = setInitSortOptionPosition()
    mViewModel.selectedSortOption = mSortOptions[currentSortPosition]
    mViewModel.departmentName = mTitle
    mViewModel.hasHeader = false
    mViewModel.treatDepartmentAsAisle = true

    mLastOrderBinding.viewModel = mViewModel
    initViews(mLastOrderBinding)
    trackState()
    return mLastOrderBinding.root
  }

  override fun logForDebugging(list: List<ProductModel>?) {
    val pListSize = list?.size
    val type = mViewModel.viewType
    LogAdapter.verbose("PurchasesDebugging", "Product List count: $pListSize, Tab: $type", true)
  }

  /**
   * For example, on view type 1 with the flag true and a null or empty data list, the flag drops
   * to false; any other combination leaves it as it is.
   */
  override fun postAPIResponse(response: DataWrapper<List<ProductModel>>?) {
    if (mViewModel.viewType == 1
        && changeViewTypeToLastOrderProgrammatically && response?.data.isNullOrEmpty()) {
      changeViewTypeToLastOrderProgrammatically = false
    }
  }

  /**
   * Order matters: preferences and the filter, list and toggle views are looked up before
   * switchTo, because switchTo writes lastSelectedTab and changes their visibility.
   */
  private fun initViews(mLastOrderBinding: FragmentLastOrderMvvmBinding) {
    super.initViews(mLastOrderBinding.root)
    mLastOrderBinding.fragment = this
    (activity as MainActivity).launchTab(BottomNavigationBar.BNB_SCAN_ITEM_POSITION)

    val mEcomListView = mLastOrderBinding.recyclerView
    mEcomListView.setupFlexibleList(false, false, getWidth())

    // Both adapters share the activity's view model and product listener.
    adapter = ProductAdapter(activity.viewModel, activity.productListener)
    adapterLastOrder = ProductAdapter(activity.viewModel, activity.productListener)
    (mViewModel as PurchaseHistoryViewModel).getProductListLiveData().observe(viewLifecycleOwner, observer)

    purchasesPreferences = MYPurchasesPreferences(activity as Context)
    mFilterContainer = mLastOrderBinding.searchLayoutHeader.filterSortLayout.filterContainer
    recyclerView = mLastOrderBinding.recyclerView
    dealsToggleContainer = mLastOrderBinding.root.findViewById(R.id.deals_toggle_container)
    dealsToggleSwitch = mLastOrderBinding.root.findViewById(R.id.dealsToggle)

    // Setting 1 first makes switchTo skip its branch that clears filterList and the deals toggle
    // during initial setup.
    mViewModel.viewType = 1
    switchTo(mViewModel.viewType)

    if (isInModifyOrderMode()) {
      AnalyticsReporter.trackState(AnalyticsScreen.EDIT_ORDER_SHOP_PAST_PURCHASE)
    }
  }

  override fun postInit() {
    TODO("not implemented")
  }

  override fun setHeaderListLayout(): Int {
    return 0
  }

  override fun setSortOptions(): Int {
    return R.array.sort_values_for_complete_list_shop_by_history
  }

  override fun setInitSortOptionPosition(): Int {
    return 0
  }

  override fun setTitle(): String {
    return ""
  }

  override fun setItemLayout(): Int {
    return R.layout.pl_aisles_item_layout_tom
  }

  override fun trackState() {
  }

  /**
   * Saves the first visible row so postListLoad can scroll back to it on the next first load.
   */
  override fun onPause() {
    super.onPause()
    recyclerView?.findFirstVisibleItemPosition()?.let {
      purchasesPreferences?.lastItemPosition = it
    }
  }

  /**
   * Each emission from the add-to-cart call refreshes both adapters and hides the loading
   * indicator.
   */
  fun onClickAddLastOrder() {
    showLoading()
    (mViewModel as PurchaseHistoryViewModel).addLastOrderItemsToCart().observe(viewLifecycleOwner) {
      refreshAdapter()
      this.hideLoading()
    }
  }

  /**
   * Shows the filter bar and list, attaches the last-order adapter and, only when coming from
   * another type, clears the filter and deals toggle before reloading.
   */
  private fun switchTo(type: Int) {
    if (type == 1) {
      showHideViewsForPH(View.VISIBLE)
      recyclerView?.adapter = this.adapterLastOrder
      if (mViewModel.viewType != 1) {
        mViewModel.viewType = 1
        (mViewModel as PurchaseHistoryViewModel).filterList = null
        uncheckDealsToggle()
      }
      // Closed later by mLastOrderObserver, whatever the load status.
      startProgressDialog("Please wait...", context)
      refreshData()
      purchasesPreferences?.lastSelectedTab = 1
      AnalyticsReporter.trackEndState(AnalyticsScreen.SHOP_BY_HISTORY_COMPLETE_LIST)
      // The Adobe page is sent only when this fragment is nested, and its parent is not
      // MyItemsFragment.
      if (parentFragment != null && parentFragment !is MyItemsFragment) {
        AdobeAnalytics.trackState(PagePath("shop", "my-items", "my-last-order"))
      }
    }
  }

  /**
   * Posting defers the scroll until after pending layout; the result is null when there is no list
   * or handler, otherwise whatever post returned.
   */
  private fun scrollToListPosition(itemPosition: Int): Boolean? {
    return recyclerView?.handler?.post {
      recyclerView?.scrollToPosition(itemPosition)
    }
  }

  /**
   * The flag is raised before dealsChecked changes, and only when the toggle was actually on.
   */
  private fun uncheckDealsToggle() {
    val isDealsChecked = mViewModel.dealsChecked
    if (isDealsChecked) {
      dealsProgrammaticallyChanges = true
      mViewModel.dealsChecked = false
    }
  }

  /**
   * A user change scrolls to the top and, on type 1, reports the filter; a programmatic change
   * only clears the flag, so it counts exactly one call.
   */
  override fun onFilterChanged(filterSelection: String) {
    if (!dealsProgrammaticallyChanges) {
      recyclerView?.smoothScrollToPosition(0)
      if (mViewModel.viewType == 1) {
        trackStateWithFilters(AnalyticsScreen.SHOP_BY_HISTORY_LAST_ORDER, filterSelection)
      }
    } else {
      dealsProgrammaticallyChanges = false
    }
  }

  override fun launchProductView(bundle: Bundle) {
    val f: BaseFragment = ProductListByBloomReachFragment()
    f.arguments = bundle
    addFragment(f, "shopbyaislepod", "shopbyhistory")
  }

  /**
   * filterSelection defaults to an empty string and is reported under SRCH_FILTER_TYPE.
   */
  private fun trackStateWithFilters(screen: AnalyticsScreen, filterSelection: String = "") {
    val filterMap: HashMap<DataKeys, Any> =
        AnalyticsReporter.mapWith(DataKeys.SRCH_FILTER_TYPE, filterSelection)
    AnalyticsReporter.trackState(
        screen,
        filterMap)
  }

  /**
   * Any state other than VISIBLE hides the filter bar with GONE and makes it unclickable, while
   * the list receives the given state unchanged.
   */
  private fun showHideViewsForPH(state: Int) {
    if (state == View.VISIBLE) {
      mFilterContainer?.isClickable = true
      mFilterContainer?.visibility = View.VISIBLE
    } else {
      mFilterContainer?.isClickable = false
      mFilterContainer?.visibility = View.GONE
    }
    recyclerView?.visibility = state
  }

  fun getViewType(): Int {
    return mViewModel.viewType
  }

  /**
   * In modify-order mode the base menu setup runs, the cart is hidden and the bar shows the
   * edit-order title; otherwise the cart is shown, scan is hidden and the title is empty.
   */
  override fun onPrepareOptionsMenu(menu: Menu) {
    if (MainActivity.isInModifyOrderMode()) {
      super.onPrepareOptionsMenu(menu)
      menu.findItem(R.id.menu_cart).isVisible = false
      menu.findItem(R.id.menu_search).isVisible = true
      showOrHideBadge()
      // Custom action bar
      val properties = ActionBarProperties(0, View.GONE, View.GONE, getString(R.string.edit_order_past_purchases))
      properties.isCrossButtonVisible = false
      showCustomActionBar(true, this, null, properties)
    } else {
      menu.findItem(R.id.menu_cart).isVisible = true
      menu.findItem(R.id.menu_search).isVisible = true
      menu.findItem(R.id.menu_scan).isVisible = false
      showOrHideBadge()
      val properties = ActionBarProperties(0, View.GONE, View.GONE, "")
      showCustomActionBar(true, this, null, properties)
    }
  }

  override fun onTryAgainClicked() {
    refreshData()
  }

  /**
   * Any exception from the view model reload is printed and swallowed, so callers never see a
   * failure.
   */
  fun refreshData() {
    try {
      mViewModel.refreshData()
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  override fun refreshAdapter() {
    adapter?.refreshList()
    this.adapterLastOrder?.refreshList()
  }

  /**
   * On becoming visible it restores the stored tab if it differs, hides the logo banner, selects
   * the scan tab outside modify-order mode and reloads; a tab switch therefore reloads twice, once
   * inside switchTo.
   */
  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    try {
      if (!hidden) {
        purchasesPreferences?.let {
          val tabPosition = it.lastSelectedTab
          if (tabPosition != mViewModel.viewType) {
            switchTo(tabPosition)
          }
        }
        activity?.let {
          it.showHideLogoBanner(false)
          if (!MainActivity.isInModifyOrderMode()) {
            it.launchTab(BottomNavigationBar.BNB_SCAN_ITEM_POSITION)
          }
        }
        refreshData()
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  private fun postLastOrderListLoad() {
    // Summation of quantities of all products in the last order list.
    mViewModel.totalLastOrderCounts =
        getTotalLastOrderCount((mViewModel as PurchaseHistoryViewModel).lastOrderList, true)
    mViewModel.totalLastOrderCountNotInsideCart =
        getTotalLastOrderCount((mViewModel as PurchaseHistoryViewModel).lastOrderList, false)

    // Only the last-order tab is told that an item appeared at position 0.
    if ((mViewModel.viewType) == 1) {
      adapterLastOrder?.notifyItemInserted(0)
    }
    mViewModel.notifyVariables()
  }

  /**
   * On the first load the saved position is restored and then reset to 0, so a saved 12 scrolls to
   * row 12 and later first loads start at the top.
   */
  override fun postListLoad() {
    if (!mViewModel.isListLoadedOnce) {
      scrollToListPosition(purchasesPreferences?.lastItemPosition ?: 0)
    }
    if (!mViewModel.isListLoadedOnce) {
      purchasesPreferences?.lastItemPosition = 0
    }
    // isListLoadedOnce is set only while visible, so a load that happens while hidden leaves the
    // first-load steps to run again.
    if (isVisible) {
      mViewModel.isListLoadedOnce = true
    }
    // The tooltip needs a non-empty list, and dismissing it records that it was shown.
    if (mViewModel.isDealsToggleTooltipEnabled && !mViewModel.isListEmpty()) {
      TooltipUtil.showDealsToggleTooltip(object : QuickAction.OnDismissListener {
        override fun onDismiss() {
          mViewModel.setDealsToggleTooltipShown(false)
        }
      }, null, dealsToggleSwitch, dealsToggleContainer, null, TooltipUtil.FROM.PAST_PURCHASES)
    }
  }

  /**
   * Start and stop use the same timer name, and both act only on view type 1.
   */
  override fun startRecording() {
    if (mViewModel.viewType == 1) {
      startTimer("TabMyListLastOrder View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
    }
  }

  override fun stopRecording() {
    if (mViewModel.viewType == 1) {
      stopTimer("TabMyListLastOrder View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
    }
  }

  /**
   * Skips non-products and zero-price items. For a previous quantity of 3: the total adds 3; with
   * 1 in the cart the not-in-cart count adds 2; with 5 in the cart that product adds nothing.
   */
  private fun getTotalLastOrderCount(productList: ArrayList<ProductModel>, isForTotalCounts: Boolean): Int {
    var count = 0
    for (product in productList) {
      if (product.isProduct()) {
        if (product.price != 0.0) {
          var quantity: Int = product.previousQty
          if (Settings.isProductInCart(product.id) && !isForTotalCounts) {
            if (!isForTotalCounts && Settings.getCartQtyByProductId(product.id) > product.previousQty) {
              continue
            } else if (!isForTotalCounts && Settings.getCartQtyByProductId(product.id) <= product.previousQty) {
              // In last order list product's previous quantity
              quantity = product.previousQty - Settings.getCartQtyByProductId(product.id)
            }
          }
          count += quantity
        }
      }
    }
    return count
  }

  override fun onEvent(itemUpdateEvent: CartItemUpdateEvent) {
    // Reacts only while attached and visible, stopping the list timer and hiding the loading
    // indicator.
    if (activity != null && isAdded && isVisible) {
      myListViewModel.stopMyListTimer()
      this.hideLoading()
    }
  }

  fun refreshItemCount() {
  }
}
