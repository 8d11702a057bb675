/*
 * Answers toggle queries straight from each FeaturesPharmacy constant's fixed enabled value.
 */
package com.dornerel.pharmacy.util

class FeatureToggleProviderImpl : FeatureToggleProvider {

  override fun isToggleEnabled(feature: FeaturesPharmacy): Boolean {
    return feature.enabled
  }
}
