/*
 * Creates a new one-shot String SingleLiveEvent each time the factory is invoked.
 */
package com.gg.uma.feature.shoppinglist.viewmodel

import com.gg.uma.util.SingleLiveEvent

internal object CreateOrEditApiErrorMessagesFactory : () -> SingleLiveEvent<String> {
    override fun invoke(): SingleLiveEvent<String> {
        return SingleLiveEvent()
    }
}
