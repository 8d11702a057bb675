/*
 * Hosts the COVID web scheduling step, binding its layout to a Koin view model and turning that
 * view model's events into actions. An exit event closes the pharmacy flow through the shared
 * activity view model, and a start-intent event opens an external activity built from the event's
 * type and URI. Back presses are caught and show a cancel-appointment confirmation whose positive
 * button also exits.
 */
package com.dornerel.pharmacy.ui

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.databinding.PharmacyCovidWebSchedulerFragmentBinding
import com.dornerel.pharmacy.pharmacylist.StepProgressListener
import com.dornerel.pharmacy.util.toAction
import com.dornerel.pharmacy.viewmodel.CovidWebSchedulerViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class CovidWebSchedulerFragment : VaccineSchedulerBaseFragment(), DialogInterface.OnClickListener {

    private val viewModel by viewModel<CovidWebSchedulerViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // These observers use viewLifecycleOwner, so they detach when the view is destroyed and
        // are registered again on each onCreateView.
        viewModel.exitEvent.observe(viewLifecycleOwner) {
            activityViewModel.exitPharmacy()
        }
        viewModel.startIntent.observe(viewLifecycleOwner) {
            activity?.run {
                val intent = Intent(it.type.toAction())
                intent.data = Uri.parse(it.uriString)

                // The intent starts only if some activity can handle it. Otherwise the event is
                // dropped without any message.
                if (intent.resolveActivity(packageManager) != null) {
                    this@CovidWebSchedulerFragment.startActivity(intent)
                }
            }
        }
        // attachToParent is false because the fragment manager adds the returned root view itself.
        return DataBindingUtil.inflate<PharmacyCovidWebSchedulerFragmentBinding>(
            inflater,
            R.layout.pharmacy_covid_web_scheduler_fragment,
            container,
            false
        ).apply {
            this.viewModel = this@CovidWebSchedulerFragment.viewModel
        }.root
    }

    override fun shouldShowStepperView() = false

    override fun onFragmentShown() {
        viewModel.onViewShown()
    }

    override fun onBackPressed(): Boolean {
        context?.let {
            showAlertDialog(
                it,
                getString(R.string.cancel_appointment_dialog_title),
                getString(R.string.cancel_appointment_dialog_message),
                getString(R.string.cancel_appointment_dialog_positive_button),
                getString(R.string.cancel_appointment_dialog_negative_button),
                this
            )
        }
        // Returns true even when context is null, so the back press is always consumed and never
        // leaves this step directly.
        return true
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Any button other than the positive one, including the negative one, only closes the
        // dialog and keeps the user on this screen.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            activityViewModel.exitPharmacy()
        } else {
            dialog?.dismiss()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(stepListener: StepProgressListener?) = CovidWebSchedulerFragment().apply {
            stepProgressListener = stepListener
        }
    }
}
