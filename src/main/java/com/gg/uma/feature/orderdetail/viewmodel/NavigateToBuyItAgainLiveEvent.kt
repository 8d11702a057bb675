/*
 * Each invocation returns a new SingleLiveEvent for nullable Boolean values.
 */
package com.gg.uma.feature.orderdetail.viewmodel

import com.gg.uma.util.SingleLiveEvent

private object NavigateToBuyItAgainLiveEvent : () -> SingleLiveEvent<Boolean?> {
    override fun invoke() = SingleLiveEvent<Boolean?>()
}
