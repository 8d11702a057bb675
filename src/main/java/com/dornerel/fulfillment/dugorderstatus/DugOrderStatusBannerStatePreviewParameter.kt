/*
 * Feeds Compose previews a fixed sequence of banner states, so each banner variant can be rendered
 * without live data.
 */
package com.dornerel.fulfillment.dugorderstatus

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.dornerel.fulfillment.dugarrival.model.ArrivalStatus

/**
 * The sequence holds seven states: an all-default one, then STORE_NOTIFIED, HANDOFF_COLLECTED and
 * COMPLETE, each once with isWaitTimeOver false and once with it true. A phone number is given
 * only to the two non-COMPLETE states whose wait time is over.
 */
class DugOrderStatusBannerStatePreviewParameter : PreviewParameterProvider<DugOrderStatusBannerState> {
    /**
     * Each inline comment sits after the state it names, not before it.
     */
    override val values: Sequence<DugOrderStatusBannerState> =
        sequenceOf(
            DugOrderStatusBannerState(),
            // Default state - Dug banner
            DugOrderStatusBannerState(
                arrivalStatus = ArrivalStatus.STORE_NOTIFIED,
                code = "3548"
            ),
            // Dug - Store notified
            DugOrderStatusBannerState(
                arrivalStatus = ArrivalStatus.STORE_NOTIFIED,
                isWaitTimeOver = true,
                storePhoneNumber = "555-555-0100",
                code = "3548"
            ),
            // Delayed banner
            DugOrderStatusBannerState(
                arrivalStatus = ArrivalStatus.HANDOFF_COLLECTED,
                code = "3548"
            ),
            // Dug Manager notified
            DugOrderStatusBannerState(
                arrivalStatus = ArrivalStatus.HANDOFF_COLLECTED,
                isWaitTimeOver = true,
                storePhoneNumber = "555-555-0100",
                code = "3548"
            ),
            // Delayed banner
            DugOrderStatusBannerState(
                arrivalStatus = ArrivalStatus.COMPLETE,
                code = "3548",
                isWaitTimeOver = false
            ),
            // Dug pickedup banner
            DugOrderStatusBannerState(
                arrivalStatus = ArrivalStatus.COMPLETE,
                code = "3548",
                isWaitTimeOver = true
            )
            // Dug pickedup banner delayed
        )
}
