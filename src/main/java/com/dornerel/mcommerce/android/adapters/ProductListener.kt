/*
 * Declares the callbacks that product rows use to report user actions to their host. Several take
 * an onResponse or onSuccess lambda, which the host calls to report the result back to the row.
 * For example, the cart holder reverts its no-substitution checkbox when it gets false. A call
 * that names shouldFetchData picks the default overload, which forwards every other argument to
 * the eight-argument version.
 */
package com.dornerel.mcommerce.android.adapters

import android.widget.RadioGroup
import android.widget.ToggleButton
import com.dornerel.coreui.customviews.BaseStepperView
import com.dornerel.coreui.customviews.BaseWeightStepperView
import com.dornerel.mcommerce.android.model.ProductModel

interface ProductListener {
    fun isSignInRequired(): Boolean
    /**
     * Quantity and weight default to zero and setChannelToShop to false. The cart holder passes
     * the position it was bound with.
     */
    fun onAmountUpdate(
        stepper: BaseStepperView?,
        products: List<ProductModel>,
        productModel: ProductModel,
        quantity: Int = 0,
        weight: Float = 0f,
        position: Int,
        setChannelToShop: Boolean = false,
    )

    /**
     * Reports the outcome through onResponse instead of taking a product list and position.
     */
    fun onAmountUpdateForAddToList(
        stepper: BaseStepperView?,
        productModel: ProductModel,
        onResponse: (Boolean) -> Unit,
    )

    /**
     * Called when a weighted out-of-stock item is selected.
     */
    fun onWeightedItemSelectedForOOS(stepper : BaseWeightStepperView, productModel : ProductModel, position : Int)
    /**
     * Called when a counted out-of-stock item is selected.
     */
    fun onItemSelectedForOOS(stepper : BaseStepperView?, productModel : ProductModel, position : Int)
    fun onWeightUpdate(
        stepper: BaseWeightStepperView?,
        products: List<ProductModel>,
        productModel: ProductModel,
        quantity: Int = 0,
        weight: Float =0f,
        position: Int
    )

    fun onWeightUpdateForAddToList(stepper : BaseWeightStepperView?, productModel: ProductModel, showToastMessage : Boolean)
    fun onSwapItemAddToList(stepper : BaseStepperView, productModel: ProductModel)

    /**
     * swipeRemove defaults to false, which is how the cart holder's remove button calls it.
     */
    fun onItemRemoved(products: List<ProductModel>, position: Int, swipeRemove: Boolean = false)
    fun onAddItemToProductList(products: List<ProductModel>, position: Int, productModel: ProductModel)
    /**
     * The toggle button may be null. onResponse carries the add-to-list result back to the caller.
     */
    fun onAddToProductListClicked(checked: Boolean, productModel: ProductModel, toggleButton: ToggleButton?, onResponse: (Boolean) -> Unit)
    fun onMkpFaqSkinnyBannerClicked(productModel: ProductModel)
    /**
     * The cart holder passes true or false to onResponse to keep or revert its checkbox.
     */
    fun onNoSubsValueChange(checked: Boolean, productModel: ProductModel, onResponse: (Boolean) -> Unit)
    /**
     * Every argument except productId defaults to null, so callers pass only the fields they set.
     */
    fun onScheduleAndSaveStatusUpdate(
        productId: String,
        isFirstTimeSnsSub: Boolean? = null,
        isSnsSub: Boolean? = null,
        unit: String? = null,
        count: Int? = null,
        quantity: Int? = null,
        subscriptionPreferences: String? = null,
        comments: String? = null,
    )

    /**
     * The cart holder sends an empty string for an empty note and uses onSuccess to collapse its
     * preference group.
     */
    fun onSaveNotes(
        radioGroup: RadioGroup,
        productModel: ProductModel,
        newComment: String,
        onSuccess: () -> Unit,
    )

    /**
     * The cart's quantity-only schedule-and-save update, called with shouldFetchData. It sends the
     * same update; the listener's observer already refreshes the cart row from the update's
     * response, so shouldFetchData = false is accepted and nothing more is fetched here.
     */
    fun onScheduleAndSaveStatusUpdate(
        productId: String,
        isFirstTimeSnsSub: Boolean? = null,
        isSnsSub: Boolean? = null,
        unit: String? = null,
        count: Int? = null,
        quantity: Int? = null,
        subscriptionPreferences: String? = null,
        comments: String? = null,
        shouldFetchData: Boolean,
    ) = onScheduleAndSaveStatusUpdate(
        productId, isFirstTimeSnsSub, isSnsSub, unit, count, quantity, subscriptionPreferences, comments
    )
}
