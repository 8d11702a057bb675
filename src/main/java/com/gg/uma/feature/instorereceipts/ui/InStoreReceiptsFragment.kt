/*
 * Shows the in-store receipt choices with their legal text and sends each toggle to a patch API.
 * onCreate creates the view model and gives it the selected preference from the arguments.
 * onViewCreated then binds the layout, builds the legal text and registers observers for rows,
 * patch results and navigation. Last, it asks the view model to build the rows. A successful patch
 * updates the preference and sets a fragment result so the profile page reloads.
 */
package com.gg.uma.feature.instorereceipts.ui

import android.os.Bundle
import android.text.SpannableString
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.communicationpref.repository.CommunicationPrefRepository
import com.gg.uma.feature.communicationpref.response.NewPreferences
import com.gg.uma.feature.communicationpref.response.OptChoices
import com.gg.uma.feature.instorereceipts.adapter.InStoreOptChoiceAdapter
import com.gg.uma.feature.instorereceipts.viewmodel.InStoreReceiptsViewModel
import com.gg.uma.feature.newmember.ui.ProfileAndPreferencesFragment
import com.gg.uma.util.ArgumentConstants
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentInStoreReceiptsBinding
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.asClickableSpan

/**
 * The in-store receipts preference (paperless, email and text receipts) of the profile page's communication
 * preferences, opened with the customer's STORE_RECEIPTS preference as SELECTED_PREF_DATA.
 */
class InStoreReceiptsFragment : BaseFragment(R.layout.fragment_in_store_receipts) {

    /**
     * Nullable and cleared in onDestroyView, so the fragment holds no view after its view is
     * destroyed.
     */
    private var binding: FragmentInStoreReceiptsBinding? = null
    lateinit var viewModel: InStoreReceiptsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment; the factory gets a new repository and user preferences.
        viewModel = ViewModelProvider(
            this,
            InStoreReceiptsViewModel.Factory(CommunicationPrefRepository(), UserPreferences(requireContext()))
        )[InStoreReceiptsViewModel::class.java]
        // Set in onCreate so it is in place before onViewCreated builds the rows. It is null when
        // the argument is missing or is not a NewPreferences.
        viewModel.selectedPreference =
            arguments?.getSerializable(ArgumentConstants.SELECTED_PREF_DATA) as? NewPreferences
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the view already inflated from the layout id given to BaseFragment.
        binding = DataBindingUtil.bind(view)
        binding?.apply {
            lifecycleOwner = viewLifecycleOwner
            // The qualified this is needed because inside apply, viewModel names the binding's
            // property.
            viewModel = this@InStoreReceiptsFragment.viewModel
            backArrowInStoreReceipts.setOnClickListener { requireActivity().onBackPressed() }
        }
        // Makes the privacy policy, notice and loyalty program substrings clickable, each with its
        // own click class on the view model.
        viewModel.legalTextUpdated = SpannableString.valueOf(
            getString(R.string.str_legal_text_updated_with_flag)
                .asClickableSpan(getString(com.dornerel.andztp.R.string.privacy_policy), true,
                    InStoreReceiptsPrivacyPolicyClick(viewModel))
                .asClickableSpan(getString(R.string.notice_link), true, InStoreReceiptsNoticeLinkClick(viewModel))
                .asClickableSpan(getString(com.dornerel.andztp.R.string.loyalty_program_link), true,
                    InStoreReceiptsLoyaltyLinkClick(viewModel))
        )

        // Each toggle builds a patch request from the checked state and the choice's channel
        // (empty when null), then sends it.
        val itemSelected = object : InStoreOptChoiceAdapter.ItemSelected {
            override fun onItemClicked(isChecked: Boolean, optChoices: OptChoices, preferences: NewPreferences?) {
                viewModel.updateOptChoiceToPatchApi(
                    viewModel.getPatchApiRequest(isChecked, optChoices.channel.orEmpty())
                )
            }
        }
        // A new adapter is set for each emitted list.
        viewModel.receiptsItemsLiveData.observe(viewLifecycleOwner) { items ->
            binding?.rvNotificationStoreReceipts?.adapter = InStoreOptChoiceAdapter(itemSelected, items)
        }
        viewModel.patchApiResponseLiveData.observe(viewLifecycleOwner) { response ->
            if (response?.status == DataWrapper.STATUS.SUCCESS) {
                viewModel.handleAndUpdatePreferenceOnPatchCall(response.data)
                // The profile page reloads its communication preferences when it shows again.
                requireActivity().supportFragmentManager.setFragmentResult(
                    ProfileAndPreferencesFragment.REQUEST_KEY,
                    bundleOf(ProfileAndPreferencesFragment.COMM_PREF_INFO_KEY to true)
                )
            }
            // The rows and the switch show the preference as it now stands (unchanged after a failure).
            viewModel.handlePreferenceForInStoreReceipts()
        }
        viewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) {
            // Navigates with the action id and extra data of each event.
            Navigation.findNavController(view).navigate(it.screenNavigationAction, it.extraData)
        }
        // Builds the rows from the selected preference once all observers are registered.
        viewModel.handlePreferenceForInStoreReceipts()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
