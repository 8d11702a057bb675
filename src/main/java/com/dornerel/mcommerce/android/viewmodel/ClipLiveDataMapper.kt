/*
 * Turns a clip-offer result into an Event that holds that same result, as a function object usable
 * wherever such a mapping is expected.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.data.Event
import com.dornerel.mcommerce.android.model.offer.ClipOfferResponse

internal object ClipLiveDataMapper : (DataWrapper<ClipOfferResponse>) -> Event<DataWrapper<ClipOfferResponse>> {
    override fun invoke(value: DataWrapper<ClipOfferResponse>): Event<DataWrapper<ClipOfferResponse>> = Event(value)
}
