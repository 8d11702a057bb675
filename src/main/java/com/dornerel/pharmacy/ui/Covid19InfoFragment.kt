/*
 * Lets the user say whether they are getting a first or second dose of the selected vaccine, then
 * moves them to the scheduling step. onCreateView inflates the layout and subscribes to the view
 * model's error, progress and navigation streams. onViewCreated then wires the dose radio group
 * and starts the manufacturer fetch. A first-dose pick clears the stored dosage info and navigates
 * at once. A second-dose pick shows the form and leaves the continue button to the view model.
 * Both paths share state through the view model flags and PharmacyDataHelper.customerData.
 */
package com.dornerel.pharmacy.ui

import android.content.DialogInterface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.databinding.Covid19InfoFragmentBinding
import com.dornerel.pharmacy.pharmacylist.StepProgressListener
import com.dornerel.pharmacy.util.AnalyticsScreen
import com.dornerel.pharmacy.util.PharmacyDataHelper
import com.dornerel.pharmacy.viewmodel.Covid19InfoViewModel
import java.util.Locale
import org.koin.android.viewmodel.ext.android.getViewModel

class Covid19InfoFragment : VaccineSchedulerBaseFragment() {

    /**
     * Assigned in onCreateView, so initView and the radio listener depend on running after it.
     */
    private lateinit var binding: Covid19InfoFragmentBinding

    /**
     * Resolved lazily through Koin on first access, which happens inside onCreateView.
     */
    private val viewModel: Covid19InfoViewModel by lazy {
        getViewModel<Covid19InfoViewModel>()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = DataBindingUtil.inflate<Covid19InfoFragmentBinding>(
        inflater,
        R.layout.covid_19_info_fragment,
        container,
        false
    ).apply {
        binding = this

        // Inside apply, plain "viewModel" would resolve to the binding's own property
        this@Covid19InfoFragment.viewModel.serviceErrorLiveData.observe(viewLifecycleOwner, Observer {
            // The retry button repeats the same manufacturer fetch that onViewCreated starts.
            displayNetworkErrorDialog(errorCode = it.errorCode, retry = DialogInterface.OnClickListener { _, _ ->
                this@Covid19InfoFragment.viewModel.fetchManufacturerList()
            })
        })

        this@Covid19InfoFragment.viewModel.toggleProgress.observe(viewLifecycleOwner, Observer {
            // A null value matches neither branch and leaves the dialog as it is.
            if(it == true) startProgressDialog("Please wait...", activity) else if(it == false) endProgressDialog()
        })

        // Any emitted value triggers navigation, and the payload itself is ignored.
        this@Covid19InfoFragment.viewModel.navigateToNextScreen.observe(viewLifecycleOwner, Observer {
            navigateToNextScreen()
        })

        binding.viewModel = this@Covid19InfoFragment.viewModel
        binding.fragment = this@Covid19InfoFragment
        PharmacyDataHelper.trackState(AnalyticsScreen.COVID19_INFO)
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Runs after the observers registered in onCreateView, so any progress or error this fetch
        // emits reaches them.
        viewModel.fetchManufacturerList()
    }

    private fun initView() {
        binding.editVaccineDate.editTextView.inputType = InputType.TYPE_CLASS_DATETIME
        // clearCheck in the first-dose branch fires this listener again with id -1, which matches
        // neither branch. Clearing the check is what lets a later tap on the first-dose button
        // fire again.
        binding.radioGroup.setOnCheckedChangeListener { _, id ->
            if(id == binding.buttonDose1.id) {
                (binding.buttonDose2.background as? GradientDrawable)?.setColor(ContextCompat.getColor(binding.buttonDose2.context, R.color.white))
                (binding.buttonDose2.background as? GradientDrawable)?.setStroke(1, ContextCompat.getColor(binding.buttonDose2.context, R.color.border))
                binding.buttonDose2.setTextColor(ContextCompat.getColor(binding.buttonDose2.context, PharmacyDataHelper.getPrimaryTextColor()))
                viewModel.show2ndDoseForm = false
                viewModel.enableContinueButton = true
                PharmacyDataHelper.customerData?.dosageInfo = null
                binding.radioGroup.clearCheck()
                viewModel.resetData()
                // The label is built by string concatenation, for example drugName "Abc" gives
                // "abc-1st". A null anywhere in the chain gives "null-1st".
                PharmacyDataHelper.trackAction((PharmacyDataHelper.customerData?.selectedVaccine?.drugName?.lowercase(Locale.US) + "-1st"), AnalyticsScreen.COVID19_INFO)
                navigateToNextScreen()
            }

            // Draws the second-dose button as selected and the first-dose button as unselected,
            // the reverse of the first-dose styling.
            if(id == binding.buttonDose2.id) {
                (binding.buttonDose2.background as? GradientDrawable)?.setColor(ContextCompat.getColor(binding.buttonDose2.context, R.color.coreui_charcoal))
                (binding.buttonDose2.background as? GradientDrawable)?.setStroke(1, ContextCompat.getColor(binding.buttonDose2.context, R.color.coreui_charcoal))
                binding.buttonDose2.setTextColor(ContextCompat.getColor(binding.buttonDose2.context, R.color.white))
                (binding.buttonDose1.background as? GradientDrawable)?.setColor(ContextCompat.getColor(binding.buttonDose1.context, R.color.white))
                (binding.buttonDose1.background as? GradientDrawable)?.setStroke(1, ContextCompat.getColor(binding.buttonDose1.context, R.color.border))
                binding.buttonDose1.setTextColor(ContextCompat.getColor(binding.buttonDose1.context, PharmacyDataHelper.getPrimaryTextColor()))
                viewModel.show2ndDoseForm = true
                viewModel.resetData()
                // Computed after resetData, so the continue button reflects the freshly cleared
                // form.
                viewModel.enableContinueButton = viewModel.isValidForm()
                PharmacyDataHelper.trackAction((PharmacyDataHelper.customerData?.selectedVaccine?.drugName?.lowercase(Locale.US) + "-2nd"), AnalyticsScreen.COVID19_INFO)
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Records the screen again only when it becomes visible, not when it is hidden.
        if(!hidden) {
            PharmacyDataHelper.trackState(AnalyticsScreen.COVID19_INFO)
        }
    }

    override fun onFragmentShown() {
        viewModel.onViewShown()
    }

    private fun navigateToNextScreen() {
        if (activity != null) {
            // The next step index is the listener's current step plus one, or 1 when there is no
            // listener. Nothing happens once the fragment is detached from its activity.
            replaceFragment(VaccineSchedulerFragment.newInstance(stepProgressListener, (stepProgressListener?.getCurrentStep() ?: 0) + 1), "VaccineSchedulerFragment", "Covid19InfoFragment", R.id.pharmacy_fragment_container)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(stepProgressListener: StepProgressListener?, stepViewPosition: Int) =
            Covid19InfoFragment().apply {
                // Fills the step fields inherited from the base fragment before the fragment is
                // shown.
                this.stepViewPosition = stepViewPosition
                this.stepProgressListener = stepProgressListener
            }
    }
}
