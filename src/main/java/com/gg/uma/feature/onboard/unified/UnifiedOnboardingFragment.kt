/*
 * Shows a four-page carousel of images and descriptions in a ViewPager with a linked tab row, then
 * leaves onboarding when the layout's click listener fires. onCreateView inflates the binding and
 * builds the pager and tabs. onActivityCreated later attaches the view lifecycle owner and this
 * fragment as the binding's listener. onClick stores false under the SHOW_ONBOARDING_UI preference
 * key, empties the parent fragment manager, and asks MainActivity to start the unified onboarding
 * flow. The binding lives in a nullable field that every method reaches through safe calls and
 * that onDestroy clears.
 */
package com.gg.uma.feature.onboard.unified

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.common.UMASystemPreference
import com.google.android.material.tabs.TabLayoutMediator
import com.dornerel.andztp.R
import com.dornerel.authenticator.oktamfa.adapter.OktaMfaViewPagerAdapter
import com.dornerel.authenticator.oktamfa.model.OktaMfaSignUpCarouselData
import com.dornerel.mcommerce.android.databinding.FragmentUnifiedOnboardingBinding
import com.dornerel.mcommerce.android.ui.BaseFragment
import com.dornerel.mcommerce.android.ui.MainActivity

class UnifiedOnboardingFragment : BaseFragment(), View.OnClickListener {

    /**
     * Set in onCreateView and cleared in onDestroy, so it is null before inflation and after
     * teardown, and safe-call uses then do nothing.
     */
    private var binding: FragmentUnifiedOnboardingBinding? = null

    companion object {
        private const val TAG = "UnifiedOnboardingFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            com.dornerel.mcommerce.android.R.layout.fragment_unified_onboarding, container, false
        )
        // Runs after the binding is assigned, because initViewPager reads the pager and tab layout
        // from it.
        initViewPager()
        return binding?.root
    }

    /**
     * Method is used to initialize the view pager
     */
    private fun initViewPager() {
        val carouselImageDescOne = getString(R.string.auth_carousel_one_desc)
        val carouselImageDescTwo = getString(R.string.auth_carousel_two_desc)
        val carouselImageDescThree = getString(R.string.auth_carousel_three_desc)
        val carouselImageDescFour = getString(R.string.auth_carousel_four_desc)

        // The order of these entries sets the page order and the tab order, positions 0 to 3.
        val carouselList = arrayOf(
            OktaMfaSignUpCarouselData(R.drawable.ic_img_unified_onboarding_carousel_1, carouselImageDescOne),
            OktaMfaSignUpCarouselData(R.drawable.ic_img_unified_onboarding_carousel_2, carouselImageDescTwo),
            OktaMfaSignUpCarouselData(R.drawable.ic_img_unified_onboarding_carousel_3, carouselImageDescThree),
            OktaMfaSignUpCarouselData(R.drawable.ic_img_unified_onboarding_carousel_4, carouselImageDescFour)
        )

        val viewPagerAdapter = OktaMfaViewPagerAdapter(carouselList.toList())
        binding?.onboardingViewPager?.let { viewPager ->
            viewPager.adapter = viewPagerAdapter
            // Keeps one page on each side of the current page built and attached.
            viewPager.offscreenPageLimit = 1
            (viewPager.getChildAt(0) as? RecyclerView)?.apply {
                // The pager's first child is treated as its internal RecyclerView; equal side
                // padding with clipToPadding off lets the neighbouring pages show at the edges,
                // and if the cast fails this step is skipped.
                val padding = resources.getDimensionPixelOffset(R.dimen.margin_35)
                setPadding(padding, 0, padding, 0)
                clipToPadding = false
            }
        }
        binding?.let { viewBinding ->
            TabLayoutMediator(
                viewBinding.tabLayout,
                viewBinding.onboardingViewPager
            ) { tab, position ->
                tab.text = viewPagerAdapter.carouselDataList[position].imageDesc
                // For the first tab the format arguments are its description, 1 and 4, giving a
                // one-based position out of the list size.
                tab.contentDescription = getString(
                    R.string.auth_carousel_title_param,
                    viewPagerAdapter.carouselDataList[position].imageDesc,
                    position + 1,
                    viewPagerAdapter.carouselDataList.size
                )
            }.attach()
        }

    }

    /**
     * Check if accessibility touch exploration is enabled or not
     * @return true if accessibility touch exploration is enabled
     */
    private fun isAccessibilityEnabled(): Boolean {
        // Yields null when the fragment has no context or the service is not an
        // AccessibilityManager, and the method then returns false.
        val am = context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        return am?.isEnabled == true && am?.isTouchExplorationEnabled == true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding?.apply {
            // Ties the binding's observers to the view lifecycle and routes the layout's clicks to
            // onClick below.
            lifecycleOwner = viewLifecycleOwner
            listener = this@UnifiedOnboardingFragment
        }
    }

    override fun onDestroy() {
        // Drops the reference so the fragment no longer holds the inflated views.
        binding = null
        super.onDestroy()
    }

    override fun onClick(v: View?) {
        UMASystemPreference.getInstance(requireContext()).writeBoolean("SHOW_ONBOARDING_UI", false)
        // Empties the parent manager before asking the host to launch the flow; the cast on the
        // next line throws ClassCastException if the host is not MainActivity.
        clearStack()
        (requireActivity() as MainActivity).launchUnifiedOnboardingFlow()
    }
    private fun clearStack() {
        parentFragmentManager.run {
            // Removes every fragment, this one included, each in its own committed transaction.
            fragments.forEach {
                beginTransaction().remove(it).commit()
            }
            // A null name with POP_BACK_STACK_INCLUSIVE pops every entry on the back stack.
            popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }
}
