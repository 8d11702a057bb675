package com.gg.uma.feature.ism.usecase

import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.util.Settings

class InStoreModeBottomSheetUseCaseImpl : InStoreModeBottomSheetUseCase {
    /**
     * Nothing is cached here; every call reads the content again from the preferences instance.
     */
    override fun fetchIsmOnBoardingAemData() =
        AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext).ismOnBoardingAemData
}
