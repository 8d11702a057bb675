/*
 * Holds a callback and a limit flag so the call can run later; invoking passes that stored flag.
 */
package com.gg.uma.feature.shoppinglist.viewmodel

class ListLimitReachedCallbackInvoker(
	private val callback: ((Boolean) -> Unit),
	private val limitReached: Boolean,
) {
	operator fun invoke() {
		callback.invoke(limitReached)
	}
}
