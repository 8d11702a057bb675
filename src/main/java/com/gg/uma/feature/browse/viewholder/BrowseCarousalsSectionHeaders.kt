/*
 * Builds the header for a shop-by-section block from an AEMZoneUiModel: a title and, only when the
 * zone has more than four categories, a view-all action that passes the zone to the click
 * listener, along with matching accessibility text.
 */
package com.gg.uma.feature.browse.viewholder

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.buildAnnotatedString
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.dornerel.coreui.pantry.components.header.legacy.SectionHeader

@Composable
fun BrowseShopBySectionSectionHeader(
    clickListener: OnClick<BaseUiModel>,
    data: AEMZoneUiModel
) {
    val resources = LocalContext.current.resources

    // A null list or four or fewer categories hide the action; for example, 5 categories show it.
    val showSeeAllOption = data.categoryModelList != null && data.categoryModelList!!.size > 4

    val title = buildAnnotatedString {
        data.title?.let { append(it) }
    }

    val seeAllText =
        if (showSeeAllOption) resources.getString(com.dornerel.andztp.R.string.view_all) else null
    // The lambda is always passed to the header, but it calls the listener only when the action is
    // shown.
    val onSeeAllClick = {
        if (showSeeAllOption) {
            clickListener.onClick(data)
        }
    }
    val semantics = data.title

    // Joins the view-all text, the title (empty if null) and the button-role string, with a space
    // between each.
    val contentDesc = if (showSeeAllOption) {
        resources.getString(
            com.dornerel.andztp.R.string.view_all
        ) + " " + (data.title
            ?: "") + " " + resources.getString(com.dornerel.mcommerce.android.R.string.accessibility_role_button)
    } else {
        null
    }
    // The header's CTA is the "View all" link; the action text is what a screen reader offers for it.
    SectionHeader(
        title = title,
        ctaText = seeAllText,
        onCtaClick = onSeeAllClick,
        ctaContentDescription = contentDesc,
        titleContentDescription = semantics,
        delegateContentDescription = if (showSeeAllOption) resources.getString(com.dornerel.mcommerce.android.R.string.accessibility_section_header_cta_action_text_action) else null
    )
}
