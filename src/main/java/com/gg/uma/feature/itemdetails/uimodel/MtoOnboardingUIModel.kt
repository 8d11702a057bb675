/*
 * Carries the texts for an onboarding screen: a title, two subtitle and description pairs, a
 * button label and a store ID, all null by default.
 */
package com.gg.uma.feature.itemdetails.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * uiType defaults to the fragment_mto_onboarding layout.
 */
data class MtoOnboardingUIModel(
    var title: String? = null,
    var subtitle1: String? = null,
    var desc1: String? = null,
    var subtitle2: String? = null,
    var desc2: String? = null,
    var button: String? = null,
    var storeID: String? = null,
    override var uiType: Int = R.layout.fragment_mto_onboarding,
) : BaseUiModel
