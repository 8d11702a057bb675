/*
 * Holds one composable lambda, built once at file level and reused, that draws a strip whose
 * height is the space50 spacing token and whose fill is a color resource.
 */
package com.gg.uma.ui.compose.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.dornerel.pharmacy.R
import compose.PDSGlobal

// Thin divider drawn between search result sections.
@Suppress("ktlint:standard:property-naming", "UNCHECKED_CAST")
internal val `lambda-1`: (@Composable () -> Unit) =
    composableLambdaInstance(-419626177, false) @Composable {
        // With no width modifier, the Spacer's width comes from its parent's constraints. The
        // color resource is looked up each time the lambda composes.
        Spacer(modifier = Modifier
            .height(PDSGlobal.space50)
            .background(colorResource(id = R.color.vaccine_checkbox_disabled)))
    } as (@Composable () -> Unit)
