/*
 * Hosts the prescription transfer screen by binding its layout to PrescriptionTransferViewModel
 * and reacting to two of its events: confirmation state flips the toolbar icon between close and
 * back, and intent requests are turned into resolved system intents. Back presses are guarded:
 * while the view model says an alert is needed, a cancel-transfer dialog appears instead. The
 * fragment is that dialog's click listener, so its confirm button exits the whole pharmacy flow.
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
import com.dornerel.pharmacy.databinding.PharmacyPrescriptionTransferFragmentBinding
import com.dornerel.pharmacy.util.ui.ActionBarIcon
import com.dornerel.pharmacy.util.toAction
import com.dornerel.pharmacy.viewmodel.PrescriptionTransferViewModel
import org.koin.android.viewmodel.ext.android.getViewModel

class PrescriptionTransferFragment : PharmacyBaseFragment(), DialogInterface.OnClickListener {

    private val viewModel: PrescriptionTransferViewModel by lazy {
        getViewModel<PrescriptionTransferViewModel>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the close icon is shown from the start; confirmationEvent swaps it
        // afterwards.
        activityViewModel.setHomeIcon(ActionBarIcon.CLOSE)
        activityViewModel.setToolbarTitle(R.string.pharmacy_prescription_transfer_title)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Only true switches to the back icon; false or null keeps close.
        viewModel.confirmationEvent.observe(viewLifecycleOwner) {
            if (it == true) {
                activityViewModel.setHomeIcon(ActionBarIcon.BACK)
            } else {
                activityViewModel.setHomeIcon(ActionBarIcon.CLOSE)
            }
        }

        // The intent action comes from the request's type and the data from its URI string;
        // nothing starts if no app resolves it.
        viewModel.startIntent.observe(viewLifecycleOwner) {
            activity?.let { activity ->

                Intent(it.type.toAction()).apply {
                    data = Uri.parse(it.uriString)
                    if (resolveActivity(activity.packageManager) != null) {
                        startActivity(this)
                    }
                }
            }
        }

        val binding: PharmacyPrescriptionTransferFragmentBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.pharmacy_prescription_transfer_fragment,
                container,
                false
            )

        binding.viewModel = viewModel
        // Needed so LiveData expressions in the layout update as the view model changes.
        binding.lifecycleOwner = this
        return binding.root
    }

    /**
     * No analytics are tracked for this screen.
     */
    override fun onFragmentShown() {}

    /**
     * Returns true whenever shouldShowAlert holds, even if there is no context and no dialog
     * appears, so the caller's default back handling is suppressed in that case.
     */
    override fun onBackPressed(): Boolean {
        var consumed = false
        if (viewModel.shouldShowAlert()) {
            context?.let {
                showAlertDialog(
                    it,
                    getString(R.string.cancel_transfer_dialog_title),
                    getString(R.string.cancel_transfer_dialog_message),
                    getString(R.string.cancel_transfer_dialog_positive_button),
                    getString(R.string.cancel_transfer_dialog_negative_button),
                    this
                )
            }
            consumed = true
        }
        return consumed
    }

    /**
     * Positive leaves the pharmacy entirely through the activity view model; any other button only
     * closes the dialog and keeps the transfer open.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> {
                activityViewModel.exitPharmacy()
            }
            else -> dialog?.dismiss()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): PrescriptionTransferFragment {
            return PrescriptionTransferFragment()
        }
    }
}
