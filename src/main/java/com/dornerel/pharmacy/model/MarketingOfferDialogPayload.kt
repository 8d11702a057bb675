/*
 * Bundles the integer references a marketing offer dialog needs (title, body, banner name and
 * button label), plus its banner type.
 */
package com.dornerel.pharmacy.model

data class MarketingOfferDialogPayload(val titleStringResource: Int,
                                       val bodyStringResource: Int,
                                       val bodyBannerNameResource: Int,
                                       val bannerButtonLabelResource: Int,
                                       val bannerType: BannerType)
