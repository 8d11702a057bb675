package com.gg.uma.feature.shoppinglist.ui

import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.ConcatAdapter
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.mylist.utils.MyListProgressDialog
import com.gg.uma.feature.shoppinglist.adapters.ShoppingListFooterAdapter
import com.gg.uma.feature.shoppinglist.adapters.ShoppingListHeaderAdapter
import com.gg.uma.feature.shoppinglist.model.ShoppingListHeaderUiModel
import com.gg.uma.feature.shoppinglist.viewholder.ShoppingListViewHolder
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel
import com.gg.uma.util.UserUtils
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.dornerel.andztp.R
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.mcommerce.android.customviews.UMACouponView
import com.dornerel.mcommerce.android.databinding.FragmentShoppingListDetailsBinding
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ShoppingListProductsFragment : BaseFragment(), DeeplinkProtocol {
    lateinit var shoppingListViewModel : ShoppingListViewModel
    var binder: FragmentShoppingListDetailsBinding? = null
    private fun updateListHeader() {
        // The header is expected to be the first adapter of the ConcatAdapter; any other first
        // adapter is left untouched.
        val concatAdapter = binder?.rvShoppingList?.adapter as? ConcatAdapter
        concatAdapter?.adapters?.first()?.let { adapter ->
            if (adapter is ShoppingListHeaderAdapter) {
                adapter.updateData(
                    ShoppingListHeaderUiModel(
                        (shoppingListViewModel.myProductListLiveData.value?.size ?: 0),
                        shoppingListViewModel.enableListToCartButton,
                        shoppingListViewModel.viewMapButtonState,
                        shoppingListViewModel.listToCartButtonVisibility,
                        shoppingListViewModel.shoppingListItemCountText,
                        shoppingListViewModel.shoppingListDataModel
                    )
                )
            }
        }
    }

    private fun updateListFooter() {
        val concatAdapter = binder?.rvShoppingList?.adapter as? ConcatAdapter
        concatAdapter?.adapters?.let { adapters ->
            if (adapters.size > 1) {
                adapters.last().let { adapter ->
                    if (adapter is ShoppingListFooterAdapter) {
                        adapter.updateData(shoppingListViewModel.quickListDataList.value,shoppingListViewModel.myProductListLiveData.value)
                    }
                }
            }
            else
                LogAdapter.error("ShoppingListProductsFragment", "Shopping List Footer Adapter not found")
        }
    }

    /**
     * Displays MyList V2 progress bar dialog
     */
    private fun showListProgress() {
        // Without an activity, neither the dialog nor the timeout is scheduled.
        val activity: MainActivity = getActivity_2() ?: return
        if (!activity.isFinishing && isVisible && isScreenVisible) {
            MyListProgressDialog.createAndDisplayDialog(activity)
        }
        // This runs after 5000 ms even when the dialog was not shown. The flag is cleared whether
        // or not a dismissal happened.
        Handler(Looper.getMainLooper()).postDelayed({
            if(shoppingListViewModel.isMyListProgressBarLoading) {
                dismissListV2Progress()
            }
            shoppingListViewModel.isMyListProgressBarLoading = false
        }, 5000)
    }

    private var customSnackbar: CustomSnackbar? = null

    private fun customSnackbar(message : SpannableString) {
        val parentView = requireActivity().findViewById<View>(android.R.id.content)
        val messageTextContent: Spanned = SpannableStringBuilder().append(message)
        customSnackbar = CustomSnackbar.make(parentView, messageTextContent, CustomSnackbar.Type.CHECK,
            leftIcon = R.drawable.ic_close_without_circle_outline,
            swipeToDismiss = resources.getDimensionPixelSize(R.dimen.margin_64),
            // Set the top margin value
            topMargin = requireActivity().resources
                .getDimensionPixelOffset(R.dimen.margin_8),
            closableContent = SpannableStringBuilder().append(message))?.also {
            it.view?.findViewById<TextView>(R.id.messageView)?.isClickable = false
            it.setAccessibilityFocus(100, focusFirstMessageText = false, focusSnackBar = true)
            it.addCallback(object : BaseTransientBottomBar.BaseCallback<CustomSnackbar>() {
                override fun onDismissed(transientBottomBar: CustomSnackbar?, event: Int) {
                    super.onDismissed(transientBottomBar, event)
                    // Detaches itself so the dismissal is handled once per snackbar.
                    it.removeCallback(this)
                    // Clear the field only if it still refers to this snackbar, so a newer one
                    // shown meanwhile is kept.
                    if (customSnackbar == it) customSnackbar = null
                }
            })
        }
        customSnackbar?.show()
    }

    var firstItemHavingDealsPosition: Int = 0

    internal fun calculateFirstItemHavingDealsPosition() {
        // Reset now, because the scan below only runs after the next layout pass. Until then, and
        // when no bound card shows a deal, callers read 0.
        firstItemHavingDealsPosition = 0
        binder?.let { binder ->
            binder.rvShoppingList.post {
                binder.rvShoppingList.adapter?.let { adapter ->
                    for (i in 0..<adapter.itemCount) {
                        // Only view holders currently bound are found, so off-screen rows are
                        // never checked.
                        binder.rvShoppingList.findViewHolderForAdapterPosition(i)?.let {
                            if (it is ShoppingListViewHolder.ShoppingListProductCardViewHolder) {
                                it.itemView.findViewById<UMACouponView>(com.dornerel.mcommerce.android.R.id.offer).let { couponView ->
                                    if (couponView.visibility == View.VISIBLE) {
                                        firstItemHavingDealsPosition = i
                                        // Stops at the first card whose offer view is visible, so
                                        // the lowest such position wins.
                                        return@post
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    internal fun focusOnViewMap() {
        if(UserUtils.shouldShowMyListViewMapTutorial(Settings.GetSingltone().appContext)) {
            // Comparing with true also treats a null state as off.
            if(shoppingListViewModel.viewMapButtonState == true) {
                CoroutineScope(Dispatchers.Main).launch{
                    // The scroll waits 100 ms. The tooltip below is launched separately and
                    // appears 1200 ms after this call, after the scroll.
                    delay(100)
                    val top = binder?.rvShoppingList?.top
                    binder?.rvShoppingList?.scrollTo(0,top!!)
                }
                callViewMapTooltip()
            }
        }
    }

    private fun callViewMapTooltip(){
        CoroutineScope(Dispatchers.Main).launch{
            delay(1200)
            createViewMapTooltip()
        }
    }

}
