/*
 * Shows a customer's communication preferences in two lists, orders and offers, backed by
 * NewCommunicationPreferencesViewModel. The view model is created in onCreate, then bound and
 * observed in onViewCreated, which also starts the first fetch. Both communicationPrefsLiveData
 * and optInChangeLiveData end in handlePreferencesList and clear the shared _isApiLoading flag,
 * which setUpObserver raised. The list is fetched again whenever the fragment is unhidden. Tapping
 * an item opens optChoiceFragmentV2 with the chosen preference, its counterpart, the global
 * preference id and the behavioral flag.
 */
package com.gg.uma.feature.communicationpref.ui

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.extension.gainAccessibilityFocus
import com.gg.uma.feature.communicationpref.adapter.NewCommunicationPreferencesAdapter
import com.gg.uma.feature.communicationpref.repository.CommunicationPrefRepository
import com.gg.uma.feature.communicationpref.response.NewCommunicationPrefResponse
import com.gg.uma.feature.communicationpref.response.NewPreferences
import com.gg.uma.feature.communicationpref.viewmodel.NewCommunicationPreferencesViewModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentCommunicationPreferencesBinding
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.gg.uma.feature.communicationpref.response.convertToNewPreferencesResponse

/**
 * This class is responsible to handle fetch list of all Communication Preferences
 */
class NewCommunicationPreferencesFragment : BaseFragment(
    R.layout.fragment_communication_preferences
), NewCommunicationPreferencesAdapter.ItemSelected, DeeplinkProtocol {

    /**
     * Assigned in initViewModel during onCreate, so the binding and the observers in onViewCreated
     * can use it.
     */
    private lateinit var mViewModel: NewCommunicationPreferencesViewModel
    /**
     * Nullable and set only in onViewCreated, so every use goes through a safe call.
     */
    private var binding: FragmentCommunicationPreferencesBinding? = null
    /**
     * Comes from the launch arguments, and is passed both to the offers adapter and to the detail
     * screen on click.
     */
    private var isLaunchOfferPromotions: Boolean = false
    override fun getPushSection(): String? {
        return PUSH_SECTION
    }

    /**
     * optIn, optOut change observer.
     */
    private val optInChangeObserver = Observer<DataWrapper<Any?>> { dataWrapper ->
        mViewModel._isApiLoading.value = false

        // Only a successful result replaces the list; any other status just clears the loading
        // flag. Its data is cast directly to NewCommunicationPrefResponse, with no conversion
        // step.
        if (dataWrapper.status == DataWrapper.STATUS.SUCCESS) {
            mViewModel.handlePreferencesList((dataWrapper.data as NewCommunicationPrefResponse).preferences)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Creating the view model here guarantees it exists before onViewCreated hands it to the
        // binding.
        initViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DataBindingUtil.bind(view)
        // Using the view's lifecycle stops LiveData-driven bindings when the view is destroyed,
        // even if the fragment lives on.
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.viewModel = mViewModel
        binding?.fragment = this

        arguments?.let {
            // Bundle.getBoolean yields false when the key is absent, so the flag stays off unless
            // the caller sets it.
            isLaunchOfferPromotions = it.getBoolean(EXTRA_IS_BEHAVIORAL_SETTINGS_OPEN)
        }

        binding?.rvOrders?.apply {
            // With no item animator, list refreshes apply without change animations.
            this.itemAnimator = null
            // Both adapters report clicks to this fragment, so taps in either list end in
            // onItemClicked.
            adapter = NewCommunicationPreferencesAdapter(this@NewCommunicationPreferencesFragment)
        }
        binding?.rvOffers?.apply {
            this.itemAnimator = null
            adapter = NewCommunicationPreferencesAdapter(this@NewCommunicationPreferencesFragment)
            // Runs after the adapter is assigned, because it casts that adapter.
            launchPromotionOfferFragment(adapter as NewCommunicationPreferencesAdapter)
        }
        // Observers are registered and the loading flag is raised before the fetch starts, so the
        // response finds a listener.
        setUpObserver()
        focusToBackButton()
        mViewModel.getCommunicationPreference()
    }

    private fun launchPromotionOfferFragment(adapter: NewCommunicationPreferencesAdapter) {
        // The flag is only ever set to true here, never reset, so a plain launch leaves the
        // adapter default.
        if (isLaunchOfferPromotions) adapter.isFromBehavioralStatus = true
    }

    private fun initViewModel() {
        context?.let {
            // Scoped to this fragment through a factory given a new repository and UserPreferences
            // built from the current context.
            mViewModel = ViewModelProvider(
                this,
                NewCommunicationPreferencesViewModel.Factory(CommunicationPrefRepository(), UserPreferences(requireContext()))
            )[NewCommunicationPreferencesViewModel::class.java]
        }
    }

    /**
     * Setup observers for opt-in changes and the list of communication preferences.
     */
    private fun setUpObserver() {
        mViewModel.optInChangeLiveData.observe(viewLifecycleOwner, optInChangeObserver)
        // Cleared again by either observer when its result arrives.
        mViewModel._isApiLoading.value = true
        observeCommunicationsResponse()
    }

    /**
     * Observe for list of communication preferences.
     */
    private fun observeCommunicationsResponse() {
        mViewModel.communicationPrefsLiveData.observe(viewLifecycleOwner, Observer {
            it?.let { response ->
                mViewModel._isApiLoading.value = false
                // A null emission is ignored; otherwise the preferences are converted with
                // convertToNewPreferencesResponse, so both observers feed handlePreferencesList
                // the same type.
                mViewModel.handlePreferencesList(response.preferences?.convertToNewPreferencesResponse())
            }
        })
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Refetches each time the fragment is shown again after being hidden, not when it is
        // hidden.
        if (!hidden)
            mViewModel.getCommunicationPreference()
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, including returns from the detail screen.
        AnalyticsReporter.trackState(AnalyticsScreen.COMMUNICATION_PREFERENCES)
    }

    override fun onItemClicked(preferenceObject: NewPreferences) {
        val controller = findNavController()
        val bundle = Bundle()
        bundle.putSerializable(PREFERENCES_DATA, preferenceObject)
        // getOtherOfferPreference derives the counterpart of the tapped item, and both are passed
        // so the next screen gets the pair.
        bundle.putSerializable(OTHER_PREFERENCE_DATA, mViewModel.getOtherOfferPreference(preferenceObject))
        // The id of the global subscribe preference goes along with any item tapped.
        bundle.putSerializable(GLOBAL_OTP_PREF_ID, mViewModel.subscribeToCommunications.preferenceDefId)
        bundle.putBoolean(IS_FROM_BEHAVIORAL_SETTINGS, isLaunchOfferPromotions)

        controller.navigate(R.id.optChoiceFragmentV2, bundle)
    }

    private fun focusToBackButton() {
        if (Utils.isAccessibilityEnabled(context)) {
            // Dispatchers.Main posts the block instead of running it inline, so focus moves after
            // onViewCreated has finished.
            lifecycleScope.launch(Dispatchers.Main) {
                binding?.backBtn?.let { backBtn ->
                    backBtn.requestFocus()
                    backBtn.gainAccessibilityFocus()
                }
            }
        }
    }

}
/**
 * Argument key read in onViewCreated; the key below it, IS_FROM_BEHAVIORAL_SETTINGS, forwards the
 * same flag under a different name.
 */
private const val EXTRA_IS_BEHAVIORAL_SETTINGS_OPEN = "IsBehavioralAccountSettingNavigation"
private const val PREFERENCES_DATA = "PREF_DATA"
private const val IS_FROM_BEHAVIORAL_SETTINGS = "IS_FROM_BEHAVIORAL"
private const val GLOBAL_OTP_PREF_ID = "GLOBAL_OTP_PREF_ID"
private const val OTHER_PREFERENCE_DATA = "OTHER_PREF_DATA"
/**
 * Value returned by getPushSection.
 */
private const val PUSH_SECTION = "magicalPush"
