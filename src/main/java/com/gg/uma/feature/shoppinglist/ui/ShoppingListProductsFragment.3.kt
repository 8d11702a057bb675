package com.gg.uma.feature.shoppinglist.ui

import androidx.recyclerview.widget.ConcatAdapter
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.mylist.model.MyListToolUiModel
import com.gg.uma.feature.shoppinglist.adapters.ShoppingListFooterAdapter
import com.gg.uma.feature.shoppinglist.adapters.ShoppingListHeaderAdapter
import com.gg.uma.feature.shoppinglist.bottomsheets.ShoppingListRefineFragment
import com.gg.uma.feature.shoppinglist.model.ShoppingListHeaderUiModel
import com.gg.uma.feature.shoppinglist.utils.ShoppingListBottomSheetClickType
import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel
import com.dornerel.coreui.pantry.components.sheet.PDSSheetState
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentShoppingListDetailsBinding
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class ShoppingListProductsFragment : BaseFragment(), DeeplinkProtocol {
    private var binder: FragmentShoppingListDetailsBinding? = null
    private lateinit var shoppingListViewModel: ShoppingListViewModel
    lateinit var mainActivityViewModel: MainActivityViewModel

    override fun onDestroyView() {
        binder = null
        // lateinit, so mainActivityViewModel must be set before the view is destroyed, or this
        // line throws.
        mainActivityViewModel.selectedMyProductLiveData.value = null
        super.onDestroyView()
    }

    /**
     * Opens [ShoppingListRefineFragment]
     */
    private fun openRefineBottomSheetFragment() {
        // Reset before every open so this sheet never reuses the My Deals setting from an earlier
        // open.
        shoppingListViewModel.refineBottomSheetForMyDeals = false
        ShoppingListRefineFragment.getInstance(shoppingListViewModel, mainActivityViewModel)
            .show(childFragmentManager, ShoppingListRefineFragment.TAG)
    }

    private fun setListFooter(concatAdapter: ConcatAdapter) {
        val footerAdapter = ShoppingListFooterAdapter { }
        // setHasStableIds throws once the adapter has observers, so it must run before addAdapter
        // registers one.
        footerAdapter.setHasStableIds(true)
        // Takes a snapshot of both LiveData values, which may be null; later changes reach the
        // footer only through another updateData call.
        footerAdapter.updateData( shoppingListViewModel.quickListDataList.value, shoppingListViewModel.myProductListLiveData.value)
        concatAdapter.addAdapter(footerAdapter)
    }

    private fun setListHeader(concatAdapter: ConcatAdapter) {
        val headerAdapter = ShoppingListHeaderAdapter { _: ShoppingListClickAction -> }
        headerAdapter.setHasStableIds(true)

        // A list that is not loaded yet counts as zero items.
        val itemSize = shoppingListViewModel.myProductListLiveData.value?.size ?: 0
        headerAdapter.updateData(
            ShoppingListHeaderUiModel(
                itemSize,
                shoppingListViewModel.enableListToCartButton,
                shoppingListViewModel.viewMapButtonState,
                shoppingListViewModel.listToCartButtonVisibility,
                shoppingListViewModel.shoppingListItemCountText,
                shoppingListViewModel.shoppingListDataModel,
            )
        )
        // ConcatAdapter shows child adapters in the order they were added, so the order of the
        // setListHeader and setListFooter calls decides the layout.
        concatAdapter.addAdapter(headerAdapter)
    }

    fun onManageListClick(action: ShoppingListBottomSheetClickType, dataModel: MyListToolUiModel?){
        when (action) {
            ShoppingListBottomSheetClickType.SELECT_ACTION -> {
                // Matches on the localized title text, so a null title or an unlisted one runs no
                // tool, though the sheet still closes below.
                when (dataModel?.title) {
                    BannerUtils.getString(R.string.share_item) -> {
                        // postValue shows the spinner before the share request starts, and is safe
                        // to call off the main thread.
                        shoppingListViewModel._progressSpinnerStatus.postValue(true)
                        shoppingListViewModel.shareProductList = true
                        shoppingListViewModel.emailProductList()
                    }
                    BannerUtils.getString(R.string.sync) ->
                        showListToolDialog(dataModel)
                    BannerUtils.getString(R.string.uncheck_all_items) ->
                        showListToolDialog(dataModel)
                    BannerUtils.getString(R.string.delete_checked_items) ->
                        showListToolDialog(dataModel)
                    BannerUtils.getString(R.string.delete_all_items) ->
                        showListToolDialog(dataModel)
                    BannerUtils.getString(R.string.rename_list) ->
                        showListToolDialog(dataModel)
                    BannerUtils.getString(R.string.delete_list) ->
                        showListToolDialog(dataModel)
                    BannerUtils.getString(R.string.email_list) ->
                        showListToolDialog(dataModel)
                }
                (parentFragment?.parentFragment as? DashBoardFragment)?.showBottomNavigationBar(true)
                shoppingListViewModel.toolsSheetState.value = PDSSheetState.CLOSED
            }
            ShoppingListBottomSheetClickType.CLOSE_ACTION -> {
                (parentFragment?.parentFragment as? DashBoardFragment)?.showBottomNavigationBar(true)
                shoppingListViewModel.toolsSheetState.value = PDSSheetState.CLOSED
            }
            else -> {}
        }

    }
}
