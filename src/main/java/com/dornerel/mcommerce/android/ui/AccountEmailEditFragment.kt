/*
 * Runs a screen for changing the account email, with a second field that must confirm it.
 * Validation and the update request live in AccountEmailViewModel. The fragment calls its check
 * methods and then reads the emailError and confirmEmailError flags, so a check must always run
 * before its flag is read. The update result comes back through observableEmail, which initViews
 * starts observing. On success the fragment posts a fragment result and pops the back stack. On
 * failure it shows the error on the email field and moves accessibility focus there.
 */
package com.dornerel.mcommerce.android.ui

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
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.feature.newmember.ui.ProfileAndPreferencesFragment
import com.gg.uma.util.Util
import com.dornerel.authenticator.registration.model.RegistrationEmailNPhoneValidationResponse
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.AccountEmailEditBinding
import com.dornerel.mcommerce.android.interfaces.MyAccountBase
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.viewmodel.AccountEmailViewModel
import java.util.concurrent.ConcurrentHashMap
import com.dornerel.pharmacy.util.ui.hideKeyboardOnScroll

class AccountEmailEditFragment : BaseFragment(), MyAccountBase {
    /**
     * Email received under SELECTED_EMAIL. onBackPressed compares the current email with it to
     * decide whether to ask about unsaved changes.
     */
    private var initEmail: String? = null

    private val action = "account_save_email_address"

    private lateinit var vm: AccountEmailViewModel

    private var isValidEmail: LiveData<DataWrapper<RegistrationEmailNPhoneValidationResponse>>? = null
    /**
     * While true, both focus-change handlers skip validation. onBackPressed sets it just before
     * leaving the screen.
     */
    var ignoreErrorChecking  = false
    private lateinit var binding: AccountEmailEditBinding

    companion object {
        private const val TAG = "AccountEmailEditFragment"
        const val SELECTED_EMAIL = "SELECTED_EMAIL"
    }

    override fun initializePresenter() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.account_email_edit, container, false
        )
        // The ViewModel is scoped to this fragment and must exist before initViews, which binds it
        // and observes its result stream.
        vm =
            ViewModelProviders.of(this).get(AccountEmailViewModel::class.java)
        initViews(binding)
        hideKeyboardOnScroll(activity, binding.svLayout)
        return binding.root
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Each menu item is hidden only if the current menu contains it, so menus lacking any of
        // them are left as they are.
        if (menu.findItem(R.id.menu_cart) != null) {
            menu.findItem(R.id.menu_cart).isVisible = false
        }
        if (menu.findItem(R.id.menu_search) != null) {
            menu.findItem(R.id.menu_search).isVisible = false
        }
        if (menu.findItem(R.id.menu_scan) != null) {
            menu.findItem(R.id.menu_scan).isVisible = false
        }

        // The custom action bar shows only the edit-email title; both View.GONE arguments hide the
        // other elements.
        val actionBarProperties = ActionBarProperties(
            0,
            View.GONE,
            View.GONE,
            this.context?.getString(R.string.account_email_edit)
        )

        showCustomActionBar(
            true,
            this as Fragment,
            null,
            actionBarProperties
        )
    }

    /**
     * Call this only after binding and vm are assigned. The observer is tied to
     * viewLifecycleOwner, so results are delivered only while the view exists.
     */
    fun initViews(binding: AccountEmailEditBinding) {
        super.initViews(binding.root)
        binding.fragment = this
        binding.viewModel = vm

        vm.observableEmail.observe(viewLifecycleOwner, updateEmailObserver)


        initEmail = arguments?.getString(SELECTED_EMAIL)

        // Only one analytics call is made per screen opening: the member-tab page-path variant, or
        // the plain screen state.
        if (Util.isFromMemberTabV2()) {
            callAnalyticsTrackFromMemberTabV2()
        } else {
            AnalyticsReporter.trackState(AnalyticsScreen.EMAIL_ADDRESS)
        }
    }

    private fun callAnalyticsTrackFromMemberTabV2(){
        val pagePath = PagePath("shop",
                "account",
                "email-address")
        val map = ConcurrentHashMap<String, Any>()
        // Formats to "cta:account:profile-info|accordian|email-address".
        map["sf.nav"] = String.format("cta:account:profile-info|accordian|%s", "email-address")
        AdobeAnalytics.trackStateWithMap(pagePath, map)
    }

    /**
     * Validate the email when the field loses focus
     */
    fun onEmailFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus && !ignoreErrorChecking) vm.checkEmailErrors()
    }

    /**
     * Validate the confirmation email when the field loses focus
     */
    fun onConfirmEmailFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus && !ignoreErrorChecking) vm.checkConfirmEmailErrors()

    }


    /**
     *  Validate both fields and submit the email change when they are valid
     */
    fun handleEditEmail() {
        // Both checks run even if the first one fails, so both fields can show their errors
        // together. When the request is sent, the loading indicator stays up until the observer
        // either hides it on failure or leaves the screen on success.
        showLoading()
        vm.checkEmailErrors()
        vm.checkConfirmEmailErrors()
        if (!vm.emailError && !vm.confirmEmailError) {
            vm.handleEditEmail()
        } else hideLoading()
    }



    /**
     * If both fields are valid and the email is non-empty and differs from initEmail, a dialog
     * asks whether to save: "Yes" submits through handleEditEmail and "No" leaves without saving.
     * Otherwise, for example when the email is unchanged or a field is invalid, the error flags
     * are cleared and the screen is popped at once.
     */
    override fun onBackPressed() {
        vm.checkEmailErrors()
        vm.checkConfirmEmailErrors()
        if (!vm.emailError && !vm.confirmEmailError) {
            if (vm.email!= initEmail&& !TextUtils.isEmpty(vm.email)) {
                val okButton = DialogButton("Yes") { dialog, _ ->
                    dialog.dismiss()
                    handleEditEmail()
                }
                val cancelButton = DialogButton("No") { dialog, _ ->
                    dialog.dismiss()
                    goBack()
                }
                Utils.showMessageDialog(
                    activity.getString(R.string.account_email_edit_message),
                    null,
                    okButton,
                    cancelButton,null,Gravity.CENTER)
                // Returning here keeps the screen open until the dialog is answered.
                return
            }
        }
        vm.emailError = false
        vm.confirmEmailError = false
        ignoreErrorChecking = true;
        goBack()

    }

    /**
     * The ViewModel receives every response first. Any status other than SUCCESS is handled as a
     * failure and hides the loading indicator.
     */
    private val updateEmailObserver: Observer<DataWrapper<String>> =
        Observer { dataWrapperListener ->
            vm.onUpdateResponseReceived(dataWrapperListener)
            if (dataWrapperListener.status === DataWrapper.STATUS.SUCCESS) {
                vm.postEmailUpdate()
                // Posts true under PERSONAL_INFO_KEY to the REQUEST_KEY listener on the activity's
                // fragment manager before popping this screen.
                activity?.supportFragmentManager?.setFragmentResult(ProfileAndPreferencesFragment.REQUEST_KEY, bundleOf(ProfileAndPreferencesFragment.PERSONAL_INFO_KEY to true))
                goBack()

            } else {
                hideLoading()
                dataWrapperListener.let {
                    // A failure with an empty message only hides loading and does not mark the
                    // field as invalid.
                    if (!TextUtils.isEmpty(it.message)) {
                        vm.emailError = true
                        // This error code is shown as the local "email already used" string, and
                        // every other error shows the server message as is.
                        if(it.errorCode=="IACUA0005"){
                            vm.emailErrorMessage = context?.getString(R.string.email_already_used)
                        }else {
                            vm.emailErrorMessage = it.message

                        }
                        // We are moving talkback to error message explicitly.
                        binding.editEmailAddress.errorMessageView.handler.post {
                            binding.editEmailAddress.errorMessageView.requestFocus()
                            binding.editEmailAddress.errorMessageView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                        }
                    }
                }

            }

        }

    /**
     * Pops the top back-stack entry.
     */
    private fun goBack(){
        activity.supportFragmentManager.popBackStack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isValidEmail?.removeObservers(this)
        // The observer is removed explicitly, so no result reaches the fragment after its view is
        // gone.
        vm.observableEmail.removeObserver(updateEmailObserver)
    }

    /**
     * Check email errors on the next key press
     */
    fun onEmailEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the Next action, so focus stays on the email field while it has
        // an error. Returning false lets the keyboard move focus to the confirmation field as
        // usual.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            vm.checkEmailErrors()
            // move focus only if everything's ok otherwise stay in the current field
            if (vm.emailError) {
                binding.editEmailAddress.errorMessageView.handler.post {
                    binding.editEmailAddress.errorMessageView.requestFocus()
                    binding.editEmailAddress.errorMessageView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
                return true
            }
        }
        return false
    }

    /**
     * Check confirm email error on done key press
     */
    fun onConfirmEmailEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Same pattern as onEmailEditorAction, applied to the Done action and the confirmation
        // field.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            vm.checkConfirmEmailErrors()
            if (vm.confirmEmailError) {
                binding.editConfirmEmailAddress.errorMessageView.handler.post {
                    binding.editConfirmEmailAddress.errorMessageView.requestFocus()
                    binding.editConfirmEmailAddress.errorMessageView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
                return true
            }
        }
        return false
    }
}
