/*
 * Shows a year-end review as a Compose pager inside a data-binding layout, fed by a ViewModel
 * shared across the activity. Each time the ViewModel's slide list emits, the fragment shuffles
 * the favorite categories in place and rebuilds the pager from the slides and the ViewModel's
 * stored values. It passes callbacks to the pager for closing, status bar color, deep-link
 * navigation, page analytics and opening the meal screen. The binding is created in onCreateView
 * and must exist before the observer in onViewCreated calls setContent on it.
 */
package com.gg.uma.feature.personalization.yearendreview.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.gg.uma.api.util.Utils
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseActivity
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.extension.setStatusBarColor
import com.gg.uma.extension.setStatusBarColorForUMAYearEndReview
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.menu.ui.ProjectMenuFragment
import com.gg.uma.feature.personalization.yearendreview.analytics.trackYearEndReviewScreenLoad
import com.gg.uma.feature.personalization.yearendreview.analytics.yearEndReviewCloseActionAnalytics
import com.gg.uma.feature.personalization.yearendreview.analytics.yearEndReviewFillYourCartActionAnalytics
import com.gg.uma.feature.personalization.yearendreview.ui.compose.SetupYearEndPager
import com.gg.uma.feature.personalization.yearendreview.viewmodel.UMAYearEndReviewViewModel
import com.gg.uma.feature.personalization.yearendreview.viewmodel.UMAYearEndReviewViewModelFactory
import com.gg.uma.util.DeepLinkMap
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentUMAYearEndBinding
import com.dornerel.mcommerce.android.ui.MainActivity
import kotlinx.coroutines.Job
import java.util.Collections
import java.util.Locale

class UMAYearEndFragment : BaseFragment(R.layout.fragment_u_m_a_year_end), DeeplinkProtocol {

    private val pushSection = "magicalPush"
    override fun getPushSection(): String = pushSection
    override fun shouldShowBottomNavigation(): Boolean { return false }

    private lateinit var binding: FragmentUMAYearEndBinding

    // Shared ViewModel across activity-fragments
    private val umaYearEndReviewViewModel: UMAYearEndReviewViewModel by activityViewModels {
        // The factory gets the application context, so the activity-scoped ViewModel keeps no
        // reference to this fragment's context after the fragment goes away.
        UMAYearEndReviewViewModelFactory(requireContext().applicationContext)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUMAYearEndBinding.inflate(inflater, container, false)
        // Binding to the view lifecycle rather than the fragment stops binding observations when
        // the view is destroyed, even if the fragment instance stays on the back stack.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each emission calls setContent again and replaces the whole composition. The observer is
        // tied to viewLifecycleOwner, so it stops after onDestroyView.
        umaYearEndReviewViewModel.listOfSlides.observe(viewLifecycleOwner) { listOfSlides ->
            try {
                // The shuffle reorders the ViewModel's own list. The new order therefore lasts for
                // every reader of the shared ViewModel and changes again on each emission. Any
                // exception in this block is caught, and the pager is not set for that emission.
                Collections.shuffle(umaYearEndReviewViewModel.yearEndFavoriteCategory)
                binding.yearEndComposeRoot.setContent {
                    SetupYearEndPager(
                        { title ->
                            yearEndReviewCloseActionAnalytics(title)
                            (activity as? MainActivity)?.setStatusBarColor()
                            (activity as? MainActivity)?.onBackPressed()
                        },
                        listOfSlides,
                        umaYearEndReviewViewModel.getFirstName().orEmpty(),
                        umaYearEndReviewViewModel.currentYearSavingsValue,
                        umaYearEndReviewViewModel.yearEndFavoriteCategory,
                        umaYearEndReviewViewModel.favouriteProduct,
                        umaYearEndReviewViewModel.favouriteProductFallback,
                        umaYearEndReviewViewModel.yearEndFavoriteAisle,
                        umaYearEndReviewViewModel.recipeModelList,
                        { color -> setStatusBarColor(color) },
                        { ctalink, pagecount, categoryLabel ->
                            navigateToNextScreen(ctalink, pagecount, categoryLabel)
                        },
                        { page, pageTitle -> trackYearEndReviewScreenLoad(page, pageTitle) },
                        { mealPushSection -> navigateToMealScreen(mealPushSection) }
                    )
                }
            } catch (_: Exception) { }
        }
    }

    /**
     * Returns the Job the extension gives back, or null when the fragment has no activity.
     */
    private fun setStatusBarColor(color: Int): Job? =
        (activity as? Activity?)?.setStatusBarColorForUMAYearEndReview(color)

    private fun navigateToNextScreen(ctaLinkType: String, page: Int, pageTitle: String) {
        (activity as? MainActivity)?.setStatusBarColor()
        // The analytics page number is the pager's page plus one, so page 0 is sent as "1".
        yearEndReviewFillYourCartActionAnalytics(page = (page + 1).toString(), pageTitle = pageTitle)
        // Lowercasing with Locale.ROOT makes the push-section key the same on every device locale.
        // The dashboard argument is null unless the current fragment is a DashBoardFragment.
        DeepLinkMap.deepLinkNavigation(
            pushSection = ctaLinkType.lowercase(Locale.ROOT),
            view = view,
            curFragment = this,
            dashBoardFragment = Utils.getUMACurrentFragment(activity as? BaseActivity) as? DashBoardFragment,
            fragmentManager = parentFragmentManager
        )
    }

    /**
     * Pops this screen first, then adds the menu fragment to fragment_container on the back stack
     * under "projectMenuFragment", so pressing back from the menu returns to the screen below.
     */
    private fun navigateToMealScreen(pushSection:String) {
        (activity as? MainActivity)?.onBackPressed()
        val productMenuFragment = ProjectMenuFragment(pushSection)
        (activity as? MainActivity)?.supportFragmentManager
            ?.beginTransaction()
            ?.add(R.id.fragment_container, productMenuFragment, "projectMenuFragment")
            ?.addToBackStack("projectMenuFragment")?.commit()
    }

}
