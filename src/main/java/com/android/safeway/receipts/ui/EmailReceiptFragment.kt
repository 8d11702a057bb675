/*
 * Lets the user send the current receipt either to the saved email or to one typed in, through an
 * EmailReceiptViewModel built from the activity's settings. The transaction id and point history
 * entry come from the arguments bundle. The radio buttons and text field pick the address through
 * selectSavedEmail, and the next button passes both ids to sendEmail. The view model's event
 * LiveData then drives the progress dialog and, on EMAIL_SENT, pops this screen and shows the
 * returned message.
 */
package com.android.safeway.receipts.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.android.safeway.receipts.R
import com.android.safeway.receipts.databinding.EmailReceiptFragmentBinding
import com.android.safeway.receipts.model.PointHistoryParams
import com.android.safeway.receipts.util.Utils
import com.android.safeway.receipts.viewmodel.EmailReceiptViewModel

/**
 * Emails the receipt shown on the details screen. Opened by loadEmailReceiptFragment with the
 * transaction id or the point history entry of the receipt; back, or a sent email, returns to
 * the details.
 */
class EmailReceiptFragment : BaseFragment() {

    lateinit var binding: EmailReceiptFragmentBinding
    lateinit var viewModel: EmailReceiptViewModel
    private var transactionId = ""
    private var pointHistoryParams: PointHistoryParams? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.email_receipt_fragment, container, false)
        // Lets the layout's data binding observe the view model's LiveData with this fragment's
        // lifecycle.
        binding.lifecycleOwner = this
        // Without arguments the id stays empty and the point history entry null; a stored value
        // that is not a PointHistoryParams also gives null through as?.
        arguments?.let { bundle ->
            transactionId = bundle.getString("transactionId", "")
            pointHistoryParams = bundle.getSerializable("pointHistoryParams") as? PointHistoryParams
        }
        viewModel = ViewModelProvider(
            this,
            EmailReceiptViewModel.Factory(receiptsActivity.settings, receiptsActivity.application)
        )[EmailReceiptViewModel::class.java]
        binding.viewModel = viewModel
        initUI()
        return binding.root
    }

    private fun initUI() {
        // Each radio listener unchecks the other button itself, so only one of the two stays
        // checked.
        binding.radioButton.setOnClickListener {
            viewModel.selectSavedEmail(true)
            binding.radioButtonDifferentEmail.isChecked = false
        }
        binding.radioButtonDifferentEmail.setOnClickListener {
            viewModel.selectSavedEmail(false)
            binding.radioButton.isChecked = false
            binding.etEnterEmail.requestFocus()
        }
        // Focusing the field while the saved email is chosen switches the choice to the typed
        // email and checks its button.
        binding.etEnterEmail.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && viewModel.showSavedEmail) {
                viewModel.selectSavedEmail(false)
                binding.radioButtonDifferentEmail.isChecked = true
            }
        }
        binding.btnNextEmail.setOnClickListener {
            viewModel.sendEmail(transactionId, pointHistoryParams)
        }
        // Observed with viewLifecycleOwner so the observer is removed when the view is destroyed.
        viewModel.event.observe(viewLifecycleOwner) {
            when (it) {
                EmailReceiptViewModel.CALLBACK.SHOW_PROGRESS -> Utils.showProgressDialog(receiptsActivity)
                EmailReceiptViewModel.CALLBACK.HIDE_PROGRESS -> Utils.dismissProgressDialog()
                EmailReceiptViewModel.CALLBACK.EMAIL_SENT -> {
                    // Pops this screen before showing the message; a null or blank sentMessage
                    // shows nothing.
                    receiptsActivity.supportFragmentManager.popBackStack()
                    viewModel.sentMessage?.takeIf { message -> message.isNotBlank() }?.let { message ->
                        Utils.showMessage(receiptsActivity, "", message)
                    }
                }
                else -> {}
            }
        }
    }
}
