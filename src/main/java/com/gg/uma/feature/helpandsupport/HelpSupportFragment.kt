/*
 * Shows the help-and-support list by binding HelpAndSupportViewModel to the layout and adding a
 * back button. It then records a screen-load analytics state and watches the view model's
 * navigation events. Those events carry 0, 1 or 2, which the observer maps to the help-and-FAQ,
 * feedback and contact-us flows on MainActivity. Any other value does nothing. Bottom navigation
 * is hidden on this screen.
 */
package com.gg.uma.feature.helpandsupport

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.helpandsupport.viewmodel.HelpAndSupportViewModel
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentHelpSupportBinding
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.MainActivityUtils
import com.dornerel.mcommerce.android.util.Utils
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HelpSupportFragment : BaseFragment(R.layout.fragment_help_support) {

    private lateinit var viewModel: HelpAndSupportViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentHelpSupportBinding.bind(view)
        // The view model is scoped to this fragment, so it outlives configuration changes but not
        // the fragment itself.
        viewModel = ViewModelProvider(this)[HelpAndSupportViewModel::class.java]
        binding.recyclerviewHelpAndSupport.addItemDecoration(
            DividerItemDecoration(
                requireActivity(),
                DividerItemDecoration.VERTICAL
            )
        )
        // Without this line, LiveData bound in the layout would not update, and it stops with the
        // view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        binding.backBtn.setOnClickListener {
            activity?.onBackPressed()
        }

        // When accessibility is on, the back button gets input focus and accessibility focus after
        // a 100 ms pause. This runs in a coroutine tied to the fragment's lifecycle.
        if (Utils.isAccessibilityEnabled(requireContext())) {
            lifecycleScope.launch {
                delay(100)
                binding.backBtn.apply {
                    requestFocus()
                    performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                }
            }
        }

        trackScreenLoad()
        setObserver()
    }

    private fun trackScreenLoad() {
        val attrs = ConcurrentHashMap<String, Any>()
        // The nav attribute is added only when Util.isFromMemberTabV2() is true. Otherwise the
        // state is tracked with an empty map.
        if (Util.isFromMemberTabV2()) attrs["sf.nav"] = "cta:account:profile-and-preferences|accordian|help-and-support"
        this.trackState(screenName, attrs)
    }

    private fun setObserver() {
        /*
             Take the navigation Live data and wait for an Integer that will tell us which screen to go to
             Help and FAQ, Feedback or Contact Us
          */
        viewModel.navigationLiveData.observe(viewLifecycleOwner) { action ->
            when (action) {
                // Each cast requires the host context to be a MainActivity, and any other host
                // throws ClassCastException.
                0 -> MainActivityUtils.onClickOfHelpAndFaq(context as MainActivity)
                1 -> MainActivityUtils.onClickOfFeedback(context as MainActivity)
                2 -> MainActivityUtils.onClickOfContactUS(context as MainActivity)
            }
        }
    }

    /**
     * A new PagePath for shop, account and help-and-support is built on every read.
     */
    private val screenName: PagePath
        get() = PagePath("shop", "account", "help-and-support")

    override fun shouldShowBottomNavigation(): Boolean = false
}
