/*
 * Supplies three sample header states for Compose previews: one with only the first flag set and
 * empty texts, then pickup and delivery samples with the second flag set and filled-in texts.
 */
package com.gg.uma.feature.aemlandingpage.ui.compose

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.gg.uma.feature.flashv2.model.FlashV2HeaderState
import kotlin.sequences.Sequence
import kotlin.sequences.sequenceOf

class FlashHeaderPreviewParameterProvider : PreviewParameterProvider<FlashV2HeaderState> {
  /**
   * Each read builds a fresh sequence through the getter.
   */
  override val values: Sequence<FlashV2HeaderState>
    get() =
        sequenceOf(
            FlashV2HeaderState(
                true,
                false,
                "",
                "",
                ""
            ),
            FlashV2HeaderState(
                false,
                true,
                "Pickup",
                "25 mins",
                "Checkout by 8:00 PM"
            ),
            FlashV2HeaderState(
                false,
                true,
                "Delivery",
                "25 mins",
                "Checkout by 8:00 PM"
            )
        )
}
