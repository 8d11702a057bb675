/*
 * Binds one cart product row by filling the data-binding variables from a ProductModel, wiring the
 * save, more-options, remove, coupon and stepper handlers, and restoring the stepper's expanded
 * state from the shared flags map. After the pending bindings run, it restyles the card for
 * unavailable options. The slide-to-reveal hooks turn sliding on or off, close the slider and
 * toggle clickability, which also shows or hides the stepper overlay. announceOffersChange is
 * cleared on every bind, set by the stepper callback, and read when coupon data is bound.
 */
package com.gg.uma.feature.cartv2.viewholder

import android.util.TypedValue
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.android.safeway.andwallet.util.regainAdaFocus
import com.gg.uma.feature.cartv2.UMASlideToRevealViewHolder
import com.gg.uma.feature.cartv2.adapter.CartAdapterUtils
import com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2
import com.dornerel.coreui.util.setAccessibilityTraversalViewAfter
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderScpCartItemBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.isDigitalDeli
import com.dornerel.mcommerce.android.model.isMTOCartItem
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.formatPrice
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class CartV2ScpItemViewHolder(
    private val viewBinding: ViewholderScpCartItemBinding,
    private val onClick: OnClick<BaseUiModel>,
    private val isSubstitutionV2Enabled: Boolean,
    private val mainActivityViewModel: MainActivityViewModel,
    private val cartViewModelV2: CartViewModelV2,
    stepperFlags: MutableMap<String, Boolean>
) : BaseCartV2ItemViewHolder(viewBinding, mainActivityViewModel, cartViewModelV2, stepperFlags),
    UMASlideToRevealViewHolder {

    /**
     * Reset to false on each bind and set to true only by the stepper listener callback, so a
     * recycled holder never carries the previous row's flag into coupon binding.
     */
    internal var announceOffersChange: Boolean = false
    val userPreferences = UserPreferences(Settings.GetSingltone().appContext)

    /**
     * @description: Binds the product data to the view (scp).
     */
    override fun onBindData(data: BaseUiModel) {
        viewBinding.apply {
            // Throws ClassCastException when data is not a ProductModel.
            val productModel = data as ProductModel
            product = productModel
            // Copies the model into the holder's own productModel property, which is separate from
            // the binding's product variable.
            this@CartV2ScpItemViewHolder.productModel = product
            position = itemPosition
            CartAdapterUtils.setButtonRole(flCartItemOverlay)
            isSubsV2Enabled = isSubstitutionV2Enabled
            viewModel = mainActivityViewModel
            // Every bind overwrites this shared selection, so it holds the last bound row, not
            // necessarily the one the user acts on.
            mainActivityViewModel.selectedProductModel = product
            listener = onClick
            // Only digital deli items show the edit group and the options accordion, and the
            // accordion's Compose content is rendered only when it is visible.
            groupDeliEdit.visibility = if (data.isDigitalDeli()) VISIBLE else GONE

            optionsAccordion.visibility = if (data.isDigitalDeli()) VISIBLE else GONE
            if (optionsAccordion.visibility == VISIBLE) {
                renderProductOptionsCompose(productModel, optionsAccordion)
            }
            CartAdapterUtils.bindSubstitutionUI(this, productModel, cartViewModelV2, isSubstitutionV2Enabled, mainActivityViewModel, onClick)
            bindCartTalkBack(slideToRefresh)
            announceOffersChange = false

            tvSaveToList.setOnClickListener {
                val mainActivity = getMainActivityInstance() as? MainActivity
                mainActivity?.productListener?.onAddItemToProductList(productList,itemPosition, productModel)
            }

            tvMoreItems.setOnClickListener {
                // Clearing before adding makes the shared list an exact copy of productList before
                // navigation starts.
                mainActivityViewModel.productListForListToCart.clear()
                mainActivityViewModel.productListForListToCart.addAll(productList)
                cartViewModelV2.navigateToMoreOptions(productModel,itemPosition)
            }

            tvRemove.setOnClickListener {
                val mainActivity = getMainActivityInstance() as? MainActivity
                mainActivity?.productListener?.onItemRemoved(productList,itemPosition, false)
            }

            offer.onClickListener = CouponClickListener(productModel)

            setRemoveItemCardListener(ivRemoveCartItemCard)
            // When the stepper reports a change, the offers flag is set and the overlay's content
            // description is updated to name the stepper's item.
            stepperQuantity.listener = CartItemStepperListener(productModel) {
                    announceOffersChange = true
                    stepperOverlay.contentDescription = root.context.getString(
                        com.dornerel.andztp.R.string.coreui_stepper_view_dismiss, stepperQuantity.stepperFor
                    )
                }

            // Restore stepper state
            data.id?.let { id ->
                stepperFlags?.let { flagsMap ->
                    val isMTOItem = data.isMTOCartItem()
                    // MTO items look up their flag by entryId and other items by id; a missing or
                    // false entry collapses the stepper without animation.
                    val stepperKey = if (isMTOItem) data.entryId.toString() else id
                    if (flagsMap[stepperKey] == true) {
                        stepperQuantity.expand(false)
                    } else {
                        stepperQuantity.collapse(false)
                    }
                } ?: stepperQuantity.collapse(false)
            }

            stepperQuantity.total = mainActivityViewModel.getTotalMtoCartCount()
            // Sets the accessibility reading order to description, then stepper, then price
            // layout.
            setAccessibilityTraversalViewAfter(tvCartDescription, stepperQuantity)
            setAccessibilityTraversalViewAfter(stepperQuantity, clPriceLayoutScp)
            // Flushes binding expressions before the manual styling below, so that styling is
            // applied after them rather than before.
            executePendingBindings()
            handleOutOfIngredientsViews(data)
            // The flag passed here is still false because it was just reset, but the lambda reads
            // the field when it runs and so sees any later stepper change.
            CartAdapterUtils.bindSNS(true,this, productModel, data,cartViewModelV2,mainActivityViewModel,onClick,announceOffersChange) {
                offer.setCouponViewData(getCouponData(data), true, announceOffersChange)
            }
        }
    }

    /**
     * Rebuilds the ingredient rows. A first pass marks the item out of stock if any option is both
     * unavailable and required. A second pass builds the option label list and adds a warning row
     * for each unavailable option. It also applies either the dimmed card styling or the regular
     * styling, repeated for each option.
     */
    private fun handleOutOfIngredientsViews(productModel: ProductModel) {
        val optionsName: MutableList<String> = mutableListOf()
        var isOutOfStock = false
        // Recycled holders would otherwise keep the warning rows from a previous item.
        viewBinding.ingredientsLl.removeAllViews()
        productModel.optionsItem?.forEach {
            if (it.isAvailable.not() && it.isRequired) {
                isOutOfStock = true
            }
        }

        productModel.optionsItem?.let { options ->
            options.forEach {
                // A price that is empty or not above zero gives just the name, otherwise the
                // formatted price is appended; a non-numeric non-empty price makes toFloat throw
                // NumberFormatException.
                if (it.price.isNotEmpty() && it.price.toFloat() > 0) optionsName.add("${it.name} (+$${it.price.toDouble().formatPrice()})") else optionsName.add(it.name)

                // When the app context is null, no row is built and no styling or label text is
                // applied for this option.
                Settings.GetSingltone().appContext?.let { context ->
                    val textView = AppCompatTextView(context)
                    textView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)

                    // Out-of-stock styling shades the card, dims the image and title, shows the
                    // choose-new-selections prompt and hides the stepper and price.
                    if (isOutOfStock) {
                        textView.setTextColor(ContextCompat.getColor(context,R.color.mto_required_error_txt_color))
                        viewBinding.clCartViewItem.background = AppCompatResources.getDrawable(context,R.color.mto_disabled_cl_color)
                        viewBinding.tvChooseNewSelections.visibility = View.VISIBLE
                        viewBinding.ivCartProductImage.alpha = 0.5f
                        viewBinding.stepperQuantity.visibility = View.GONE
                        viewBinding.clPriceLayoutScp.visibility = View.GONE
                        viewBinding.tvCartDescription.setTextColor(ContextCompat.getColor(context, R.color.swap_heading_text_color))
                        viewBinding.tvCartDescription.alpha = 0.5f
                        val layoutParams = viewBinding.tvCartDescription.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.topMargin = 0
                        viewBinding.tvCartDescription.layoutParams = layoutParams
                    } else {
                        textView.setTextColor(ContextCompat.getColor(context,R.color.mto_optional_error_txt_color))
                        setRegularItemCardUi()
                    }

                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.resources.getDimensionPixelSize(com.dornerel.andztp.R.dimen.text_size_14).toFloat())
                    textView.text = context.getString(R.string.mto_out_of_ingredients_each_item,it.name)
                    textView.contentDescription = context.getString(R.string.mto_out_of_ingredients_each_item,it.name)

                    // The row is created for every option but attached only when that option is
                    // unavailable; its colour depends on whether any required option is out.
                    if (it.isAvailable.not()) {
                        viewBinding.ingredientsLl.addView(textView)
                    }

                    // Digital deli items hide both the warning rows and the joined label text.
                    viewBinding.ingredientsLl.visibility = if (productModel.isDigitalDeli()) GONE else VISIBLE
                    viewBinding.tvCartIngredientsDescription.visibility = if (productModel.isDigitalDeli()) GONE else VISIBLE
                    viewBinding.tvCartIngredientsDescription.text = optionsName.joinToString(", ")
                }
            }
        }

        // With no options, the loop above does nothing, so the description is hidden and the card
        // is reset here.
        if (productModel.optionsItem.isNullOrEmpty()) {
            viewBinding.tvCartIngredientsDescription.visibility = View.GONE
            setRegularItemCardUi()
        }
    }

    /**
     * Undoes the dimmed styling. The description's top margin set in the out-of-stock branch is
     * not restored here.
     */
    private fun setRegularItemCardUi() {
        val context = Settings.GetSingltone().appContext
        viewBinding.clCartViewItem.background = AppCompatResources.getDrawable(context,R.color.bg_transparent_color)
        viewBinding.tvChooseNewSelections.visibility = View.GONE
        viewBinding.ivCartProductImage.alpha = 1.0f
        viewBinding.stepperQuantity.visibility = View.VISIBLE
        viewBinding.clPriceLayoutScp.visibility = View.VISIBLE
        viewBinding.tvCartDescription.setTextColor(ContextCompat.getColor(context, R.color.swap_heading_text_color))
        viewBinding.tvCartDescription.alpha = 1.0f
    }

    /**
     * Regains ADA focus, expanding the stepper first when it is collapsed.
     */
    override fun regainAdaFocus(viewId: Int?) {
        // Focus aimed at the root is redirected to the overlay. If the stepper is already
        // expanded, or the target is the root, focus moves at once. Otherwise the stepper expands
        // with animation and focus waits 200 ms plus stepperReFocusDelay. In that branch viewId
        // cannot be the root, so it equals focusViewId.
        val rootId = viewBinding.root.id
        val focusViewId = when (viewId) {
            rootId -> viewBinding.flCartItemOverlay.id
            else -> viewId
        }

        when {
            ((viewId != null && viewId == viewBinding.root.id) || viewBinding.stepperQuantity.isStepperExpanded) -> {
                viewBinding.regainAdaFocus(focusViewId)
            }
            else -> {
                viewBinding.stepperQuantity.expand(true)
                viewBinding.regainAdaFocus(viewId, 200L + stepperReFocusDelay)
            }
        }
    }

    override fun setSlideToRevealEnabled(enable: Boolean) {
        viewBinding.slideToRefresh.isSlideEnabled = enable
    }

    /**
     * Passing false makes the row's tappable views inert and shows the stepper overlay, and
     * passing true reverses both.
     */
    override fun setClickableProperties(clickable: Boolean) {
        viewBinding.offer.isClickable = clickable
        viewBinding.tvProp.isClickable = clickable
        viewBinding.tvSubstitution.isClickable = clickable
        viewBinding.tvAddNotes.isClickable = clickable
        viewBinding.flCartItemOverlay.isClickable = clickable
        changeStepperOverlayVisibility(!clickable)
    }

    /**
     * Showing sets the tinted background and visibility at once. Hiding clears the background at
     * once but posts the GONE change to the root's message queue, so it takes effect on a later
     * pass.
     */
    private fun changeStepperOverlayVisibility(visible: Boolean) {
        if (visible) {
            viewBinding.stepperOverlay.background = ContextCompat.getDrawable(
                viewBinding.root.context,
                com.dornerel.andztp.R.color.uma_stepper_bg_overlay
            )
            viewBinding.stepperOverlay.visibility = if (visible) VISIBLE else GONE
        } else {
            viewBinding.stepperOverlay.background = ContextCompat.getDrawable(
                viewBinding.root.context,
                android.R.color.transparent
            )
            viewBinding.root.post {
                viewBinding.stepperOverlay.visibility = if (visible) VISIBLE else GONE
            }
        }
    }

    override fun closeSlider() {
        viewBinding.slideToRefresh.close()
    }
}
