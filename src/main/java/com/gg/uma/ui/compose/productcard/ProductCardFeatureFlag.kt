/*
 * Caches product card feature flags as plain Boolean fields. Each is read once from the shared
 * UtilFeatureFlagRetriever when the object is first accessed and is not re-read, so later changes
 * in the retriever are not seen here.
 */
package com.gg.uma.ui.compose.productcard

import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

object ProductCardFeatureFlag {
  /**
   * This must stay declared first, because Kotlin runs the initializers in order and the flags
   * below would otherwise read an uninitialized delegate. Since those flags read it at once, the
   * lazy resolves during object initialization.
   */
  val utilsFeaturesFlagRetriever: UtilFeatureFlagRetriever by lazy(ProductCardFeatureFlagRetrieverProvider)
  /**
   * Each flag is a stored value, not a getter, so reading it never calls the retriever again.
   */
  val isSelectWeightForBulkProductFFEnabled: Boolean = utilsFeaturesFlagRetriever.isSelectWeightForBulkProductEnabled()
  val isRemoveRecipeCardFieldsEnabled: Boolean = utilsFeaturesFlagRetriever.isRemoveRecipeCardFieldsEnabled()
  val oosInBIANewExperience: Boolean = utilsFeaturesFlagRetriever.oosInBIANewExperience()
  val isSizeTagsPCEnabled: Boolean = utilsFeaturesFlagRetriever.isSizeTagsPCEnabled()
  val isSnapAndPrepTagEnabled: Boolean = utilsFeaturesFlagRetriever.isSnapAndPrepTagEnabled()
  val isDealsAutoClipListEnabled: Boolean = utilsFeaturesFlagRetriever.isDealsAutoClipListEnabled()
  val isIsmWrapper: Boolean = utilsFeaturesFlagRetriever.ismWrapper()
  val isGlobalBeaconTrackerFFEnabled: Boolean = utilsFeaturesFlagRetriever.isGlobalBeaconTrackerEnabled()
  val isToShowProductVariant: Boolean = utilsFeaturesFlagRetriever.isBaseVariantTestEnabled()
  val isCustomListV1Enabled: Boolean = utilsFeaturesFlagRetriever.isCustomListV1Enabled()
  val isTestReviewsFFEnabled: Boolean = utilsFeaturesFlagRetriever.isTestReviewsEnabled()
  val isListPCRedesign: Boolean = utilsFeaturesFlagRetriever.isListPCRedesignEnabled()
  val isOmniIsmProductCardsEnabled: Boolean = utilsFeaturesFlagRetriever.isOmniIsmProductCardsEnabled()
  val isUniversalBeaconsEnable: Boolean = utilsFeaturesFlagRetriever.isUniversalBeaconsEnable()
  val enableSpotlightBannerRedesign: Boolean = utilsFeaturesFlagRetriever.isSpotlightBannerRedesignEnabled()
  val isBestSellerBadgeEnabled: Boolean = utilsFeaturesFlagRetriever.isBestSellerBadgeEnabled()
  val isAvailabilityLabelEnabled: Boolean = utilsFeaturesFlagRetriever.isAvailabilityLabelEnabled()
}
