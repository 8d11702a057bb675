/*
 * Shows a scrollable history of banner cash transactions, with the current balance and account
 * credit and gift card subtotals above it. onCreateView inflates the data-bound layout, builds the
 * view model through its factory and copies the customer id and gift card flag from the arguments
 * before initUI runs, because initUI reads that flag. initUI fills the balance and summary views
 * from the arguments. It then either seeds the list adapter from a response passed in or has the
 * view model fetch history, and requests further pages when the scroll view reaches its bottom.
 * The view model's event LiveData drives the progress dialog and the error message.
 */
package com.android.safeway.andwallet.ui

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.databinding.BannerCashHistoryLayoutBinding
import com.android.safeway.andwallet.model.bannercash.TransactionHistoryResponse
import com.android.safeway.andwallet.repository.BannerCashRepository
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.WalletAnalyticsHelper
import com.android.safeway.andwallet.util.WalletAnalyticsScreen
import com.android.safeway.andwallet.util.isAdaEnabled
import com.android.safeway.andwallet.util.regainAdaFocus
import com.android.safeway.andwallet.viewmodel.BannerCashHistoryViewModel

import java.io.Serializable

class BannerCashHistoryFragment : BaseFragment() {

    private lateinit var viewModel: BannerCashHistoryViewModel
    private lateinit var binding: BannerCashHistoryLayoutBinding
    private val tagName: String = "BannerCashHistoryFragment"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.banner_cash_history_layout, container, false)

        binding.apply {
            // Lets LiveData expressions in the layout update the views while this fragment is
            // active.
            lifecycleOwner = this@BannerCashHistoryFragment
        }
        // Scoped to this fragment, so the same view model is returned while the fragment lives;
        // the factory supplies settings, the application and a repository built on the same
        // settings.
        viewModel = ViewModelProvider(
            this, BannerCashHistoryViewModel.Factory(walletActivity.settings,
                walletActivity.application, BannerCashRepository(walletActivity.settings))
        )[BannerCashHistoryViewModel::class.java]

        viewModel.fdCustomerId = arguments?.getString("fdCustomerId")

        // A missing argument bundle or key gives false, which later hides the gift card row.
        viewModel.addGiftCard = arguments?.getBoolean("ADD_GIFT_CARD") ?: false

        initUI()

        WalletAnalyticsHelper.trackWalletEvents(null,"screenLoad",WalletAnalyticsScreen.BANNER_CASH_HISTORY_SCREEN)

        //Reset ADA to close button
        if (binding.toolbarTitle.context.isAdaEnabled()){
            // initUI has already asked for focus on the toolbar title, so this later call leaves
            // the close button as the final focus target.
            binding.regainAdaFocus(binding.btnCross.id)
        }

        return binding.root
    }

    private fun initUI() {

        binding.apply {

            viewModel = this@BannerCashHistoryFragment.viewModel
            bannerCashHistoryList.adapter = this@BannerCashHistoryFragment.viewModel.bannerCashHistoryAdapter

        }

        // When a response is passed in, it fills the list directly and the first history request
        // is skipped.
        val getDefaultTransactionData: TransactionHistoryResponse? = arguments?.getSerializableCompat(
            "TRANSACTION_RESPONSE", TransactionHistoryResponse::class.java)

        // Defaults to "0.0" so the summary formatting below always receives a numeric string.
        viewModel.accountCreditGroupBalance = arguments?.getString("ACCOUNT_CREDIT_GROUP_BALANCE") ?: "0.0"

        viewModel.giftCardGroupBalance = arguments?.getString("GIFT_CARD_GROUP_BALANCE") ?: "0.0"

        if(!viewModel.addGiftCard)
            binding.bannerCashSummaryLayout.giftCardLayout.visibility = View.GONE

        if(getDefaultTransactionData != null) {
            viewModel.setBannerCashHistoryAdapter(getDefaultTransactionData)
        }else{
            viewModel.getBannerCashHistory()
        }

        val bannerCash =binding.bannerCashBalanceLayout.findViewById<TextView>(R.id.banner_cash_text)
        bannerCash.text = getString(R.string.banner_cash,Utils.bannerStringUpdate(viewModel.settings.bannerName))

        // The balance text is replaced only when the argument is present; otherwise the layout's
        // own text stays.
        arguments?.getString("BALANCE")?.let {
            binding.bannerCashBalanceLayout.findViewById<TextView>(R.id.banner_cash_current_balance).text = it
        }

        // Built from the label set just above, so it must follow that assignment.
        binding.bannerCashBalanceLayout.findViewById<ImageView>(R.id.banner_cash_icon).contentDescription = "${bannerCash.text} icon"

        if (binding.toolbarTitle.context.isAdaEnabled()){
            binding.regainAdaFocus(binding.toolbarTitle.id)
        }

        binding.bannerCashBalanceLayout.setBackgroundResource(R.drawable.wallet_top_round_rectangle_white)


        binding.apply {
            // The dollar sign is prepended to whatever the two-decimal formatter returns for the
            // stored balance string.
            bannerCashSummaryLayout.accountAmount.text = StringBuilder("$")
                .append(Utils.getValueUptoTwoDecimalDigits(
                    this@BannerCashHistoryFragment.viewModel.accountCreditGroupBalance.toString()
            ))
            bannerCashSummaryLayout.accountType.text = getString(R.string.account_credit)


            //Gift card layout update
            bannerCashSummaryLayout.accountAmountGift.text = StringBuilder("$")
                .append(Utils.getValueUptoTwoDecimalDigits(
                    this@BannerCashHistoryFragment.viewModel.giftCardGroupBalance
                ))
            bannerCashSummaryLayout.accountTypeGift.text = getString(R.string.gift_card)

        }


        // Navigates to PaymentInformationFragment instead of popping the back stack.
        binding.btnCross.setOnClickListener {
            Utils.navigateToFragment(walletActivity, PaymentInformationFragment())
        }

        with(binding.bannerCashSummaryLayout){
            // The descriptions read the amount texts, so they must come after those are set in the
            // block above.
            if(binding.bannerCashSummaryLayout.accountCreditLayout.context.isAdaEnabled()){
                accountCreditLayout.contentDescription = StringBuilder(getString(R.string.account_credit))
                    .append(" ")
                    .append(accountAmount.text)
            }

            if(binding.bannerCashSummaryLayout.giftCardLayout.context.isAdaEnabled()){
                giftCardLayout.contentDescription = StringBuilder(getString(R.string.gift_card))
                    .append(" ")
                    .append(accountAmountGift.text)
            }
        }


        binding.accountCreditTextMessage.text = getString(R.string.banner_cash_history_description_new,Utils.bannerStringUpdate(viewModel.settings.bannerName))

        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            // on scroll change we are checking when users scroll as bottom.
            val lastChild = binding.nestedScrollView.getChildAt(binding.nestedScrollView.childCount - 1)
            // Zero only when the last child's bottom lines up with the visible bottom. For
            // example, with a child bottom of 2000, a height of 800 and a scrollY of 1200, this
            // loads nextPage. A nextPage of zero or less stops paging.
            if (lastChild.bottom - (binding.nestedScrollView.height + binding.nestedScrollView.scrollY) == 0) {
                // Scrolled to the bottom
                if(viewModel.nextPage > 0)
                    viewModel.getBannerCashHistory(viewModel.nextPage)
            }
        })

        // Bound to the view lifecycle so the observer is removed when the view is destroyed.
        viewModel.event.observe(viewLifecycleOwner) {
            when (it) {
                BannerCashHistoryViewModel.CALLBACK.SHOW_PROGRESS -> {
                    Utils.showProgressDialog(walletActivity, false)
                }

                BannerCashHistoryViewModel.CALLBACK.HIDE_PROGRESS -> {
                    Utils.dismissProgressDialog()
                }

                BannerCashHistoryViewModel.CALLBACK.ERROR -> {
                    Utils.showMessage(walletActivity, getString(R.string.wallet_service_problem_title), getString(R.string.wallet_service_problem_text))
                }

                else -> {}
            }
        }

    }

    /**
     * On API 33 and later it uses the typed getSerializable; older versions use the untyped call
     * and an unchecked cast. A missing key gives null, which callers must declare as a nullable T.
     */
    fun <T : Serializable?> Bundle.getSerializableCompat(key: String, clazz: Class<T>): T {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getSerializable(key, clazz) as T
        } else {
            @Suppress("DEPRECATION") getSerializable(key) as T
        }
    }

    override fun handleBackPress() {
        super.handleBackPress()
        // After the base back handling, the fragment with this tag is shown again in a new
        // transaction if it exists.
        val mbutton = activity?.supportFragmentManager?.findFragmentByTag("Add_payments_fargment")
        if (mbutton != null) {
            activity?.supportFragmentManager?.beginTransaction()?.show(mbutton)?.commit()
        }
    }
}
