/*
 * Checks rows that LoyaltyHubDataMapper builds from the app's bundled content: the click tag of
 * the Birthday benefit row, the divider flags of the endless perks rows, and the mapping of points
 * thresholds. Each test calls one mapper method and compares one field per row.
 */
package com.gg.uma.feature.loyaltyhub.deals

import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.model.PointsEarnedThresholdItem
import com.dornerel.mcommerce.android.preferences.AEMAppLoyaltyHubPreference
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.gg.uma.constants.ClickTagConstants
import com.gg.uma.feature.loyaltyhub.deals.datamapper.LoyaltyHubDataMapper
import com.gg.uma.feature.loyaltyhub.deals.model.LoyaltyHubForUBenefitsUiModel
import com.gg.uma.feature.loyaltyhub.deals.model.LoyaltyHubForUEndlessPerksUiModel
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
        // orEmpty covers a null result, and filterIsInstance keeps only the benefit rows.
        val rows = LoyaltyHubDataMapper(context)
            .arrangeBenefitsDataWithBirthDayEvents(null, UserPreferences(context), false)
            .orEmpty().filterIsInstance<LoyaltyHubForUBenefitsUiModel>()
        // single() fails if no row, or more than one row, has Birthday in its title, matched
        // without regard to case.
        val birthday = rows.single { it.title?.contains("Birthday", true) == true }
        assertEquals(ClickTagConstants.BIRTH_DAY_TREAT_CLICK_TAG, birthday.pushSection)
    }

    @Test
    fun lastEndlessPerksRowHasNoDivider() {
        val context = RuntimeEnvironment.getApplication()
        val rows = LoyaltyHubDataMapper(context).getEndLessPerksData(AEMAppLoyaltyHubPreference(context))
            .orEmpty().filterIsInstance<LoyaltyHubForUEndlessPerksUiModel>().filterNot { it.isheader }
        // With the headers dropped, two rows remain: the first shows its divider line and the last
        // does not.
        assertEquals(listOf(true, false), rows.map { it.isViewLineVisible })
    }

    @Test
    fun pointsThresholdsBeyondTheBundledOnesMapWithoutTitle() {
        // The second threshold has no title, yet it still maps to a row.
        val rows = LoyaltyHubDataMapper(RuntimeEnvironment.getApplication()).mapDataForPointsThresholdData(
            listOf(PointsEarnedThresholdItem("You earned points", 1, 100, 1), PointsEarnedThresholdItem(minLimit = 101, maxLimit = 500, toastCount = 2))
        )
        // The maxLimit values 100 and 500 come out in input order.
        assertEquals(listOf(100, 500), rows.map { it.maxLimit })
    }
}
