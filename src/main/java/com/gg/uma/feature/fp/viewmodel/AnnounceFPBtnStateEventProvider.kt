/*
 * Each invocation returns a new, unshared SingleLiveEvent carrying Boolean values.
 */
package com.gg.uma.feature.fp.viewmodel

import com.gg.uma.util.SingleLiveEvent

internal object AnnounceFPBtnStateEventProvider : () -> SingleLiveEvent<Boolean> {
    override fun invoke(): SingleLiveEvent<Boolean> = SingleLiveEvent()
}
