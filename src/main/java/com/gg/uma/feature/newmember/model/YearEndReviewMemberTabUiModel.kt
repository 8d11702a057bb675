package com.gg.uma.feature.newmember.model

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.personalization.yearendreview.model.AccountBannerOption
import com.gg.uma.feature.personalization.yearendreview.model.CtaLink
import com.dornerel.mcommerce.android.R

/**
 * uiType defaults to the year end review view holder layout, and event defaults to a fixed label
 * instead of null.
 */
data class YearEndReviewMemberTabUiModel(
  override var uiType: Int = R.layout.viewholder_year_end_review,
  var id: String? = null,
  var event: String? = "Year End Review",
  var backgroundColor: String? = null,
  var fontColor: String? = null,
  var title: String? = null,
  var subTitle: String? = null,
  var backgroundImage: String? = null,
  var includeAppCta: String? = null,
  var ctaLinkType: String? = null,
  var ctaText: String? = null,
  var ctaLink: CtaLink? = null,
  var ctaAltText: String? = null,
) : BaseUiModel

/**
 * Maps the account banner option to the year end review ui model.
 * @return the ui model with a fixed id, or null when the banner option is null.
 */
fun AccountBannerOption?.yearEndReviewUiModelMapper(): YearEndReviewMemberTabUiModel? =
  this?.let {
    // Every mapped model gets the same constant id, and event and uiType keep their defaults, so
    // only the banner's display and CTA fields differ between results.
    YearEndReviewMemberTabUiModel(
      id = "yearEndReviewId_1",
      backgroundColor = it.backgroundColor,
      fontColor = it.fontColor,
      title = it.title,
      subTitle = it.subTitle,
      backgroundImage = it.backgroundImage,
      includeAppCta = it.includeAppCta,
      ctaLinkType = it.ctaLinkType,
      ctaText = it.ctaText,
      ctaLink = it.ctaLink,
      ctaAltText = it.ctaAltText
    )
  }
