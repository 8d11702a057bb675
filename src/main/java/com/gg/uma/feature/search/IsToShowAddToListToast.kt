/*
 * Each invocation returns a new SingleLiveEvent rather than one shared instance.
 */
package com.gg.uma.feature.search

import com.dornerel.mcommerce.android.util.SingleLiveEvent

internal val IsToShowAddToListToast: () -> SingleLiveEvent<Any> = { SingleLiveEvent() }
