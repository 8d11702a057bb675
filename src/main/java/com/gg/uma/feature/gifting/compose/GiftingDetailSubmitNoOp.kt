/*
 * Matches the five-argument submit callback (submit flag, recipient name, sender name, message,
 * submit type) and ignores every argument.
 */
package com.gg.uma.feature.gifting.compose

import com.gg.uma.feature.gifting.models.GiftDetailSubmitType

private object GiftingDetailSubmitNoOp :
    (Boolean, String, String, String, GiftDetailSubmitType) -> Unit {
    override fun invoke(
        isSubmit: Boolean,
        recipientName: String,
        senderName: String,
        giftMessage: String,
        type: GiftDetailSubmitType
    ) = Unit
}
