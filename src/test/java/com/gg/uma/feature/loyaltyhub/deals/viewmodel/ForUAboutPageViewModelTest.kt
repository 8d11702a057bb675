/*
 * Checks that ForUAboutPageViewModel survives a birthday offers fetch that throws. The loyalty use
 * case throws IOException from both of its fetches, DealsUseCase is a proxy whose every call
 * returns null, and the clip use case is real. While the screen data loads, the current thread's
 * uncaught exception handler is swapped for one that collects exceptions. The main looper is idled
 * so the launched work runs before the handler is restored.
 */
package com.gg.uma.feature.loyaltyhub.deals.viewmodel

import android.os.Looper
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.gg.uma.base.BaseUiModel
import com.gg.uma.common.Resource
import com.gg.uma.feature.clip.datamapper.ClipOfferDataMapper
import com.gg.uma.feature.clip.usecase.ClipOfferUseCaseImpl
import com.gg.uma.feature.deals.repository.DealRepositoryImpl
import com.gg.uma.feature.deals.usecase.DealsUseCase
import com.gg.uma.feature.loyaltyhub.deals.usecase.LoyaltyHubDealsUseCase
import com.gg.uma.feature.mylist.repository.ShoppingListRepository
import java.io.IOException
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Deals About page's data: a failed birthday offers fetch is logged, not left to crash the app. */
@RunWith(ProcessStartRunner::class)
class ForUAboutPageViewModelTest {

    @Test
    fun failedBirthdayOffersFetchDoesNotCrash() {
        val context = RuntimeEnvironment.getApplication()
        val offline = object : LoyaltyHubDealsUseCase {
            override suspend fun getBirthDayOffersData(): Resource<List<BaseUiModel>> = throw IOException("offline")
            override suspend fun getCelebratoryOffersData(): Resource<List<BaseUiModel>> = throw IOException("offline")
        }
        // A dynamic proxy implements the interface without writing out each method.
        val unusedDeals = Proxy.newProxyInstance(javaClass.classLoader, arrayOf<Class<*>>(DealsUseCase::class.java)) { _, _, _ -> null } as DealsUseCase
        val viewModel = ForUAboutPageViewModel(context, unusedDeals,
            ClipOfferUseCaseImpl(ShoppingListRepository.getInstance(context), DealRepositoryImpl.getInstance(context), ClipOfferDataMapper()), offline)

        // An exception a coroutine leaves uncaught goes to its thread's handler, which ends the app's process.
        val uncaught = mutableListOf<Throwable>()
        val thread = Thread.currentThread()
        val appHandler = thread.uncaughtExceptionHandler
        thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> uncaught += e }
        try {
            viewModel.getForUAboutPageScreenData()
            // Idling runs the queued coroutine work while the collecting handler is in place.
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            // The handler is restored in finally, so a call that throws still leaves the app's
            // handler in place.
            thread.uncaughtExceptionHandler = appHandler
        }
        // Comparing with an empty list shows any collected exceptions in the failure message.
        assertEquals(emptyList<Throwable>(), uncaught)
    }
}
