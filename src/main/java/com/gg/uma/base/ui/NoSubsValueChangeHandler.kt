/*
 * Applies the outcome of changing a product's substitution value. Only a SUCCESS status with
 * non-null data counts as success. In that case the product's substitution value becomes the long
 * form of the new value, its flag is set from the new value, the caller is told true, and the
 * activity's global substitution value is updated with the checked flag passed in. Any other
 * response reports false and, if the current fragment is a BaseFragment, shows a centered error
 * dialog.
 */
package com.gg.uma.base.ui

import android.content.DialogInterface
import android.view.Gravity
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.ui.BaseFragment
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.AnalyticsErrorTracking
import com.dornerel.mcommerce.android.util.analytics.CartAnalyticsConstants

/**
 * Handles the response of changing a product's substitution value: updates the product on
 * success, or shows an error on failure.
 */
internal class NoSubsValueChangeHandler(
    private val productModel: ProductModel,
    private val newSubstitutionValue: String,
    private val onResponse: (Boolean) -> Unit,
    private val activity: BaseActivity,
    private val checked: Boolean
) : (DataWrapper<*>) -> Unit {

    override fun invoke(response: DataWrapper<*>) {
        if (response.status == DataWrapper.STATUS.SUCCESS && response.data != null) {
            productModel.substitutionValue = Utils.getSubstitutionValueLongForm(newSubstitutionValue)
            // For example "ns" or "NS" set the flag to true, and any other value sets it to false.
            productModel.noSubstitutionChecked = newSubstitutionValue.equals("NS", ignoreCase = true)
            onResponse(true)
            activity.updateGlobalSubValue(checked)
        } else {
            // False is reported before any dialog, and also when no BaseFragment is current and
            // nothing is shown.
            onResponse(false)
            if (com.gg.uma.api.util.Utils.getCurrentFragment(activity) is BaseFragment) {
                var message: String? = response.message
                if (response.message != null && activity.getString(R.string.service_problem_text) == response.message) {
                    message = activity.getString(R.string.service_problem_text_new)
                }
                if (CartAnalyticsConstants.isFromCartPage) {
                    // Yields PN:cart#F:substitution#A:cart#M:alert for analytics.
                    val currentErrorFeature = String.format(
                        "PN:%s#F:%s#A:%s#M:%s",
                        "cart",
                        "substitution",
                        "cart",
                        "alert"
                    )
                    AnalyticsErrorTracking.currentErrorFeature = currentErrorFeature
                    AnalyticsErrorTracking.currentErrorCode = response.errorCode
                }
                // The current fragment is looked up again here, and the cast relies on it still
                // being the BaseFragment checked above.
                val currentFragment = com.gg.uma.api.util.Utils.getCurrentFragment(activity)
                (currentFragment as BaseFragment)
                    .displayError(
                        activity.getString(R.string.service_problem_title),
                        message,
                        null,
                        { dialogInterface: DialogInterface, _: Int -> dialogInterface.dismiss() },
                        Gravity.CENTER
                    )
            }
        }
    }
}
