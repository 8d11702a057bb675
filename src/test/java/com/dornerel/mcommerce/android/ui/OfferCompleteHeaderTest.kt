/*
 * Binds an OffersDetailsViewModel, built from real repositories and the application context, to
 * the offer-details header, and checks that the completed label follows the model's offerApplied
 * flag.
 */
package com.dornerel.mcommerce.android.ui

import android.view.LayoutInflater
import android.view.View
import com.dornerel.mcommerce.android.databinding.NewOfferDetailsHeaderBinding
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.gg.uma.common.UMASystemPreference
import com.obdaria.listservices.repo.MyListRepository
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.viewmodel.OffersDetailsViewModel
import com.gg.uma.feature.dashboard.changestore.repository.SelectedStoreRepositoryImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** The offer page's header shows "Offer complete" only for an offer its model marks applied. */
@RunWith(ProcessStartRunner::class)
class OfferCompleteHeaderTest {

    @Test
    fun offerCompleteShowsOnlyForAnAppliedOffer() {
        val context = RuntimeEnvironment.getApplication()
        val model = OffersDetailsViewModel(OfferRepository(), MyListRepository(),
            SelectedStoreRepositoryImpl(context, UMASystemPreference.getInstance(context)))
        val binding = NewOfferDetailsHeaderBinding.inflate(LayoutInflater.from(context))
        binding.viewModel = model
        // The first flush shows the default state: a fresh model leaves the label GONE.
        binding.executePendingBindings()
        assertEquals(View.GONE, binding.tvOfferCompletedNdoOffers.visibility)
        // The next executePendingBindings applies the change at once, and the label turns VISIBLE
        // only if setting offerApplied marks the binding dirty.
        model.offerApplied = true
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.tvOfferCompletedNdoOffers.visibility)
    }
}
