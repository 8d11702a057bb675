/*
 * Creates a new one-shot Boolean SingleLiveEvent each time the factory is invoked.
 */
package com.gg.uma.feature.shoppinglist.viewmodel

import com.gg.uma.util.SingleLiveEvent

private object AllItemsRemovedEventFactory : () -> SingleLiveEvent<Boolean> {
    override fun invoke(): SingleLiveEvent<Boolean> {
        return SingleLiveEvent()
    }
}
