package com.gg.uma.feature.productdetail.viewmodel

import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils

/**
 * Provider of the e-com 1P custom list v1 feature flag
 */
internal object IsECom1pCustomListV1EnabledProvider : () -> Boolean {
    /**
     * This object keeps no value, so each call reads the flag again.
     */
    override fun invoke(): Boolean {
        return MyListFeatureFlagUtils.isECom1pCustomListV1Enabled()
    }
}
