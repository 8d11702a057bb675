/*
 * Binds one product row of a quick-add basket list and keeps the row, the shared ProductModel,
 * QuickBasketViewModel counts and QuickBasketLocalStore in step as the user selects, steps or
 * weighs the item. bind() sets the binding variables, wires every listener and then flushes the
 * binding. The checkbox drives selection: toggleStepper enables or greys out stepperV2.
 * QuickCartItemStepperListenerV2 writes quantity and weight back into the model and store, or
 * resets the row when the amount drops to zero. A map shared by all holders, keyed by product id,
 * remembers which steppers are expanded so a recycled row can restore that state.
 */
package com.gg.uma.feature.personalization.quickadd.ui.viewholder

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Button
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.personalization.quickadd.QuickBasketLocalStore
import com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel
import com.dornerel.andztp.R
import com.dornerel.coreui.customviews.BaseStepperView
import com.dornerel.coreui.customviews.BaseWeightStepperView
import com.dornerel.coreui.customviews.ButtonAnnouncingTextView
import com.dornerel.coreui.customviews.SelectWeightListener
import com.dornerel.coreui.customviews.StepperViewV2
import com.dornerel.coreui.util.setVisible
import com.dornerel.mcommerce.android.customviews.UMACouponOnClickListener
import com.dornerel.mcommerce.android.customviews.UMACouponViewData
import com.dornerel.mcommerce.android.customviews.UMACouponViewNewDesign
import com.dornerel.mcommerce.android.databinding.ViewholderQuickBasketItemBinding
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * stepperFlags is shared across holders and keyed by product id; a true value means that product's
 * stepperV2 was last expanded, and it is read on bind and written on every stepper visibility
 * change.
 */
public class QuickBasketItemViewHolder (
    public val viewBinding: ViewholderQuickBasketItemBinding,
    private val mainActivityViewModel: MainActivityViewModel,
    private val quickBasketViewModel: QuickBasketViewModel,
    private val stepperFlags: MutableMap<String, Boolean >
) : BaseViewHolder<ProductModel>(viewBinding.root) {
    /**
     * Assigned in setQuickBasketStepper during bind; the V2 listener and its delayed collapse use
     * it, so touching it before the first bind throws UninitializedPropertyAccessException.
     */
    lateinit var stepperViewV2: StepperViewV2

    /**
     * This method is to bind the item data to the component
     * @param [position] is an Int that represents the item position in the list
     * @param [products] List<Products> which is the list of all the items in the list
     */
    public fun bind(productModel: ProductModel, position: Int, products: List<ProductModel>) {
        // setQuickBasketStepper sets the checkbox state before setProductCheckBoxListener attaches
        // this product's listener, so that programmatic assignment does not run the new listener;
        // executePendingBindings then applies the binding at once instead of on the next frame.
        with(viewBinding) {
            setProduct(productModel)
            setViewModel(mainActivityViewModel)
            setQuickbasketViewModel(quickBasketViewModel)
            addClickListener(productModel, position, this)
            setQuickBasketStepper(productModel)
            setQuickCartStepperListener(productModel, position, products, this)
            setProductCheckBoxListener(productModel, position, products, this)
            // The checkbox is hidden for added items and shown for all others.
            hideProductCheckBoxIfAdded(productModel)
            updateWeightStepperAccessibilityContentDescription(mainActivityViewModel)
            setSelectWeightStepperListener(productModel, position, products, this)
            setSelectWeightButtonClickListener(productModel, this)
            executePendingBindings()
        }
    }

    /**
     * A row tap refreshes weightIncrement from incrementWeight, stores the live model in
     * QuickBasketLocalStore.productModelFromPDP and opens details with a copy, so changes made on
     * the details screen do not touch the list item directly.
     */
    private fun ViewholderQuickBasketItemBinding.addClickListener(data: ProductModel, position: Int, binding: ViewholderQuickBasketItemBinding) {
        binding.offer.setCouponViewData(getCouponData(data), false, false)
        binding.offer.onClickListener = CouponClickListener(data)
        setButtonRole(binding.quickBasketItem)
        binding.root.setOnClickListener {
            data.weightIncrement = data.incrementWeight.toDouble()
            QuickBasketLocalStore.productModelFromPDP = data
            mainActivityViewModel.openProductDetails(data.copy(), position, false, false, true)
        }
    }

    /**
     * The row is a ConstraintLayout, so accessibility services would not otherwise report it as
     * actionable; setting the node class name to Button makes them announce it as a button.
     */
    private fun setButtonRole(quickBasketItem: ConstraintLayout) {
        // Announce the item as a button for accessibility services
        ViewCompat.setAccessibilityDelegate(quickBasketItem, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.className = Button::class.java.name
            }
        })
    }

    /**
     * This method is to bind the coupon data into the UMACouponView
     * @param data ProductModel that bounds the coupon details
     * @return UMACouponViewData
     */
    private fun getCouponData(data: ProductModel): UMACouponViewData {
        // The coupon view gets the product's offers together with its id.
        return UMACouponViewData(data.offers, data.id)
    }

    /**
     * Weighted items (displayType 3) get a wider collapsed stepper, 64dp against margin_40,
     * presumably to fit a weight value rather than a count.
     */
    private fun ViewholderQuickBasketItemBinding.setQuickBasketStepper(data: ProductModel) {
        stepperViewV2 = stepperV2
        // Display type 3 is a weighted item
        stepperV2.collapsedWidth = if(data.displayType == 3) stepperV2.context.resources.getDimensionPixelSize(
            R.dimen.dimen_64dp) else
            stepperV2.context.resources.getDimensionPixelSize(
                R.dimen.margin_40)
        stepperViewV2.listener = QuickCartItemStepperListenerV2(data) { setStepperOverlayContentDescription() }

        // The expanded or collapsed state comes from stepperFlags, not from the view, because a
        // recycled view may still show another product's state; products with a null id skip this
        // restore.
        data.id?.let {
            if (stepperFlags[it] == true) {
                stepperViewV2.expand(false)
            } else {
                stepperViewV2.collapse(false)
            }
        }

        //Select all
        productCheckBox.isChecked = data.isItemSelected
        toggleStepper(data.isItemSelected)
        if(UtilFeatureFlagRetriever.shouldShowQuickStartSelectAll()) {
            quickBasketViewModel.updateTotalSelectedCount(data.isItemSelected, data.id)
            QuickBasketLocalStore.updateQuickBasketList(data.id, data)
        }
    }

    /**
     * Wires the other stepper to the MainActivity product listener. The add button's description
     * joins the uma_coreui_add string and the product description with one space.
     */
    private fun ViewholderQuickBasketItemBinding.setQuickCartStepperListener(data: ProductModel, position: Int, products: List<ProductModel>, binding: ViewholderQuickBasketItemBinding) {
        binding.stepper.listener = QuickCartItemStepperListener(data, position, products) { setStepperOverlayContentDescription() }
        binding.stepper.findViewById<ButtonAnnouncingTextView>(R.id.addButton)?.let {
            it.contentDescription = String.format("%s %s", root.context.getString(R.string.uma_coreui_add), data.description)
        }
    }

    /**
     * With the flag on, a click listener reads isChecked after the tap has toggled it and also
     * refreshes the select-all text. With it off, a checked-change listener is used, which also
     * fires on programmatic isChecked changes; that is why onViewRecycled detaches it.
     */
    private fun ViewholderQuickBasketItemBinding.setProductCheckBoxListener(data: ProductModel, position: Int, products: List<ProductModel>, binding: ViewholderQuickBasketItemBinding) {
        if(UtilFeatureFlagRetriever.shouldShowQuickStartSelectAll()) {
            binding.productCheckBox.setOnClickListener {
                quickBasketViewModel.tvQscOptionClicked = false
                val isChecked = binding.productCheckBox.isChecked
                data.isItemSelected = isChecked
                toggleStepper(isChecked)
                updateQuickBasketState(data)
                if (quickBasketViewModel.isFromProductList) {
                    quickBasketViewModel.trackCheckUncheckEvent(isChecked, data.id)
                }
                quickBasketViewModel.updateSelectAllText()
            }
        }
        else {
            binding.productCheckBox.setOnCheckedChangeListener { _, isChecked ->
                data.isItemSelected = isChecked
                toggleStepper(isChecked)
                quickBasketViewModel.updateTotalSelectedCount(isChecked, data.id)
                if (quickBasketViewModel.isFromProductList) {
                    quickBasketViewModel.trackCheckUncheckEvent(isChecked, data.id)
                }
                QuickBasketLocalStore.updateQuickBasketList(data.id, data)
            }
        }
    }

    // The overlay that covers the row while a stepper is open reads as the action that closes it.
    private fun ViewholderQuickBasketItemBinding.setStepperOverlayContentDescription() {
        // The dismiss string is formatted with stepperV2.stepperFor, so the overlay describes
        // which stepper a tap on it will close.
        stepperOverlay.contentDescription = root.context.getString(
            R.string.coreui_stepper_view_dismiss,
            stepperV2.stepperFor
        )
    }

    private fun ViewholderQuickBasketItemBinding.hideProductCheckBoxIfAdded(data: ProductModel) {
        productCheckBox.setVisible(!data.isItemAdded)
    }

    /**
     * The add-weight button reads the select-weight label from MainActivityViewModel instead of
     * its own text.
     */
    private fun ViewholderQuickBasketItemBinding.updateWeightStepperAccessibilityContentDescription(mainActivityViewModel: MainActivityViewModel) {
        selectWeightStepper.findViewById<ButtonAnnouncingTextView>(R.id.addWeightButton)?.let {
            it.contentDescription = (mainActivityViewModel.getProductSelectWeightLabel())
        }
    }

    /**
     * Both the stepper's own select-weight click and selectWeightButton open the same weight
     * picker for this product.
     */
    private fun ViewholderQuickBasketItemBinding.setSelectWeightStepperListener(data: ProductModel, position: Int, products: List<ProductModel>, binding: ViewholderQuickBasketItemBinding) {
        selectWeightStepper.selectWeightListener = object : SelectWeightListener {
            override fun onClicked() {
                mainActivityViewModel.openProductWeight(data, binding.selectWeightStepper)
            }
        }

        selectWeightStepper.listener = object : BaseWeightStepperView.StepperListener {
            // Analytics compares the new weight with the model's current selectedWeight, for
            // example 1.0 to 1.5 tracks an increase, and this check runs before anything updates
            // the model.
            override fun onWeightUpdate(stepper: BaseWeightStepperView, quantity: Int, weight: Float) {
                if(quickBasketViewModel.isFromProductList){
                    quickBasketViewModel.trackQtyOrWeightChangeAction(isIncreased = weight > data.selectedWeight, data.id)
                }
                // A zero weight is not forwarded to the product listener and leaves the overlay
                // description unchanged.
                if (weight != 0f) {
                    (root.context as? MainActivity)?.productListener?.onWeightUpdate(
                        stepper, products, data, quantity, weight, position
                    )
                    setStepperOverlayContentDescription()
                }
            }
        }
    }

    private fun ViewholderQuickBasketItemBinding.setSelectWeightButtonClickListener(data: ProductModel, binding: ViewholderQuickBasketItemBinding) {
        binding.selectWeightButton.setOnClickListener {
            mainActivityViewModel.openProductWeight(
                data,
                selectWeightStepper
            )
        }
    }

    /**
     * Routes coupon taps for this row; the ProductModel is captured when the listener is created
     * on each bind.
     */
    private inner class CouponClickListener(private val data: ProductModel) : UMACouponOnClickListener {
        /**
         * Clipping only starts while the coupon view shows UNCLIPPED, so tapping an already
         * clipped coupon does nothing.
         */
        override fun onClipped(offer: OfferObject) {
            if (viewBinding.offer.currentState == UMACouponViewNewDesign.UMACouponState.UNCLIPPED) {
                clipOffer(offer, false)
            }
        }

        override fun onClicked(offer: OfferObject) {
            openOfferDetailsPage(offer, data)
        }

        /**
         * With several offers, the drawer analytics event is sent before the multi-offer screen
         * opens.
         */
        override fun onMultipleClicked() {
            mainActivityViewModel.offerDrawerAnalytics(data)
            mainActivityViewModel.openMultiOffers(data)
        }

        /**
         * @param offer OfferObject Offer
         */
        fun clipOffer(offer: OfferObject, autoClipped: Boolean = false) {
            offer.productId = data.id
            //Update carouselTitle value for Analytics track
            offer.analyticsCarouselTitle = "quick-add"
            mainActivityViewModel.clipOffer(offer, autoClipped, data, absoluteAdapterPosition, true)
        }

        /**
         * The offer object is changed in place with the product's UPC, image URL and promo end
         * date; CMS BOGO offers also take the product's description and image as their title and
         * image.
         */
        private fun openOfferDetailsPage(offerObject: OfferObject, data: ProductModel) {
            mainActivityViewModel.offerDrawerAnalytics()
            offerObject.productUpc = data.upc
            offerObject.productImageUrl = data.imageUrl
            offerObject.cmsBogoEndDate = data.promoEndDate
            if (offerObject.isCMSBogo) {
                offerObject.title = data.description
                offerObject.image = data.imageUrl
            }
            mainActivityViewModel.openOfferDetails(offerObject)
        }
    }

    /**
     * Called with false while a stepper is open, this blocks taps on the coupon, row and checkbox
     * and shows the overlay. The overlay change is posted to the root view, so it runs after the
     * current message on the main thread.
     */
    public fun setClickableProperties(clickable: Boolean) {
        with(viewBinding) {
            offer.isClickable = clickable
            quickBasketItem.isClickable = clickable
            productCheckBox.isClickable = clickable
            root.post {
                stepperOverlay.setVisible(!clickable)
            }
        }
    }

    // Binding is done in bind()
    override fun onBindData(data: ProductModel) {
    }

    /**
     * Detaching the checked-change listener keeps the next bind's isChecked assignment from
     * running the previous product's listener.
     */
    internal fun onViewRecycled() {
        viewBinding.productCheckBox.setOnCheckedChangeListener(null)
    }

    /**
     * Marks the item selected when the quantity is above zero. It forwards the change only when
     * the row's context is MainActivity; otherwise the model still changes but nothing is
     * forwarded.
     */
    private inner class QuickCartItemStepperListener(
        private val data: ProductModel,
        private val position: Int,
        private val products: List<ProductModel>,
        private val overlayContentDescriptionCallback: () -> Unit
    ) : BaseStepperView.StepperListener {

        override fun onAmountUpdate(stepper: BaseStepperView, quantity: Int, weight: Float) {
            data.isItemSelected = quantity > 0
            val context = itemView.context
            val mainActivity = if (context is MainActivity) context else null
            mainActivity?.productListener?.onAmountUpdate(
                stepper, products, data, quantity, weight, position
            )
            overlayContentDescriptionCallback()
        }
    }

    /**
     * Handles the basket stepper: a nonzero amount is written into the model and store, while
     * zero, or zero weight on a weighted item, resets the row to unselected with quantity 1.
     */
    private inner class QuickCartItemStepperListenerV2(
        private val data: ProductModel,
        private val overlayContentDescriptionCallback: () -> Unit
    ) : BaseStepperView.StepperListener {

        override fun onAmountUpdate(stepper: BaseStepperView, quantityValue: Int, weightValue: Float) {
            //Analytics quantity or weight tracker
            if (quickBasketViewModel.isFromProductList) {
                // Compares against the model before it is updated: weight with selectedWeight for
                // weighted items, otherwise quantity with qty, for example qty 2 stepped to 3
                // tracks an increase.
                val quantityOrWeight = if (data.displayType == 3) weightValue > data.selectedWeight else quantityValue > data.qty
                quickBasketViewModel.trackQtyOrWeightChangeAction(isIncreased = quantityOrWeight, data.id)
            }
            // For example, a non-weighted item with quantity 2 and weight 0 keeps its amount, but
            // a weighted item whose weight reaches 0 goes to the reset branch.
            if (quantityValue != 0 && (weightValue != 0.0f || data.displayType != 3)) {
                if (data.displayType == 3) {
                    data.selectedWeight = weightValue
                    stepper.weight = data.selectedWeight
                }
                if (data.displayType != 3 && !quickBasketViewModel.isFromProductList) {
                    // Applies only the change to the running count: with a count of 5 and qty
                    // moving from 2 to 4, it becomes 5 - 2 + 4 = 7. This must run before data.qty
                    // is overwritten.
                    quickBasketViewModel.itemsSelectedCount = quickBasketViewModel.itemsSelectedCount - data.qty + quantityValue
                }
                data.qty = quantityValue
                stepper.quantity = data.qty
                stepper.total = mainActivityViewModel.getTotalItemsInCart()
                QuickBasketLocalStore.updateQuickBasketList(data.id, data)
                // onApiFinished is called after quantity and total are set, so the stepper shows
                // the updated values.
                stepper.onApiFinished()
                overlayContentDescriptionCallback()
            } else {
                // Reset: the stepper is disabled, quantity returns to 1 and the checkbox is
                // cleared; the collapse is immediate from the product list and delayed by 1000 ms
                // elsewhere.
                toggleStepper(false)
                data.qty = 1
                data.isItemSelected = false
                viewBinding.productCheckBox.isChecked = false
                if (quickBasketViewModel.isFromProductList) {
                    stepperViewV2.collapse(true)
                } else {
                    stepperViewV2.postDelayed({ stepperViewV2.collapse(true) }, 1000)
                }
                stepper.quantity = 1
                stepper.total = mainActivityViewModel.getTotalItemsInCart()
                stepper.onApiFinished()
                if (data.displayType == 3) {
                    // A weighted item's selected weight returns to its increment, so the next
                    // selection starts from one step.
                    data.selectedWeight = data.incrementWeight
                }
                if (UtilFeatureFlagRetriever.shouldShowQuickStartSelectAll()) {
                    updateQuickBasketState(data)
                    quickBasketViewModel.updateSelectAllText()
                }
                else {
                    quickBasketViewModel.updateTotalSelectedCount(false, data.id)
                    QuickBasketLocalStore.updateQuickBasketList(data.id, data)
                }
            }
        }

        /**
         * Records the visibility in stepperFlags so rebinding restores it; while the stepper is
         * shown, the rest of the row is made non-clickable.
         */
        override fun onStepperVisibilityChange(value: Boolean) {
            data.id?.let {
                stepperFlags[it] = value
            }
            setClickableProperties(!value)
        }
    }

    /**
     * Sets the enabled state, background, quantity text colour and focusability together. The
     * click listener captures isEnabled, so each call replaces it, and a click is passed to the
     * inner cl_stepper only while enabled.
     */
    fun toggleStepper(isEnabled: Boolean) = with(viewBinding) {
        stepperV2.setEnabled(isEnabled)
        val stepper = stepperV2.findViewById<ConstraintLayout>(R.id.cl_stepper)
        stepper.background = getBackground(isEnabled)
        stepper.isEnabled = isEnabled
        stepperV2.findViewById<AppCompatTextView>(R.id.tv_stepper_quantity).setTextColor(getTextColor(isEnabled))
        stepperV2.isFocusable = isEnabled

        stepperV2.setOnClickListener {
            if (isEnabled) {
                stepper.performClick()
            }
        }
    }

    /**
     * Checked rows use the SDK colorPrimary; unchecked rows use the disabled stepper colour.
     */
    fun getTextColor(isChecked: Boolean): Int {
        return if (isChecked) {
            viewBinding.root.context.getColor(com.obrelia.sdk.R.color.colorPrimary)
        } else {
            viewBinding.root.context.getColor(R.color.uma_stepper_disabled)
        }
    }

    /**
     * Chooses the normal or disabled stepper background drawable; AppCompatResources may return
     * null.
     */
    fun getBackground(isChecked: Boolean): Drawable? {
        return if (isChecked) {
            AppCompatResources.getDrawable(
                viewBinding.root.context,
                R.drawable.core_ui_uma_stepper_new_view_bg
            )
        } else {
            AppCompatResources.getDrawable(
                viewBinding.root.context,
                R.drawable.core_ui_uma_stepper_new_view_bg_disabled
            )
        }
    }

    companion object {
        val TAG = "QuickBasketItemViewHolder"
    }

    /**
     * Reports the current selection to the view model's count and writes the model to the local
     * store; used by the select-all flag paths.
     */
    private fun updateQuickBasketState(data: ProductModel) {
        quickBasketViewModel.updateTotalSelectedCount(data.isItemSelected, data.id)
        QuickBasketLocalStore.updateQuickBasketList(data.id, data)
    }
}
