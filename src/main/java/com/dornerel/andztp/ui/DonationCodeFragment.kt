package com.dornerel.andztp.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dornerel.andztp.R
import com.dornerel.andztp.databinding.ZtpDonationFragmentBinding
import com.dornerel.andztp.viewmodel.DonationViewModel

class DonationCodeFragment : BaseFragment() {
    lateinit var viewModel : DonationViewModel
    private lateinit var binding: ZtpDonationFragmentBinding
    private var donationName: String = ""
    private var donationAmount: String = ""
    private var donationPLU: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        arguments?.let {
            // Missing arguments fall back to empty strings.
            donationName = it.getString("donationName", "")
            donationAmount = it.getString("donationAmount", "")
            donationPLU = it.getString("donationPLU", "")
        }

        binding =
                DataBindingUtil.inflate(inflater, R.layout.ztp_donation_fragment, container, false)
        binding.lifecycleOwner = this
        viewModel = ViewModelProvider(this,
                DonationViewModel.Factory(ztpActivity.settings, ztpActivity.application)
        ).get(DonationViewModel::class.java)

        binding.viewModel = viewModel
        initUI()
        return binding.root
    }

    private fun initUI() {
        // The text contains a bold tag, so it must be rendered as HTML to appear as intended.
        viewModel.donationText = "<b>Donate $$donationAmount</b> to $donationName"
        viewModel.generateDonationBarCode(formattedBarcodeData())
        viewModel.event.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                when (it) {
                    DonationViewModel.CALLBACK.BACK -> ztpActivity.onBackPressed()
                    else -> {}
                }
            }
        })
    }

    // Left-pads the amount with zeros to five digits
    private fun formattedBarcodeData(): String {
        var amount = donationAmount
        // An amount of five or more characters is left as it is and is never cut. For example,
        // "250" becomes "00250".
        while (amount.length < 5) {
            amount = "0$amount"
        }
        // For example, PLU "123" with amount "250" gives "0112339220025000".
        return "01" + donationPLU + "3922" + amount + "00"
    }
}
