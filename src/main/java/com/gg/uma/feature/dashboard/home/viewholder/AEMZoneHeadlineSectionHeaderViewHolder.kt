/*
 * Binds an AEM zone to a headline section header with an eyebrow, a title and a subtitle. A
 * feature flag chooses the path: when it is on, the texts go to the AEMHeadlineSectionHeader
 * composable; when it is off, the data-bound text views are used and their vertical padding is
 * adjusted per text. The layout's own paddings are captured at construction, so each bind on the
 * view path can reset them before adding extra padding to text that hasHtmlFormatting marks as
 * changed by parsing. isHeadlineComponentVisible lets callers test how much of the container
 * shows.
 */
package com.gg.uma.feature.dashboard.home.viewholder

import androidx.compose.ui.text.AnnotatedString
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.viewholder.compose.AEMHeadlineSectionHeader
import com.gg.uma.util.ViewVisibilityChecker
import com.dornerel.andztp.R
import com.dornerel.coreui.util.fromHtml
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneHeadlineSectionHeaderBinding
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

/**
 * ViewHolder for the "Headline Section Header" zone component.
 */
class AEMZoneHeadlineSectionHeaderViewHolder(
    private val binding: ViewholderAemZoneHeadlineSectionHeaderBinding
) : BaseViewHolder<AEMZoneUiModel>(binding.root) {
    var currentData: AEMZoneUiModel? = null

    /**
     * Paddings are read once from the freshly inflated views. Later binds change these paddings,
     * so these copies are the only record of the layout's own values.
     */
    private val eyebrowPaddingTop = binding.tvEyebrow.paddingTop
    private val eyebrowPaddingBottom = binding.tvEyebrow.paddingBottom
    private val titlePaddingTop = binding.tvHeadlineTitle.paddingTop
    private val titlePaddingBottom = binding.tvHeadlineTitle.paddingBottom
    private val subtitlePaddingTop = binding.tvHeadlineSubtitle.paddingTop
    private val subtitlePaddingBottom = binding.tvHeadlineSubtitle.paddingBottom

    override fun onBindData(data: AEMZoneUiModel) {
        // Equal data has already been applied, so the bind returns without touching padding or
        // content.
        if (currentData == data) {
            return
        }

        currentData = data

        // The model is set on both paths, so data-bound parts of the layout update whether or not
        // the Compose path draws the header.
        binding.setModel(data)

        if (UtilFeatureFlagRetriever.isZoneComponentComposeMigrationEnabled()) {
            binding.headlineSectionHeaderComposeView.setContent {
                // Each text is wrapped as an AnnotatedString without parsing, and a null field
                // stays null.
                AEMHeadlineSectionHeader(
                    eyebrow = data.eyebrow?.let { AnnotatedString(it) },
                    title = data.title?.let { AnnotatedString(it) },
                    subTitle = data.subTitle?.let { AnnotatedString(it) },
                    fontColor = data.fontColor,
                    titleAlignmentType = data.titleAlignmentType
                )
            }
        } else {
            // Extra padding is set only on text that parsing changes. Plain text gets the padding
            // the view was created with.
            binding.tvEyebrow.setPadding(binding.tvEyebrow.paddingStart, eyebrowPaddingTop, binding.tvEyebrow.paddingEnd, eyebrowPaddingBottom)
            binding.tvHeadlineTitle.setPadding(binding.tvHeadlineTitle.paddingStart, titlePaddingTop, binding.tvHeadlineTitle.paddingEnd, titlePaddingBottom)
            binding.tvHeadlineSubtitle.setPadding(binding.tvHeadlineSubtitle.paddingStart, subtitlePaddingTop, binding.tvHeadlineSubtitle.paddingEnd, subtitlePaddingBottom)
            // This runs after the reset above, so for each view the last padding set wins: the
            // dimension pair for HTML text, the captured values otherwise. Without the reset, a
            // recycled holder would keep the padding from an earlier HTML bind.
            data.eyebrow?.takeIf { hasHtmlFormatting(it) }?.let {
                binding.tvEyebrow.setPadding(
                    binding.tvEyebrow.paddingStart,
                    binding.container.context.resources.getDimension(R.dimen.padding_1).toInt(),
                    binding.tvEyebrow.paddingEnd,
                    binding.container.context.resources.getDimension(com.dornerel.pharmacy.R.dimen.padding_2).toInt()
                )
            }

            data.title?.takeIf { hasHtmlFormatting(it) }?.let {
                binding.tvHeadlineTitle.setPadding(
                    binding.tvHeadlineTitle.paddingStart,
                    binding.container.context.resources.getDimension(R.dimen.padding_5).toInt(),
                    binding.tvHeadlineTitle.paddingEnd,
                    binding.container.context.resources.getDimension(com.dornerel.mcommerce.android.R.dimen.padding_7).toInt()
                )
            }

            data.subTitle?.takeIf { hasHtmlFormatting(it) }?.let {
                binding.tvHeadlineSubtitle.setPadding(
                    binding.tvHeadlineSubtitle.paddingStart,
                    binding.container.context.resources.getDimension(com.dornerel.pharmacy.R.dimen.padding_2).toInt(),
                    binding.tvHeadlineSubtitle.paddingEnd,
                    binding.container.context.resources.getDimension(com.dornerel.mcommerce.android.R.dimen.padding_7).toInt()
                )
            }
        }
    }

    /**
     * Checks if the text contains HTML formatting by comparing it with its HTML parsed version.
     *
     * @param text The text to check for HTML formatting
     * @return true if HTML formatting is detected, false otherwise
     */
    private fun hasHtmlFormatting(text: String): Boolean {
        // Example: "<b>Sale</b>" parses to "Sale", which differs, so the result is true; "Sale"
        // parses to itself and gives false. The result depends only on whether the parsed string
        // differs from the input.
        val htmlParsed = text.fromHtml().toString()
        val hasFormatting = htmlParsed != text
        return hasFormatting
    }

    /**
     * Checks if the headline section header component is sufficiently visible in the viewport.
     *
     * @return true if at least 75% of the component is visible on screen, false otherwise
     */
    fun isHeadlineComponentVisible(): Boolean {
        return ViewVisibilityChecker.isVisible(
            binding.container,
            75
        )
    }
}
