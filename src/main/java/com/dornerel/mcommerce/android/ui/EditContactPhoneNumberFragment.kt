/*
 * Lets the user edit a contact phone number in one of three modes, chosen when the view is
 * created: checkout (fragment tag "checkoutContactEdit" plus a CHECKOUT_ARG argument), order
 * modification (MainActivity in modify-order mode), or the account profile. initViews seeds the
 * view model from fragment arguments and records a baseline phone number and instructions, which
 * onBackPressed later compares to decide whether to offer saving. updatePhoneNumber validates,
 * shows a progress dialog and observes the view model's result LiveData. On success the observer
 * pops the back stack; on failure it shows the returned message on the phone field and moves
 * accessibility focus there.
 */
package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.feature.checkout.repository.CheckoutRepository
import com.gg.uma.feature.newmember.ui.ProfileAndPreferencesFragment
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentEditContactPhoneNumberBinding
import com.dornerel.mcommerce.android.interfaces.MyAccountBase
import com.dornerel.mcommerce.android.interfaces.MyCheckoutBase
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.StringUtils
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.viewmodel.EditContactPhoneNumberViewModel
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import com.dornerel.pharmacy.util.ui.hideKeyboardOnScroll

class EditContactPhoneNumberFragment : BaseFragment(), MyAccountBase, MyCheckoutBase {
    private lateinit var binding: FragmentEditContactPhoneNumberBinding
    private lateinit var viewModel: EditContactPhoneNumberViewModel
    /**
     * Baseline for change detection in onBackPressed, which compares it with the digits-only
     * current number. In checkout and edit-order modes it holds digits only; in account mode it
     * keeps the raw argument string.
     */
    private var initPhoneNumber: String? = null
    /**
     * Baseline instructions, set only in the checkout and edit-order branches and compared only on
     * the checkout path of onBackPressed; in account mode it stays null.
     */
    private var initInstructions: String? = null

    private val action = "account_save_delivery_phone"

    companion object {
        /**
         * Argument key for the starting phone number; a missing key is treated as an empty number.
         */
        const val CONTACT_PHONE_NUMBER = "CONTACT_PHONE_NUMBER"
        private const val TAG = "EditContactPhoneNumberFragment"
    }

    override fun initializePresenter() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_edit_contact_phone_number,
            container,
            false
        )
        // Scoped to this fragment, so the factory's repositories are only used when no view model
        // exists yet for this owner.
        viewModel = ViewModelProviders.of(
            this,
            EditContactPhoneNumberViewModel.Factory(AccountRepository(), CheckoutRepository())
        ).get(EditContactPhoneNumberViewModel::class.java)

        // Mode flags must be set before initViews, because its branches and the later title and
        // back handling all read them.
        viewModel.checkout = "checkoutContactEdit" == tag
        viewModel.editOrder = MainActivity.isInModifyOrderMode()
        initViews(binding)
        hideKeyboardOnScroll(activity, binding.svLayout)

        return binding.root
    }

    private fun initViews(binding: FragmentEditContactPhoneNumberBinding) {
        super.initViews(binding.root)
        val cartItemCount: Int

        binding.viewModel = viewModel

        binding.fragment = this

        val args = arguments
        // A missing bundle or key yields an empty string rather than null, and the view model's
        // current and initial phone start equal.
        initPhoneNumber = args?.getString(CONTACT_PHONE_NUMBER) ?: ""
        viewModel.phoneNumber = initPhoneNumber
        viewModel.initPhone = initPhoneNumber
        // Checkout mode alone is not enough; without CHECKOUT_ARG the flow falls through to the
        // edit-order or account branch.
        if (viewModel.checkout && arguments != null && arguments?.containsKey("CHECKOUT_ARG") == true) {
            (arguments?.getSerializable("CHECKOUT_ARG") as Checkout?)?.let { viewModel.setCheckoutDetails(it) }
            // The baseline is recomputed after setCheckoutDetails, so it reflects whatever phone
            // number the view model holds once checkout details are applied.
            initPhoneNumber = StringUtils.getNumbersOnlyFromPhoneNumber(viewModel.phoneNumber)
            initInstructions = viewModel.instructions
            val contextData = HashMap<DataKeys, Any?>()
            // getInt returns 0 when the key is absent, so the tracked cart count defaults to 0.
            cartItemCount = arguments?.getInt(DataKeys.CART_ITEM_COUNT.toString()) ?: 0
            contextData[DataKeys.CART_ITEM_COUNT] = cartItemCount
            // The SMS opt-in value defaults to false when the argument is missing.
            viewModel.messageToBeSent = arguments?.getBoolean(DataKeys.SMS_TOGGLE_OPT_IN_VALUE.toString()) ?: false
            AnalyticsReporter.trackState(AnalyticsScreen.CHECKOUT_CONTACT_SCREEN, contextData)
        } else if (viewModel.editOrder) {
            (arguments?.getSerializable("EDIT_ORDER_ARG") as? EditOrder)?.let { viewModel.orderDetails = it }
            // The null guard keeps the baseline an empty string instead of passing null to the
            // digit filter.
            initPhoneNumber = if(viewModel.phoneNumber != null) StringUtils.getNumbersOnlyFromPhoneNumber(viewModel.phoneNumber) else ""
            initInstructions = viewModel.instructions
            viewModel.messageToBeSent = arguments?.getBoolean(DataKeys.SMS_TOGGLE_OPT_IN_VALUE.toString()) ?: false
            AnalyticsReporter.trackState(AnalyticsScreen.EDIT_ORDER_CONTACT_SCREEEN)
        } else {
            // Account mode leaves initPhoneNumber as the raw argument and initInstructions null.
            viewModel.setAccountDetails()
            if(Util.isFromMemberTabV2())
                callAnalyticsTrackFromMemberTabV2()
            else
                AnalyticsReporter.trackState(AnalyticsScreen.DELIVERY_PHONE_NUMBER)
        }
    }

    private fun callAnalyticsTrackFromMemberTabV2() {
        val pageMap = ConcurrentHashMap<String,Any>()
        // Builds the nav value "cta:account:profile-info|accordian|contact-number", where the
        // first three parts are joined with colons and the last three with pipes.
        val actionStr = "%s:%s:%s|%s|%s".format("cta", "account", "profile-info", "accordian","contact-number")
        pageMap["sf.nav"] = actionStr
        AdobeAnalytics.trackStateWithMap(PagePath("shop", "account", "delivery-phone"),pageMap)
    }

    /**
     * Called from the back dialog's Yes button and reachable through the binding. If checkForError
     * flags any error, no request is sent and the progress dialog is not shown.
     */
    fun updatePhoneNumber() {
        viewModel.checkForError()
        if (!viewModel.errorExist()) {
            startProgressDialog(getString(R.string.please_wait), getActivity())
            if (viewModel.checkout) AnalyticsReporter.reportAction(AnalyticsAction.CHECKOUT_CONTACT_SAVED)
            // The observer is attached before the request starts, so the result is delivered while
            // the view lifecycle is at least started. Re-adding the same observer with the same
            // owner is accepted by LiveData.
            viewModel.updatePhoneNumberObservable.observe(viewLifecycleOwner, updatePhoneNumberObserver)
            viewModel.updatePhoneNumber()
        }

    }

    /**
     * Every response first closes the progress dialog opened in updatePhoneNumber, whatever its
     * status.
     */
    private val updatePhoneNumberObserver: Observer<DataWrapper<Any?>> =
        Observer<DataWrapper<Any?>> { response ->
            endProgressDialog()
            when (response?.status) {
                DataWrapper.STATUS.SUCCESS -> {
                    // The fragment result is posted only in account mode; checkout and
                    // modify-order modes just pop back.
                    if(!viewModel.checkout && !MainActivity.isInModifyOrderMode()) {
                        activity?.supportFragmentManager?.setFragmentResult(
                            ProfileAndPreferencesFragment.REQUEST_KEY,
                            bundleOf(ProfileAndPreferencesFragment.PERSONAL_INFO_KEY to true)
                        )
                    }
                    goBack()
                }

                else -> {
                    // An empty message leaves the screen as is, with no inline error and no
                    // navigation.
                    if (!TextUtils.isEmpty(response.message)) {
                        viewModel.phoneNumberErrorMessage = response.message
                        viewModel.phoneError = true
                        // Posting defers focus until after the queued UI work from the error
                        // flags, so the error text exists when accessibility focus lands on it.
                        binding.phoneEditText.errorMessageView.handler.post {
                            binding.phoneEditText.errorMessageView.requestFocus()
                            binding.phoneEditText.errorMessageView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                        }
                    }
                }
            }
        }

    /**
     * Same failure handling as updatePhoneNumberObserver, but success only pops the back stack and
     * never posts a fragment result.
     */
    private val updateUserInfoObserver: Observer<DataWrapper<Any?>> =
        Observer<DataWrapper<Any?>> { response ->
            endProgressDialog()
            when (response?.status) {
                DataWrapper.STATUS.SUCCESS -> {
                    goBack()
                }

                else -> {
                    if (!TextUtils.isEmpty(response.message)) {
                        viewModel.phoneNumberErrorMessage = response.message
                        viewModel.phoneError = true

                        binding.phoneEditText.errorMessageView.handler.post {
                            binding.phoneEditText.errorMessageView.requestFocus()
                            binding.phoneEditText.errorMessageView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                        }
                    }
                }
            }
        }

    override fun onBackPressed() {
        // A valid, changed phone number asks whether to save before leaving
        if (StringUtils.getNumbersOnlyFromPhoneNumber(viewModel.phoneNumber) != initPhoneNumber
            && (!viewModel.phoneError && !viewModel.phoneNumber.isNullOrEmpty())
        ) {
            val phoneDialogOkButton =
                    DialogButton("Yes", { dialog, _ ->
                        dialog.dismiss()
                        updatePhoneNumber()
                    })
            val phoneDialogCancelButton =
                    DialogButton("No", { dialog, _ ->
                        dialog.dismiss()
                        goBack()
                    })
            // Yes saves, and the back stack is popped only if the save succeeds; No pops without
            // saving.
            Utils.showMessageDialog(
                    activity.getString(R.string.account_contact_phone_number_text_cancel_message),
                    null, phoneDialogOkButton, phoneDialogCancelButton, null, 17
            )
            // Returning here keeps the instructions check below from showing a second dialog.
            return
        }
        // Account and edit-order modes leave directly once the phone check passes; only checkout
        // also compares instructions.
        if (!viewModel.checkout) {
            goBack()
        } else if ((viewModel.checkout && initInstructions == viewModel.instructions)
        ) {
            goBack()
        } else {
            // Checkout with changed instructions gets the same save prompt as a changed phone
            // number.
            val phoneDialogOkButton =
                    DialogButton("Yes", { dialog, _ ->
                        dialog.dismiss()
                        updatePhoneNumber()
                    })
            val phoneDialogCancelButton =
                    DialogButton("No", { dialog, _ ->
                        dialog.dismiss()
                        goBack()
                    })
            Utils.showMessageDialog(
                    activity.getString(R.string.account_contact_phone_number_text_cancel_message),
                    null, phoneDialogOkButton, phoneDialogCancelButton, null, 17
            )
        }
    }

    private fun goBack() {
        // Pops the activity-level fragment back stack, which closes this screen in every mode.
        activity.supportFragmentManager.popBackStack()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // Cart, search and scan actions are hidden while editing; the safe calls skip items
        // missing from the current menu.
        menu.findItem(R.id.menu_cart)?.isVisible = false
        menu.findItem(R.id.menu_search)?.isVisible = false
        menu.findItem(R.id.menu_scan)?.isVisible = false

        // Checkout takes priority over modify-order mode when picking the title; account mode is
        // the fallback.
        val title = context?.getString(
            if (viewModel.checkout) R.string.checkout_contact_title
            else if(MainActivity.isInModifyOrderMode()) R.string.edit_contact_title
            else R.string.account_contact_phone_number_text_page_title
        )

        val actionBarProperties = ActionBarProperties(
            View.VISIBLE,
            View.GONE,
            View.GONE,
            title
        )

        showCustomActionBar(true, this, null, actionBarProperties)
        // Shows or hides the modify-order view to match the current mode.
        activity?.showModiyOrderView(isInModifyOrderMode())
    }

    /**
     * While the phone field has an error, Done is consumed (returns true) and focus moves to the
     * error text instead of the default IME handling. In every other case false lets the system
     * handle the action.
     */
    fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (viewModel.phoneError) {
                binding.phoneEditText.errorMessageView.handler.post {
                    binding.phoneEditText.errorMessageView.requestFocus()
                    binding.phoneEditText.errorMessageView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
                return true
            }
        }
        return false
    }

    /**
     * Same Done handling as onEditorAction, applied to the first-name field and its error flag.
     */
    fun onEditorActionFirstName(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (viewModel.firstNameError) {
                binding.firstNameEditText.errorMessageView.handler.post {
                    binding.firstNameEditText.errorMessageView.requestFocus()
                    binding.firstNameEditText.errorMessageView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
                return true
            }
        }
        return false
    }

    /**
     * Same Done handling as onEditorAction, applied to the last-name field and its error flag.
     */
    fun onEditorActionLastName(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (viewModel.lastNameError) {
                binding.lastNameEditText.errorMessageView.handler.post {
                    binding.lastNameEditText.errorMessageView.requestFocus()
                    binding.lastNameEditText.errorMessageView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
                return true
            }
        }
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the update observer when the view is torn down, so a recreated view starts with
        // a single attached observer.
        if (viewModel.updatePhoneNumberObservable != null && viewModel.updatePhoneNumberObservable.hasObservers()) {
            viewModel.updatePhoneNumberObservable.removeObserver(updatePhoneNumberObserver)
        }
    }

}
