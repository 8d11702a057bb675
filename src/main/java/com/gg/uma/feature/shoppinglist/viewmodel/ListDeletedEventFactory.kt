/*
 * Returns a new, empty SingleLiveEvent of Boolean each time it is invoked.
 */
package com.gg.uma.feature.shoppinglist.viewmodel

import com.gg.uma.util.SingleLiveEvent

internal object ListDeletedEventFactory : () -> SingleLiveEvent<Boolean> {
	override fun invoke(): SingleLiveEvent<Boolean> {
		return SingleLiveEvent()
	}
}
