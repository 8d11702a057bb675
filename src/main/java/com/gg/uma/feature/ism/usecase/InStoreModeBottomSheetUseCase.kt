/*
 * Declares the single call that supplies in-store mode onboarding content.
 */
package com.gg.uma.feature.ism.usecase

import com.gg.uma.feature.ism.configuration.StoreModeOnboarding

interface InStoreModeBottomSheetUseCase {
    fun fetchIsmOnBoardingAemData(): StoreModeOnboarding
}
