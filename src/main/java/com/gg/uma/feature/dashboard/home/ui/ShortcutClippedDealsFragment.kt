/*
 * Shows the user's clipped deals in a RecyclerView fed by MyListViewModel, under a composed header
 * and a description that depends on fulfillment. onViewCreated binds the view, builds a
 * ConcatAdapter, then subscribes to list, eligible-product, data-changed, navigation and error
 * LiveData on the view lifecycle. Each list emission drops the Special Offers section, rebuilds
 * one MyListExpandableAdapter per section and expands only the first deal of the first section.
 * After a 500 ms delay it requests that deal's eligible products, and the results are pushed into
 * every expandable adapter at the deal's position.
 */
package com.gg.uma.feature.dashboard.home.ui

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.mylist.MyListDealsUiModel
import com.gg.uma.feature.mylist.MyListUiModel
import com.gg.uma.feature.mylist.MyListViewHolder
import com.gg.uma.feature.mylist.ShoppingListDataMapper
import com.gg.uma.feature.mylist.adapter.MyListAdapter
import com.gg.uma.feature.mylist.adapter.MyListExpandableAdapter
import com.gg.uma.feature.mylist.model.MyListDealsWithEligibleItemsUiModel
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel
import com.gg.uma.feature.mylist.viewmodel.MyListViewModelFactory
import com.gg.uma.feature.wallet.adapter.StickyItemDecoration
import com.dornerel.coreui.pantry.components.button.CartIconButton
import com.dornerel.coreui.pantry.components.header.PDSL2Header
import com.dornerel.coreui.util.AlertDialogClickListener
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentShortcutClippedDealsBinding
import com.dornerel.mcommerce.android.db.OffersDBManager
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.ui.compose.getCartCount
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * Reports "magicalPush" as its push section for DeeplinkProtocol; all data comes from the two view
 * models below.
 */
class ShortcutClippedDealsFragment :
    BaseFragment(R.layout.fragment_shortcut_clipped_deals), DeeplinkProtocol {

    companion object {
        /**
         * Milliseconds between rebuilding the section adapters and requesting eligible items for
         * the auto-expanded first deal.
         */
        private const val FIRST_ELIGIBLE_ITEM_EXPAND_DELAY = 500L
        /**
         * View type that the sticky item decoration treats as a header, read from whichever child
         * adapter owns the position.
         */
        private const val VIEW_TYPE_HEADER = 1
        /**
         * Matched exactly against MyListUiModel.sectionTitle, so a title differing in case or
         * spacing is kept.
         */
        private const val SPECIAL_OFFERS = "Special Offers"
        private const val TAG = "ShortcutClippedDealsFragment"

        fun newInstance(): ShortcutClippedDealsFragment {
            return ShortcutClippedDealsFragment()
        }
    }

    /**
     * Activity-scoped, so it is shared with the host activity; it is also bound to the layout as
     * mainViewModel and feeds the cart badge.
     */
    private val mainActivityViewModel: MainActivityViewModel by lazy {
        requireActivity().run {
            ViewModelProvider(this).get(MainActivityViewModel::class.java)
        }
    }
    /**
     * Non-null only between onViewCreated and onDestroyView; every use goes through safe calls, so
     * callbacks arriving outside that window do nothing.
     */
    private var binding: FragmentShortcutClippedDealsBinding? = null

    /**
     * Fragment-scoped instance built by the context-based factory; it supplies list data, eligible
     * products, navigation and error events.
     */
    private val myListViewModel: MyListViewModel by lazy {
        ViewModelProvider(
            this,
            MyListViewModelFactory(requireContext())
        ).get(MyListViewModel::class.java)
    }
    /**
     * Null when the view model does not implement OnClick<BaseUiModel>.
     */
    private var clippedDealsAdapter: RecyclerView.Adapter<BaseViewHolder<BaseUiModel>>? = null
    private var concatAdapter: ConcatAdapter? = null
    /**
     * Replaced on each myListLiveData emission and then filtered in updateListBasedOnCategories; a
     * dataChangedLiveData event rebuilds from whatever value is held here.
     */
    private var filteredDataList: List<BaseUiModel>? = null

    override fun getPushSection(): String {
        return "magicalPush"
    }

    /**
     * Order matters: binding must exist before setupViews and configureAdapters use it, and
     * concatAdapter must exist before the observers, which only act through it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DataBindingUtil.bind(view)
        setupViews()
        configureAdapters()
        observeClippedDealsAndEligibleItems()
        observeScreenNavigation()
        observeErrorLiveData()
    }

    private fun setupViews() {
        binding?.apply {
            // With no item animator, removing and re-adding section adapters swaps rows without
            // animation.
            rvClippedDeals.itemAnimator = null
            mainViewModel = mainActivityViewModel
            shopClippedDealsToolbar.setContent {
                MaterialTheme {
                    PDSL2Header(
                        title = buildAnnotatedString {
                            append(stringResource(R.string.shop_clipped_deals))
                        },
                        onBackAction = { activity?.onBackPressedDispatcher?.onBackPressed() },
                        trailingContent = {
                            if (Utils.getFulfillment() != "In-Store") {
                                // The cart button appears only when fulfillment is not "In-Store";
                                // otherwise the trailing content stays empty.
                                val itemCount = getCartCount(mainActivityViewModel)
                                CartIconButton(
                                    contentDescription = mainActivityViewModel.cartItemContentDescription(),
                                    badgeText = itemCount,
                                    showBadge = true,
                                    onClick = {
                                        val mainActivity = activity
                                        if (mainActivity is MainActivity) {
                                            mainActivity.launchCartFragment(false)
                                        }
                                    },
                                )
                            }
                        },
                    )
                }
            }
            // Uses the same fulfillment check as the cart button to choose between the
            // delivery-and-pickup text and the in-store text.
            pageDescription.text =
                Settings.GetSingltone().getAppContext().getString(
                    if (Utils.getFulfillment() != "In-Store") {
                        R.string.shop_clipped_deals_page_description_delivery_and_pickup
                    } else {
                        R.string.shop_clipped_deals_page_description_instore
                    },
                )
            // Sees every touch before the rows do; returning false never takes the gesture, it
            // only closes the slide layouts of other rows.
            rvClippedDeals.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    closeOpenedSlides(rv, e)
                    return false
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
            })
        }
    }

    private fun configureAdapters() {
        // The view model is passed both as the click handler and as the adapter's view model.
        clippedDealsAdapter = myListViewModel.let { if (it is OnClick<BaseUiModel>) MyListAdapter(it, myListViewModel) else null }
        // Shared view types let the decoration recognise VIEW_TYPE_HEADER from any child adapter,
        // and isolated stable IDs remap each child's IDs so equal IDs in different sections do not
        // collide.
        val config = ConcatAdapter.Config.Builder().setIsolateViewTypes(false)
            .setStableIdMode(ConcatAdapter.Config.StableIdMode.ISOLATED_STABLE_IDS).build()
        // A ConcatAdapter in a stable-ID mode rejects child adapters without stable IDs, so each
        // child sets this before it is added.
        clippedDealsAdapter?.setHasStableIds(true)
        concatAdapter = ConcatAdapter(config, listOf(clippedDealsAdapter))
        binding?.rvClippedDeals?.run {
            adapter = concatAdapter
            // The bounds check guards getItemViewType against positions such as -1 or ones past
            // the end while adapters are being swapped; those count as non-headers.
            concatAdapter?.let { concatAdapter ->
                addItemDecoration(
                    StickyItemDecoration(
                        this, true, { itemPosition ->
                            itemPosition >= 0 && itemPosition < concatAdapter.itemCount && concatAdapter.getItemViewType(itemPosition) == VIEW_TYPE_HEADER
                        },
                        {
                        },
                    ),
                )
            }
        }
    }

    private fun observeClippedDealsAndEligibleItems() {
        myListViewModel.apply {
            // Each new list rebuilds the section adapters and asks for the first deal to be
            // expanded.
            myListLiveData.observe(viewLifecycleOwner) { deals ->
                filteredDataList = deals
                concatAdapter?.run {
                    updateListBasedOnCategories(this, true, true)
                }
            }

            // The payload is destructured into the deal's adapter position and its products; an
            // empty product list is shown as three ProductModel entries of itemType 16.
            eligibleProducts.observe(viewLifecycleOwner) { (position, eligibleItemsList) ->
                val items = if (eligibleItemsList.isEmpty()) {
                    mutableListOf(ProductModel(itemType = 16), ProductModel(itemType = 16), ProductModel(itemType = 16))
                } else {
                    ShoppingListDataMapper().parseToEligibleItemsList(eligibleItemsList)
                }
                // The same items and position go to every expandable adapter, not only the one
                // holding the deal.
                concatAdapter?.adapters?.filterIsInstance<MyListExpandableAdapter>()?.let { mylistAdapters ->
                    mylistAdapters.forEach {
                        it.setEligibleProducts(items, position)
                    }
                }
            }

            // Rebuilds the sections without the delayed eligible-item request, then resyncs
            // without forcing.
            dataChangedLiveData.observe(viewLifecycleOwner) { dealsList ->
                // Rebuild the expandable adapters, then reload the list data
                (binding?.rvClippedDeals?.adapter as? ConcatAdapter)?.run {
                    updateListBasedOnCategories(this, true, false)
                }
                refreshClippedDealsListData(false)
            }
        }
    }

    private fun observeScreenNavigation() {
        myListViewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) {
            when (it.screenNavigationAction) {
                // Reads the "data_model" parcelable with the typed overload on API 33 and above
                // and a cast on older versions; a missing model makes the offer lookup use an
                // empty ID.
                3002 -> {
                    val itemModel: MyListDealsUiModel? =
                        it.extraData?.run {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                getParcelable("data_model", MyListDealsUiModel::class.java)
                            } else {
                                @Suppress("DEPRECATION")
                                getParcelable("data_model") as? MyListDealsUiModel
                            }
                        }
                    DealsUtils.launchOfferDetailScreen(
                        activity as? MainActivity,
                        null,
                        OffersDBManager().getOfferDetailsById(itemModel?.offerId ?: ""),
                        itemModel,
                    )
                }

                3010 -> {
                    // The event's extra bundle is forwarded unchanged as the destination's
                    // arguments.
                    navigateSafely(this, R.id.action_shortcutClippedDealsFragment_to_editItemDetailFragment, it.extraData)
                }
            }
        }
    }

    /**
     * Only these four keys open a dialog; any other message is ignored. Only
     * clippedDealsFirstOfferError resets the adapters when the dialog is closed.
     */
    private fun observeErrorLiveData() {
        myListViewModel.errorMessageLiveDataObserver.observe(viewLifecycleOwner) { errorMsg ->
            when (errorMsg) {
                "clippedDealsError" -> {
                    showErrorDialog(getString(R.string.clipped_deals_error_sub_text), errorMsg, false)
                }

                "clippedDealsEligibleItemsError" -> {
                    showErrorDialog(getString(R.string.clipped_deals_error_sub_text), errorMsg, false)
                }

                "clippedDealsNoEligibleItems" -> {
                    showErrorDialog(getString(R.string.clipped_deals_error_sub_text_products), errorMsg, false)
                }

                "clippedDealsFirstOfferError" -> {
                    showErrorDialog(getString(R.string.clipped_deals_error_sub_text_products), errorMsg, true)
                }
            }
        }
    }

    /**
     * Shows the eligible-item loading view before syncing; only the force flag varies, true from
     * onResume and false after a data change.
     */
    private fun refreshClippedDealsListData(shouldForceRefresh: Boolean) {
        myListViewModel.apply {
            displayEligibleItemLoadingView()
            syncMyListData(true, shouldForceRefresh, true)
        }
    }

    /**
     * Rebuilds one expandable adapter per MyListUiModel section from filteredDataList and picks
     * the first deal of the first section to expand.
     */
    private fun updateListBasedOnCategories(
        concatAdapter: ConcatAdapter,
        refreshAdapter: Boolean,
        isExpandFirstEligibleItem: Boolean,
    ) {
        // Only expandable adapters are removed, so clippedDealsAdapter stays first in the concat
        // list.
        if (refreshAdapter) {
            concatAdapter.adapters.filterIsInstance<MyListExpandableAdapter>().forEach {
                concatAdapter.removeAdapter(it)
            }
        }

        var eligibleItems: MyListDealsWithEligibleItemsUiModel? = null

        // Remove the Special Offers section from the Clipped Deals screen
        filteredDataList = filteredDataList?.filter {
            !(it is MyListUiModel && it.sectionTitle == SPECIAL_OFFERS)
        }

        // Deals with null or empty UPC lists are removed from each section before any deal is
        // picked to expand.
        filteredDataList?.filterIsInstance<MyListUiModel>()?.forEachIndexed { index, item ->
            item.itemList =
                item.itemList.filterNot { listItem -> (listItem is MyListDealsWithEligibleItemsUiModel) && listItem.upcs.isNullOrEmpty() }
                    .toMutableList()
            item.itemList?.let { itemList ->
                itemList.filterIsInstance<MyListDealsWithEligibleItemsUiModel>().forEachIndexed { dealIndex, dealsItem ->
                    val shouldFirstOffersExpanded = (index == 0 && dealIndex == 0)
                    if (shouldFirstOffersExpanded) {
                        eligibleItems = dealsItem
                    }
                    dealsItem.expanded = shouldFirstOffersExpanded
                }
            }

            // One adapter per remaining section, appended in list order after the clipped-deals
            // adapter.
            val adapter =
                MyListExpandableAdapter(
                    myListViewModel as OnClick<BaseUiModel>,
                    mainActivityViewModel,
                )
            adapter.setHasStableIds(true)
            adapter.updateDataWithDiff(item, item.isExpanded)
            concatAdapter.addAdapter(adapter)
        }

        // Runs on the main thread after the delay. Nothing is requested when no deal was picked,
        // when auto-expand is off, or when the picked deal has no UPCs.
        Handler(Looper.getMainLooper()).postDelayed({
            eligibleItems?.let {
                val upcList = it.upcs ?: arrayListOf()
                if (isExpandFirstEligibleItem && upcList.isNotEmpty()) {
                    // The request carries the picked deal's own position along with its UPCs.
                    myListViewModel.catalogUPCApiCall(upcList, it.position)
                }
            }
        }, FIRST_ELIGIBLE_ITEM_EXPAND_DELAY)
    }

    /**
     * Positive button passes the action key to the view model; negative button notifies the
     * adapters at the current eligible-item position, but only when asked to.
     */
    private fun showErrorDialog(msgBody: String, msgAction: String?, shouldRefreshAdapter: Boolean) {
        context?.run {
            CoreUIUtils.showAlertDialog(
                this,
                getString(R.string.clipped_deals_error_title),
                msgBody,
                getString(R.string.uma_web_page_positive_button),
                getString(com.instabug.all.R.string.close),
                object : AlertDialogClickListener {
                    override fun onClickPositiveButton() {
                        myListViewModel.handleErrorAction(msgAction)
                    }

                    override fun onClickNegativeButton() {
                        if (shouldRefreshAdapter) {
                            notifyAdapterAfterResponse(myListViewModel.currentEligibleItemPosition)
                        }
                    }
                },
            )
        }
    }

    /**
     * Every expandable adapter is told about the failure at the same position.
     */
    private fun notifyAdapterAfterResponse(position: Int) {
        (binding?.rvClippedDeals?.adapter as? ConcatAdapter)?.adapters?.filterIsInstance<MyListExpandableAdapter>()
            ?.forEach {
                it.notifyAdapterForAPIError(position)
            }
    }

    override fun onResume() {
        super.onResume()
        // Runs a forced sync on each resume while the screen is visible, so returning to the
        // screen reloads the deals.
        if (isScreenVisible()) {
            refreshClippedDealsListData(true)
        }
    }

    override fun onDestroyView() {
        // Detaching the adapter first lets the RecyclerView unregister from the adapters before
        // the binding reference is dropped.
        binding?.rvClippedDeals?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Observers are bound to viewLifecycleOwner and binding is cleared in onDestroyView,
        // while the activity flag is cleared here.
        mainActivityViewModel.setFromShortcutClippedDeals(false)
        super.onDestroy()
    }

    // Closes the slide-to-reveal layouts of all visible rows except the touched one
    private fun closeOpenedSlides(recyclerView: RecyclerView, e: MotionEvent) {
        (recyclerView.layoutManager as? LinearLayoutManager)?.run {
            // Null when the touch lands between rows; then no slide layout is closed.
            val childView = recyclerView.findChildViewUnder(e.x, e.y)
            val adapterCount = recyclerView.adapter?.itemCount ?: 0
            val lastVisibleItemPositionTmp = findLastVisibleItemPosition()
            // Extends the scan one row past the last visible position when that is below the item
            // count. Example: 10 items with row 7 last visible gives a scan up to 8.
            val lastVisibleItemPosition =
                if (lastVisibleItemPositionTmp < adapterCount) lastVisibleItemPositionTmp + 1 else lastVisibleItemPositionTmp

            childView?.run {
                // If the touched row has no adapter position, it matches no scanned row, so every
                // slide layout in range is closed.
                val selectedItemPosition = recyclerView.getChildAdapterPosition(this)

                for (itemPosition in findFirstVisibleItemPosition()..lastVisibleItemPosition) {
                    // Positions without a bound view holder yield null and are skipped by the type
                    // checks below.
                    val viewHolder = recyclerView.findViewHolderForAdapterPosition(itemPosition)

                    if (itemPosition != selectedItemPosition) {
                        when {
                            // Only deal rows and list item rows have slide-to-reveal layouts to
                            // close; other view holders are left alone.
                            viewHolder is MyListViewHolder.MyListDealsViewHolder || viewHolder is MyListViewHolder.MyListItemViewHolder -> {
                                if (viewHolder is MyListViewHolder.MyListDealsViewHolder) {
                                    viewHolder.closeSlideToRevealLayout()
                                } else {
                                    (viewHolder as? MyListViewHolder.MyListItemViewHolder)?.closeSlideToRevealLayout()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
