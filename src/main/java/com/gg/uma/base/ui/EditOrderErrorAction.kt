/*
 * Zero-argument action that shows an edit-order error, with its code and message, as a centered
 * dialog on the fragment in the main container.
 */
package com.gg.uma.base.ui

import android.content.DialogInterface
import android.view.Gravity
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.ui.BaseFragment
import com.dornerel.mcommerce.android.util.AppsFlyerWrapper

internal class EditOrderErrorAction(
    private val activity: BaseActivity,
    private val dataWrapper: DataWrapper<EditOrder>
) : () -> Unit {
    override fun invoke() {
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)
        // Nothing is shown when the container is empty or holds a fragment that is not a
        // BaseFragment.
        if (fragment is BaseFragment) {
            // The first listener hands any delayed AppsFlyer deep link on, and the second closes
            // the dialog.
            fragment.displayError(
                dataWrapper.errorCode,
                dataWrapper.message,
                DialogInterface.OnClickListener { _, _ ->
                    AppsFlyerWrapper.getInstance().handleDelayedDeepLinkWithParams()
                },
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    // The dialog is dismissed before resetAppsFlyerMapNSection runs on the shared
                    // view model.
                    activity.viewModel.resetAppsFlyerMapNSection()
                },
                Gravity.CENTER
            )
        }
    }
}
