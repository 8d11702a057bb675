/*
 * Drives UMAYearEndReviewViewModel through the real YearEndReviewUseCaseImpl over an in-memory
 * YearEndReviewRepository whose getYearEndReview replies from a fixed sequence of answers. One
 * test checks that an empty item list is posted as an empty slide list. The other makes the first
 * fetch fail and checks that calling getYearEndReview again, as often as waitFor repeats its
 * block, ends with the one welcome slide posted. The repository always says the API should be
 * called and never reports a version mismatch.
 */
package com.gg.uma.feature.personalization.yearendreview.viewmodel

import android.app.Application
import com.dornerel.mcommerce.android.host.waitFor
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.gg.uma.common.Resource
import com.gg.uma.feature.personalization.yearendreview.model.YearEndItem
import com.gg.uma.feature.personalization.yearendreview.model.YearEndReviewResponse
import com.gg.uma.feature.personalization.yearendreview.preferences.YearEndReviewPreferences
import com.gg.uma.feature.personalization.yearendreview.repository.YearEndReviewRepository
import com.gg.uma.feature.personalization.yearendreview.usecase.YearEndReviewUseCaseImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The year-end review's slides: every load ends, with its slides posted, so a later load can start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UMAYearEndReviewViewModelTest {

    @Test
    fun responseWithNoItemsPostsNoSlides() {
        // A single answer, so every fetch returns the same empty success.
        val viewModel = viewModelAnswering(Resource.success(YearEndReviewResponse(items = emptyList())))

        viewModel.getYearEndReview()

        // waitFor repeats its block until it yields a non-null value, so this waits for the fetch
        // to post; an empty list counts as a posted value.
        assertEquals(emptyList<YearEndItem>(), waitFor { viewModel.listOfSlides.value })
    }

    @Test
    fun loadAfterAFailedFetchShowsTheSlides() {
        val welcome = YearEndItem(slideName = "welcome")
        // The first call gets genericError, and the second and every later call get the success
        // with the welcome item, through the index clamp in viewModelAnswering.
        val viewModel = viewModelAnswering(Resource.genericError(), Resource.success(YearEndReviewResponse(items = listOf(welcome))))

        // Asked again until slides come, as the home page asks on each visit.
        assertEquals(listOf(welcome), waitFor { viewModel.getYearEndReview(); viewModel.listOfSlides.value })
    }

    /** The view model, with a server that gives [answers] in turn and then the last one again. */
    private fun viewModelAnswering(vararg answers: Resource<YearEndReviewResponse>): UMAYearEndReviewViewModel {
        // calls counts the fetches; the other members have fixed values, so the repository never
        // asks to skip the API or to clear its data.
        val server = object : YearEndReviewRepository {
            private var calls = 0
            // minOf clamps the index: with two answers, calls 0, 1 and 2 read indexes 0, 1 and 1.
            // An empty answers array would give index -1 and throw.
            override suspend fun getYearEndReview(): Resource<YearEndReviewResponse> = answers[minOf(calls++, answers.size - 1)]
            override var lastFetchedTime: Long = 0L
            override fun shouldCallYearEndReviewAPI(): Boolean = true
            override var yearEndReviewData: YearEndReviewResponse? = null
            override fun checkAndClearYearEndReviewByVersionMismatch(): Boolean = false
        }
        val context = RuntimeEnvironment.getApplication()
        // The view model gets the app's real preference classes, built on the Robolectric
        // application context.
        return UMAYearEndReviewViewModel(YearEndReviewUseCaseImpl(server), UserPreferences(context), YearEndReviewPreferences.getInstance(context))
    }
}
