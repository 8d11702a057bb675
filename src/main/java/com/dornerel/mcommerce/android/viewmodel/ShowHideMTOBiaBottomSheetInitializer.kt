package com.dornerel.mcommerce.android.viewmodel

import com.gg.uma.feature.mto.model.BIACustomizableProductWrapper
import com.dornerel.mcommerce.android.util.SingleLiveEvent

/**
 * Carries the MTO BIA product wrapper used to show or hide the bottom sheet.
 */
internal val showHideMTOBiaBottomSheet = SingleLiveEvent<BIACustomizableProductWrapper>()
