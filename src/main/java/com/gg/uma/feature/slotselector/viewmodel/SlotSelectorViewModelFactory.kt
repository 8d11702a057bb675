/*
 * Builds SlotSelectorViewModel from the injected repositories and preferences: create assembles a
 * fresh slot selector use case and a fulfillment-and-store use case from the repositories and
 * passes them, with the other dependencies, to the view model.
 */
package com.gg.uma.feature.slotselector.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.gg.uma.feature.checkout.usecase.UCAandStoreUseCaseImpl
import com.gg.uma.feature.fp.repository.FPRepository
import com.gg.uma.feature.slotselector.SlotSelectorDataMapper
import com.gg.uma.feature.slotselector.usecase.SlotSelectorUseCaseImpl
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DugRepository
import com.dornerel.mcommerce.android.repository.OrderInfoRepository
import com.dornerel.mcommerce.android.repository.PreBookRepository
import com.dornerel.mcommerce.android.repository.SelectServiceTypeRepository
import com.dornerel.mcommerce.android.repository.StoreRepository
import com.dornerel.mcommerce.android.util.Settings

class SlotSelectorViewModelFactory(
    private val repo: OrderInfoRepository,
    private val selectServiceTypeRepository: SelectServiceTypeRepository,
    private val cartRepository: CartRepository,
    private val storeRepository: StoreRepository,
    private val dugRepository: DugRepository,
    private val preBookRepository: PreBookRepository,
    private val deliveryTypePreferences: DeliveryTypePreferences,
    private val cartPreferences: CartPreferences,
    private val aemSupportPreferences: AEMSupportPreferences,
    private val orderPreferences: OrderPreferences,
    private val userPreferences: UserPreferences,
    private val slotSelectorDataMapper: SlotSelectorDataMapper,
    private var fpRepository: FPRepository,
    private var bannerDisclaimerPreferences: BannerDisclaimerPreferences,
    private var fPRepository: com.dornerel.mcommerce.android.repository.FPRepository
) :
    ViewModelProvider.Factory {
    /**
     * Each call builds new use case instances; the Application comes from the settings singleton's
     * application context.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(SlotSelectorViewModel::class.java)) {
            return SlotSelectorViewModel(
                SlotSelectorUseCaseImpl(
                    repo,
                    cartRepository,
                    selectServiceTypeRepository,
                    dugRepository
                ),
                UCAandStoreUseCaseImpl(selectServiceTypeRepository, preBookRepository, storeRepository),
                deliveryTypePreferences,
                cartPreferences,
                aemSupportPreferences,
                orderPreferences,
                userPreferences,
                slotSelectorDataMapper,
                fpRepository,
                bannerDisclaimerPreferences,
                fPRepository,
                Settings.GetSingltone().appContext.applicationContext as Application
            ) as T
        }
        // Any class other than SlotSelectorViewModel is rejected.
        throw IllegalArgumentException("Not found the view model:$modelClass")
    }
}
