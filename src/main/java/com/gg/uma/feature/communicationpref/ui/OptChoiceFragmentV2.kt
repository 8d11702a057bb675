package com.gg.uma.feature.communicationpref.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.BaseContainerFragment
import com.gg.uma.extension.gainAccessibilityFocus
import com.gg.uma.feature.communicationpref.adapter.OptChoicePreferencesAdapterV2
import com.gg.uma.feature.communicationpref.repository.CommunicationPrefRepository
import com.gg.uma.feature.communicationpref.response.NewPreferences
import com.gg.uma.feature.communicationpref.response.OptChoices
import com.gg.uma.feature.communicationpref.response.PushNotificationInfoResponse
import com.gg.uma.feature.communicationpref.utils.CommunicationPreferenceWrapper
import com.gg.uma.feature.communicationpref.viewmodel.NewCommunicationPreferencesViewModel
import com.gg.uma.feature.newmember.contextualtouchpoints.ContextualTouchPointWrapper
import com.gg.uma.feature.newmember.ui.ProfileAndPreferencesFragment
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.OptChoicePreferencesV2Binding
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * This Fragment used to display the new comm pref page details
 *
 */
class OptChoiceFragmentV2 :
    BaseFragment(R.layout.opt_choice_preferences_v2),
    OptChoicePreferencesAdapterV2.ItemSelected,
    DeeplinkProtocol {

    companion object {
        const val PREF_DATA = "PREF_DATA"
        const val OTHER_PREF_DATA = "OTHER_PREF_DATA"
        const val GLOBAL_OTP_PREF_ID = "GLOBAL_OTP_PREF_ID"
        const val IS_FROM_BEHAVIORAL_FLOW = "IS_FROM_BEHAVIORAL"
    }

    /**
     * This is bound in onViewCreated and is null before that.
     */
    private var binding: OptChoicePreferencesV2Binding? = null
    lateinit var mViewModel: NewCommunicationPreferencesViewModel
    private var patchApiUpdated = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the arguments are read, because it assigns mViewModel, which the
        // block below writes into.
        init()
        arguments?.let {
            mViewModel.selectedPreference = (it.getSerializable(PREF_DATA)) as? NewPreferences
            // Unlike PREF_DATA, OTHER_PREF_DATA is required: the cast is not nullable, so a
            // missing or wrong-typed value throws here.
            mViewModel.otherOfferPreference = (it.getSerializable(OTHER_PREF_DATA)) as NewPreferences
            // A missing GLOBAL_OTP_PREF_ID becomes "".
            mViewModel.subscribeToCommunications.preferenceDefId = it.getString(GLOBAL_OTP_PREF_ID, "")
            isFromBehavioral = it.getBoolean(IS_FROM_BEHAVIORAL_FLOW, false)
        }
    }

    private fun init() {
        context?.let {
            mViewModel = ViewModelProvider(
                this,
                NewCommunicationPreferencesViewModel.Factory(
                    CommunicationPrefRepository(),
                    UserPreferences(requireContext())
                )
            )[NewCommunicationPreferencesViewModel::class.java]
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Show and hide transactions do not call onResume, so the refresh is repeated here
            // when the fragment becomes visible again.
            mViewModel.updatePushNotification()
            mViewModel.updateContactNumber()
            mViewModel.updateSmsText()
        }
    }

    override fun onResume() {
        super.onResume()
        mViewModel.updatePushNotification()
        // Screen analytics are only sent when the screen is reached from the member tab V2 flow.
        if (Util.isFromMemberTabV2()) {
            analyticCall()
        }
    }

    /**
     * The initializer runs at construction, before onCreate reads IS_FROM_BEHAVIORAL_FLOW, so a
     * missing argument leaves it false.
     */
    private var isFromBehavioral = false

    @SuppressLint("AccessibilityFocus")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DataBindingUtil.bind(view)
        binding?.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = mViewModel
            fragment = this@OptChoiceFragmentV2
            rvPreferences.itemAnimator = null
            // The adapter reads selectedPreference, which onCreate set from PREF_DATA. It is null
            // if that argument was absent.
            rvPreferences.adapter =
                OptChoicePreferencesAdapterV2(this@OptChoiceFragmentV2, mViewModel.selectedPreference)
        }

        observeCommunicationsResponse()

        mViewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) {
            Navigation.findNavController(view).navigate(
                it.screenNavigationAction,
                it.extraData
            )
        }

        mViewModel.isNavigateToPersonalInfo.observe(viewLifecycleOwner) {
            if (it) {
                // In the member tab flow, the profile screen is notified and the container is
                // popped. Otherwise the account screen is launched from MainActivity.
                if (Util.isFromMemberTabV2()) {
                    // Notify the profile and preferences fragment so it can update its view
                    requireActivity().supportFragmentManager.setFragmentResult(
                        ProfileAndPreferencesFragment.REQUEST_KEY,
                        bundleOf(ProfileAndPreferencesFragment.FOR_COMM_PREF_INFO_KEY to true)
                    )
                    (parentFragment as? BaseContainerFragment)?.popBackStack()
                } else {
                    (requireActivity() as MainActivity).launchAccountFragment()
                }
            }
        }

        /*Focus to back button in accessibility mode */
        focusToBackButton()

        observePushNotificationData()

        mViewModel.selectedPreference?.displayName?.let {
            setCurrentlyVisiblePageName(it)
        }

        mViewModel.getPushInfo()

        mViewModel.patchApiResponseLiveData.observe(viewLifecycleOwner) { dataWrapper ->
            mViewModel._isApiLoading.value = false

            if (dataWrapper != null) {
                if (dataWrapper.getStatus() == DataWrapper.STATUS.SUCCESS) {
                    patchApiUpdated = true
                    ContextualTouchPointWrapper.resetContextualPreferenceData(
                        mViewModel.selectedPreference,
                        mViewModel.modifiedChannel
                    )
                }
            }
        }
    }

    /**
     * This method, observes the patch API response to toggle API loading state.
     */
    private fun observeCommunicationsResponse() {
        mViewModel.communicationPrefsLiveData.observe(viewLifecycleOwner) {
            // Any non-null value counts as a completed update here. Unlike
            // patchApiResponseLiveData, there is no status check.
            if (it != null) {
                mViewModel._isApiLoading.value = false
                patchApiUpdated = true
                ContextualTouchPointWrapper.resetContextualPreferenceData(
                    mViewModel.selectedPreference,
                    mViewModel.modifiedChannel
                )
            }
        }
    }

    /**
     * Handles item selection from the adapter.
     * @param checked Whether the selected item is checked or not.
     * @param optChoice The selected OptChoice item.
     * @param preference The associated preference data.
     * @param modifiedChannelType The channel type that was modified.
     */
    override fun onItemClicked(
        checked: Boolean,
        optChoice: OptChoices,
        preference: NewPreferences?,
        modifiedChannelType: String
    ) {
        // Unchecking clears the channel to "", so the contextual reset that follows gets no
        // channel for an opt-out.
        mViewModel.modifiedChannel = if (checked.not()) "" else modifiedChannelType
        mViewModel._isApiLoading.value = true
        val request = mViewModel.getPushNotificationInfoRequest(checked, optChoice, preference)
        if (request != null) {
            mViewModel.isGetPushPrefInfo = false
            // The result comes back through communicationPrefsLiveData, which
            // observeCommunicationsResponse handles. That observer clears the loading flag set
            // above.
            lifecycleScope.launch(Dispatchers.IO) {
                CommunicationPreferenceWrapper.updateCommunicationPreferences(
                    request,
                    mViewModel.communicationPrefsLiveData
                )
            }
        } else {
            mViewModel._isApiLoading.value = false
        }
    }

    /**
     * Overrides onBackPressed function to handle the back navigation behavior based on certain conditions.
     * If a patch API call has been updated, it sets the fragment result for the profile and preferences fragment.
     * If coming from the behavioral flow, it pops back the current fragment. Otherwise, it calls on the superclass implementation.
     * @return Boolean Returns true if the back navigation is handled, otherwise the superclass result.
     */
    override fun onBackPressed(): Boolean {
        // The result must be set before any pop, so the profile screen gets it while this screen
        // is still on the stack. It uses COMM_PREF_INFO_KEY, not the FOR_COMM_PREF_INFO_KEY sent
        // on the personal-info path.
        if (patchApiUpdated) {
            // Notify the profile and preferences fragment so it can update its view
            requireActivity().supportFragmentManager.setFragmentResult(
                ProfileAndPreferencesFragment.REQUEST_KEY,
                bundleOf(ProfileAndPreferencesFragment.COMM_PREF_INFO_KEY to true)
            )
        }

        // In the behavioral flow, the container's stack is popped and back is consumed even if no
        // BaseContainerFragment parent exists.
        if (isFromBehavioral) {
            (parentFragment as? BaseContainerFragment)?.popBackStack()
            return true
        }

        return super.onBackPressed()
    }

    /**
     * This function is responsible for sending analytic data based on the type of subcategory of the selected preference.
     *
     * It first checks the subcategory of the `selectedPreference`.
     *
     * If it's `ORDERS`, it sends order updates analytic data.
     *
     * If it's `OFFERS` and the type is `FDBK_SRVY`, it sends feedback survey analytic data.
     *
     * If it's `OFFERS` with any other type, it sends offers and promotions analytic data.
     *
     * It uses the `AnalyticsReporter.trackState` method to send the data, passing in an `AnalyticsScreen` object and a map of `DataKeys` objects.
     */
    private fun analyticCall() {
        val subCategoryVal: String
        val typeVal: String

        val map = HashMap<DataKeys, Any>()
        // A subcategory other than ORDERS or OFFERS, or a null preference, sends no event. For
        // ORDERS, NAV is "cta:account:communication-preferences:order|accordian|order-updates".
        if (mViewModel.selectedPreference?.subCategory == "ORDERS") {
            subCategoryVal = "order"
            typeVal = "order-updates"
            map[DataKeys.NAV] = String.format(
                "cta:account:communication-preferences:%s|accordian|%s",
                subCategoryVal,
                typeVal
            )
            AnalyticsReporter.trackState(AnalyticsScreen.ORDER_UPDATES, map)
        } else {
            if (mViewModel.selectedPreference?.subCategory == "OFFERS") {
                if (mViewModel.selectedPreference?.type == "FDBK_SRVY") {
                    subCategoryVal = "marketing"
                    typeVal = "feedback-and-surveys"
                    map[DataKeys.NAV] = String.format(
                        "cta:account:communication-preferences:%s|accordian|%s",
                        subCategoryVal,
                        typeVal
                    )
                    AnalyticsReporter.trackState(AnalyticsScreen.FEEDBACK_SURVEY, map)
                } else {
                    subCategoryVal = "marketing"
                    typeVal = "offers-and-promotions"
                    map[DataKeys.NAV] = String.format(
                        "cta:account:communication-preferences:%s|accordian|%s",
                        subCategoryVal,
                        typeVal
                    )
                    AnalyticsReporter.trackState(AnalyticsScreen.OFFERS_PROMOTIONS, map)
                }
            }
        }
    }

    /**
     * This function checks if accessibility features are enabled.
     *
     * If enabled, it moves the focus and the accessibility focus to the back button.
     */
    @SuppressLint("AccessibilityFocus")
    private fun focusToBackButton() {
        if (Utils.isAccessibilityEnabled(context)) {
            // Dispatchers.Main posts the block, so focus is requested after onViewCreated returns
            // and the view is attached.
            lifecycleScope.launch(Dispatchers.Main) {
                binding?.backBtn?.let {
                    it.requestFocus()
                    it.gainAccessibilityFocus()
                }
            }
        }
    }

    /**
     * This function observes the LiveData `pushPreferenceLiveData` and updates the UI accordingly.
     *
     * When the LiveData value changes, it checks if the `DataWrapper` value is not null.
     *
     * If it's not null and its status is `SUCCESS`, it marks the preferences as updated
     * and saves the returned push notification info. If it's not null and its status is not `SUCCESS`,
     * it updates the push state from the local preference.
     *
     * Finally, it sets the progress bar showing state to false, regardless of the `DataWrapper` value.
     */
    private fun observePushNotificationData() {
        mViewModel.pushPreferenceLiveData.observe(viewLifecycleOwner) { dataWrapper: DataWrapper<PushNotificationInfoResponse>? ->
            if (dataWrapper != null) {
                if (dataWrapper.getStatus() == DataWrapper.STATUS.SUCCESS) {
                    // A successful push-info fetch also sets patchApiUpdated, so the initial
                    // getPushInfo call alone makes a later back press send the refresh result.
                    patchApiUpdated = true
                    mViewModel.savePushNotificationInfo(dataWrapper.getData(), true)
                } else {
                    // On failure, the push state falls back to the locally stored preference.
                    mViewModel.updatePushStateFromLocalPreference()
                }
            }
            // The progress bar is hidden on every emission, including a null wrapper.
            mViewModel.isProgressBarShowing = false
        }
    }

    override fun getPushSection(): String = "magicalPush"
}
