/*
 * Builds the COVID requirement questions view model with one shown checkbox question and a pool of
 * two questions. It then checks a box on the first question and expects the shown list to gain the
 * second. The shown list is set through setCovidVaccineRequirementInformation. allQuestions is set
 * separately as the pool the next question is taken from. Because the two are set apart, the
 * second question can appear only by being looked up.
 */
package com.dornerel.pharmacy.viewmodel

import android.app.Application
import android.widget.CheckBox
import com.dornerel.pharmacy.model.CovidVaccineKeyValueParsed
import com.dornerel.pharmacy.model.CovidVaccineQuestion
import com.dornerel.pharmacy.repository.VaccinesRepository
import com.dornerel.pharmacy.util.DispatcherProviderImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The COVID vaccine requirement questions: checking a box shows the question that its option leads to. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UnifiedCovidVaccineRequirementsViewModelTest {

    /**
     * Only the first and sixth arguments are set, both to the key; every other field is null.
     */
    private fun parsed(key: String) = CovidVaccineKeyValueParsed(key, null, null, null, null, key, null, null)

    @Test
    fun checkingABoxShowsItsNextQuestion() {
        val viewModel = UnifiedCovidVaccineRequirementsViewModel(DispatcherProviderImpl(), VaccinesRepository())
        // Two questions of different types: the checkbox question and the text question it leads
        // to.
        val first = CovidVaccineQuestion.CovidVaccineQuestionCheckBox(parsed("conditions"), "conditions")
        val next = CovidVaccineQuestion.CovidVaccineQuestionText(parsed("details"), "details")
        viewModel.setCovidVaccineRequirementInformation(listOf(first))
        // Set after the shown list, so only the first question is shown before the box is checked.
        viewModel.allQuestions = listOf(first, next)

        // A checked CheckBox, as a tap on it would leave it.
        val box = CheckBox(RuntimeEnvironment.getApplication()).apply { isChecked = true }
        // Option Asthma leads to the question keyed details.
        first.mainCheckBoxChecked("Asthma", "details", box)

        // Compared by key, the shown list must be the first question followed by the one looked
        // up.
        assertEquals(listOf("conditions", "details"), viewModel.covidRequirementQuestions.value?.map { it.key })
    }
}
