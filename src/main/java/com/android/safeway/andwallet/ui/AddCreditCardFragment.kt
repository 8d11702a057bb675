package com.android.safeway.andwallet.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.databinding.WalletAddCreditCardFragmentBinding
import com.android.safeway.andwallet.repository.AddIncommMethodRepository
import com.android.safeway.andwallet.repository.AddPaymentMethodRepository
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.viewmodel.AddCreditCardViewModel

/**
 * The add credit card screen that the payment information screen opens with its add card
 * arguments ("card_added-type", "fdCustomerId"). The number field is checked by
 * CreditCardTextFormatter; continue sends the card through AddCreditCardViewModel, and a card
 * that was added returns to the payment information screen.
 */
class AddCreditCardFragment : BaseFragment() {
    private lateinit var binding: WalletAddCreditCardFragmentBinding
    private lateinit var viewModel: AddCreditCardViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.wallet_add_credit_card_fragment, container, false)
        binding.lifecycleOwner = this

        viewModel = ViewModelProvider(
            this, AddCreditCardViewModel.Factory(
                walletActivity.settings,
                walletActivity.shopSettings,
                walletActivity.application,
                AddPaymentMethodRepository(walletActivity.settings),
                AddIncommMethodRepository(walletActivity.settings)
            )
        ).get(AddCreditCardViewModel::class.java)

        arguments?.let {
            viewModel.cardAddedType = it.getBoolean("card_added-type", false)
            viewModel.fdCustomerId = it.getString("fdCustomerId").orEmpty()
        }
        initUI()
        return binding.root
    }

    private fun initUI() {
        binding.viewModel = viewModel
        binding.cardNum.addTextChangedListener(CreditCardTextFormatter(viewModel, binding, context))
        binding.btnCloseBottomDrawer.setOnClickListener {
            binding.bottomDrawerDirectSpend.visibility = View.GONE
        }

        viewModel.event.observe(viewLifecycleOwner) {
            when (it) {
                AddCreditCardViewModel.CALLBACK.CREDIT_CONTINUE -> {
                    Utils.hideKeyboard(walletActivity)
                    viewModel.addPayment(
                        binding.cardHolderName.text.toString().trim(),
                        viewModel.img_type,
                        binding.cardNum.text.toString().replace(" ", ""),
                        binding.cardCvv.text.toString(),
                        binding.cardExp.text.toString(),
                        binding.cardZip.text.toString()
                    )
                }
                AddCreditCardViewModel.CALLBACK.CONTINUE_DS_FROM_CC -> {
                    binding.bottomDrawerDirectSpend.visibility = View.VISIBLE
                }
                AddCreditCardViewModel.CALLBACK.SHOW_PROGRESS,
                AddCreditCardViewModel.CALLBACK.SHOW_PROGRESS_BAR -> {
                    Utils.showProgressDialog(walletActivity, false)
                }
                AddCreditCardViewModel.CALLBACK.HIDE_PROGRESS,
                AddCreditCardViewModel.CALLBACK.HIDE_PROGRESS_BAR -> {
                    Utils.dismissProgressDialog()
                }
                AddCreditCardViewModel.CALLBACK.SHOW_CARD_DETAILS -> {
                    binding.expCvvLayout.visibility = View.VISIBLE
                }
                AddCreditCardViewModel.CALLBACK.HIDE_CARD_DETAILS -> {
                    binding.expCvvLayout.visibility = View.GONE
                }
                AddCreditCardViewModel.CALLBACK.CREDIT_ADD_SUCCESS -> {
                    walletActivity.onBackPressed()
                }
                AddCreditCardViewModel.CALLBACK.CREDIT_ADD_FAILURE,
                AddCreditCardViewModel.CALLBACK.CREDIT_ADD_FAILURE_PREPAID,
                AddCreditCardViewModel.CALLBACK.FSA_HSA_LIMIT_FAILURE,
                AddCreditCardViewModel.CALLBACK.CREDIT_ADD_LIMIT_FAILURE,
                AddCreditCardViewModel.CALLBACK.CREDIT_ADD_LOCKED -> {
                    // The service's message when it sent one, else the wallet's generic error.
                    binding.showErrorText.text = viewModel.addCreditCardErrorMessage.ifEmpty {
                        getString(R.string.generic_error_message_wallet)
                    }
                    binding.errorLayout.visibility = View.VISIBLE
                }
                else -> {
                    // Ignore
                }
            }
        }
    }
}
