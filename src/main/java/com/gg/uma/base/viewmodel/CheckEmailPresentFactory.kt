/*
 * Each invocation returns a new, empty SingleLiveEvent, so callers never share one.
 */
package com.gg.uma.base.viewmodel

import com.gg.uma.util.SingleLiveEvent

internal object CheckEmailPresentFactory : () -> SingleLiveEvent<Any> {
    override fun invoke(): SingleLiveEvent<Any> = SingleLiveEvent()
}
