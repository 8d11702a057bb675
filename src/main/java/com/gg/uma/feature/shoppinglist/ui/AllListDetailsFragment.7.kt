package com.gg.uma.feature.shoppinglist.ui

import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.SpannableStringBuilder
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
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.mcommerce.android.customviews.UMACouponView
import com.dornerel.mcommerce.android.databinding.FragmentAllListDetailsBinding
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AllListDetailsFragment : BaseFragment(), DeeplinkProtocol {

    private var binder: FragmentAllListDetailsBinding? = null


    private var customSnackbar: CustomSnackbar? = null

    private lateinit var shoppingListViewModel: ShoppingListViewModel


    private var firstItemHavingDealsPosition = 0

    private fun updateListHeader() {
        binder?.rvShoppingList?.adapter?.let { adapter ->
            if (adapter is ConcatAdapter) {
                // The header adapter is expected to be the first child of the ConcatAdapter. Any
                // other adapter in that slot is left untouched.
                adapter.adapters.first().let { adapter ->
                    if (adapter is ShoppingListHeaderAdapter) {
                        adapter.updateData(
                            ShoppingListHeaderUiModel(
                                listItemCount = (shoppingListViewModel.dealsAndProductsListLiveData.value?.size
                                    ?: 0),
                                listToCartButtonState = shoppingListViewModel.enableListToCartButton,
                                viewMapButtonState = shoppingListViewModel.viewMapButtonState,
                                listToCartButtonVisibility = shoppingListViewModel.listToCartButtonVisibility,
                                showItemCountAndClearListText = shoppingListViewModel.shoppingListItemCountText,
                                shoppingListDataModel = shoppingListViewModel.shoppingListDataModel
                            )
                        )
                    }
                }
            }
        }

    }

    private fun updateListFooter() {
        binder?.rvShoppingList?.adapter?.let { adapter ->
            if (adapter is ConcatAdapter) {
                // The footer is taken as the last child only when there are at least two. This way
                // a lone header adapter is never treated as the footer.
                if (adapter.adapters.size > 1) {
                    adapter.adapters.last().let { adapter ->
                        if (adapter is ShoppingListFooterAdapter) {
                            adapter.updateData(
                                shoppingListViewModel.quickListDataList.value,
                                shoppingListViewModel.dealsAndProductsListLiveData.value
                            )
                        }
                    }
                } else {
                    LogAdapter.error(
                        AllListDetailsFragment::class.java.simpleName,
                        "Shopping List Footer Adapter not found"
                    )
                }
            }
        }
    }

    private fun showListProgress() {
        activity?.let {
            // The dialog is shown only while the activity is not finishing and this fragment is
            // visible on screen.
            if (!it.isFinishing && isVisible && isScreenVisible()) {
                MyListProgressDialog.createAndDisplayDialog(it)
            }

            // Fallback after 5 seconds: if the view model still reports loading, the dialog is
            // dismissed. The flag is cleared either way. This is scheduled even when the dialog
            // was not shown above.
            Handler(Looper.getMainLooper()).postDelayed({
                if (shoppingListViewModel.isMyListProgressBarLoading) {
                    dismissListV2Progress()
                }
                shoppingListViewModel.isMyListProgressBarLoading = false
            }, 5000)

        }
    }

    private fun customSnackbar(message: SpannableString) {
        val rootView: View = requireActivity().findViewById(android.R.id.content)
        customSnackbar = CustomSnackbar.make(
            rootView = rootView,
            message = SpannableStringBuilder().append(message),
            type = CustomSnackbar.Type.CHECK,
            rightIcon = com.dornerel.andztp.R.drawable.ic_close_without_circle_outline,
            horizontalPadding = requireActivity().resources.getDimensionPixelOffset(com.dornerel.andztp.R.dimen.margin_8),
            bottomContainerOffset = resources.getDimensionPixelSize(com.dornerel.andztp.R.dimen.margin_64),
            contentDescription = SpannableStringBuilder().append(message)
        )?.apply {
            getView()?.findViewById<TextView?>(com.dornerel.andztp.R.id.messageView)?.isClickable = false
            setAccessibilityFocus(100, false, true)
            addCallback(object : BaseTransientBottomBar.BaseCallback<CustomSnackbar>() {
                override fun onDismissed(transientBottomBar: CustomSnackbar?, event: Int) {
                    super.onDismissed(transientBottomBar, event)
                    // The callback unregisters itself once dismissed. The field is then cleared so
                    // later calls never reach a dismissed snackbar.
                    this@apply.removeCallback(this)
                    customSnackbar = null
                }
            })
        }
        // Nothing is shown when make returned null.
        customSnackbar?.show()
    }


    fun calculateFirstItemHavingDealsPosition() {
        // Reset right away, so the value stays 0 when no product card with a visible deal is
        // bound.
        firstItemHavingDealsPosition = 0
        binder?.apply {
            // Posted so the scan runs after the next layout pass. Positions with no bound view
            // holder come back null and are skipped. The result is a ConcatAdapter position, so it
            // counts the header.
            rvShoppingList.post {
                val itemCount = rvShoppingList.adapter?.itemCount ?: 0
                for (i in 0 until itemCount) {
                    val viewHolder = rvShoppingList.findViewHolderForAdapterPosition(i)
                    if (viewHolder is ShoppingListViewHolder.ShoppingListProductCardViewHolder) {
                        val dealsCardVisibility =
                            viewHolder.itemView.findViewById<UMACouponView>(com.dornerel.mcommerce.android.R.id.offer).visibility

                        if (dealsCardVisibility == View.VISIBLE) {
                            firstItemHavingDealsPosition = i

                            // Stops at the first match, keeping the lowest such position.
                            return@post
                        }
                    }
                }
            }
        }
    }

    fun focusOnViewMap() {
        // Runs only when the tutorial is still due and the view map button is enabled.
        if (UserUtils.shouldShowMyListViewMapTutorial(Settings.GetSingltone().appContext)) {
            if (shoppingListViewModel.viewMapButtonState == true) {
                CoroutineScope(Dispatchers.Main).launch {
                    delay(100L)
                    binder?.rvShoppingList?.apply {
                        val scrollY = top
                        binder?.rvShoppingList?.scrollTo(0, scrollY)
                    }
                }
                // Launched without waiting for the scroll. Its 1200 ms delay starts alongside the
                // 100 ms one above.
                callViewMapTooltip()
            }
        }
    }

    //Shows the view map tooltip after a short delay.
    private fun callViewMapTooltip() {
        CoroutineScope(Dispatchers.Main).launch {
            delay(1200L)
            createViewMapTooltip()
        }
    }

}
