/*
 * Hosts the onboarding pager. onCreateView inflates the data-bound layout, builds the view model
 * from the host activity's settings and application, logs the screen view and then hands off to
 * initUI. The view model's event stream drives navigation: NEXT pages forward inside the
 * ViewPager, while BACK, SUCCESS and RECEIPT hand control back to the activity for back, wallet or
 * receipts screens.
 */
package com.dornerel.andztp.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dornerel.andztp.R
import com.dornerel.andztp.adapter.OnBoardingAdapter
import com.dornerel.andztp.databinding.ZtpOnboardingFragmentBinding
import com.dornerel.andztp.util.ZTPAnalyticsHelper
import com.dornerel.andztp.viewmodel.OnBoardingViewModel

class OnBoardingFragment : BaseFragment() {

    /**
     * Assigned in onCreateView before initUI runs, because initUI binds and observes it; reading
     * it earlier throws because it is lateinit.
     */
    lateinit var viewModel: OnBoardingViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: ZtpOnboardingFragmentBinding = DataBindingUtil.inflate(
            inflater, R.layout.ztp_onboarding_fragment, container, false
        )
        binding.lifecycleOwner = this
        val factory = OnBoardingViewModel.Factory(ztpActivity.settings, ztpActivity.application)
        viewModel = ViewModelProvider(this, factory).get(OnBoardingViewModel::class.java)
        ZTPAnalyticsHelper.track(screenName = "onboarding-1")
        initUI(binding)

        return binding.root
    }

    private fun initUI(binding: ZtpOnboardingFragmentBinding) {
        binding.viewModel = viewModel
        
        viewModel.event.observe(viewLifecycleOwner, Observer { callback ->
            when (callback) {
                OnBoardingViewModel.CALLBACK.NEXT -> {
                    // Moves one page forward from the current one, so page 1 becomes page 2.
                    binding.onboardingViewPager.currentItem = binding.onboardingViewPager.currentItem + 1
                }
                OnBoardingViewModel.CALLBACK.BACK -> {
                    ztpActivity.onBackPressed()
                }
                OnBoardingViewModel.CALLBACK.SUCCESS -> {
                    ztpActivity.loadWalletFragment()
                }
                OnBoardingViewModel.CALLBACK.RECEIPT -> {
                    ztpActivity.loadGetAllReceiptsFragment()
                }
                else -> {}
            }
        })

        // Stays null when the fragment has no activity, which leaves the pager without pages.
        binding.onboardingViewPager.adapter = activity?.let { OnBoardingAdapter(it) }

        // Ties the indicator to the pager so it follows the current page.
        binding.indicator.setupWithViewPager(binding.onboardingViewPager, true)
    }
}
