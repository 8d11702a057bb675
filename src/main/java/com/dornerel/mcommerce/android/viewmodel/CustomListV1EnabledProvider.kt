/*
 * Reports whether custom list V1 is enabled, asking MyListFeatureFlagUtils each time it is
 * invoked.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils

internal object CustomListV1EnabledProvider : () -> Boolean {
    override fun invoke(): Boolean = MyListFeatureFlagUtils.isCustomListV1Enabled()
}
