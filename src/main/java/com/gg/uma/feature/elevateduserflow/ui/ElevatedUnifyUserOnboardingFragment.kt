/*
 * Shows the unify-user onboarding screen as Compose content. It feeds the screen the user's first
 * name, gallery offers from the activity-scoped view model and the reward balance from a home view
 * model. Creating the view clears the first-time flag, starts a reward-summary fetch and names the
 * screen in the parent's container view model. Both buttons record the first-time status, then go
 * back through that container.
 */
package com.gg.uma.feature.elevateduserflow.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel
import com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModelFactory
import com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class ElevatedUnifyUserOnboardingFragment : BaseFragment(R.layout.fragment_account_compose), DeeplinkProtocol {

    /**
     * Scoped to the parent fragment, so this screen shares the container's instance and its back
     * handling.
     */
    private val containerViewModel: ElevatedUserContainerViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )
    private val mainActivityViewModel: MainActivityViewModel by activityViewModels { MainActivityViewModel.Factory() }
    private var homeViewModel: HomeViewModel? = null

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        context?.let { activity ->
            mainActivityViewModel.setUnifyFirstTimeUser(false)
            // Built directly by the factory rather than through a view-model provider, so each
            // view creation makes a fresh instance and fetch.
            homeViewModel = HomeViewModelFactory(activity).create(HomeViewModel::class.java)
            homeViewModel?.fetchRewardSummaryData()
            containerViewModel.screenName = "UNIFY_USER_ONBOARDING"
            return ComposeView(activity).apply {
                setContent {
                    UnifyUserOnboarding(userName = UserPreferences(context).firstName,
                        dealsLiveData = mainActivityViewModel.galleryOfferLiveDataForUnify,
                        rewardsLiveData = homeViewModel?.rewardBalanceLiveData,
                        ctaButtonAction = {
                            mainActivityViewModel.updateUnifyUserFirstTimeStatus()
                            containerViewModel.onBackPressed()
                        }, closeButtonAction = {
                            mainActivityViewModel.updateUnifyUserFirstTimeStatus()
                            containerViewModel.onBackPressed()
                        })
                }
            }
        }
        // Reached only when the fragment has no context, leaving it without a view.
        return null
    }

    override fun getPushSection(): String {
        return "magicalPush"
    }
}
