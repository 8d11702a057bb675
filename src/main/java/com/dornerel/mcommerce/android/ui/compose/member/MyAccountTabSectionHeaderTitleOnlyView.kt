package com.dornerel.mcommerce.android.ui.compose.member

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.buildAnnotatedString

import com.dornerel.coreui.pantry.components.header.legacy.SectionHeader

/**
 * A section header of the account tab that shows only a title, read out with the given content description.
 */
@Composable
fun MyAccountTabSectionHeaderTitleOnlyView(text: String, contentDescription: String) {
    SectionHeader(title = buildAnnotatedString { append(text) }, titleContentDescription = contentDescription)
}
