/*
 * Shows the opt-in choices for one communication preference, which arrives in the fragment
 * arguments, and turns each choice the user taps into an update request on a view model shared
 * across the activity. A tap raises a loading flag, and the observer on the update result lowers
 * it again.
 */
package com.gg.uma.feature.communicationpref.ui

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.communicationpref.adapter.OptChoicePreferencesAdapter
import com.gg.uma.feature.communicationpref.repository.CommunicationPrefRepository
import com.gg.uma.feature.communicationpref.response.OptChoices
import com.gg.uma.feature.communicationpref.response.Preferences
import com.gg.uma.feature.communicationpref.viewmodel.CommunicationPrefViewModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.OptChoicePreferencesBinding
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.ui.MainActivity

class OptChoiceFragment : BaseFragment(R.layout.opt_choice_preferences),
    OptChoicePreferencesAdapter.ItemSelected {
    override fun onItemClicked(checked: Boolean, optChoice: OptChoices, preference: Preferences?) {
        // The flag is raised before the request is built. The observer lowers it whatever status
        // comes back; with no request to send, it is lowered here.
        mViewModel._isAPILoading.value = true
        val request = mViewModel.getUpdateRequestObj(checked, optChoice, preference)
        if (request != null) {
            mViewModel.updateOptInChoice(request)
        } else {
            mViewModel._isAPILoading.value = false
        }
    }

    companion object {
        const val PREF_DATA = "PREF_DATA"
    }

    private var binding: OptChoicePreferencesBinding? = null

    /**
     * activityViewModels shares one instance with other fragments of the same activity; the
     * factory only runs when no instance exists yet.
     */
    private val mViewModel: CommunicationPrefViewModel by activityViewModels {
        CommunicationPrefViewModel.Factory(
            requireContext(),
            CommunicationPrefRepository(),
            UserPreferences(requireContext())
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // as? gives null when the argument is absent or of another type. onCreate runs before
            // onViewCreated, so the value is set before the adapter reads it.
            mViewModel.selectedPreference = it.getSerializable(PREF_DATA) as? Preferences
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds the view that was already inflated from the layout id given to the base class,
        // rather than inflating it again.
        binding = DataBindingUtil.bind(view)
        binding?.let {
            // Ties the layout's LiveData bindings to the view lifecycle, so they stop updating
            // once the view is destroyed.
            it.lifecycleOwner = viewLifecycleOwner
            it.viewModel = mViewModel

            it.settingsToolbar.setNavigationOnClickListener {
                (this.activity as? MainActivity)?.onBackPressed()
            }
            // Turns off item animations, so rows redraw without a change animation.
            it.rvPreferences?.itemAnimator = null
            it.rvPreferences?.adapter = OptChoicePreferencesAdapter(this, mViewModel.selectedPreference)
        }

        // Observing with viewLifecycleOwner removes the observer with the view, so a recreated
        // view does not register it twice.
        mViewModel.optInChangeLiveData.observe(viewLifecycleOwner, optInChangeObserver)
    }

    private val optInChangeObserver = Observer<DataWrapper<Any?>> { dataWrapper ->

        mViewModel._isAPILoading.value = false
        when (dataWrapper.status) {

            DataWrapper.STATUS.SUCCESS -> {

            }

            else -> {}
        }
    }

}
