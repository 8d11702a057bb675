package com.gg.uma.feature.mylist

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModel
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModelFactory
import com.gg.uma.feature.mylist.MyProductListViewHolder.MyProductListFreeFormItemViewHolder
import com.gg.uma.feature.mylist.MyProductListViewHolder.MyProductListItemsViewHolder
import com.gg.uma.feature.mylist.fragment.ProductListToolsFragment
import com.gg.uma.feature.mylist.fragment.ProductsRefineBottomSheetFragment
import com.gg.uma.feature.mylist.model.MyListEmailModel
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel
import com.gg.uma.feature.mylist.viewmodel.MyListViewModelFactory
import com.gg.uma.feature.personalization.quickadd.adapter.QuickBasketBannerAdapter
import com.gg.uma.feature.search.SearchEntryViewModel
import com.gg.uma.util.Util
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentMyProductListBinding
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class MyProductListFragment : BaseFragment(), RecyclerView.OnItemTouchListener,
    QuickBasketBannerAdapter.OnItemClickListener {

    companion object

    private lateinit var searchEntryViewModel: SearchEntryViewModel
    lateinit var myListViewModel: MyListViewModel
    lateinit var mainActivityViewModel: MainActivityViewModel

    private var dashboardViewModel: DashboardViewModel? = null
    var binder: FragmentMyProductListBinding? = null
    private val preferences = UserPreferences(context)
    private var count_temp: Boolean = true


    private var callApiOnResume = true
    override fun onResume() {
        super.onResume()
        // The refresh, search reset, view tracking and suggestions run only while the screen is
        // visible and callApiOnResume is still true.
        if (isScreenVisible() && callApiOnResume) {
            setCurrentlyVisiblePageName("shoppingList")
            refreshMyListData(true)
            mainActivityViewModel.setEnhanceListSearchEnabled(false)
            if(count_temp){
                trackProductsViewCount()
                count_temp = false
            }
            myListViewModel.updateQuickListSuggestions()
        }
        // Both flags are set back to true on every resume, so the next visible resume repeats the
        // refresh and the tracking.
        callApiOnResume = true
        count_temp = true
    }


    /**
     * This method is used to refresh the MyList data: it resets the error flags and
     * syncs the list data.
     */
    private fun refreshMyListData(firstPass: Boolean) {
        myListViewModel.resetErrorFlags()
        myListViewModel.syncMyListSyncData(true, true)

    }

    private fun initViewModel() {
        mainActivityViewModel = ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]
        myListViewModel =
            ViewModelProvider(
                requireActivity(),
                MyListViewModelFactory(requireContext())
            )[MyListViewModel::class.java]
        // dashboardViewModel stays null when no context is attached.
        context?.let {
            dashboardViewModel = ViewModelProvider(
                requireActivity(),
                DashboardViewModelFactory(
                    it.applicationContext,
                )
            )[DashboardViewModel::class.java]
        }

        // This one is scoped to the fragment, while the others share the activity's instances with
        // other screens.
        searchEntryViewModel = ViewModelProvider(
            this,
            SearchEntryViewModel.Factory(
                requireContext()
            )
        ).get(SearchEntryViewModel::class.java)
    }

    private fun handleAddItemClick() {
        binder?.fabAddItemNewListItem?.setOnClickListener {
            // This is set before navigating, so the navigation below skips the Ask AI destination
            // for this button.
            mainActivityViewModel.setEnhanceListSearchEnabled(true)
            navigateToNewGlobalSearchFragment()
        }
    }


    private fun handleRefineClick() {
        binder?.productListSearchToolBar?.ivFilterList?.setOnClickListener {
            openRefineBottomSheetFragment()
        }

        binder?.productListAggregatePhase2ToolBar?.sortType?.setOnClickListener {
            openRefineBottomSheetFragment()
        }

    }

    private fun handleManageListClick() {

        binder?.productListSearchToolBar?.ivManageList?.setOnClickListener {
            ProductListToolsFragment.getInstance().show(parentFragmentManager, "MyProductListFragment")
        }

        binder?.refineToolbar?.manageListTv?.setOnClickListener {
            ProductListToolsFragment.getInstance().show(parentFragmentManager, "MyProductListFragment")
        }

        binder?.productListAggregatePhase2ToolBar?.ivManageListNew?.setOnClickListener {
            ProductListToolsFragment.getInstance().show(parentFragmentManager, "MyProductListFragment")
        }
    }

    private fun handleShareClick() {
        binder?.refineToolbar?.ivShare?.setOnClickListener {
            // The spinner is shown before the email request starts, so it covers the wait.
            myListViewModel.get_progressSpinnerStatus().postValue(true)
            myListViewModel.setShareProductList(true)
            myListViewModel.emailProductList()
        }
    }

    private fun startEmailMyListIntent(emailData: MyListEmailModel) {
        Util.composeEmail(requireActivity(), emailData)
    }

    private fun navigateToNewGlobalSearchFragment() {
        // The Ask AI search opens only when that preference is on and enhanced list search is off.
        // Every other case goes to the search container.
        val navId = if (preferences.isAskAnythingAIEnabled()) {
            if(!mainActivityViewModel.isEnhanceListSearchEnabled()) R.id.action_myItemsFragment_to_searchWithAskAiFragment
            else R.id.action_myItemsFragment_to_searchContainer
        } else {
            R.id.action_myItemsFragment_to_searchContainer
        }

        val bundle = Bundle()
        bundle.putBoolean("ENHANCE_LIST_SEARCH", true)
        bundle.putBoolean("FROM_PRODUCT_LIST", true)
        navigateSafely(navId, bundle)
    }

    private fun navigateToProductSwapFragment(data: Bundle) {
        navigateSafely(R.id.action_my_items_fragment_to_myProductListSwapFragment, data)
    }

    private fun openRefineBottomSheetFragment() {
        // The sheet is given the activity-scoped view models, so its choices act on the same list
        // state this screen shows.
        ProductsRefineBottomSheetFragment.getInstance(myListViewModel, mainActivityViewModel)
            .show(
                childFragmentManager, ProductsRefineBottomSheetFragment.TAG
            )

    }

    override fun onInterceptTouchEvent(
        rv: RecyclerView, e: MotionEvent
    ): Boolean {
        closeOpenedSlides(rv, e)
        // Returning false lets the touch carry on to the rows; the slides are closed only as a
        // side effect of seeing the event.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        TODO("Not yet implemented")
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        TODO("Not yet implemented")
    }

    /**
     * Closes the slide-to-reveal layouts of all visible rows except the one under the touch.
     */
    private fun closeOpenedSlides(
        recycler_list: RecyclerView,
        e: MotionEvent,
    ) {
        // This requires a LinearLayoutManager; any other layout manager makes the cast throw.
        val layoutManager = recycler_list.getLayoutManager() as LinearLayoutManager
        val child: View? = recycler_list.findChildViewUnder(e.getX(), e.getY())
        var lastItem: Int
        // With no adapter, listSize is 0, so lastItem is never extended.
        val listSize: Int =
            if (recycler_list.getAdapter() != null) recycler_list.getAdapter()!!.itemCount else 0
        lastItem = layoutManager.findLastVisibleItemPosition()
        // This reaches one row past the last visible one, for a partly shown row. For example,
        // with 10 items and the last visible at 5, the loop runs through 6.
        if (lastItem < listSize) {
            lastItem += 1
        }
        // Nothing closes when the touch lands between rows.
        if (child != null) {

            val clickedPosition: Int = recycler_list.getChildAdapterPosition(child)
            for (i in layoutManager.findFirstVisibleItemPosition()..lastItem) {
                // Positions with no bound holder return null, which matches neither type and is
                // skipped.
                val viewHolder: RecyclerView.ViewHolder? =
                    recycler_list.findViewHolderForAdapterPosition(i)
                // The touched row keeps its slide open so the swipe in progress isn't cancelled.
                if (i != clickedPosition && (viewHolder is MyProductListFreeFormItemViewHolder || viewHolder is MyProductListItemsViewHolder)) {
                    if (viewHolder is MyProductListFreeFormItemViewHolder) {
                        viewHolder.closeSlideToRevealLayout()
                    } else if (viewHolder is MyProductListItemsViewHolder) {
                        viewHolder.closeSlideToRevealLayout()
                    }
                }
            }
        }
    }

}
