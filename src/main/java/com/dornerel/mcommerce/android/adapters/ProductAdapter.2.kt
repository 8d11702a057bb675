package com.dornerel.mcommerce.android.adapters

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Handler
import android.text.SpannableString
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ToggleButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.gg.uma.constants.TooltipConstants
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.shoppinglist.utils.getCustomListUserMessageOnAddingItem
import com.gg.uma.util.CustomSnackBarBuildList
import com.gg.uma.util.NetworkUtil
import com.gg.uma.util.UserUtils
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipData
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import com.dornerel.mcommerce.android.databinding.ProductItemBinding
import com.dornerel.mcommerce.android.databinding.ProductItemV2Binding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.pharmacy.util.isNotNullOrEmpty

const val SEARCH_TERM_TYEPAHEAD_SUGGESTION = "internalsearch:typeahead:suggestion"
const val TYPE_PRODUCT_VIEW = 0
const val TYPE_PRODUCT_CART_VIEW = 1
const val TYPE_HEADER = 2
const val TYPE_SUB_HEADER = 3
const val TYPE_BOGO_SEE_ALL = 4
const val TYPE_NO_DEALS_BOGO = 5
const val TYPE_BASKET_HEADER = 6
const val TYPE_BASKET_FOOTER = 7
const val TYPE_MARKET_PLACE_PRODUCT_VIEW = 8
const val TYPE_MARKET_PLACE_SKINNY_BANNER = 9
const val TYPE_PRODUCT_VIEW_ENHANCE_LIST = 10
const val TYPE_WINE_PLACE_PRODUCT_VIEW = 11
const val TYPE_HORIZONTAL_PRODUCT_VIEW = 12
const val TYPE_GOOGLE_AD_ULTRA_SKINNY = 13
const val TYPE_ELIGIBLE_ITEMS = 14
const val TYPE_SHOW_MORE_PRODUCT_VIEW = 15
const val TYPE_PRODUCT_VIEW_LOADING = 16
const val TYPE_CROSS_SELL_PRODUCTS_CAROUSEL = 17
const val TYPE_SPOTLIGHT_CAROUSEL = 18
const val TYPE_PRODUCT_COUNT = 19
const val TYPE_SPOTLIGHT_CHILD_ITEM_CAROUSEL = 20
/**
 * Codes are distinguished only by value, so a new one must not reuse a number. 21 is unused here
 * and 25 sits out of order.
 */
const val TYPE_SPOTLIGHT_VIDEO_PRODUCT_AD = 25
const val TYPE_VIEW_MORE_CARD = 22
const val TYPE_AUTHORED_MARKETING_CARD = 23
const val TYPE_BIA_FEATURED_PAST_CAROUSEL = 24
const val TYPE_MERCH_BANNER = 26
const val TYPE_PRODUCT_PLACEHOLDER_VIEW = -1

/**
 * Top-level and mutable, so one value is shared by every caller in the process. -1 is its starting
 * value.
 */
var cartItemFirstPosition = -1


/*
* Extra function for ProductAdapter
* */

fun addProductToList(viewModel: MainActivityViewModel,
                              listener: ProductListener?,
                              productModel: ProductModel,
                              isProductListSearch: Boolean,
                              toggleAddProductToLists: ToggleButton) {
    // Logged-out users only get the sign-in prompt. Nothing is sent to the listener or tracked.
    if (LoginPreferences(toggleAddProductToLists.context).isLoggedIn) {
        val map = HashMap<DataKeys, Any?>()

        map[DataKeys.PRODUCT_TRACKING_DISABLED] = productModel.productTrackingIsDisabled
        map[DataKeys.PRODUCT_ID] = productModel.id
        // Blank page names and types are dropped, so the map never carries an empty LIST_PAGE_NAME
        // or PAGE_TYPE.
        productModel.productModelForAnalytics.pageName?.let {
            if (it.isNotNullOrEmpty()) it else null
        }?.let {
            map[DataKeys.LIST_PAGE_NAME] = it
        }
        productModel.productModelForAnalytics.pageType?.let {
            if (it.isNotNullOrEmpty()) it else null
        }?.let {
            map[DataKeys.PAGE_TYPE] = it
        }
        productModel.name?.let { viewModel.selectedItemNameFromProductAdapter = it }
        // The checked state picks the action: checked adds (true to the listener), unchecked
        // removes (false).
        if (toggleAddProductToLists.isChecked) {
            toggleAddProductToLists.context?.let { context ->
                if (NetworkUtil.isNetworkAvailable(context)) {
                    listener?.onAddToProductListClicked(true, productModel, toggleAddProductToLists) { isSuccess ->
                        if (isSuccess) {
                            viewModel.updateProductIdsToBeRefreshed(productModel, true)
                            val message = toggleAddProductToLists.context?.let {
                                if (viewModel.isCustomListV1Enabled) null else Utils.getAddToastMsg(
                                        Utils.getMessageForCustomSnackBar(context, productModel.name, 0)
                                )
                            }?.also {
                                customSnackbarWithADA(viewModel, toggleAddProductToLists,
                                        Utils.getUnderlinedTextForMyListAdd(it), context,
                                        Utils.getToastDuration(it, context))
                            }
                            viewModel.notifyProductAdditionOrDeletion(true)
                            val actionName = if (isProductListSearch) "add-item-to-list" else "product-card|add-to-list"
                            if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) {
                                // This shadows the outer message. With custom list V1 on, the
                                // outer one is null and no snackbar was shown, so the analytics
                                // text comes from the custom-list helper instead.
                                val message = if(viewModel.isCustomListV1Enabled) getCustomListUserMessageOnAddingItem() else message.orEmpty()
                                // With the message "Saved", this records "toast-message|Saved". An
                                // empty message still records the bare "toast-message|" prefix.
                                map[DataKeys.USER_MESSAGES] = String.format("toast-message|%s", message)
                                AdobeAnalytics.trackAction(actionName, map)
                            } else {
                                AdobeAnalytics.trackAction(actionName, map)
                            }
                        }
                    }
                } else {
                    // Offline, the toggle is reverted so it does not show as added, and the
                    // listener is never called.
                    toggleAddProductToLists.isChecked = false
                    Utils.showNetworkNotAvailableError()
                }
            }
        } else {
            // The remove path has no network check. The listener decides the outcome.
            listener?.onAddToProductListClicked(false, productModel, toggleAddProductToLists) { isSuccess ->
                if (isSuccess) {
                    // Only the else branch shows a snackbar, because also binds to getString. With
                    // custom list V1 on, message is "" and nothing is shown.
                    val message = toggleAddProductToLists.context?.let { context ->
                        if(viewModel.isCustomListV1Enabled) "" else context.getString(R.string.product_removed,
                            Utils.getMessageForCustomSnackBar(context, productModel.name, 1)).also {
                                customSnackbarWithADA(viewModel,
                                    toggleAddProductToLists, Utils.getUnderlinedTextForMyListAdd(it), context,
                                    Utils.getToastDuration(it, context))
                            }
                    }
                    viewModel.updateProductIdsToBeRefreshed(productModel, true)
                    viewModel.notifyProductAdditionOrDeletion(false)
                    val actionName = if (isProductListSearch) "remove-item-from-list" else "product-card|remove-from-list"
                    if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) {
                        map[DataKeys.USER_MESSAGES] = String.format("toast-message|%s", message.orEmpty())
                        AdobeAnalytics.trackAction(actionName, map)
                    } else {
                        AdobeAnalytics.trackAction(actionName, map)
                    }
                }
            }
        }
    } else {
        listener?.isSignInRequired()
    }
}



/**
 * Holds only the latest snackbar. Each creation replaces it, and the action click dismisses
 * whichever one is current.
 */
var customSnackBar: CustomSnackbar? = null

fun alignTopCouponView(binding: ProductItemBinding) {
    val constraintSet = ConstraintSet()
    constraintSet.clone(binding.itemParentLayout)
    // Both vertical anchors are cleared first so an old bottom link cannot pull against the new
    // top link under price.
    constraintSet.clear(binding.offer.id, ConstraintSet.BOTTOM)
    constraintSet.clear(binding.offer.id, ConstraintSet.TOP)
    constraintSet.connect(binding.offer.id, ConstraintSet.TOP, binding.price.id, ConstraintSet.BOTTOM)
    constraintSet.applyTo(binding.itemParentLayout)
    (binding.offer.layoutParams as ConstraintLayout.LayoutParams).topMargin =
            Settings.GetSingltone().appContext.resources.getDimensionPixelSize(R.dimen.margin_100)
    // 15 is raw pixels, not a dimension resource, so the gap varies with screen density.
    binding.offer.setPadding(0, 0, 0, 15)
}

/**
 * Same steps as the ProductItemBinding overload. Keep the two in step.
 */
fun alignTopCouponView(binding: ProductItemV2Binding) {
    val constraintSet = ConstraintSet()
    constraintSet.clone(binding.itemParentLayout)
    constraintSet.clear(binding.offer.id, ConstraintSet.BOTTOM)
    constraintSet.clear(binding.offer.id, ConstraintSet.TOP)
    constraintSet.connect(binding.offer.id, ConstraintSet.TOP, binding.price.id, ConstraintSet.BOTTOM)
    constraintSet.applyTo(binding.itemParentLayout)
    (binding.offer.layoutParams as ConstraintLayout.LayoutParams).topMargin =
            Settings.GetSingltone().appContext.resources.getDimensionPixelSize(R.dimen.margin_100)
    binding.offer.setPadding(0, 0, 0, 15)
}

/**
 * The text shown and read aloud and the duration both come from the same message built by the
 * caller.
 */
internal fun customSnackbarWithADA(viewModel: MainActivityViewModel, toggleAddProductToLists: View, contentDescription: SpannableString, context: Context, duration: Int) {
    // Action tap: the landing-tracking flags are switched to the product page before
    // addToListLiveData is posted.
    val listener = View.OnClickListener {
        HomeFragment.setShouldTrackStateOnHomeLanding(false)
        HomeFragment.setShouldTrackStateProductLanding(true)
        viewModel.addToListLiveData.postValue(true)
        customSnackBar?.dismiss()

        //No need to track for multi list
        if (!MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled())
            AdobeAnalytics.trackAction("toast|my-list", HashMap())
    }

    val onDismissListener =
            object : BaseTransientBottomBar.BaseCallback<CustomSnackbar>() {
                override fun onDismissed(transientBottomBar: CustomSnackbar?, event: Int) {
                    //logic to reset the focus back to Add To my List button after dismiss
                    toggleAddProductToLists.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                    super.onDismissed(transientBottomBar, event)
                }
            }
    // Without an Activity in the context chain, no snackbar is created and customSnackBar keeps
    // its previous value.
    val activity = context.unwrapContext()
    activity?.let {
        customSnackBar = CustomSnackBarBuildList.Factory.createSnackBar(activity, duration = duration, contentDescription = contentDescription, retryListener = listener, onDismissListener = onDismissListener)
    }
}

/**
 * isFromMapLink picks both the message and which tutorial flag is cleared.
 */
internal fun generateToolTip(context: Context, targetViewId: Int, targetView: View, isAddedToProductList: Boolean, listIconResId: Int, productListIconView: View,
                             //If True - the store map message is shown instead of the product details one
                             isFromMapLink: Boolean) {
    if (TooltipConstants.PRODUCT_LIST_TOOLTIP_ACTIVE) {
        ProductAdapter.tooltip = TooltipPopup(
            context as Activity,
            arrayListOf(
                TooltipData(
                    message = if (isFromMapLink) R.string.product_list_tooltip_storemap_message else R.string.pdp_tooltip_message,
                    targetViewId = targetViewId,
                    targetView = targetView,
                    shouldShowActionButton = true,
                    actionMessage = context.getString(R.string.common_text_got_it),
                    shouldHighlightTarget = true,
                    topMargin = 5,
                    bottomMargin = -20,
                    endMargin = 20,
                    textColor = R.color.white,
                    shouldDimBackground = true
                )
            )
        ).apply {
            listener = object : TooltipPopup.OnToolTipActionDoneClick {
                override fun onToolTipActionDoneClick() {
                    if (isFromMapLink) {
                        UserUtils.disableShowProductListMapLinkTutorials(context)
                    } else {
                        UserUtils.disableShowProductListTutorials(context)
                    }
                    // Runs 100 ms later on the looper of the calling thread. It chains the
                    // list-icon tooltip only when the item is not yet added and a real target id,
                    // not 0, was given.
                    Handler().postDelayed({
                        if (!isAddedToProductList && listIconResId != 0) productListToolTip(
                            context,
                            listIconResId,
                            productListIconView
                        )
                    }, 100)
                }
            }
            dismissListener = object : TooltipPopup.OnToolTipActionOutsideClick {
                override fun onToolTipActionOutsideClick() {
                    if (isFromMapLink) {
                        UserUtils.disableShowProductListMapLinkTutorials(context)
                    } else {
                        UserUtils.disableShowProductListTutorials(context)
                    }
                    Handler().postDelayed({
                        if (!isAddedToProductList && listIconResId != 0) productListToolTip(
                            context,
                            listIconResId,
                            productListIconView
                        )
                    }, 100)
                }
            }
            overlayContentDescription = context.getString(R.string.exit_tooltip_message)

            // The tutorial flag is also cleared here, so it is marked seen however the tooltip
            // ends.
            show {
                if (isFromMapLink) {
                    UserUtils.disableShowProductListMapLinkTutorials(context)
                } else {
                    UserUtils.disableShowProductListTutorials(context)
                }
                ProductAdapter.tooltip = null
            }
        }
    }
}

internal fun productListToolTip(
    context: Context, targetViewId: Int, productListIconView: View
) {
    // Both the per-user tutorial flag and the feature constant must be on.
    if (UserUtils.shouldShowProductCardsListIconTutorial(context) &&
        TooltipConstants.PCP_SCREEN_PRODUCT_LIST_TOOLTIP_ACTIVE) {
        // When no Activity is found, ProductAdapter.tooltip becomes null and nothing is shown.
        ProductAdapter.tooltip = context.unwrapContext()?.let {
            TooltipPopup(
                it, arrayListOf(
                    TooltipData(
                        message = R.string.product_list_tooltip_message,
                        targetViewId = targetViewId,
                        targetView = productListIconView,
                        shouldShowActionButton = true,
                        actionMessage = context.getString(R.string.common_text_got_it),
                        shouldHighlightTarget = true,
                        shouldCenterHorizontally = true,
                        topMargin = 14,
                        bottomMargin = -110,
                        endMargin = 110,
                        textColor = R.color.white,
                        shouldDimBackground = true
                    )
                )
            ).apply {
                listener = object : TooltipPopup.OnToolTipActionDoneClick {
                    override fun onToolTipActionDoneClick() {
                        UserUtils.disableShowProductCardsListIconTutorials(context)
                        ProductAdapter.tooltip = null
                    }
                }
                dismissListener = object : TooltipPopup.OnToolTipActionOutsideClick {
                    override fun onToolTipActionOutsideClick() {
                        UserUtils.disableShowProductCardsListIconTutorials(context)
                        ProductAdapter.tooltip = null
                    }
                }
                overlayContentDescription = context.getString(R.string.exit_tooltip_message)

                show {
                    UserUtils.disableShowProductCardsListIconTutorials(context)
                    ProductAdapter.tooltip = null
                }
            }
        }
    }
}
/**
 * Walks baseContext links until it reaches an Activity. It returns null for an application context
 * or any chain without one.
 */
private fun Context.unwrapContext(): Activity? {
    var context: Context? = this
    while (context !is Activity && context is ContextWrapper) {
        context = context.baseContext
    }
    return context as? Activity
}
