/*
 * Reacts once to the status of removing a product from the list. It detaches the activity's
 * observers from the delete LiveData, shows the custom list snackbar only when the removal
 * succeeded and the flag is enabled, then reports the result. On failure it shows an error alert
 * whose action retries through RetryAmountUpdateAction, restores the product model and ends the
 * stepper's pending API state.
 */
package com.gg.uma.base.ui

import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.util.Util
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.customviews.BaseStepperView
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.Utils

/**
 * Handles the status of removing a product from the list: shows the custom list snackbar on
 * success, or an error alert offering a retry on failure.
 */
internal class DeleteMyListStatusHandler(
    private val activity: BaseActivity,
    private val stepper: BaseStepperView?,
    private val productModel: ProductModel,
    private val onResponse: (Boolean) -> Unit,
    private val listener: BaseActivityProductListener
) : (DataWrapper.STATUS) -> Unit {

    override fun invoke(status: DataWrapper.STATUS) {
        // Detached first so a later emission of the delete LiveData does not run this handler
        // again.
        activity.viewModel.deleteMyListResponseLiveData.removeObservers(activity)
        val success = status == DataWrapper.STATUS.SUCCESS

        if (success && activity.viewModel.isCustomListV1Enabled) {
            Util.customListSnackbar(
                activity.viewModel,
                stepper,
                productModel.name,
                productModel.id,
                ShoppingListUtils.getActiveShoppingListDataModelFromPreferences(),
                false,
                false,
                null,
                false
            )
        }

        // The caller hears the result before the failure alert is shown.
        onResponse(success)

        if (!success) {
            Utils.showMyListErrorAlert(
                "",
                productModel.name,
                RetryAmountUpdateAction(activity, productModel, stepper, listener, onResponse)
            )
            activity.updateProductModel(true, productModel)
            stepper?.onApiFinished()
        }
    }
}
