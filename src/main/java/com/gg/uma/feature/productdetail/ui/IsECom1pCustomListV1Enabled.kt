/*
 * Exposes the custom-list feature-flag check as a no-argument Boolean function, read again on each
 * call.
 */
package com.gg.uma.feature.productdetail.ui

import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils

internal object IsECom1pCustomListV1Enabled : () -> Boolean {
    override fun invoke(): Boolean = MyListFeatureFlagUtils.isECom1pCustomListV1Enabled()
}
