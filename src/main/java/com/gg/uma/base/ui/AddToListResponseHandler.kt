package com.gg.uma.base.ui

import androidx.lifecycle.LiveData
import com.gg.uma.common.Resource
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.util.Util
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.customviews.BaseStepperView
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.Utils

/**
 * Handles the response of adding a product to the list: shows the custom list snackbar and
 * refreshes the synced list on success, or an error alert offering a retry on failure.
 */
internal class AddToListResponseHandler(
    private val activity: BaseActivity,
    private val productModel: ProductModel,
    private val stepper: BaseStepperView?,
    private val onResponse: (Boolean) -> Unit,
    private val listener: BaseActivityProductListener,
    private val addToListResponse: LiveData<*>
) : (DataWrapper<out Resource<*>?>) -> Unit {

    override fun invoke(response: DataWrapper<out Resource<*>?>) {
        // Removes the activity's observers from the LiveData that addToProductList returned and
        // this handler observes, so later emissions do not run this handler again.
        addToListResponse.removeObservers(activity)

        if (response.status == DataWrapper.STATUS.SUCCESS) {
            if (activity.viewModel.isCustomListV1Enabled) {
                Util.customListSnackbar(
                    activity.viewModel,
                    stepper,
                    productModel.name,
                    productModel.id,
                    ShoppingListUtils.getActiveShoppingListDataModelFromPreferences(),
                    true,
                    true,
                    null,
                    null
                )
            }
            // The synced list is reloaded from the database before the caller is notified.
            activity.viewModel.fetchMyListSyncProductListFromDB()
            onResponse(true)
        } else {
            // Unlike the delete handler, the alert shows the server's message, which may be null.
            val message = response.message
            val action = RetryAmountUpdateAction(activity, productModel, stepper, listener, onResponse)
            Utils.showMyListErrorAlert(message, productModel.name, action)
            onResponse(false)
            // The model is refreshed with false here, while the delete failure path passes true.
            activity.updateProductModel(false, productModel)
            // Puts the stepper back to the model's quantity so it does not keep showing the amount
            // that failed.
            stepper?.run {
                quantity = productModel.qty
                onApiFinished()
            }
        }
    }
}
