/*
 * Shows the user's saved addresses, lets them pick one and saves that pick as the delivery
 * address. onCreateView builds the binding and a fragment-scoped AddressBookViewModel and
 * registers three observers. Each resume, or return from hidden, calls fetchAddress, and
 * mAddressObserver loads the result into the view model and rebuilds the list. saveAddress opens a
 * confirm dialog whose CONTINUE calls selectAddress; its success runs updateUcaAddressPref, and
 * that result either pops back and refreshes data or launches another banner's app. checkoutBundle
 * carries the entry flags from the arguments into the add and edit forms.
 */
package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.content.DialogInterface
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.gg.uma.extension.launchApp
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.AddressBookAdapter
import com.dornerel.mcommerce.android.databinding.FragmentAddressBookBinding
import com.dornerel.mcommerce.android.model.Banner
import com.dornerel.mcommerce.android.model.StoreRedirectFilterObject
import com.dornerel.mcommerce.android.model.account.Address
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.model.profile.SelectedAddressList
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.AddressBookRepository
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.SelectServiceTypeRepository
import com.dornerel.mcommerce.android.repository.StoreRepository
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.viewmodel.AddressBookViewModel
import java.io.Serializable

/**
 * Implements the adapter's click interface, so row taps, edits and zip redirects come back to this
 * fragment.
 */
class AddressBookFragment : BaseFragment(), AddressBookAdapter.OnAddressItemClickListner {
    private lateinit var mViewModel: AddressBookViewModel
    private lateinit var mBinding: FragmentAddressBookBinding
    private lateinit var adapter: AddressBookAdapter
    /**
     * Holds the incoming arguments only when opened from checkout, so later writes go into those
     * same arguments; otherwise it is created on first add or edit. Entries written by one call,
     * such as EDIT_ADDRESS_BOOK, stay in the same Bundle for the next.
     */
    lateinit var checkoutBundle: Bundle

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_address_book, container, false
        )

        // The factory hands the view model its preferences and four repositories; asking again
        // within this fragment's scope returns the same instance.
        mViewModel = ViewModelProviders.of(this,
            AddressBookViewModel.Factory(
                UserPreferences(
                    context
                ),
                AddressBookRepository(), SelectServiceTypeRepository(), CartRepository(), StoreRepository()
            )
        ).get(AddressBookViewModel::class.java)
        // Runs before the root is returned, because it registers observers on viewLifecycleOwner.
        initViews(mBinding)
        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Each flag is set only if its key is present, so a missing key leaves the view model's
        // current value in place.
        arguments?.let { bundle ->
            if (bundle.containsKey("is_from_checkout")) {
                mViewModel.isFromCheckout = bundle.getBoolean("is_from_checkout")
                if (mViewModel.isFromCheckout) {
                    checkoutBundle = bundle
                }
            }

            if (bundle.containsKey("is_from_order_info")) {
                mViewModel.isFromOrderInfo = bundle.getBoolean("is_from_order_info")
            }
        }
        // Must run after the flags are read, because executeAnalytics checks them.
        executeAnalytics()


    }

    private fun executeAnalytics() {
        // The screen state is tracked only when opened from neither checkout nor order info.
        if (!mViewModel.isFromCheckout && !mViewModel.isFromOrderInfo) {
            AnalyticsReporter.trackState(
                AnalyticsScreen.ADDRESS_BOOK_SCREEN,
                hashMapOf(DataKeys.ACTION to "address-book")
            )
        }
    }

    private fun initViews(binding: FragmentAddressBookBinding) {
        super.initViews(binding.root)
        binding.fragment = this
        mBinding.viewModel = mViewModel
        mViewModel.notifyVariables()
        // Observers are tied to the view lifecycle, so they stop delivering once the view is
        // destroyed.
        mViewModel.getAddressLive.observe(viewLifecycleOwner!!, mAddressObserver)
        mViewModel.selectedAddressLive.observe(viewLifecycleOwner!!, mSelectedAddressObserver)
        mViewModel.ucaDeliveryPreferenceLive.observe(
                viewLifecycleOwner!!, mUpdateDeliveryPreference
        )
    }

    /**
     * Receives the result of getAddress started by fetchAddress and ends its progress dialog on
     * any status.
     */
    private val mAddressObserver = Observer<DataWrapper<ProfileResponse>> {
        endProgressDialog()
        when (it.status) {
            DataWrapper.STATUS.SUCCESS -> {
                // A null address list becomes an empty ArrayList, so the adapter always gets a
                // list.
                mViewModel.addressList = if (it.data?.addresses != null) it?.data?.addresses?.toMutableList() else ArrayList()
                mViewModel.selectedAddress = it.data?.selectedAddresses
                // A null selectedAddressId is passed on as an empty string.
                mViewModel.addressObject = it.data!!.getAddressById(mViewModel.selectedAddressId ?: "")
                // The adapter is rebuilt on every successful fetch, not updated in place.
                setUpAdapter()
            }
            else -> {
                displayError(
                        it.errorCode,
                        it.message,
                        { _: DialogInterface, _: Int -> }, { dialog, _ ->
                    dialog.dismiss()
                }, Gravity.CENTER
                )
            }
        }
    }

    /**
     * Receives the result of updateUcaAddressPref. isBrandMismatch, set by the dialogs, picks the
     * branch. For the same banner it pops back and refreshes offers, feature flags and the cart.
     * For a different banner it launches that banner's app.
     */
    private val mUpdateDeliveryPreference = Observer<DataWrapper<ProfileResponse>> {
        endProgressDialog()
        when (it?.status) {
            DataWrapper.STATUS.SUCCESS -> {
                if (!mViewModel.isBrandMismatch) {
                    activity?.supportFragmentManager?.popBackStack()
                    activity?.fetchJ4UOffers()
                    activity?.fetchFeatureFlags()
                    mViewModel.fetchCart()
                } else {
                    openCrossBannerApp(mViewModel.strBanner)
                }
            }
            else -> {
                displayError(
                        it?.errorCode,
                        it?.message,
                        { _: DialogInterface, _: Int -> }, { dialog, _ ->
                    dialog.dismiss()
                }, Gravity.CENTER
                )
            }
        }
    }

    /**
     * On success the progress dialog stays open, because the chained updateUcaAddressPref call
     * still runs and mUpdateDeliveryPreference ends it; only the error branch ends it here.
     */
    private val mSelectedAddressObserver = Observer<DataWrapper<SelectedAddressList>> {
        when (it.status) {
            DataWrapper.STATUS.SUCCESS -> {
                mViewModel.updateUcaAddressPref()
            }
            else -> {
                endProgressDialog()
                displayError(
                        it.errorCode,
                        it.message,
                        { _: DialogInterface, _: Int -> }, { dialog, _ ->
                    dialog.dismiss()
                }, Gravity.CENTER
                )
            }
        }
    }

    private fun setUpAdapter() {
        // With no item animator, rows change without animation.
        mBinding.addressListView.itemAnimator = null
        mBinding.addressListView.adapter =
                AddressBookAdapter(this, mViewModel.selectAddressObject)
                        .also {
                            // Keeps the new adapter in the field as well as setting it on the
                            // list.
                            adapter = it
                            it.setClickListener(this)
                        }
    }

    /**
     * The progress dialog started here is closed by mAddressObserver for both success and error.
     */
    private fun fetchAddress() {
        startProgressDialog(getString(R.string.please_wait), context)
        mViewModel.getAddress()
    }

    /**
     * Both arguments are banner names already formatted by saveAddress; newBanner fills the title
     * and two places in the message.
     */
    private fun showCrossBannerDialog(newBanner: String, currentBanner: String) {
        val initiatePlacedOrder =
                DialogButton("CONTINUE") { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                    // Set before selectAddress so mUpdateDeliveryPreference later opens the other
                    // banner's app instead of popping back.
                    mViewModel.isBrandMismatch = true
                    startProgressDialog(getString(R.string.please_wait), context)
                    mViewModel.selectAddress()
                }

        val cancel = DialogButton("CANCEL") { dialog: DialogInterface, _: Int ->
            dialog.dismiss()
        }

        Utils.showMessageDialog(
                activity?.getString(R.string.cross_banner_address_title, newBanner),
                activity?.getString(
                        R.string.cross_banner_address_message,
                        BannerUtils.getBannerInProperFormat(currentBanner), newBanner, newBanner
                ),
                initiatePlacedOrder,
                cancel,
                null, Gravity.START
        )
        // Reports that the cross-banner modal was shown, regardless of which button is pressed
        // later.
        AnalyticsReporter.reportAction(
            AnalyticsAction.ADDRESS_BOOK_MODAL_ACTION, AnalyticsReporter.mapWith(
                DataKeys.MODAL_VIEW, "checkout-address-banner|view"
            )
        )
    }

    /**
     * Has no cancel button; the back key is the only way out besides CONTINUE.
     */
    private fun showAddressChangeDialog() {

        val initiatePlacedOrder =
                DialogButton("CONTINUE") { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                    startProgressDialog(getString(R.string.please_wait), context)
                    mViewModel.selectAddress()
                }
        val dialogListener = DialogInterface.OnKeyListener { dialog, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialog.dismiss();
                // Returning true consumes the back press, so it only closes the dialog and does
                // not also leave the screen.
                return@OnKeyListener true
            }
            return@OnKeyListener false
        }

        Utils.showMessageDialog(
                activity?.getString(R.string.address_change_dialog_title),
                activity?.getString(R.string.address_change_dialog_description),
                initiatePlacedOrder,
                null,
                dialogListener, Gravity.START
        )
    }

    fun saveAddress() {
        // isAddressSelectedCrossBanner decides which confirm dialog appears. For example, a
        // strBanner of " abc " is trimmed to "abc" before formatting, and a null strBanner becomes
        // an empty string.
        if (mViewModel.isAddressSelectedCrossBanner) {
            showCrossBannerDialog(
                    BannerUtils.getBannerInProperFormat(mViewModel.strBanner?.trim() ?: ""),
                    BannerUtils.getBannerInProperFormat(
                            Settings.GetSingltone().appBanner.hostName
                    )
            )
        } else {
            // Cleared here so a flag left by an earlier cross-banner CONTINUE does not send a
            // same-banner save into openCrossBannerApp.
            mViewModel.isBrandMismatch = false
            showAddressChangeDialog()
        }
    }

    fun addDeliveryAddress() {
        // The button action is reported only when coming from checkout or order info; both
        // branches report the same action.
        when {
            mViewModel.isFromCheckout -> {
                AnalyticsReporter.reportAction(AnalyticsAction.ADDRESS_BOOK_FLOATING_BTN)
            }
            mViewModel.isFromOrderInfo -> {
                AnalyticsReporter.reportAction(AnalyticsAction.ADDRESS_BOOK_FLOATING_BTN)
            }
        }
        val fragment = AddDeliveryAddressFragment()
        // Reading an unset lateinit property throws UninitializedPropertyAccessException, so the
        // bundle is created first.
        if (!::checkoutBundle.isInitialized) {
            checkoutBundle = Bundle()
        }
        // Both flags are copied so the form knows where the flow started.
        checkoutBundle.putBoolean(
                "is_from_checkout", mViewModel.isFromCheckout
        )
        checkoutBundle.putBoolean(
                "is_from_order_info", mViewModel.isFromOrderInfo
        )
        fragment.arguments = checkoutBundle
        // The fragment is added on top, tagged "addDeliveryAddressForm", with "addressBook" as the
        // second tag.
        addFragmentWithAnimation(
                fragment,
                "addDeliveryAddressForm",
                "addressBook",
                BaseFragment.FragmentAnimation.RIGHT
        )
    }

    private fun openCrossBannerApp(bannerName: String?) {
        // A null banner name gives an empty package id, which is still passed to launchApp.
        val banner = bannerName?.let { Banner(it) }
        val appPackageName = banner?.packageId ?: ""
        val activity = getActivity()
        if (activity != null) {
            activity.launchApp(appPackageName)
        }
    }

    override fun onEditClicked(address: Address) {
        when {
            mViewModel.isFromCheckout -> {
                AnalyticsReporter.reportAction(AnalyticsAction.ADDRESS_BOOK_EDIT_BTN)
            }
            mViewModel.isFromOrderInfo -> {
                AnalyticsReporter.reportAction(AnalyticsAction.ADDRESS_BOOK_EDIT_BTN)
            }
        }
        val fragment = AddDeliveryAddressFragment()
        if (!::checkoutBundle.isInitialized) {
            checkoutBundle = Bundle()
        }
        // The cast throws ClassCastException at run time if this Address is not Serializable.
        checkoutBundle.putSerializable(EDIT_ADDRESS_BOOK, address as Serializable)
        checkoutBundle.putBoolean(
                "is_from_checkout", mViewModel.isFromCheckout
        )
        checkoutBundle.putBoolean(
                "is_from_order_info", mViewModel.isFromOrderInfo
        )
        fragment.arguments = checkoutBundle
        // Uses the tag "editDeliveryAddressForm" so the edit form is told apart from the add form.
        addFragmentWithAnimation(
                fragment,
                "editDeliveryAddressForm",
                "addressBook",
                BaseFragment.FragmentAnimation.RIGHT
        )
    }

    /**
     * Records the tapped row as the pending choice; nothing is saved until saveAddress and its
     * dialog run.
     */
    override fun onAddressClicked(address: Address, position: Int) {
        mViewModel.addressObject = address
        // The spoken text is the selected message, the address type and the full address joined
        // with no separators.
        mBinding.addressListView.announceForAccessibility(
                resources.getString(R.string.address_selected)
                        .plus(mViewModel.addressType)
                        .plus(address.fullAddress)
        )
        // The save button is enabled unless the view model reports disableSaveButton for the
        // current choice.
        when {
            mViewModel.disableSaveButton -> {
                mViewModel.isButtonEnabled = false
                // Tells data binding to refresh the property with this id after isButtonEnabled
                // changes.
                mViewModel.notifyPropertyChanged(140)
            }
            else -> {
                mViewModel.isButtonEnabled = true
                mViewModel.notifyPropertyChanged(140)
            }
        }
    }

    /**
     * Tapping the row that is already selected only speaks a message; the view model is not
     * changed.
     */
    override fun onAddressAlreadyClicked(address: Address, position: Int) {
        mBinding.addressListView.announceForAccessibility(
                resources.getString(R.string.address_already_selected)
                        .plus(mViewModel.addressType)
                        .plus(address.fullAddress)
        )
    }

    override fun actionRequired(address: Address): Boolean {
        // A null zip code is checked as an empty string.
        return StoreRedirectFilterObject.doesZipExist(address.zipCode ?: "")
    }

    override fun onAction(address: Address) {
        // Nothing happens when the zip has no entry in LIST or the fragment has no activity.
        StoreRedirectFilterObject.LIST[address.zipCode]?.let {
            val activity = activity ?: return
            StoreRedirectFilterObject.redirectUser(
                    activity, it,
                    DialogButton(Settings.GetSingltone().appContext.getString(R.string.store_redirect_cancel)) { dialog: DialogInterface, _: Int ->
                        dialog.dismiss()
                    },
                    null
            )
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Cart, search and scan are hidden while the address book shows.
        menu.findItem(R.id.menu_cart).isVisible = false
        menu.findItem(R.id.menu_search).isVisible = false
        menu.findItem(R.id.menu_scan).isVisible = false
        // Shows the custom action bar titled with the address book string.
        val properties = ActionBarProperties(0, 8, 8, context?.getString(R.string.address_book))
        showCustomActionBar(true, this, null, properties)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // When the fragment becomes visible again it re-tracks the screen and reloads addresses,
        // so changes made while hidden appear.
        if (!hidden) {
            executeAnalytics()
            fetchAddress()
            mViewModel.notifyVariables()
        }
    }

    override fun onResume() {
        super.onResume()
        // Addresses are fetched on every resume, so each return to the screen shows a progress
        // dialog and rebuilds the list.
        fetchAddress()
        mViewModel.notifyVariables()
    }

    companion object {
        /**
         * Bundle key under which onEditClicked passes the address to edit.
         */
        const val EDIT_ADDRESS_BOOK = "EDIT_ADDRESS_BOOK"
    }
}
