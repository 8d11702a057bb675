package com.gg.uma.feature.loyaltyhub.deals

import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.gg.uma.constants.ClickTagConstants
import com.gg.uma.feature.loyaltyhub.deals.datamapper.LoyaltyHubDataMapper
import com.gg.uma.feature.loyaltyhub.deals.model.LoyaltyHubForUBenefitsUiModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * The Deals About page's rows from the bundled loyalty hub: the Birthday reward row carries the click tag that
 * ForUAboutPageViewModel.onClick answers with the birthday sheet (or the first birthday offer).
 */
@RunWith(ProcessStartRunner::class)
class ForUAboutPageRowsTest {

    @Test
    fun birthdayRowOpensTheBirthdayTreat() {
        val context = RuntimeEnvironment.getApplication()
        val rows = LoyaltyHubDataMapper(context)
            .arrangeBenefitsDataWithBirthDayEvents(null, UserPreferences(context), false)
            .orEmpty().filterIsInstance<LoyaltyHubForUBenefitsUiModel>()
        val birthday = rows.single { it.title?.contains("Birthday", true) == true }
        assertEquals(ClickTagConstants.BIRTH_DAY_TREAT_CLICK_TAG, birthday.pushSection)
    }
}
