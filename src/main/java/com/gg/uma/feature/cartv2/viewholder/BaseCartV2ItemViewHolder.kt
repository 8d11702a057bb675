/*
 * Base view holder for cart item rows. It finds the row's index in its own copy of the cart's
 * product list and forwards removal, coupon and stepper events with that index to the main
 * activity's product listener and to MainActivityViewModel. When accessibility is on, it records
 * on CartViewModelV2 which view, and sometimes which position, should get focus back.
 * `itemPosition` reads both `productList` (filled by `setProductList`) and `productModel`, which
 * this class reads but never assigns, so both must be set before events arrive or the index is -1.
 * `stepperFlags` may be shared by several holders and records stepper visibility per item key.
 */
package com.gg.uma.feature.cartv2.viewholder

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

import androidx.compose.ui.platform.ComposeView
import androidx.databinding.ViewDataBinding

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.viewholder.BaseViewHolder
import com.android.safeway.andwallet.util.isAdaEnabled
import com.gg.uma.feature.cartv2.CartUtil
import com.gg.uma.feature.cartv2.viewholder.compose.ProductOptionSingleComponent
import com.gg.uma.feature.cartv2.viewholder.compose.ProductOptionsAccordion
import com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2
import com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel
import com.dornerel.coreui.customviews.BaseStepperView
import com.dornerel.coreui.customviews.UMASlideToRevealLayout
import com.dornerel.mcommerce.android.customviews.UMACouponOnClickListener
import com.dornerel.mcommerce.android.customviews.UMACouponViewData
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.isMTOCartItem
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Subclasses supply the clickable state, the slide-to-reveal switch and focus restoring; the
 * optional cart view model and flag map are used only when they are non-null.
 */
abstract class BaseCartV2ItemViewHolder(
    private val viewBinding: ViewDataBinding,
    private val mainActivityViewModel: MainActivityViewModel,
    private val cartViewModelV2: CartViewModelV2? = null,
    protected val stepperFlags: MutableMap<String, Boolean>? = null
) : BaseViewHolder<BaseUiModel>(viewBinding.root) {

    protected val stepperReFocusDelay = 50
    /**
     * Holder-owned list: `setProductList` copies the given elements into it, so later changes to
     * the caller's list do not reach it.
     */
    protected val productList: MutableList<ProductModel> = mutableListOf()
    protected var productModel: ProductModel? = null
    /**
     * Expansion state for the options accordion, held per holder; the accordion reads it as a
     * read-only StateFlow and flips it through its toggle callback.
     */
    internal var isOptionsExpanded = MutableStateFlow(false)

    /**
     * Moves accessibility focus to the cart item card and handles removal
     * through the slide layout's context menu action.
     */
    fun bindCartTalkBack(umaSlideToRevealLayout: UMASlideToRevealLayout) {
        umaSlideToRevealLayout.apply {
            // Taking input focus and then accessibility focus lets TalkBack land on the card
            // itself.
            requestFocus()
            performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
            setAdaContextMenuClickListener(
                object : UMASlideToRevealLayout.OnContextMenuClick {
                    // The label is ignored, so any context menu action removes the item; focus
                    // data is recorded only when a cart view model was given.
                    override fun onActionClicked(label: String) {
                        (getMainActivityInstance() as? MainActivity)?.getProductListener()?.onItemRemoved(productList, itemPosition, true)
                        // Remember the removed card so accessibility focus can be restored afterwards.
                        cartViewModelV2?.let { viewModel ->
                            viewModel.adaFocusProductModel = (productList[itemPosition] as? ProductModel)?.also {
                                // The root id sends focus back to the card, and the stored
                                // position lets it be found by index.
                                it.adaFocusViewId = viewBinding.root.id
                                it.adaFocusRequire = true
                                it.adaFocusPosition = itemPosition
                            }
                        }
                    }
                }
            )
        }
    }

    fun setProductList(products: List<ProductModel>) {
        // Clearing before adding replaces the contents instead of appending to them.
        this.productList.clear()
        this.productList.addAll(products)
    }

    abstract fun setClickableProperties(clickable: Boolean)

    open fun setSlideToRevealEnabled(enable: Boolean) {
    }

    abstract fun regainAdaFocus(viewId: Int?)

    /**
     * Same removal call as the TalkBack action, but no focus target is recorded.
     */
    protected fun setRemoveItemCardListener(view: View) {
        view.setOnClickListener {
            (getMainActivityInstance() as? MainActivity)?.getProductListener()?.onItemRemoved(productList, itemPosition, true)
        }
    }

    protected fun getCouponData(data: ProductModel): UMACouponViewData {
        // Example: offers [A clipped, A applied, B neither] are filtered to [A, A], and
        // `distinctBy` keeps the first, giving [A].
        val filteredOffers = data.offers.filter { it.isClipped || it.isApplied }
        val uniqueOffers = filteredOffers.distinctBy { it.id }
        return UMACouponViewData(uniqueOffers, data.id)
    }

    /**
     * Only one layer of ContextThemeWrapper is unwrapped, and its base context is returned even if
     * it is not MainActivity, so callers cast with `as?`.
     */
    fun getMainActivityInstance(): Context? {
        return viewBinding.root.context?.let { context ->
            when (context) {
                is MainActivity -> context
                is ContextThemeWrapper -> context.baseContext
                else -> null
            }
        }
    }

    /**
     * Index of the bound product in `productList`, found by linear search; the first match wins.
     */
    protected val itemPosition: Int
        get() {
            // MTO items must match both id and entryId, so entries that share a product id resolve
            // to different rows.
            if (productModel?.isMTOCartItem() == true) {
                productList.forEachIndexed { index, product ->
                    if (product.id == productModel?.id && productModel?.let { product.entryId == it.entryId } == true) {
                        return index
                    }
                }
            } else {
                productList.forEachIndexed { index, product ->
                    if (product.id == productModel?.id) {
                        return index
                    }
                }
            }
            // default return value
            return -1
        }

    protected inner class CouponClickListener(private val data: ProductModel) : UMACouponOnClickListener {
        override fun onClipped(offer: OfferObject) {
            // The offer is tagged with this product's id before being clipped.
            offer.productId = data.id
            mainActivityViewModel.clipOffer(offer, false, data, itemPosition)
        }

        override fun onClicked(offer: OfferObject) {
            openOfferDetailsPage(offer, data)
        }

        override fun onMultipleClicked() {
            // Analytics is reported before the multi-offer view opens.
            mainActivityViewModel.offerDrawerAnalytics(data)
            mainActivityViewModel.openMultiOffers(data)
        }

        private fun openOfferDetailsPage(offerObject: OfferObject, data: ProductModel) {
            CartUtil.onOfferClicked(offerObject, data, mainActivityViewModel)
        }
    }

    /**
     * The callback runs after every amount update, so the caller can refresh the row's spoken
     * description.
     */
    protected inner class CartItemStepperListener(private val data: ProductModel, private val overlayContentDescriptionCallback: () -> Unit) : BaseStepperView.StepperListener {
        override fun onAmountUpdate(
            stepper: BaseStepperView,
            quantity: Int,
            weight: Float
        ) {
            if (stepper.context.isAdaEnabled()) {
                // Update the last clicked value with the stepperView LastPressed button ID
                // (display type 3 is tracked by weight, the others by quantity)
                cartViewModelV2?.let { viewModel ->
                    viewModel.adaFocusProductModel = (data as? ProductModel)?.also {
                        // Example: a weighted item (display type 3) at weight 1.5 gets focus on
                        // the pressed stepper button; a counted item at quantity 0 gets focus on
                        // the card root.
                        it.adaFocusViewId = when {
                            data.displayType == 3 && weight != 0f ||
                                data.displayType != 3 && quantity != 0 -> stepper.lastPressedButtonId
                            else -> viewBinding.root.id
                        }
                        it.adaFocusRequire = true
                        // A position is stored only when the amount reaches zero; otherwise it is
                        // cleared to null.
                        it.adaFocusPosition = when {
                            data.displayType == 3 && weight == 0f ||
                                data.displayType != 3 && quantity == 0 -> itemPosition
                            else -> null
                        }
                    }
                }
            }
            (getMainActivityInstance() as? MainActivity)?.getProductListener()?.onAmountUpdate(stepper, productList, data as? ProductModel ?: throw ClassCastException("${CartItemStepperListener::class.java.simpleName} requires data of type ${ProductModel::class.simpleName} but ${data.javaClass.simpleName} was provided"), quantity, weight, itemPosition)
            // Runs after the update has been forwarded, whether or not accessibility is enabled.
            overlayContentDescriptionCallback.invoke()
        }

        override fun onStepperVisibilityChange(isStepperVisible: Boolean) {
            stepperFlags?.let { flags ->
                if (data.isMTOCartItem()) {
                    // MTO items are keyed by the string form of entryId, others by product id; an
                    // item with a null id records nothing.
                    flags[data.entryId.toString()] = isStepperVisible
                } else {
                    data.id?.let {
                        flags[it] = isStepperVisible
                    }
                }
            }
            // The card is clickable only while its stepper is hidden.
            setClickableProperties(!isStepperVisible)
        }

        override fun onMtoCartLimitReached() {
            (cartViewModelV2 as? MarketplaceViewModel)?.isMtoCartItemReached?.postValue(true)
        }

        override fun enableQuantityUpdate(): Boolean {
            // Returns false when there is no MainActivity or no product listener.
            return (getMainActivityInstance() as? MainActivity)?.getProductListener()?.isSignInRequired() ?: false
        }
    }

    /**
     * Renders the product options using Jetpack Compose: an expandable accordion for products
     * with multiple customizations, otherwise the first option item.
     *
     * @param pM The product model containing option item data.
     * @param composeView The ComposeView to which the options will be rendered.
     */
    protected fun renderProductOptionsCompose(pM: ProductModel, composeView: ComposeView) {
        composeView.setContent {
            // A null `multiCustomizations` counts as false; an empty or null options list renders
            // nothing.
            if(pM.multiCustomizations == true) ProductOptionsAccordion(
                pM,
                isOptionsExpanded.asStateFlow(),
                {
                    // Flipping the shared flow value recomposes the accordion with the new
                    // expanded state.
                    isOptionsExpanded.value = !isOptionsExpanded.value
                }
            ) else pM.optionsItem?.firstOrNull()?.let { ProductOptionSingleComponent(it) }
        }
    }
}
