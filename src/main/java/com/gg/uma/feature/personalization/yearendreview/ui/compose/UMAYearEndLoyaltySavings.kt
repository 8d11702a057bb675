package com.gg.uma.feature.personalization.yearendreview.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

import com.gg.uma.feature.personalization.yearendreview.imageSize

import compose.PDSGlobal

import com.dornerel.mcommerce.android.R

/**
 * The String argument is ignored, so every call draws the same logo. FillBounds stretches the
 * drawable to the set width without keeping its aspect ratio. The null content description keeps
 * screen readers from announcing it.
 */
object `ComposableSingletons$UMAYearEndLoyaltySavingsKt` {
    // Logo image shown for each entry, stretched to the minimum W800 width
    internal var `lambda-1`: @Composable ((String) -> Unit) =
        composableLambdaInstance(2037829635, false) @Composable { _: String ->
            Image(
                modifier =
                    Modifier.imageSize(
                        width = PDSGlobal.sizeWidthMinW800,
                    ),
                painter = painterResource(R.drawable.for_u_logo),
                contentDescription = null,
                contentScale = ContentScale.FillBounds,
            )
        } as @Composable ((String) -> Unit)
}
