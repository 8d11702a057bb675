/*
 * Binds one product card in the spotlight banner. It wires the product, the view model and the
 * click listener into the layout. It also connects the add-to-cart stepper and the weight stepper
 * to the ProductListener and the view model. The add button's width is animated between a
 * collapsed size at quantity zero and an expanded stepper size, both when the card is bound and
 * after each quantity change. An accessibility description is built from the product's restriction
 * and stock state. The card gets a flat style unless the spotlight-banner redesign flag is on.
 */
package com.gg.uma.feature.spotlight.viewholder

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import com.android.safeway.andwallet.util.requestVoiceOver
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.extension.ViewExtension
import com.dornerel.andztp.R
import com.dornerel.coreui.customviews.BaseStepperView
import com.dornerel.coreui.customviews.BaseWeightStepperView
import com.dornerel.coreui.customviews.SelectWeightListener
import com.dornerel.coreui.customviews.UMAStepperView
import com.dornerel.coreui.util.setVisible
import com.dornerel.mcommerce.android.adapters.ProductListener
import com.dornerel.mcommerce.android.databinding.ProductSpotlightBannerBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class SpotlightItemViewHolder(val binding: ProductSpotlightBannerBinding,
                              private val onClick: OnClick<BaseUiModel>?,
                              val productListener: ProductListener?,
                              val viewModel: MainActivityViewModel) : BaseViewHolder<ProductModel>(binding.root) {

    /**
     * Every listener is recreated here and captures this product, so a recycled holder reports
     * changes for the product it was last bound to.
     */
    override fun onBindData(data: ProductModel) {
        binding.product = data
        binding.listener = onClick
        binding.viewModel = viewModel
        binding.btnAddProduct.total = viewModel.getTotalItemsInCart()
        binding.lytSpotlightBanner.requestVoiceOver(getCardContentDescription(data), true)
        // Labels the inner add button for screen readers from the product name; a null name leaves
        // the description null.
        binding.btnAddProduct.findViewById<View>(com.dornerel.andztp.R.id.addButton).contentDescription =
            data.name?.let { viewModel.addButtonContentDesc(it) }
        binding.selectSpotlightWeightStepper.selectWeightListener = (object : SelectWeightListener {
            override fun onClicked() {
                viewModel.openProductWeight(data, binding.selectSpotlightWeightStepper)
            }
        })
        // Collapsed add button when nothing is in the cart, expanded stepper otherwise
        when {
            // Starting width follows the cart quantity. For example, qty 2 expands to the stepper
            // padding dimension, and qty 0 collapses to the 80 dp dimension. A negative qty
            // matches neither branch and leaves the width as it is.
            data.qty > 0 -> expandCollapseAddButton(binding.btnAddProduct,
                Settings.GetSingltone().uiContext.resources.getDimension(com.dornerel.mcommerce.android.R.dimen.product_stepper_start_padding).toInt())
            data.qty == 0 -> expandCollapseAddButton(binding.btnAddProduct,
                Settings.GetSingltone().uiContext.resources.getDimension(com.dornerel.pharmacy.R.dimen.dimen_80_dp).toInt())
        }
        binding.btnAddProduct.listener = (object : BaseStepperView.StepperListener {
            override fun onAmountUpdate(stepper: BaseStepperView, quantity: Int, weight: Float) {
                // Forwards the product's stored selectedWeight rather than the weight passed to
                // this callback, with position 0.
                productListener?.onAmountUpdate(stepper, listOf(data), data, quantity, data.selectedWeight, 0)
                // Only the edges change width: dropping to 0 collapses and reaching 1 expands.
                // Quantities of 2 or more keep the width already set.
                when (binding.btnAddProduct.quantity) {
                    0 -> expandCollapseAddButton(binding.btnAddProduct,
                        Settings.GetSingltone().uiContext.resources.getDimension(com.dornerel.pharmacy.R.dimen.dimen_80_dp).toInt())
                    1 -> expandCollapseAddButton(binding.btnAddProduct,
                        Settings.GetSingltone().uiContext.resources.getDimension(com.dornerel.mcommerce.android.R.dimen.product_stepper_start_padding).toInt())
                }
            }

            override fun enableQuantityUpdate(): Boolean {
                // Mirrors the listener's sign-in answer; with no listener attached it returns
                // false.
                return productListener?.isSignInRequired() ?: false
            }
        })
        binding.selectSpotlightWeightStepper.listener = (object : BaseWeightStepperView.StepperListener {
            override fun onWeightUpdate(weightStepper: BaseWeightStepperView, quantity: Int, weight: Float) {
                // Unlike the add stepper, this passes the holder's absoluteAdapterPosition.
                productListener?.onWeightUpdate(weightStepper, listOf(data), data, quantity, weight, absoluteAdapterPosition)
            }
        })
        InstrumentationCallbacks.setOnClickListenerCalled(binding.selectSpotlightWeightButton) {
            viewModel.openProductWeight(data, binding.selectSpotlightWeightStepper)
        }
        // When the weight stepper empties, the product's weight fields are cleared first, so the
        // visibility check below always sees isWeightAdded as false.
        binding.selectSpotlightWeightStepper.onEmptyWeight = {
            with(data) {
                weightStepper = 0.0
                maxWeightStepper = 0.0
                isWeightAdded = false
            }
            with(binding.selectSpotlightWeightButton) {
                setVisible(viewModel.isToShowSelectWeightView(data) && !data.isWeightAdded
                        && viewModel.hideAddButtonShowSelectWeight(data));
            }
        }
        // Removes all margins from the price view inside the price layout when that view exists.
        binding.tvProductPrice.findViewById<View?>(com.dornerel.mcommerce.android.R.id.product_price)
            ?.let { view ->
                with(ViewExtension) { view.setLayoutMargins(0, 0, 0, 0) }
            }
        // Runs before executePendingBindings, so the card style is settled in the same pass as the
        // bound values.
        binding.redesignSpotlightBannerLayout(UtilFeatureFlagRetriever.isSpotlightBannerRedesignEnabled())
        binding.executePendingBindings()
    }

    /**
     * Builds the text in order: description, then the attended-delivery note, then either the
     * out-of-stock text or the card hint. For example, a restricted, out-of-stock item in
     * unattended edit mode gets description, the note, the button text and the out-of-stock text,
     * joined by spaces.
     */
    private fun getCardContentDescription(product: ProductModel): String {
        val context: Context = Settings.GetSingltone().appContext
        var description = product.description
        description = if (viewModel.isInEditModeWithUnattendedDelivery() && product.restricted) {
            description + " " + context.getString(com.dornerel.mcommerce.android.R.string.available_only_with_attended_delivery_desc) + " "
        } else {
            description
        }
        description = if (product.isItemOutOfStock) {
            description + " " + context.getString(com.dornerel.mcommerce.android.R.string.button_description) + " " + context.getString(
                com.dornerel.mcommerce.android.R.string.out_of_stock_product)
        } else {
            // In-stock items get a newline before the generic spotlight card hint.
            description + " " + context.getString(com.dornerel.mcommerce.android.R.string.button_description) + " " + "\n " + context.getString(
                com.dornerel.mcommerce.android.R.string.spotlight_products_card_content_description)
        }
        return description
    }

    private fun expandCollapseAddButton(view: UMAStepperView, toValue: Int) {
        // Animates from the current measured width, which is 0 before the first layout, to the
        // target over 100 ms. Each frame writes the width into the layout params and requests a
        // new layout.
        val animator = ValueAnimator.ofInt(view.width, toValue)
        animator.addUpdateListener { animation ->
            view.layoutParams.width = animation.animatedValue as Int
            view.requestLayout()
        }
        animator.duration = 100
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.start()
    }

    private fun ProductSpotlightBannerBinding.redesignSpotlightBannerLayout(
        isSpotlightBannerRedesignEnabled: Boolean,
    ) {
        // With the redesign flag on, nothing changes and the layout's own card styling stays. With
        // the flag off, the card gets no elevation, a white background, 8 dp corners and padding,
        // and 6 dp vertical margins.
        if (!isSpotlightBannerRedesignEnabled) {
            this.cvSpotlightBanner.apply {
                cardElevation = resources.getDimension(com.dornerel.mcommerce.android.R.dimen.elevation_0)
                setCardBackgroundColor(root.context.getColor(com.dornerel.mcommerce.android.R.color.n100_white))
                radius = resources.getDimension(com.dornerel.pharmacy.R.dimen.dimen_8_dp)
                setContentPadding(resources.getDimension(com.dornerel.pharmacy.R.dimen.dimen_8_dp).toInt(),
                    resources.getDimension(com.dornerel.pharmacy.R.dimen.dimen_8_dp).toInt(),
                    resources.getDimension(com.dornerel.pharmacy.R.dimen.dimen_8_dp).toInt(),
                    resources.getDimension(com.dornerel.pharmacy.R.dimen.dimen_8_dp).toInt()
                )
            }
            (this.lytSpotlightBanner.layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = root.context.resources.getDimension(R.dimen.margin_6).toInt()
                bottomMargin = root.context.resources.getDimension(R.dimen.margin_6).toInt()
            }
        }
    }
}
