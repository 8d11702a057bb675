/*
 * Round-trips a PartnerConfig that carries a NavigationConfig through an Android Parcel. The
 * config is written with writeToParcel, the parcel is rewound and the config is read back through
 * CREATOR. The copy must equal the original with only the toolbar items set to null.
 */
package com.dornerel.core.component.configuration

import android.app.Application
import android.os.Parcel
import com.dornerel.core.component.data.NavButtonType
import com.dornerel.core.component.data.UIItems
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PartnerConfigTest {

    @Test
    fun partnerConfigWithNavigationConfigSurvivesAParcel() {
        val config = PartnerConfig(
            "https://partner.example/start", true, null, "javascript:%s('%s')", -1, "KHOROS", "token",
            NavigationConfig("Title", null, 7, listOf(UIItems("Close", NavButtonType.LEFT) {}), listOf("handler")),
            isFromChangePlan = true
        )
        // Parcel.obtain hands out a pooled parcel, so the finally block recycles it even when the
        // assertion fails.
        val parcel = Parcel.obtain()
        try {
            config.writeToParcel(parcel, 0)
            // Writing leaves the position at the end of the data, so reading needs this rewind to
            // start from the first field.
            parcel.setDataPosition(0)
            val read = PartnerConfig.CREATOR.createFromParcel(parcel)
            // the toolbar items carry drawables and callbacks, which do not cross a parcel
            assertEquals(config.copy(navigationConfig = config.navigationConfig!!.copy(navDisplayItems = null)), read)
        } finally {
            parcel.recycle()
        }
    }
}
