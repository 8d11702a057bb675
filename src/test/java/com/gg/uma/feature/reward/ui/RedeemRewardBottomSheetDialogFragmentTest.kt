/*
 * Shows that a RedeemRewardBottomSheetDialogFragment built with 1500, once recreated through the
 * fragment manager by the recreated helper and shown on a MainActivity, puts the disclaimer CTA
 * text on its redeem button. The expected text comes from LoyaltyHubDataMapper's disclaimer sheet
 * data, with its %@ placeholder replaced by 1500 grouped with commas.
 */
package com.gg.uma.feature.reward.ui

import android.os.Looper
import android.widget.TextView
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.host.recreated
import com.dornerel.mcommerce.android.preferences.AEMAppLoyaltyHubPreference
import com.dornerel.mcommerce.android.ui.MainActivity
import com.gg.uma.feature.loyaltyhub.deals.datamapper.LoyaltyHubDataMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The redeem reward sheet recreated by the system after a rotation: it comes back with its reward count on its button. */
@RunWith(ProcessStartRunner::class)
class RedeemRewardBottomSheetDialogFragmentTest {

    @Test
    fun recreatedSheetShowsItsRewardCount() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The count is passed only to this instance's constructor; the sheet that is shown is the
        // one recreated from it.
        val shown = RedeemRewardBottomSheetDialogFragment(1500)

        val sheet = recreated(activity.supportFragmentManager, shown)
        sheet.show(activity.supportFragmentManager, RedeemRewardBottomSheetDialogFragment.TAG)
        shadowOf(Looper.getMainLooper()).idle()

        val cta = LoyaltyHubDataMapper(activity).getRedeemingDisclaimerSheetData(AEMAppLoyaltyHubPreference(activity)).ctaLink
        // %,d groups digits by the default locale, so 1500 becomes "1,500" under an English
        // locale; a null ctaLink makes the expected value null.
        assertEquals(cta?.replace("%@", String.format("%,d", 1500)),
            sheet.requireDialog().findViewById<TextView>(R.id.btnRedeemRewards).text.toString())
    }
}
