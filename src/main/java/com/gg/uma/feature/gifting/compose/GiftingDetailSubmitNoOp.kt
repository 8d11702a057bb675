package com.gg.uma.feature.gifting.compose

import com.gg.uma.feature.gifting.models.GiftDetailSubmitType

/**
 * No-op for the five-argument submit callback; all arguments are ignored.
 */
private object GiftingDetailSubmitNoOp :
    (Boolean, String, String, String, GiftDetailSubmitType) -> Unit {
    override fun invoke(
        p1: Boolean,
        p2: String,
        p3: String,
        p4: String,
        p5: GiftDetailSubmitType
    ) = Unit
}
