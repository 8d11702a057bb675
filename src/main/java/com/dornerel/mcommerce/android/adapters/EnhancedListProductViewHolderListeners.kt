package com.dornerel.mcommerce.android.adapters

import android.view.View
import android.widget.ToggleButton
import com.dornerel.coreui.customviews.BaseStepperView
import com.dornerel.coreui.customviews.BaseWeightStepperView
import com.dornerel.coreui.customviews.SelectWeightListener
import com.dornerel.coreui.util.setVisible
import com.dornerel.mcommerce.android.customviews.UMACouponOnClickListener
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.mcommerce.android.R

/*
 * The listeners that EnhancedListProductViewHolder.bind hands to the views of its card. Each is
 * built with the product and position of that bind, so a recycled holder reports for the product
 * it now shows.
 */

/** The coupon of the card: a tap opens the offer, the clip button clips it for a signed-in shopper. */
internal class CouponClickListener(
    private val listener: ProductListener?,
    private val viewModel: MainActivityViewModel,
    private val holder: EnhancedListProductViewHolder,
    private val productModel: ProductModel,
    private val position: Int
) : UMACouponOnClickListener {

    override fun onClipped(appliedOffer: OfferObject) {
        if (listener?.isSignInRequired() == true) {
            holder.bindClipOffer(viewModel, productModel, position, appliedOffer)
        }
    }

    override fun onClicked(offer: OfferObject) {
        viewModel.offerDrawerAnalytics()
        // The details screen shows the product's image, UPC and promo end date with the offer.
        offer.apply {
            productImageUrl = productModel.imageUrl
            productUpc = productModel.upc
            cmsBogoEndDate = productModel.promoEndDate
        }
        viewModel.openOfferDetails(offer)
    }

    override fun onMultipleClicked() {
        viewModel.offerDrawerAnalytics(productModel)
        viewModel.openMultiOffers(productModel)
    }
}

/** The add-to-list stepper of the out-of-stock similar items: the count picks this product as the swap. */
internal class StepperClickListener(
    private val listener: ProductListener?,
    private val productModel: ProductModel,
    private val position: Int,
    private val holder: EnhancedListProductViewHolder
) : BaseStepperView.StepperListener {

    override fun onAmountUpdate(stepper: BaseStepperView, quantity: Int, weight: Float) {
        // The listener reads the new count from the model.
        productModel.quantityAddedInProductList = quantity
        listener?.onItemSelectedForOOS(stepper, productModel, position)
    }
}

/** The weight stepper of the out-of-stock similar items: the weight picks this product as the swap. */
internal class WeightStepperListener(
    private val productModel: ProductModel,
    private val listener: ProductListener?,
    private val position: Int,
    private val holder: EnhancedListProductViewHolder
) : BaseWeightStepperView.StepperListener {

    override fun onWeightUpdate(stepper: BaseWeightStepperView, quantity: Int, weight: Float) {
        productModel.selectedWeightInProductList = weight
        listener?.onWeightedItemSelectedForOOS(stepper, productModel, position)
    }
}

/** The weight label of the stepper opens the weight picker, as the select weight button does. */
internal class SelectWeightChangeListener(
    private val viewModel: MainActivityViewModel,
    private val productModel: ProductModel,
    private val holder: EnhancedListProductViewHolder
) : SelectWeightListener {

    override fun onClicked() {
        viewModel.openProductWeightForEligibleItem(productModel, holder.binding.selectWeightStepper, true)
    }
}

/** A weight stepped down to nothing clears the list weight and brings the select weight button back. */
internal class EmptyWeightCallback(
    private val productModel: ProductModel,
    private val holder: EnhancedListProductViewHolder,
    private val viewModel: MainActivityViewModel
) : () -> Unit {

    override fun invoke() {
        productModel.selectedWeightInProductList = 0f
        holder.binding.selectWeightStepper.visibility = View.GONE
        holder.binding.selectWeightButton.setVisible(viewModel.isToShowSelectWeightViewForList(productModel))
    }
}

/** The list toggle was checked: once the product is in the list, say so and track it. */
internal class OfferSelectionCallback(
    private val holder: EnhancedListProductViewHolder,
    private val viewModel: MainActivityViewModel,
    private val dataMap: HashMap<DataKeys, Any?>,
    private val productModel: ProductModel
) : (Boolean) -> Unit {

    override fun invoke(isSuccess: Boolean) {
        if (!isSuccess) return
        val toggle: ToggleButton = holder.binding.toggleAddProductToLists
        viewModel.updateProductIdsToBeRefreshed(productModel, true)
        if (!viewModel.isCustomListV1Enabled) {
            val message = Utils.getAddToastMsg(Utils.getMessageForCustomSnackBar(toggle.context, productModel.name, 0))
            customSnackbarWithADA(viewModel, toggle, Utils.getUnderlinedTextForMyListAdd(message), toggle.context,
                Utils.getToastDuration(message, toggle.context))
        }
        viewModel.notifyProductAdditionOrDeletion(true)
        AdobeAnalytics.trackAction("product-card|add-to-list", dataMap)
    }
}

/** The list toggle was unchecked: once the product is out of the list, say so and track it. */
internal class OfferDeselectionCallback(
    private val holder: EnhancedListProductViewHolder,
    private val viewModel: MainActivityViewModel,
    private val dataMap: HashMap<DataKeys, Any?>,
    private val productModel: ProductModel
) : (Boolean) -> Unit {

    override fun invoke(isSuccess: Boolean) {
        if (!isSuccess) return
        val toggle: ToggleButton = holder.binding.toggleAddProductToLists
        if (!viewModel.isCustomListV1Enabled) {
            val message = toggle.context.getString(
                R.string.product_removed, Utils.getMessageForCustomSnackBar(toggle.context, productModel.name, 1)
            )
            customSnackbarWithADA(viewModel, toggle, Utils.getUnderlinedTextForMyListAdd(message), toggle.context,
                Utils.getToastDuration(message, toggle.context))
        }
        viewModel.updateProductIdsToBeRefreshed(productModel, true)
        viewModel.notifyProductAdditionOrDeletion(false)
        AdobeAnalytics.trackAction("product-card|remove-from-list", dataMap)
    }
}
