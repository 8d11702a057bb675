/*
 * Renders a bottom-sheet header whose title is the optional savings text and whose right-side
 * close icon runs closeOnClick.
 */
package com.gg.uma.ui.compose.deals.savings

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.buildAnnotatedString
import com.dornerel.andztp.R
import com.dornerel.coreui.pantry.components.header.legacy.SheetHeader

@Composable
fun SavingsBottomSheetHeaderView(
    title: String?,
    closeOnClick: () -> Unit = {}
) {
    val mContext = LocalContext.current
    val resources = mContext.resources
    val titleView = buildAnnotatedString {
        title?.let { append(it) }
    }
    // A null title yields an empty heading, and the heading description then becomes the close
    // string plus a trailing space.
    SheetHeader(
        title = titleView,
        rightIcon = R.drawable.close_outlined_24,
        rightIconOnClick = closeOnClick,
        rightIconContentDescription = title,
        headingContentDescription = resources.getString(R.string.close) + " " + title.orEmpty()
    )
}
