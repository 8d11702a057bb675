package com.gg.uma.feature.member.ui

const val BUNDLE_DATA_FRESH_PASS_STATUS = "freshPassStatusForAccountAndSettingsFlow"
const val BUNDLE_DATA_FP_FROM_HOME_BANNER = "fpFromHomeBanner"
const val BUNDLE_DATA_LEARN_MORE_CTA_FP = "learn-more-cta-freshpass"
const val BUNDLE_DATA_FOR_U_SEE_ALL_REWARDS = "see-all-rewards"
/**
 * Values are fractions, not percents: the 90 constant holds 0.9f.
 */
private const val GUIDE_LINE_PERCENTAGE_90 = 0.9f
private const val GUIDE_LINE_PERCENTAGE_40 = 0.4f
private const val GUIDE_LINE_PERCENTAGE_50 = 0.5f
