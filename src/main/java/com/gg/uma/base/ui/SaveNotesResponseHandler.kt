/*
 * Applies the outcome of saving a product's comment and substitution value. A SUCCESS status with
 * non-null data writes the new comment and substitution fields to the product, collapses its
 * preference view, calls onSuccess and passes the resulting substitution flag to the activity.
 * Otherwise, when the current fragment is a BaseFragment, it records analytics if the cart page
 * flag is set, shows a centered error dialog with a dismiss action, and dismisses the cart
 * progress for a CartFragmentV2. onSuccess is not called on failure.
 */
package com.gg.uma.base.ui

import android.content.DialogInterface
import android.view.Gravity
import com.gg.uma.feature.cartv2.ui.CartFragmentV2
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.ui.BaseFragment
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.AnalyticsErrorTracking
import com.dornerel.mcommerce.android.util.analytics.CartAnalyticsConstants

/**
 * Handles the response of saving a product's notes and substitution preference: updates the
 * product on success, or shows an error on failure.
 */
internal class SaveNotesResponseHandler(
    private val productModel: ProductModel,
    private val newComment: String,
    private val newSubstitutionValue: String,
    private val onSuccess: () -> Unit,
    private val activity: BaseActivity
) : (DataWrapper<*>) -> Unit {

    override fun invoke(response: DataWrapper<*>) {
        if (response.status == DataWrapper.STATUS.SUCCESS && response.data != null) {
            productModel.comment = newComment
            productModel.substitutionValue = Utils.getSubstitutionValueLongForm(newSubstitutionValue)
            // True only when the new value equals "NS" ignoring case, and this same flag is passed
            // to updateGlobalSubValue below.
            productModel.noSubstitutionChecked = newSubstitutionValue.equals("NS", ignoreCase = true)
            // Collapsed only on success, so on failure this field is left as it was.
            productModel.preferenceViewExpanded = false
            onSuccess()
            activity.updateGlobalSubValue(productModel.noSubstitutionChecked)
        } else {
            val currentFragment = com.gg.uma.api.util.Utils.getCurrentFragment(activity)
            if (currentFragment is BaseFragment) {
                var message: String? = response.message
                if (response.message != null && activity.getString(R.string.service_problem_text) == response.message) {
                    message = activity.getString(R.string.service_problem_text_new)
                }
                if (CartAnalyticsConstants.isFromCartPage) {
                    // Yields PN:cart#F:cart#A:cart#M:alert.
                    val currentErrorFeature = String.format(
                        "PN:%s#F:%s#A:%s#M:%s",
                        "cart",
                        "cart",
                        "cart",
                        "alert"
                    )
                    AnalyticsErrorTracking.currentErrorFeature = currentErrorFeature
                    AnalyticsErrorTracking.currentErrorCode = response.errorCode
                }
                currentFragment
                    .displayError(
                        activity.getString(R.string.service_problem_title),
                        message,
                        null,
                        { dialogInterface: DialogInterface, _: Int -> dialogInterface.dismiss() },
                        Gravity.CENTER
                    )
                // The progress is dismissed after the dialog is requested, and only for
                // CartFragmentV2.
                if (currentFragment is CartFragmentV2) {
                    (currentFragment as CartFragmentV2).dismissCartV2Progress()
                }
            }
        }
    }
}
