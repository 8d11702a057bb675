/*
 * Lists the outcomes of adding, deleting or updating gift details, each with a string value, plus
 * an IDLE state.
 */
package com.gg.uma.feature.gifting.models

enum class GiftDetailSubmitResult(val value: String) {
    DETAIL_ADDED("giftmsg_detail_added"),
    DETAIL_ADD_FAILED("giftmsg_detail_add_failed"),
    DETAIL_DELETED("giftmsg_detail_deleted"),
    DETAIL_DELETION_FAILED("giftmsg_detail_deletion_failed"),
    DETAIL_UPDATED("giftmsg_detail_updated"),
    DETAIL_UPDATE_FAILED("giftmsg_detail_update_failed"),
    IDLE("idle")
}
