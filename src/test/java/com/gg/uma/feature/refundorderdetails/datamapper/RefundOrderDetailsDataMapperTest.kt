package com.gg.uma.feature.refundorderdetails.datamapper

import com.dornerel.mcommerce.android.host.ProcessStartRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** The refund details page's header: the order's service type and its day, in the year of that day even in the last week of December. */
@RunWith(ProcessStartRunner::class)
class RefundOrderDetailsDataMapperTest {

    @Test
    fun headerShowsTheOrdersDayInItsOwnYear() {
        val mapper = RefundOrderDetailsDataMapper(RuntimeEnvironment.getApplication())
        assertEquals("Delivery 12/29/2025", mapper.getServiceDeliveryDate("DELIVERY", "December 29, 2025"))
    }
}
