/*
 * Checks that the deals mapper gives null, not an empty carousel model, for an empty list of
 * favourite offers.
 */
package com.gg.uma.feature.deals.datamapper

import android.app.Application
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DealsDataMapperTest {

    @Test
    fun noFavouriteOffersGiveNoCarousel() {
        // Callers therefore get null when there are no favourites and must handle a missing
        // carousel.
        assertNull(DealsDataMapper(RuntimeEnvironment.getApplication()).getFavouriteDealsUiData(emptyList()))
    }
}
