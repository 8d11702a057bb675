/*
 * Holds a private predicate that is true only for AEMZoneUiModel instances.
 */
package com.gg.uma.feature.member.viewmodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel

private val AemZoneUiModelPredicateForAdd =
    { it: BaseUiModel -> it is AEMZoneUiModel }
