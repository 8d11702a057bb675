/*
 * Two composables wrap the shared SectionHeader, turning a nullable title into annotated text and
 * a content description; the second adds an optional view-all action labelled from resources.
 */
package com.gg.uma.ui.compose.pdp

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.buildAnnotatedString

import com.dornerel.coreui.pantry.components.header.legacy.SectionHeader

@Composable
fun PDPSimpleSectionHeaders(title: String?) {
    // A null title yields an empty annotated string, while the content description receives the
    // null unchanged.
    SectionHeader(title = buildAnnotatedString { title?.let { append(it) } }, titleContentDescription = title)
}

@Composable
fun PDPOfferInThisItemSectionHeaders(title: String? = null, showSeeAll: Boolean = false, seeAllOnClick: () -> Unit = {}) {
    val context = LocalContext.current
    val resources = context.resources
    // With showSeeAll false, both CTA text and its description are null; when true, the
    // description joins view-all text, title and button text with spaces.
    SectionHeader(
        title = buildAnnotatedString { title?.let { append(title) } },
        ctaText = if(showSeeAll) resources.getString(com.dornerel.andztp.R.string.view_all) else null,
        onCtaClick = seeAllOnClick,
        titleContentDescription = title,
        ctaContentDescription = if(showSeeAll) resources.getString(com.dornerel.andztp.R.string.view_all) + " " + title + " " + resources.getString(com.dornerel.andztp.R.string.button_text) else null,
        delegateContentDescription = resources.getString(com.dornerel.mcommerce.android.R.string.accessibility_section_header_cta_action_text_action)
    )

}
