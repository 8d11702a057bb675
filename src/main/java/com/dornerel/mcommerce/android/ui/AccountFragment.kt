package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentAccountBinding
import com.dornerel.mcommerce.android.interfaces.MyAccountBase
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.repository.ProfileRepository
import com.dornerel.mcommerce.android.repository.SavingsRepository
import com.dornerel.mcommerce.android.util.FeaturesFlagRetriever
import com.dornerel.mcommerce.android.util.StringUtils
import com.dornerel.mcommerce.android.viewmodel.AccountViewModel

/**
 * The account overview that MainActivity.launchAccountFragment puts in the fragment container under
 * the tag "account": name and savings, delivery and pickup addresses, delivery subscription, contact
 * and store phone numbers, email and birthday, each row opening the screen that edits it.
 */
class AccountFragment : BaseFragment(), MyAccountBase {

    private lateinit var binding: FragmentAccountBinding
    private lateinit var viewModel: AccountViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account, container, false)
        val context = requireContext()
        viewModel = ViewModelProvider(
            this,
            AccountViewModel.Factory(
                AccountRepository(),
                SavingsRepository(),
                ProfileRepository(),
                FeaturesFlagRetriever(context),
                DeliveryTypePreferences(context)
            )
        )[AccountViewModel::class.java]
        initViews(binding)
        return binding.root
    }

    private fun initViews(binding: FragmentAccountBinding) {
        super.initViews(binding.root)
        binding.fragment = this
        binding.viewModel = viewModel
        // Each result, success or failure, ends its call; the rows are refreshed once both the
        // profile and the savings have answered, a failed one showing its row errors.
        viewModel.fullProfileLiveData.observe(viewLifecycleOwner, Observer {
            onServiceDone(AccountViewModel.CALL.FULL_PROFILE)
        })
        viewModel.savingsLiveData.observe(viewLifecycleOwner, Observer {
            onServiceDone(AccountViewModel.CALL.REWARD_SAVINGS)
        })
        fetchAccountDetails()
    }

    private fun fetchAccountDetails() {
        startProgressDialog(getString(R.string.please_wait), context)
        viewModel.fetchAccountDetails()
    }

    private fun onServiceDone(call: AccountViewModel.CALL) {
        viewModel.serviceDone(call)
        if (viewModel.callsDoneRunning()) {
            endProgressDialog()
            viewModel.notifyVariables()
        }
    }

    /**
     * The edit screens are added over this one, which is hidden meanwhile; when it shows again the
     * account is read anew, so that an edit made there is shown.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && isAdded) {
            fetchAccountDetails()
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Menu items may be absent depending on the host menu, so each lookup is null-checked.
        menu.findItem(R.id.menu_cart)?.isVisible = false
        menu.findItem(R.id.menu_search)?.isVisible = false
        menu.findItem(R.id.menu_scan)?.isVisible = false

        val actionBarProperties = ActionBarProperties(
            0,
            View.GONE,
            View.GONE,
            context?.getString(R.string.account)
        )
        showCustomActionBar(true, this as Fragment, null, actionBarProperties)
    }

    /**
     * The click listener of the rows, the info buttons and the chat bot button of the layout.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.chat_bot_btn -> (requireActivity() as MainActivity).launchChatBotMyAccountFragment()

            R.id.deliveryAddressTv -> addFragment(AddressBookFragment(), "addressBook", ACCOUNT_TAG)

            R.id.dugAddressTv -> {
                val fragment = EditDriveUpAndGoFragment()
                fragment.arguments = Bundle().apply {
                    // Mode 1 is the account's pickup store.
                    putInt(EditDriveUpAndGoFragment.MODE, 1)
                    putString(EditDriveUpAndGoFragment.SELECTED_DUG_STORE_ID, viewModel.getDugStoreId())
                    putString(EditDriveUpAndGoFragment.SELECTED_DUG_ZIP_CODE, viewModel.getDugZipCode())
                }
                addFragment(fragment, "accountDugEdit", ACCOUNT_TAG)
            }

            R.id.delSubsRl -> openDeliverySubscription()

            R.id.deliveryContactTv -> {
                val fragment = EditContactPhoneNumberFragment()
                val contactNumbersOnly =
                    StringUtils.getNumbersOnlyFromPhoneNumber(viewModel.contactPhoneNumber)
                // Without any digits, the screen starts with an empty number.
                if (!TextUtils.isEmpty(contactNumbersOnly)) {
                    fragment.arguments = Bundle().apply {
                        putString(EditContactPhoneNumberFragment.CONTACT_PHONE_NUMBER, contactNumbersOnly)
                    }
                }
                addFragment(fragment, "accountContactEdit", ACCOUNT_TAG)
            }

            R.id.storePhoneTv -> {
                val fragment = EditStorePhoneNumberFragment()
                val storeNumbersOnly =
                    StringUtils.getNumbersOnlyFromPhoneNumber(viewModel.storePhoneNumber)
                if (!TextUtils.isEmpty(storeNumbersOnly)) {
                    fragment.arguments = Bundle().apply {
                        putString(EditStorePhoneNumberFragment.STORE_PHONE_NUMBER, storeNumbersOnly)
                    }
                }
                addFragment(fragment, "accountStorePhoneEdit", ACCOUNT_TAG)
            }

            R.id.emailTv -> {
                val fragment = AccountEmailEditFragment()
                fragment.arguments = Bundle().apply {
                    putString(AccountEmailEditFragment.SELECTED_EMAIL, viewModel.email)
                }
                addFragment(fragment, AccountEmailEditFragment::class.java.name, ACCOUNT_TAG)
            }

            R.id.phoneNumberInfo -> infoOnclick(
                getString(R.string.account_store_phone_number_text_page_title),
                getString(
                    R.string.account_store_phone_number_text_header_title,
                    getString(R.string.club_card)
                )
            )

            R.id.ibInfoBirthday -> infoOnclick(
                getString(R.string.txt_birthday_details),
                getString(R.string.info_birthday_text)
            )
        }
    }

    /**
     * A subscriber gets the subscription details (with the cancellation while one is pending);
     * anyone else gets the member tab's subscription screen, under this screen.
     */
    private fun openDeliverySubscription() {
        val subscriptionStatus = viewModel.getSubscriptionStatus()
        val mainActivity = requireActivity() as MainActivity
        if (subscriptionStatus == "Fresh") {
            val dashBoardFragment =
                mainActivity.supportFragmentManager.findFragmentByTag("home") as? DashBoardFragment
            mainActivity.supportFragmentManager.popBackStack()
            dashBoardFragment?.navigateToMemberFPFragment(subscriptionStatus)
            return
        }
        mainActivity.supportFragmentManager.beginTransaction()
            .replace(
                R.id.fragment_container,
                FpSubscriptionCancellationDetailsFragment.newInstance(
                    subscriptionPlanId = viewModel.getPlanId(),
                    subscriptionStatusTrial = viewModel.isUserOnTrial(),
                    subbedLandingMode = true,
                    subscriptionFlowLaunchFragmentId = ACCOUNT_TAG,
                    cancelSubscriptionData = viewModel.cancelSubscriptionData(),
                    subscriptionsDetails = viewModel.deliverySubscriptionData(),
                    subscriptionStatus = subscriptionStatus
                ),
                "deliverySubscriptionLanding"
            )
            .addToBackStack("deliverySubscriptionLanding")
            .commit()
    }

    companion object {
        /** The tag MainActivity adds this screen under, and the back stack name of its edit screens. */
        const val ACCOUNT_TAG = "account"
    }
}
