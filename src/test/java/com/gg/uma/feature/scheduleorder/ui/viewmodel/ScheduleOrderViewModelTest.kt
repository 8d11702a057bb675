/*
 * Sets SNSOrderPreference's store and slot preference, then calls
 * ScheduleOrderViewModel.createSubscription with a SaveScheduleSubscriptionUsecase made by a
 * java.lang.reflect.Proxy. The proxy puts each request it receives into a queue of capacity one
 * and answers with an error. The test takes the request from the queue, waiting up to five
 * seconds, and checks that the slot type "2-hours" was sent as "TWOHR". The @After clears every
 * SNS preference, because SNSOrderPreference is a single object whose values would otherwise reach
 * later tests.
 */
package com.gg.uma.feature.scheduleorder.ui.viewmodel

import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.model.profile.Store
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.gg.uma.common.Resource
import com.gg.uma.feature.scheduleorder.model.SNSOrderPreference
import com.gg.uma.feature.scheduleorder.model.SlotPreference
import com.gg.uma.feature.subscriptions.model.CreateSubscriptionSaveScheduleRequest
import com.gg.uma.feature.subscriptions.usecase.SaveScheduleSubscriptionUsecase
import java.lang.reflect.Proxy
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** The schedule order page's create-subscription request: the chosen delivery slot is sent as its slot code. */
@RunWith(ProcessStartRunner::class)
class ScheduleOrderViewModelTest {

    @After
    fun clearSavedOrder() {
        SNSOrderPreference.clearAllSnsPreference()
    }

    @Test
    fun aTwoHourSlotIsSentAsItsSlotCode() {
        SNSOrderPreference.store = Store(storeId = "1", banner = "b")
        SNSOrderPreference.slotPreference = SlotPreference(slotType = "2-hours")
        // Capacity one: put blocks if a second request arrives before the first is taken.
        val sent = ArrayBlockingQueue<CreateSubscriptionSaveScheduleRequest>(1)
        // Only the create call is made: it keeps the request and answers with an error, so nothing is stored.
        val useCase = Proxy.newProxyInstance(javaClass.classLoader, arrayOf<Class<*>>(SaveScheduleSubscriptionUsecase::class.java)) { _, _, args ->
            sent.put(args[1] as CreateSubscriptionSaveScheduleRequest)
            // The same Resource.error answers every method of the interface.
            Resource.error<Any>("offline", 500, null, null)
        } as SaveScheduleSubscriptionUsecase

        ScheduleOrderViewModel(RuntimeEnvironment.getApplication(), AccountRepository(), useCase).createSubscription()

        // poll waits up to five seconds for the request, which may be sent off the test thread; on
        // timeout it gives null and the comparison fails.
        assertEquals("TWOHR", sent.poll(5, TimeUnit.SECONDS)?.preferences?.slotPreference?.slotType)
    }
}
