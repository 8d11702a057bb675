/*
 * Checks that bottom sheets come back intact after the system recreates them. Each sheet is built
 * through its newInstance factory and passed, with the activity's fragment manager, to recreated.
 * The returned sheet's fields are then compared with what the sheet was given. The host
 * MainActivity is built and set up by Robolectric.
 */
package com.gg.uma.feature.newmember.ui

import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.host.recreated
import com.dornerel.mcommerce.android.ui.MainActivity
import com.gg.uma.feature.dietarypreferences.DietaryPreferencesUtils
import com.gg.uma.feature.newmember.model.DietaryBottomSheetModel
import com.gg.uma.feature.newmember.model.DietaryPrefAction
import com.gg.uma.feature.newmember.model.DietaryPrefUiModel
import com.gg.uma.feature.newmember.utils.ProfileConstants
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The profile's sheets recreated by the system after a rotation: each comes back with what it was shown with. */
@RunWith(ProcessStartRunner::class)
class RecreatedNewMemberSheetsTest {

    /**
     * JUnit makes a new test instance for each method, so each test gets its own freshly set-up
     * activity.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun qrCodeSheetKeepsItsLink() {
        val sheet = recreated(activity.supportFragmentManager, ReferAndEarnQRCodeBottomSheetDialog.newInstance("https://example.com/r/FRIEND5"))
        assertEquals("https://example.com/r/FRIEND5", sheet.referUrl)
    }

    @Test
    fun dietarySheetKeepsItsKindSelectable() {
        val restrictions = DietaryPrefUiModel("Allergies and restrictions", ProfileConstants.DIETARY_PREF,
            DietaryPreferencesUtils.dietaryRestrictionsStateFlow, isDietPref = false, dietaryPrefAction = DietaryPrefAction.SELECTABLE)
        val model = recreated(activity.supportFragmentManager, DietaryBottomSheetDialog.newInstance(DietaryBottomSheetModel(restrictions))).dietaryBottomSheetModel.dietaryPrefUiModel
        // The Triple compares title, isDietPref and the action in one assertion, so a mismatch in
        // any of the three fails it.
        assertEquals(Triple("Allergies and restrictions", false, DietaryPrefAction.SELECTABLE), Triple(model.title, model.isDietPref, model.dietaryPrefAction))
    }
}
