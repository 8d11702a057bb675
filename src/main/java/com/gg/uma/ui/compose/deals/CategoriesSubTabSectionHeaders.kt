package com.gg.uma.ui.compose.deals

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.buildAnnotatedString

import com.dornerel.coreui.pantry.components.header.legacy.SectionHeader

/**
 * The section header of a deals category sub tab: its title only, read out as it is shown.
 */
@Composable
fun CategoriesSubTabSectionHeaders(title: String) {
    SectionHeader(title = buildAnnotatedString { append(title) }, titleContentDescription = title)
}
