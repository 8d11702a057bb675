package com.gg.uma.feature.newmember.ui

import android.os.Parcel
import androidx.fragment.app.DialogFragment
import com.dornerel.mcommerce.android.host.ProcessStartRunner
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

    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * As the fragment manager restores a sheet: a new one through the no-argument constructor, given the
     * arguments that went through a parcel with the saved state.
     */
    private fun <T : DialogFragment> recreated(shown: T): T {
        val parcel = Parcel.obtain().apply { writeBundle(shown.arguments); setDataPosition(0) }
        @Suppress("UNCHECKED_CAST")
        val sheet = activity.supportFragmentManager.fragmentFactory.instantiate(javaClass.classLoader!!, shown.javaClass.name) as T
        sheet.arguments = parcel.readBundle(javaClass.classLoader).also { parcel.recycle() }
        return sheet
    }

    @Test
    fun qrCodeSheetKeepsItsLink() {
        val sheet = recreated(ReferAndEarnQRCodeBottomSheetDialog.newInstance("https://example.com/r/FRIEND5"))
        assertEquals("https://example.com/r/FRIEND5", sheet.referUrl)
    }

    @Test
    fun dietarySheetKeepsItsKindSelectable() {
        val restrictions = DietaryPrefUiModel("Allergies and restrictions", ProfileConstants.DIETARY_PREF,
            DietaryPreferencesUtils.dietaryRestrictionsStateFlow, isDietPref = false, dietaryPrefAction = DietaryPrefAction.SELECTABLE)
        val model = recreated(DietaryBottomSheetDialog.newInstance(DietaryBottomSheetModel(restrictions))).dietaryBottomSheetModel.dietaryPrefUiModel
        assertEquals(Triple("Allergies and restrictions", false, DietaryPrefAction.SELECTABLE), Triple(model.title, model.isDietPref, model.dietaryPrefAction))
    }
}
