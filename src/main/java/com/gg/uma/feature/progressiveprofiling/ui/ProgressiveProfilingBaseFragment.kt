/*
 * Shows a progressive-profiling flow in a bottom sheet dialog that covers most of the screen, with
 * one child fragment container whose first screen is either OTP verification or email entry.
 * onViewCreated reads the IS_FROM argument into companion flags, and launchFlow and
 * handleFragmentTransaction then use those flags to choose the first child. When the dialog shows,
 * the sheet is forced open, made non-draggable and sized to 94% of the window height. When it
 * becomes hidden, the class of the visible child picks the analytics close event. The companion
 * flags are public, so they are shared across instances; close() clears most of them before
 * dismissing, and onDismiss runs the optional callback.
 */
package com.gg.uma.feature.progressiveprofiling.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.gg.uma.feature.newmember.ui.ProfileAndPreferencesFragment
import com.gg.uma.feature.progressiveprofiling.util.Utils
import com.gg.uma.feature.sincerelyhealthflow.ui.SincerelyHealthEmailPhoneFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.andztp.R
import com.dornerel.mcommerce.android.databinding.FragmentProgressiveProfileBottomSheetBinding
import com.dornerel.mcommerce.android.ui.PhoneNumberUsedInStoreFragment
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys

class ProgressiveProfilingBaseFragment : BottomSheetDialogFragment() {

    /**
     * Runs from onDismiss before the superclass call, so it fires on every dismissal, including
     * the one that close() starts.
     */
    var ppBottomSheetCallback: (() -> Unit)? = null

    private lateinit var bottomSheetDialog: BottomSheetDialog
    private lateinit var binding: FragmentProgressiveProfileBottomSheetBinding
    /**
     * Assigned only inside the show listener, so reading it before the dialog has shown throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Panning instead of resizing keeps the sheet's fixed height when the keyboard opens.
        bottomSheetDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        bottomSheetDialog.setDismissWithAnimation(true)
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProgressiveProfileBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments, for example from newInstanceWithCheck(null), none of the four flags
        // is assigned. They keep whatever an earlier instance left in the companion object.
        arguments?.let { bundle ->
            isFromNewSignUpFlow = bundle.getString(Constants.IS_FROM) == "HomeFragment" && true == UtilFeatureFlagRetriever.isAccountOptimizationSigninSignupEnabled()
            isFromPhoneNumberUsedInStore = bundle.getString(Constants.IS_FROM) == PhoneNumberUsedInStoreFragment.TAG
            isFromSincerelyHealthFlow = bundle.getString(Constants.IS_FROM) == SincerelyHealthEmailPhoneFragment.TAG
            // Each flag compares the same IS_FROM string, so at most one entry flag is true.
            // isFromNewSignUpFlow also needs the feature flag to return true; a null result counts
            // as false.
            isFromRecycledFlow =  bundle.getString(Constants.IS_FROM) == KEY_RECYCLED_PHONE_FLOW
        }

        // This must run after the flags above are set, because launchFlow and
        // handleFragmentTransaction branch on them.
        launchFlow()
        // Back presses and outside touches no longer dismiss the dialog, so closing depends on the
        // sheet being hidden or on close() and dismiss() being called.
        dialog?.setCancelable(false)

        dialog?.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(com.appsflyer.R.id.design_bottom_sheet)
            // The `!!` throws if the dialog has no view with that id.
            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet!!)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehavior.isDraggable = false
            setupBottomSheetHeight(bottomSheet)

            bottomSheetBehavior.addBottomSheetCallback(object :
                BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // This checks the behavior's current state rather than newState. Hiding is the
                    // only transition that reports analytics.
                    if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN) {
                        val currentFragment =
                            getCurrentFragment(com.dornerel.mcommerce.android.R.id.pp_fragment_container)
                        when {
                            // When the drawer was closed from a CTA, no close event is sent and
                            // isFromNewSignUpFlow is left as it is.
                            !isDrawerClosedFromCTA -> {
                                // The child is matched by exact class, so subclasses do not match.
                                // A null child or any other class sends nothing.
                                when (currentFragment?.javaClass) {
                                    PPEnterEmailFragment::class.java -> {
                                        if (isFromNewSignUpFlow) {
                                            AnalyticsReporter.reportAction(
                                                AnalyticsAction.ADD_ACCOUNT_MODAL_CLICKS,
                                                AnalyticsReporter.mapWith(
                                                    DataKeys.MODAL_LINK,
                                                    if (isMobilePPFlowFormSignUp) "account-add-phone|close" else {
                                                        // The sign-up variant reports the phone link when
                                                        // either isMobilePPFlowFormSignUp or the
                                                        // KEY_MOBILE_SIGN_UP argument is true. Otherwise it
                                                        // reports the email link.
                                                        if (arguments?.getBoolean(KEY_MOBILE_SIGN_UP) == true)
                                                            "account-add-phone|close"
                                                        else "account-add-email|close"
                                                    }
                                                )
                                            )
                                        } else {
                                            // When the companion flag is false, the key_mobile_pp
                                            // argument still chooses between the mobile and email
                                            // events. When the flag is true, the event is always
                                            // mobile.
                                            if (!isMobileProgressiveProfile) {
                                                if (arguments?.getBoolean("key_mobile_pp") == true) trackAnalytics("progressive-profile:enter-mobile|close-drawer")
                                                else trackAnalytics("progressive-profile:enter-email|close-drawer")
                                            } else trackAnalytics("progressive-profile:enter-mobile|close-drawer")
                                        }
                                    }
                                    PPPhoneNumberRewardsFragment::class.java -> {
                                        if (arguments?.getBoolean("key_pp_rewards") == true) trackAnalytics("progressive-profile:rewards-linked-mobile|close-drawer")
                                        else trackAnalytics("progressive-profile:rewards-linked-email|close-drawer")
                                    }
                                    PPEmailRewardsFragment::class.java -> {
                                        if (isFromNewSignUpFlow) {
                                            AnalyticsReporter.reportAction(
                                                AnalyticsAction.ADD_YOUR_CLUB_INFO_MODAL_CLICKS,
                                                AnalyticsReporter.mapWith(
                                                    DataKeys.MODAL_LINK,
                                                    if (arguments?.getBoolean(
                                                            KEY_EMAIL_REWARDS_SIGN_UP
                                                        ) == true
                                                    ) "account-your-club-info-email|close" else "account-your-club-info-phone|close"
                                                )
                                            )
                                        } else {
                                            trackAnalytics("progressive-profile:rewards-linked-mobile-email|close-drawer")
                                        }
                                    }
                                    PPEmailSelectionSuccessFragment::class.java -> {
                                        if (!isMobileProgressiveProfile) {
                                            if (arguments?.getBoolean("key_login_mobile") == true) trackAnalytics("progressive-profile:login-using-mobile|close-drawer")
                                            else trackAnalytics("progressive-profile:login-using-email|close-drawer")
                                        } else trackAnalytics("progressive-profile:login-using-mobile|close-drawer")
                                    }
                                    PPEmailDetailsFragment::class.java -> {
                                        trackAnalytics("progressive-profile:existing-account|close-drawer")
                                    }
                                }
                                // Once a close is reported, later hides on any instance report the
                                // plain progressive-profile events until the flag is set again.
                                isFromNewSignUpFlow = false
                            }
                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
    }

    private fun launchFlow() {

        // The recycled-phone flow skips the points-allocation lookup, so
        // passPointsAllocationHeader keeps its previous value.
        if (!isFromRecycledFlow) {
            Utils.getPhase2PointsAllocationStatus {
                // The callback writes into the shared companion flag, not into this instance.
                passPointsAllocationHeader = it
            }
        }

        handleFragmentTransaction()
    }

    private fun handleFragmentTransaction()
    {

        val transaction: FragmentTransaction = childFragmentManager.beginTransaction()

        // Both entry points open OTP verification. The back stack name is taken from whichever
        // source fragment started the flow.
        if (isFromPhoneNumberUsedInStore || isFromSincerelyHealthFlow) {
            // When neither feature flag is on, isEmailFactor and the two verification flags are
            // not assigned, so their previous values remain.
            if(true == UtilFeatureFlagRetriever.isEmailFactorVerificationEnabled() || UtilFeatureFlagRetriever.isSincerelyHealthUmaEnabled())
            {
                // A missing factor_type defaults to an empty value that is not "email", which
                // selects the mobile verification flow.
                isEmailFactor =  arguments?.getString("factor_type","") == "email"
                isEmailVerificationFlow = isEmailFactor
                isMobileVerificationFlow = !isEmailFactor
            }
            val ppOtpVerificationFragment= PPOtpVerificationFragment.getInstance()
            // The child receives this fragment's own arguments Bundle, so it sees IS_FROM and
            // factor_type too.
            ppOtpVerificationFragment.arguments = arguments
            transaction.add(
                com.dornerel.mcommerce.android.R.id.pp_fragment_container,
                ppOtpVerificationFragment,
                "PPOtpVerificationFragment"
            )
                .addToBackStack(if (isFromSincerelyHealthFlow) SincerelyHealthEmailPhoneFragment.TAG else PhoneNumberUsedInStoreFragment.TAG)


        } else {
            // The default path adds PPEnterEmailFragment without a back stack entry.
            transaction.add(
                com.dornerel.mcommerce.android.R.id.pp_fragment_container,
                PPEnterEmailFragment.getInstance(),
                "PPEnterEmailFragment"
            )
        }
        // The commit is skipped when the container already holds a fragment, for example one the
        // child fragment manager restored from saved state. This avoids stacking a second first
        // screen on top of it.
        if (getCurrentFragment(com.dornerel.mcommerce.android.R.id.pp_fragment_container) == null) transaction.commit()
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        dialog.setTitle(getString(com.dornerel.pharmacy.R.string.empty_string))
    }

    /**
     * Sets a fixed pixel height instead of wrap_content, so the expanded sheet always has the same
     * size.
     */
    fun setupBottomSheetHeight(bottomSheet: View) {
        val layoutParams =
            bottomSheet.layoutParams as ViewGroup.LayoutParams
        val bottomSheetDefaultHeight: Int = getBottomSheetDialogDefaultHeight()
        layoutParams.height = bottomSheetDefaultHeight
        bottomSheet.setLayoutParams(layoutParams)
    }

    fun close() {
        // The parent result path runs only when the store-phone flow finished verification and the
        // parent really is a PhoneNumberUsedInStoreFragment. The `is` check guards the cast at the
        // remove call.
        if (isFromPhoneNumberUsedInStore && isStoreMobileVerified && parentFragment is PhoneNumberUsedInStoreFragment) {
            isStoreMobileVerified = false
            // The result goes to the activity's fragment manager under
            // ProfileAndPreferencesFragment.REQUEST_KEY. The points-allocation entry is true only
            // when both the phase-2 feature flag and the companion flag are set.
            activity?.supportFragmentManager?.setFragmentResult(
                ProfileAndPreferencesFragment.REQUEST_KEY,
                bundleOf(
                    Pair(
                        ProfileAndPreferencesFragment.PERSONAL_INFO_KEY,
                        true
                    ),
                    Pair(
                        ProfileAndPreferencesFragment.LAUNCH_POINTS_ALLOCATION_BOTTOM_SHEET,
                        UtilFeatureFlagRetriever.isPointsAllocationPhase2Enabled() && launchPointsAllocationBottomSheet
                    ),
                    Pair(
                        ProfileAndPreferencesFragment.IS_EMAIL_FACTOR_VERIFICATION_FLOW,
                        isEmailFactor
                    )
                )
            )

            // The parent fragment is removed in a separate transaction, and then the activity back
            // stack is popped once. Each call does nothing when the activity is null.
            val transaction: FragmentTransaction? = activity?.supportFragmentManager?.beginTransaction()
            transaction?.run {
                remove(this@ProgressiveProfilingBaseFragment.parentFragment as PhoneNumberUsedInStoreFragment)
            }
            transaction?.commit()
            activity?.supportFragmentManager?.popBackStack()
        }
        // These companion flags are reset so the next sheet starts clean.
        // isMobileProgressiveProfile, isMobilePPFlowFormSignUp, isDrawerClosedFromCTA and
        // isStoreMobileVerified (unless it was cleared above) are not reset
        // here.
        isFromNewSignUpFlow = false
        isFromRecycledFlow = false
        isFromSincerelyHealthFlow = false
        isFromPhoneNumberUsedInStore = false
        isEmailVerificationFlow = false
        isMobileVerificationFlow = false
        passPointsAllocationHeader = false
        launchPointsAllocationBottomSheet = false
        isEmailFactor = false
        isPPFlow = false
        // Dismissing calls onDismiss, which invokes ppBottomSheetCallback after the flags have
        // been reset.
        dismiss()
    }

    private fun getBottomSheetDialogDefaultHeight(): Int {
        // The multiplication comes before the division in integer math. For example, 2400 × 94 =
        // 225600, and 225600 / 100 = 2256 px.
        return getWindowHeight() * 94 / 100
    }

    private fun getWindowHeight(): Int {
        val displayMetrics = DisplayMetrics()
        // If the activity is null, the metrics stay at their defaults, so the height is 0 and the
        // sheet is given height 0.
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    /**
     * Returns null when nothing occupies the container or when the lookup throws. Callers treat
     * both cases the same.
     */
    fun getCurrentFragment(id: Int): Fragment? {
        return try {
            childFragmentManager.findFragmentById(id)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    companion object {
        fun getInstance(): ProgressiveProfilingBaseFragment {
            return ProgressiveProfilingBaseFragment()
        }

        /**
         * When isFrom is null, no arguments are set, so onViewCreated leaves every entry flag as
         * an earlier instance left it.
         */
        fun newInstanceWithCheck(isFrom: String? = null) : ProgressiveProfilingBaseFragment {
            val fragment =  ProgressiveProfilingBaseFragment()
            isFrom?.let {
                val bundle = Bundle()
                bundle.putString(Constants.IS_FROM, it)
                fragment.arguments = bundle
            }
            return fragment
        }
        /**
         * These flags belong to the companion object, so they outlive any single fragment instance
         * and are shared by all of them.
         */
        var isMobileProgressiveProfile = false
        var isMobilePPFlowFormSignUp = false
        var isStoreMobileVerified = false
        var isDrawerClosedFromCTA = false
        var isEmailVerificationFlow = false
        var isMobileVerificationFlow = false
        var passPointsAllocationHeader = false
        var isEmailFactor = false
        var launchPointsAllocationBottomSheet = false
        var isPPFlow = false
        var isFromNewSignUpFlow = false
        var isFromSincerelyHealthFlow = false
        var isFromPhoneNumberUsedInStore = false
        var isFromRecycledFlow = false
        private const val ACTION = "account_save_instore_phone"
        /**
         * These are argument keys: the first two are read in the hide callback, and
         * KEY_RECYCLED_PHONE_FLOW is compared with IS_FROM in onViewCreated.
         */
        const val KEY_EMAIL_REWARDS_SIGN_UP = "key_email_rewards_sign_up"
        const val KEY_MOBILE_SIGN_UP = "key_mobile_sign_up"
        const val KEY_RECYCLED_PHONE_FLOW = "recycled_phone_flow"

    }

    override fun onDismiss(dialog: DialogInterface) {
        // The callback runs before the superclass finishes dismissing.
        ppBottomSheetCallback?.invoke()
        super.onDismiss(dialog)
    }


    /**
     * All close events that are not sign-up events go through this one action type, with the event
     * name as the PP_ACTION_TYPE value.
     */
    private fun trackAnalytics(action: String) {
        AnalyticsReporter.reportAction(
            AnalyticsAction.PROGRESSIVE_PROFILE_ACTION,
            AnalyticsReporter.mapWith(DataKeys.PP_ACTION_TYPE, action)
        )
    }
}
