/*
 * Each invocation returns a new SingleLiveEvent carrying WebviewData, so no two callers share one
 * instance.
 */
package com.gg.uma.feature.fp.viewmodel

import com.gg.uma.common.model.WebviewData
import com.gg.uma.util.SingleLiveEvent

internal object FreshPassTermsEventProvider : () -> SingleLiveEvent<WebviewData> {
    override fun invoke(): SingleLiveEvent<WebviewData> = SingleLiveEvent()
}
