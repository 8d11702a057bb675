/*
 * Reads the list PDS component flag from MyListFeatureFlagUtils anew each time it is invoked.
 */
package com.gg.uma.feature.shoppinglist.viewmodel

import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils

internal object IsListPdsComponentEnabledFactory : () -> Boolean {
	override fun invoke(): Boolean {
		return MyListFeatureFlagUtils.isListPdsComponentEnabled()
	}
}
