/*
 * Binds one product row on the list-to-cart screen, which has a coupon view, a selection checkbox,
 * a quantity stepper and a weight picker for weighted items. bind fills the data-binding variables
 * and wires every listener. The checkbox state goes through toggleStepper, which enables or greys
 * out the stepper and the weight label. Stepper and weight changes write back into the bound
 * ProductModel (qty, selectedWeight, isItemSelected), and selection changes are reported to
 * MyListToCartViewModel. The stepperFlags map is passed in from outside and keyed by product id;
 * it records which steppers are expanded, so a rebound row gets that state back.
 */
package com.gg.uma.feature.mylist.viewholder

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.gg.uma.api.util.Utils
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.mylist.viewmodel.MyListToCartViewModel
import com.dornerel.andztp.R
import com.dornerel.coreui.customviews.BaseStepperView
import com.dornerel.coreui.customviews.BaseWeightStepperView
import com.dornerel.coreui.customviews.ButtonAnnouncingTextView
import com.dornerel.coreui.customviews.StepperViewV2
import com.dornerel.coreui.util.setVisible
import com.dornerel.mcommerce.android.customviews.UMACouponOnClickListener
import com.dornerel.mcommerce.android.customviews.UMACouponViewData
import com.dornerel.mcommerce.android.customviews.UMACouponViewNewDesign
import com.dornerel.mcommerce.android.databinding.ViewholderListToCartItemBinding
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import java.util.HashMap

class MyListToCartViewHolder(
    val viewBinding: ViewholderListToCartItemBinding,
    private val mainActivityViewModel: MainActivityViewModel,
    private val mylistToCartViewModel: MyListToCartViewModel,
    private val stepperFlags: MutableMap<String, Boolean>
) : BaseViewHolder<ProductModel>(viewBinding.root) {

    private var initialQuantity = 0
    /**
     * Assigned in bind before the stepper listener exists. The listener's collapse calls read it,
     * so it is only valid after the first bind.
     */
    lateinit var stepperViewV2: StepperViewV2

    /**
     * Does nothing; all row setup happens in bind.
     */
    override fun onBindData(data: ProductModel) {
    }

    /**
     * Runs on every adapter bind and reassigns each listener, so a reused holder acts on the
     * current product and not the previous one.
     */
    fun bind(productModel: ProductModel, position: Int, products: List<ProductModel>) {
        viewBinding.product = productModel
        viewBinding.viewModel = this.mainActivityViewModel
        this.initialQuantity = productModel.qty
        viewBinding.mylistToCartViewModel = this.mylistToCartViewModel
        viewBinding.offer.setCouponViewData(
            getCouponData(productModel),
            false,
            false
        )

        // The listener captures this product, so clip and detail actions refer to the row being
        // bound.
        viewBinding.offer.setOnClickListener(
            CouponClickListener(
                productModel,
            )
        )

        stepperViewV2 = viewBinding.stepperV2
        // display type 3 is a weighted item
        viewBinding.stepperV2.collapsedWidth = if(productModel.displayType == 3) {
            viewBinding.stepperV2.context.resources.getDimensionPixelSize(R.dimen.dimen_64dp)
        } else {
            viewBinding.stepperV2.context.resources.getDimensionPixelSize(R.dimen.margin_40)
        }

        // This callback runs only after a nonzero update. It rebuilds the overlay's spoken
        // description from the stepper's current stepperFor value.
        viewBinding.stepperV2.listener = MyListToCartItemStepperListenerV2(productModel) {
            viewBinding.stepperOverlay.contentDescription = viewBinding.root.context.getString(
                R.string.coreui_stepper_view_dismiss,
                viewBinding.stepperV2.stepperFor
            )
        }

        // A selectedWeight of 1.5 shows as "1.5 lb". Alpha is reset to full here, but
        // toggleStepper below dims it again for unselected rows.
        viewBinding.tvSelectWeight.text = "${productModel.selectedWeight} lb"
        viewBinding.tvSelectWeight.alpha = 1f
        // The add button is looked up inside the label view. If it is absent, the safe call skips
        // the description, which is "add" followed by the product description.
        viewBinding.tvSelectWeight.findViewById<ButtonAnnouncingTextView>(R.id.addButton)?.contentDescription =
            java.lang.String.format(
                "%s %s",
                viewBinding.root.context.getString(
                    R.string.uma_coreui_add
                ),
                productModel.description
            )

        // Restores the state saved by onStepperVisibilityChange, and a missing entry counts as
        // collapsed. Products with no id keep whatever state the stepper already had.
        productModel.id?.let { productId ->
            if (stepperFlags[productId] == true) {
                viewBinding.stepperV2.expand(false)
            } else {
                viewBinding.stepperV2.collapse(false)
            }
        }

        viewBinding.tvSelectWeight.setOnClickListener {
            // Passes a copy, so weight picker edits reach this model only through onWeightUpdate
            // below.
            mainActivityViewModel.openProductWeightForEligibleItem(productModel.copy(), viewBinding.selectWeightStepper, true)
        }

        // Writes the chosen weight into both weight fields and the label, then calls onApiFinished
        // on the stepper; no request is made here.
        viewBinding.selectWeightStepper.listener = object : BaseWeightStepperView.StepperListener {
            @SuppressLint("SetTextI18n")
            override fun onWeightUpdate(stepper: BaseWeightStepperView, quantity: Int, weight: Float) {
                    viewBinding.tvSelectWeight.text = "$weight lb"
                    productModel.selectedWeight = weight
                    productModel.selectedWeightInProductList = weight
                    stepper.onApiFinished()
            }
        }

        // Set before the new listener is attached, so restoring the saved selection is not counted
        // as a user change.
        viewBinding.productCheckBox.isChecked = productModel.isItemSelected
        toggleStepper(productModel.isItemSelected)
        // Each tick or untick updates the model, the stepper's enabled look and the view model's
        // count of selected items.
        viewBinding.productCheckBox.setOnCheckedChangeListener { _, isChecked ->
            productModel.isItemSelected = isChecked
            toggleStepper(isChecked)
            mylistToCartViewModel.updateTotalSelectedCount(isChecked, productModel.id)
        }

        // Items already added hide the checkbox, so they can't be toggled from this row.
        if(productModel.isItemAdded) {
            viewBinding.productCheckBox.setVisible(false)
        } else {
            viewBinding.productCheckBox.setVisible(true)
        }

        // Applies the binding variables now, not on the next frame, so a reused row does not show
        // the old product's values.
        viewBinding.executePendingBindings()
    }

    private fun getCouponData(data: ProductModel): UMACouponViewData {
        var umaCouponViewData: UMACouponViewData
        umaCouponViewData = UMACouponViewData(data.offers, data.id)
        return umaCouponViewData
    }

    private inner class CouponClickListener(private val data: ProductModel) :
        UMACouponOnClickListener {

        /**
         * Clips only while the coupon view is in the UNCLIPPED state, so tapping an already
         * clipped coupon does nothing.
         */
        override fun onClipped(offerObject: OfferObject) {
            if (viewBinding.offer.currentState === UMACouponViewNewDesign.UMACouponState.UNCLIPPED) {
                clipOffer(offerObject)
            }
        }

        override fun onClicked(offerObject: OfferObject) {
            openOfferDetailsPage(offerObject, data)
        }

        override fun onMultipleClicked() {
            mainActivityViewModel.offerDrawerAnalytics(data)
            mainActivityViewModel.openMultiOffers(data)
        }

        /**
         * Tags the offer with this product's id. It passes absoluteAdapterPosition as read at
         * click time, so the position reflects any moves since bind.
         */
        fun clipOffer(offer: OfferObject, autoClipped: Boolean = false) {
            mainActivityViewModel.clipOffer(
                offer.apply { this.productId = data.id },
                autoClipped,
                data,
                absoluteAdapterPosition,
                true
            )
        }

        /**
         * Changes the offer in place: it copies the product's UPC, image and promo end date onto
         * it. CMS BOGO offers also take the product's description and image as their title and
         * image.
         */
        private fun openOfferDetailsPage(offerObject: OfferObject, data: ProductModel) {
            mainActivityViewModel.offerDrawerAnalytics()
            mainActivityViewModel.openOfferDetails(
                offerObject.apply {
                    this.productUpc = data.upc
                    this.productImageUrl = data.imageUrl
                    this.cmsBogoEndDate = data.promoEndDate
                    if (isCMSBogo) {
                        title = data.description
                        image = data.imageUrl
                    }
                }
            )
        }
    }

    /**
     * Receives the inverse of stepper visibility, so an open stepper blocks coupon and checkbox
     * clicks and shows the overlay. The overlay change is posted to the root's queue and runs
     * after the current callback returns.
     */
    fun setClickableProperties(clickable: Boolean) {
        viewBinding.offer.isClickable = clickable
        viewBinding.productCheckBox.isClickable = clickable
        viewBinding.root.post {
            viewBinding.stepperOverlay.setVisible(!clickable)
        }
    }

    /**
     * Enables or disables the stepper, its inner layout and its quantity text, swapping the
     * background and text color to match. When disabled, it dims the weight label to 20% alpha. It
     * is called from bind, from the checkbox listener and when an update drops to zero.
     */
    fun toggleStepper(isEnabled: Boolean) {
        with(viewBinding.stepperV2) {
            setEnabled(isEnabled)
            val clStepper = findViewById<ConstraintLayout>(R.id.cl_stepper)
            clStepper.background = getBackground(isEnabled)
            clStepper.setEnabled(isEnabled)
            findViewById<AppCompatTextView>(R.id.tv_stepper_quantity).setTextColor(
                getTextColor(
                    isEnabled
                )
            )
            isFocusable = isEnabled

            setOnClickListener {
                if (isEnabled) performClick()
            }
        }

        viewBinding.tvSelectWeight.apply {
            if (isEnabled) {
                alpha = 1f
                this.isEnabled = true
            } else {
                alpha = 0.2f
                this.isEnabled = false
            }
        }
    }

    /**
     * Gives the primary color when enabled and the disabled stepper color otherwise.
     */
    private fun getTextColor(isChecked: Boolean): Int {
        return if (isChecked) viewBinding.root.context.getColor(com.obrelia.sdk.R.color.colorPrimary)
        else viewBinding.root.context.getColor(R.color.uma_stepper_disabled)
    }

    /**
     * Picks the normal or disabled stepper background drawable. The result may be null if the
     * resource cannot be loaded.
     */
    private fun getBackground(isChecked: Boolean): Drawable? {
        return if (isChecked) AppCompatResources.getDrawable(
            viewBinding.root.context,
            R.drawable.core_ui_uma_stepper_new_view_bg
        )
        else AppCompatResources.getDrawable(
            viewBinding.root.context,
            R.drawable.core_ui_uma_stepper_new_view_bg_disabled
        )
    }

    /**
     * Handles stepper updates for one product and saves its expanded state into stepperFlags.
     */
    private inner class MyListToCartItemStepperListenerV2(
        private val data: ProductModel,
        private val overlayContentDescriptionCallback: () -> Unit
    ) : BaseStepperView.StepperListener {

        override fun onAmountUpdate(stepper: BaseStepperView, quantity: Int, weight: Float) {
            // a zero quantity, or a zero weight on a weighted item, deselects the item
            if (quantity == 0 || (data.displayType == 3 && weight == 0f)) {
                // Resets the row to unselected with qty 1. For example, stepping down from 1 to 0
                // unchecks the box, and re-checking starts again from 1.
                toggleStepper(false)
                data.qty = 1
                data.isItemSelected = false
                viewBinding.productCheckBox.isChecked = false
                // Collapses at once when opened from the product list, and otherwise after a
                // one-second delay.
                if(mylistToCartViewModel.isFromProductList) {
                    stepperViewV2.collapse(true)
                } else {
                    stepperViewV2.postDelayed({
                        stepperViewV2.collapse(true)
                    }, 1000L)
                }

                // The stepper itself is reset to 1 and given the current cart total before
                // onApiFinished is called.
                stepper.quantity = 1
                stepper.total = mainActivityViewModel.getTotalItemsInCart()
                stepper.onApiFinished()
                mylistToCartViewModel.updateTotalSelectedCount(false, data.id)
                // Weighted items fall back to incrementWeight as their selected weight.
                if(data.displayType == 3) {
                    data.selectedWeight = data.incrementWeight
                }

            } else {
                if (data.displayType == 3) {
                    data.selectedWeight = weight
                    stepper.weight = data.selectedWeight
                }
                // Must run before qty is overwritten, because it compares the old qty with the new
                // quantity. Going from 2 to 3 logs add_quantity, while a lower or equal value logs
                // remove_quantity.
                callStepperAnalyticsAction(data.qty, quantity, data)
                data.qty = quantity
                stepper.quantity = data.qty
                stepper.total = mainActivityViewModel.getTotalItemsInCart()
                stepper.onApiFinished()
                overlayContentDescriptionCallback.invoke()
            }
        }

        /**
         * Records visibility by product id so bind can restore it, then blocks coupon and checkbox
         * clicks while the stepper is shown.
         */
        override fun onStepperVisibilityChange(isStepperVisible: Boolean) {
            data.id?.let { stepperFlags[it] = isStepperVisible }
            setClickableProperties(!isStepperVisible)
        }
    }

    private fun callStepperAnalyticsAction(qty: Int, updatedQuantity: Int, data: ProductModel) {
        val trackingData = HashMap<DataKeys, Any>()
        trackingData[DataKeys.CHANNEL_KEY] = "shop"
        val action: String
        if (qty < updatedQuantity) {
            action = "list-tools|add_quantity "
        } else {
            action = "list-tools|remove_quantity "
        }
        // The products value is built from the new quantity, not the old one.
        trackingData[DataKeys.PRODUCTS] = Utils.getProductsValue(data, updatedQuantity)
        AdobeAnalytics.trackAction(action, trackingData)
    }

    /**
     * Detaches the checkbox listener, so the next bind can set isChecked without firing the
     * previous product's listener.
     */
    internal fun onViewRecycled() {
        viewBinding.productCheckBox.setOnCheckedChangeListener(null)
    }

    companion object {
        val TAG = "MyListToCartViewHolder"
    }
}
