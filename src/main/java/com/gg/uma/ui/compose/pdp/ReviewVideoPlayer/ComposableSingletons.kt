/*
 * Holds three fixed composable lambdas that each draw one white icon, a close icon in two and a
 * thumbs-up review vote icon in the other, ready to pass as icon content.
 */
package com.gg.uma.ui.compose.pdp.ReviewVideoPlayer

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.dornerel.andztp.R as AndztpR
import com.dornerel.mcommerce.android.R

/**
 * Each lambda is built once, when the object is first used, so every read returns the same
 * instance.
 */
internal object ComposableSingletons {
    val lambda1: @Composable () -> Unit =
        {
            Icon(
                painter = painterResource(R.drawable.ic_close_dark),
                contentDescription = stringResource(id = AndztpR.string.close_button),
                tint = Color.White,
            )
        }

    /**
     * Its description uses the same resource class imported as R, written out in full.
     */
    val lambda2: @Composable () -> Unit =
        {
            Icon(
                painter = painterResource(R.drawable.ic_thumb_up_outline_primary),
                contentDescription = stringResource(id = com.dornerel.mcommerce.android.R.string.content_description_for_product_review_vote),
                tint = Color.White,
            )
        }

    /**
     * Draws exactly what lambda1 draws.
     */
    val lambda3: @Composable () -> Unit =
        {
            Icon(
                painter = painterResource(R.drawable.ic_close_dark),
                contentDescription = stringResource(id = AndztpR.string.close_button),
                tint = Color.White,
            )
        }
}
