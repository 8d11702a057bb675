/*
 * Renders the weekly ads sheet header: its title comes from a string resource and a left back
 * arrow calls backArrowOnClick.
 */
package com.gg.uma.ui.compose.flyer

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.buildAnnotatedString
import com.dornerel.coreui.pantry.components.header.legacy.SheetHeader
import com.dornerel.mcommerce.android.R

@Composable
fun FlyerSheetHeaderView(
    backArrowOnClick: () -> Unit = {}
) {
    val mContext: Context = LocalContext.current
    val resources = mContext.resources
    val titleView = buildAnnotatedString {
        append(resources.getString(R.string.weekly_ads))
    }
    // The arrow drawable is taken from the andztp R class, while every string comes from the
    // mcommerce one.
    SheetHeader(
        title = titleView,
        leftIcon = com.dornerel.andztp.R.drawable.arrow_left_outlined_24,
        leftIconOnClick = backArrowOnClick,
        leftIconContentDescription = resources.getString(R.string.map_searchview_back_button),
        rightIconContentDescription = resources.getString(R.string.weekly_ads),
    )
}

/**
 * Declared const, so callers get the string inlined at compile time.
 */
const val TEST_TAG_COMPOSE_SHEET_HEADER_DEFAULT = "SheetHeaderDefault"
