package com.dornerel.coreui.pantry.components.header

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import com.dornerel.coreui.pantry.components.header.legacy.SectionHeader

/**
 * Header of the personalised deals carousel: the title with the number of deals under it, and a
 * call to action at the end.
 *
 * @param mainContentDescription Read for the title and the deal count together.
 * @param ctaContentDescription Read for the call to action.
 */
@Composable
fun DynamicDealsCarouselHeader(
    title: AnnotatedString,
    subtitle: AnnotatedString? = null,
    ctaText: String? = null,
    onCtaClick: () -> Unit = {},
    mainContentDescription: String? = null,
    ctaContentDescription: String? = null,
    dpcatContentDescription: String? = null,
) {
    SectionHeader(
        title = title,
        subtitle = subtitle,
        ctaText = ctaText,
        onCtaClick = onCtaClick,
        titleContentDescription = mainContentDescription,
        delegateContentDescription = ctaContentDescription,
        dpcatContentDescription = dpcatContentDescription,
    )
}
