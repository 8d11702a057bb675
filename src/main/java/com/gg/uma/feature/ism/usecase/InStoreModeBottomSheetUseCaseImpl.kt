package com.gg.uma.feature.ism.usecase

import com.gg.uma.feature.ism.configuration.StoreModeOnboarding
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.util.Settings

class InStoreModeBottomSheetUseCaseImpl : InStoreModeBottomSheetUseCase {
    /**
     * Nothing is cached here; every call reads the content again from the preferences instance.
     * With nothing stored, an empty onboarding model is returned.
     */
    override fun fetchIsmOnBoardingAemData() =
        AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext).ismOnBoardingAemData
            ?: StoreModeOnboarding()
}
