/*
 * Shows the guest "sign in to continue" screen, bound to GuestModeViewModel, which also acts as
 * the click listener. Once the view exists, it reads the pharmacy flag from arguments, wires the
 * back button, observes navigation events and sends analytics. Analytics are sent again each time
 * the fragment is unhidden. Navigation action 3036 from the view model restores the dashboard's
 * bottom bar and hands off to the main activity's sign-in call.
 */
package com.gg.uma.feature.guestmode.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.guestmode.viewmodel.GuestModeViewModel
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentSignInToContinueBinding
import com.dornerel.mcommerce.android.databinding.FragmentSignInToContinueNewBinding
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Utils

class SignInToContinueFragment : BaseFragment(R.layout.fragment_sign_in_to_continue_new) {
    lateinit var binding: FragmentSignInToContinueBinding

    /**
     * Created lazily on first use, in onCreateView, and scoped to this fragment.
     */
    private val guestModeViewModel by lazy {
        ViewModelProvider(this, GuestModeViewModel.Factory()).get(GuestModeViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        guestModeViewModel.initCards()
        return inflater.inflate(R.layout.fragment_sign_in_to_continue_new, container, false)
    }

    private var isFromPharmacy = false
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        guestModeViewModel.initCards()
        // Arguments are null when the fragment is built without newInstance, and in that case the
        // flag stays false.
        arguments?.let {
            isFromPharmacy = it.getBoolean(IS_FROM_PHARMACY)
        }
        bindingNew = FragmentSignInToContinueNewBinding.bind(view).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = guestModeViewModel
            onClickListener = guestModeViewModel
            fragement = this@SignInToContinueFragment

            ivBack.setOnClickListener {
                // Read at click time, defaulting to false when the key or the arguments are
                // missing.
                val isFromMtoPdp = arguments?.getBoolean(
                    "IS_FROM_MTO_PDP",
                    false
                ) ?: false
                // For example, pharmacy true and MTO false pops the back stack and then also calls
                // the activity's back press. MTO true only pops. Both false only calls the
                // activity's back press.
                if(isFromPharmacy || isFromMtoPdp) {
                    fragmentManager?.popBackStack()
                }
                if(!isFromMtoPdp){(activity as MainActivity).onBackPressed()}
            }
        }
        observeScreenNavigation()

        handleAnalyticsCall()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(!hidden){
            handleAnalyticsCall()
        }
    }

    /**
     * If arguments exist, the view model gets the push section, which is null when that key is
     * absent. PRE_SIGNIN is tracked directly only when there are no arguments, and newInstance
     * always sets them.
     */
    private fun handleAnalyticsCall() {
        arguments?.let {
            guestModeViewModel.handleAnalyticsCall(it.getString("ARG_PUSH_SECTION"))
        }?: run {
            AnalyticsReporter.trackState(AnalyticsScreen.PRE_SIGNIN)
        }
    }

    private var bindingNew: FragmentSignInToContinueNewBinding? = null

    fun observeScreenNavigation() {
        // The observer is tied to viewLifecycleOwner, so it is removed with the view. That also
        // means it must be called after the view is created.
        guestModeViewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) { navigation ->
            when (navigation.screenNavigationAction) {
                3036 -> {
                    // Positioning is stopped only when the omni pick path is enabled for the saved
                    // store.
                    if (Utils.isOmniPickPathEnabled(Util.userPreferences.storeId)) {
                        (context as MainActivity).viewModel.stopPositioning()
                    }
                    // Because this screen hides the bottom bar, it is turned back on for the
                    // grandparent DashBoardFragment before sign-in starts.
                    AdobeAnalytics.trackAction("mfa|guest:continue-to-signin", HashMap<String, Any?>())
                    (parentFragment?.parentFragment as? DashBoardFragment)?.showBottomNavigationBar(
                        true
                    )
                    (context as MainActivity).onClickOfSignInSignOut("")
                }

                else -> {}
            }
        }
    }

    fun resetBottomNav() {
        (parentFragment?.parentFragment as? DashBoardFragment)?.showBottomNavigationBar(true)
    }

    companion object {
        private const val IS_FROM_PHARMACY = "isFromPharmacy"

        /**
         * With no argument given, the pharmacy flag is stored as false.
         */
        fun newInstance(isFromPharmacy: Boolean = false): SignInToContinueFragment {
            val fragment = SignInToContinueFragment()
            val args = Bundle()
            args.putBoolean(IS_FROM_PHARMACY, isFromPharmacy)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * This screen hides the bottom bar. resetBottomNav and action 3036 are what show it again.
     */
    override fun shouldShowBottomNavigation(): Boolean = false
}
