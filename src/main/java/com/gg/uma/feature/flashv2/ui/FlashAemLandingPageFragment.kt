/*
 * Extends the AEM landing page fragment so that it builds a FlashV2ViewModel by hand and asks it
 * to reserve a flash slot when the page becomes visible. onCreate wires the preferences,
 * repository and data mapper into the use case and factory. onViewCreated then binds the view
 * model and starts observing, so the view model must exist before the view is created. Two
 * triggers call reserveFlashSlot: the fragment being shown again, and the AEM page view model
 * reporting its utility view as visible.
 */
package com.gg.uma.feature.flashv2.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.feature.aemlandingpage.ui.AemLandingPageFragment
import com.gg.uma.feature.dashboard.ordersummary.datamapper.OrderStatusDataMapper
import com.gg.uma.feature.flashv2.usecase.FlashV2UseCaseImpl
import com.gg.uma.feature.flashv2.viewmodel.FlashV2ViewModel
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.repository.PreBookRepository
import com.dornerel.mcommerce.android.util.CasSharedPrefWrapper

class FlashAemLandingPageFragment : AemLandingPageFragment(), DeeplinkProtocol {

    private lateinit var flashV2ViewModel: FlashV2ViewModel

    override fun getPushSection(): String? = "magicalPush"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The lateinit read throws if initViewModel found no context and never assigned the view
        // model.
        binding?.flashViewModel = flashV2ViewModel
        initObserver()
    }

    private fun initViewModel() {
        // The view model is built only when a context is available; without one the field stays
        // unassigned.
        context?.let { context ->
            val preBookRepository = PreBookRepository()
            val deliveryTypePreferences = DeliveryTypePreferences(context)
            val orderPreferences = OrderPreferences(context)
            // The mapper shares the use case's delivery preferences but gets its own
            // OrderPreferences instance.
            val preBookBannerUseCaseImpl = OrderStatusDataMapper(
                context,
                OrderPreferences(context),
                deliveryTypePreferences,
                BannerDisclaimerPreferences(context),
                CasSharedPrefWrapper(context)
            )

            val flashV2UseCase = FlashV2UseCaseImpl(
                deliveryTypePreferences,
                orderPreferences,
                preBookRepository,
                preBookBannerUseCaseImpl
            )
            val factory = FlashV2ViewModel.Factory(flashV2UseCase)
            // The provider is scoped to this fragment, so the factory runs only when no instance
            // exists yet, and later lookups return the same view model.
            flashV2ViewModel = ViewModelProvider(this, factory)[FlashV2ViewModel::class.java]
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Fires on show and hide transactions; only becoming visible triggers a reservation.
        if (!hidden) {
            flashV2ViewModel.reserveFlashSlot()
        }
    }

    private fun initObserver() {
        // The observer is tied to viewLifecycleOwner, so it stops with the view and is registered
        // again each time onViewCreated runs.
        getAemPageViewModel().utilityViewVisible.observe(viewLifecycleOwner) {
            if (it) {
                flashV2ViewModel.reserveFlashSlot()
            }
        }
    }
}
