/*
 * Lets the user edit an in-store phone number by entering it twice, seeding both entries in the
 * view model from the STORE_PHONE_NUMBER argument. Each field is checked when it loses focus or on
 * its keyboard action, and both are checked again before a save. A save shows a progress dialog,
 * asks the view model to update, and handles the reply in one shared observer. Success posts a
 * result to the profile screen and pops the back stack, while a failure with a message marks the
 * phone field. Back press with a changed, valid number asks whether to save first.
 */
package com.dornerel.mcommerce.android.ui

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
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
import com.gg.uma.feature.newmember.ui.ProfileAndPreferencesFragment
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentEditStorePhoneNumberBinding
import com.dornerel.mcommerce.android.interfaces.MyAccountBase
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.StringUtils
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.viewmodel.EditStorePhoneNumberViewModel
import java.util.concurrent.ConcurrentHashMap
import com.dornerel.pharmacy.util.ui.hideKeyboardOnScroll

class EditStorePhoneNumberFragment : BaseFragment(), MyAccountBase {

    companion object {

        private val TAG = "EditStorePhoneNumberFragment"

        const val STORE_PHONE_NUMBER = "STORE_PHONE_NUMBER"
    }

    private lateinit var binding: FragmentEditStorePhoneNumberBinding
    private lateinit var viewModel: EditStorePhoneNumberViewModel

    /**
     * Stays null when the argument is absent, while the view model gets empty strings; a null or
     * empty value makes back press leave without asking and keeps the success flag unset.
     */
    private var initPhoneNumber: String? = ""
    private val action = "account_save_instore_phone"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_store_phone_number, container, false)
        // The view model is scoped to this fragment, so it and its observable outlive a recreated
        // view.
        viewModel = ViewModelProviders.of(this).get(EditStorePhoneNumberViewModel::class.java)
        initViews(binding)
        hideKeyboardOnScroll(activity, binding.svLayout)
        return binding.root
    }

    private fun initViews(binding: FragmentEditStorePhoneNumberBinding) {
        super.initViews(binding.root)
        binding.viewModel = viewModel
        binding.fragment = this
        initPhoneNumber = arguments?.getString(STORE_PHONE_NUMBER)
        viewModel.phoneNumber = initPhoneNumber ?: ""
        viewModel.confirmPhoneNumber = initPhoneNumber ?: ""
        // Only one analytics call is made per view setup, picked by which member tab layout is
        // active.
        if (Util.isFromMemberTabV2()) {
            callAnalyticsTrackFromMemberTabV2()
        } else {
            AnalyticsReporter.trackState(AnalyticsScreen.IN_STORE_PHONE)
        }
    }

    private fun callAnalyticsTrackFromMemberTabV2() {
        val pagePath = PagePath("shop", "account", "store-phone")
        val data = ConcurrentHashMap<String, Any>()
        // The format yields "cta:account:profile-info|accordian|primary-phone-number".
        val sfNavValue = java.lang.String.format("cta:account:profile-info|accordian|%s", "primary-phone-number")
        data["sf.nav"] = sfNavValue
        AdobeAnalytics.trackStateWithMap(pagePath, data)
    }

    fun updatePhoneNumber() {
        // Both checks run even if the first fails, so each invalid field shows its own error
        // before errorExist decides whether to save.
        checkPhoneNumber()
        checkConfirmPhoneNumber()
        if (!viewModel.errorExist()) {
            startProgressDialog(getString(R.string.please_wait), getActivity())
            // Taken before updatePhoneNumber() because that call can create the observable, so a
            // check made after it would not show whether an observer is already attached.
            val isNull = viewModel.updatePhoneNumberObservable?.hasObservers() != true
            viewModel.updatePhoneNumber()
            // Observe only when no observer is attached yet (new observable or a recreated view)
            if (isNull) {
                viewModel.updatePhoneNumberObservable?.observe(viewLifecycleOwner, this.updatePhoneNumberObserver)
            }
        }
    }

    override fun initializePresenter() {

    }

    /**
     * A single observer instance is kept in a field so the hasObservers check in updatePhoneNumber
     * and the removeObserver call in onDestroyView refer to the same object.
     */
    private val updatePhoneNumberObserver = Observer<DataWrapper<*>> { response ->
        endProgressDialog()
        if (response.status == DataWrapper.STATUS.SUCCESS) {
            viewModel.postPhoneUpdate()
            activity?.supportFragmentManager?.setFragmentResult(
                    ProfileAndPreferencesFragment.Companion.REQUEST_KEY,
                    bundleOf(ProfileAndPreferencesFragment.Companion.PERSONAL_INFO_KEY to true)
            )
            // Compares the starting number with the raw confirm text; for example "5551234567"
            // against "5551234568" sets the global updated flag, and equal text leaves it
            // unchanged.
            if (initPhoneNumber != null && !initPhoneNumber.equals(binding.confirmPhoneEditText.editTextView.text.toString()))
                Constants.isStorePhoneNoUpdated = true
            goBack()
        } else {
            // A failure with an empty message closes the dialog and shows nothing else.
            if (!TextUtils.isEmpty(response.message)) {
                viewModel.phoneError = true
                viewModel.phoneNumberErrorMessage = response.message
                // Posted to the view's handler so focus and the accessibility announcement run on
                // a later message-loop pass, not inside the observer callback.
                binding.phoneEditText.errorMessageView.handler.post {
                    binding.phoneEditText.errorMessageView.requestFocus()
                    binding.phoneEditText.errorMessageView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
            }
        }
    }

    override fun onBackPressed() {
        // Inside this block equals compares the digits-only form of the current entry with the
        // starting number.
        with(StringUtils.getNumbersOnlyFromPhoneNumber(viewModel.phoneNumber)) {
            // The prompt appears only when the number changed, a starting number existed and no
            // field is flagged; otherwise the screen closes at once.
            if (equals(initPhoneNumber).not() && initPhoneNumber.isNullOrEmpty().not() && viewModel.errorExist().not()) {
                val saveButton = DialogButton("Yes", DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    // Yes starts a save, and the screen closes only once the observer sees
                    // success; on error it stays open with the message shown.
                    updatePhoneNumber()
                })
                val cancelButton = DialogButton("No", DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    goBack()
                })
                Utils.showMessageDialog(activity.getString(R.string.account_store_phone_number_text_cancel_message), null, saveButton, cancelButton,null, Gravity.CENTER)
            } else {
                goBack()
            }
        }
    }

    private fun goBack() {
        activity.supportFragmentManager.popBackStack()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(R.id.menu_cart)?.setVisible(false)
        menu.findItem(R.id.menu_search)?.setVisible(false)
        menu.findItem(R.id.menu_scan)?.setVisible(false)
        // Title-only action bar, with the cart, search and scan items hidden above.
        val actionBarProperties = ActionBarProperties(
                0,
                View.GONE,
                View.GONE,
                context?.getString(R.string.account_store_phone_number_text_page_title)
        )
        showCustomActionBar(true, this, null, actionBarProperties)
    }

    /**
     * Returns true only for the Next action while the phone entry is invalid; that marks the
     * action handled, so focus stays on the field.
     */
    fun onPhoneEditorAction(textView: TextView, actionId: Int, event: KeyEvent?): Boolean {
        var result = false
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            result = checkPhoneNumber()
        }
        return result
    }

    fun onPhoneFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            checkPhoneNumber()
        }
    }

    /**
     * Returns true when the phone entry has an error, after moving focus and the accessibility
     * announcement to its error text.
     */
    private fun checkPhoneNumber(): Boolean {
        viewModel.checkForPhoneNumberError()
        with(viewModel.phoneError) {
            if (this) {
                binding.phoneEditText.errorMessageView.handler.post {
                    binding.phoneEditText.errorMessageView.requestFocus()
                    binding.phoneEditText.errorMessageView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
                return this
            }
        }
        return false
    }

    /**
     * Same as onPhoneEditorAction but for the Done action on the confirm field.
     */
    fun onConfirmPhoneEditorAction(textView: TextView, actionId: Int, event: KeyEvent?): Boolean {
        var result = false
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            result = checkConfirmPhoneNumber()
        }
        return result
    }

    fun onConfirmPhoneFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            checkConfirmPhoneNumber()
        }
    }

    /**
     * Mirrors checkPhoneNumber for the confirm field, using confirmPhoneError.
     */
    private fun checkConfirmPhoneNumber(): Boolean {
        viewModel.checkForConfirmPhoneNumberError()
        with(viewModel.confirmPhoneError) {
            if (this) {
                binding.confirmPhoneEditText.errorMessageView.handler.post {
                    binding.confirmPhoneEditText.errorMessageView.requestFocus()
                    binding.confirmPhoneEditText.errorMessageView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
                return this
            }
        }
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching here leaves the observable with no observers, so the next save from a
        // recreated view attaches the observer again through the isNull check.
        if (viewModel.updatePhoneNumberObservable != null && viewModel.updatePhoneNumberObservable?.hasObservers() == true) {
            viewModel.updatePhoneNumberObservable?.removeObserver(this.updatePhoneNumberObserver)
        }
    }

}
