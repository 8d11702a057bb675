package com.gg.uma.feature.shoppinglist.ui

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.extension.setCircleIconForSwipeRefresh
import com.gg.uma.feature.shoppinglist.viewholder.ShoppingListViewHolder
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel
import com.gg.uma.util.NetworkUtil
import com.dornerel.mcommerce.android.databinding.FragmentAllListDetailsBinding
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Utils

class AllListDetailsFragment : BaseFragment(), DeeplinkProtocol {
  // View ViewModel
  lateinit var shoppingListViewModel: ShoppingListViewModel
  private var binder: FragmentAllListDetailsBinding? = null

  private fun initialiseSwipeRefresh() {
    binder?.let {
      it.rvShoppingList.addOnScrollListener(SwipeRefreshScrollListener(it, this))
      it.swipeRefreshMyList.setCircleIconForSwipeRefresh()
      // Pull-to-refresh starts disabled until the scroll listener allows it.
      it.swipeRefreshMyList.isEnabled = false
      it.swipeRefreshMyList.setOnRefreshListener {
        if (NetworkUtil.isNetworkAvailable(requireContext())) {
          // While the progress bar is showing, only the spinner is cleared and no second sync
          // starts.
          if (!shoppingListViewModel.isMyListProgressBarLoading()) {
            it.swipeRefreshMyList.isRefreshing = false
            shoppingListViewModel.apply {
              resetAnalyticsCall()
              if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                syncCustomListFromServer(isToResetSync = true)
              } else {
                syncShoppingListFromServer(
                  isToAlwaysPerformSync = false,
                  isToCheckForDBSync = false,
                  isToResetSync = true
                )
              }
            }
            // Disabled again once a sync starts; offline it stays enabled so the user can retry.
            it.swipeRefreshMyList.isEnabled = false
          } else {
            it.swipeRefreshMyList.isRefreshing = false
          }
        } else {
          it.swipeRefreshMyList.isRefreshing = false
          it.swipeRefreshMyList.isEnabled = true
          Utils.showMyListNetworkNotAvailableError()
        }
      }
    }
  }

  /**
   * Only updates the save-to-cart button visibility; nothing is counted or returned.
   */
  private fun getListItemCount(list: List<BaseUiModel>) {
    shoppingListViewModel.setSaveToCartButtonVisibility(list)
  }

  /**
   * Closes the slide-to-reveal layout of every visible free-form or product-card row except the
   * one under the touch, so only the touched row can stay open.
   */
  private fun closeOpenedSlides(motionEvent: RecyclerView, e: MotionEvent) {
    // Throws ClassCastException if the list uses any other layout manager.
    val linearLayoutManager: LinearLayoutManager =
        motionEvent.layoutManager as LinearLayoutManager
    val view: View? = motionEvent.findChildViewUnder(e.x, e.y)
    val totalItems: Int = motionEvent.adapter?.itemCount ?: 0
    // Extends the scan one row past the last visible position to cover a partly shown row; a
    // position with no bound holder gives null and is skipped.
    var convertedLastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
    if (convertedLastVisibleItemPosition < totalItems) {
      convertedLastVisibleItemPosition += 1
    }
    // A touch on empty space closes nothing.
    if (view != null) {
      val position: Int = motionEvent.getChildAdapterPosition(view)
      for (index in linearLayoutManager.findFirstVisibleItemPosition()..convertedLastVisibleItemPosition) {
        val viewHolder: RecyclerView.ViewHolder? =
            motionEvent.findViewHolderForAdapterPosition(index)
        if (index == position) {
          // Do nothing
        } else if (viewHolder is ShoppingListViewHolder.ShoppingListFreeFormItemViewHolder ||
                viewHolder is ShoppingListViewHolder.ShoppingListProductCardViewHolder) {
          if (viewHolder is ShoppingListViewHolder.ShoppingListFreeFormItemViewHolder) {
            viewHolder.closeSlideToRevealLayout()
          } else if (viewHolder is ShoppingListViewHolder.ShoppingListProductCardViewHolder) {
            viewHolder.closeSlideToRevealLayout()
          }
        }
      }
    }
  }
}
