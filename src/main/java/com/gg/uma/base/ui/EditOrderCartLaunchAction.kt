/*
 * Zero-argument action that reads the store and order ids from an edit-order result and opens the
 * cart through the activity's chat launch path.
 */
package com.gg.uma.base.ui

import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.repository.DataWrapper

internal class EditOrderCartLaunchAction(
    private val activity: BaseActivity,
    private val dataWrapper: DataWrapper<EditOrder>
) : () -> Unit {
    override fun invoke() {
        // The data must already be an EditOrder here, since the cast throws otherwise.
        val storeId = (dataWrapper.data as EditOrder).storeId
        val orderId = (dataWrapper.data as EditOrder).orderId
        activity.launchCartFragmentFromChat(storeId, orderId)
    }
}
