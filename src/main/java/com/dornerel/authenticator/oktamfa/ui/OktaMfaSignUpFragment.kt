/*
 * Runs the sign-up entry screen, where the user types a phone number or an email address, submits
 * it, and is sent to the next screen according to the response. onCreate reads the module config
 * from the arguments first, and onCreateView then builds the sign-up view model and the binding
 * and calls initViews to wire the fields, the carousel and the fragment result listeners. When the
 * view model reports saved SSO accounts, initSSOScreen creates a second view model and shows a
 * bottom sheet of accounts. Picking an account and continuing fetches an access token, and
 * tokenObserver hands it to the callback listener after a short delay. Otherwise the typed value
 * goes through onSignUpClicked, and oktaSignupObserver routes the response to the OTP screen, the
 * recycled-phone screen, the B2B screen, an error screen or a dialog.
 */
package com.dornerel.authenticator.oktamfa.ui

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.Handler
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.obdaria.core.analytics.audit.logDebug
import com.obdaria.core.analytics.audit.startTimer
import com.obdaria.core.analytics.audit.stopTimer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayoutMediator
import com.dornerel.android.network.utils.NetworkUtils
import com.dornerel.authenticator.R
import com.dornerel.authenticator.databinding.AndAuthMfaSignupFragmentBinding
import com.dornerel.authenticator.oktamfa.adapter.MfaSSOAcountAdapter
import com.dornerel.authenticator.oktamfa.adapter.OktaMfaViewPagerAdapter
import com.dornerel.authenticator.oktamfa.config.MfaModuleConfig
import com.dornerel.authenticator.oktamfa.data.OktaMfaRepository
import com.dornerel.authenticator.oktamfa.model.OktaMfaSignUpCarouselData
import com.dornerel.authenticator.oktamfa.model.OktaMfaSignUpResponse
import com.dornerel.authenticator.oktamfa.model.OnBoardingData
import com.dornerel.authenticator.oktamfa.utils.AnalyticsScreen
import com.dornerel.authenticator.oktamfa.utils.OktaMfaDataHelper
import com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaSignUpViewModel
import com.dornerel.authenticator.signin.ui.MfaAuthCallbacks
import com.dornerel.authenticator.sso.model.AppsAccount
import com.dornerel.authenticator.sso.viewmodel.SSOAccountListViewModel
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.authenticator.util.OktaMfaBaseFragment
import com.dornerel.authenticator.util.PharmacyPreferences
import com.dornerel.authenticator.util.StringUtils
import com.dornerel.authenticator.util.Util
import com.dornerel.core.component.configuration.ModuleConfig
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.utils.addFragment
import com.dornerel.coreui.customviews.UMAEditText
import com.dornerel.coreui.customviews.bottomsheet.UmaBottomSheet
import com.dornerel.coreui.model.TwoButtonAlertData
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.coreui.util.hide
import com.dornerel.coreui.util.showTwoButtonAlertDialog
import kotlin.math.abs
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Fragment for the sign-up entry screen; it implements the adapter's SingleClickListener so the
 * SSO account list reports row taps back through onItemClickListener.
 */
class OktaMfaSignUpFragment : OktaMfaBaseFragment(), MfaSSOAcountAdapter.SingleClickListener {

    /**
     * Holds the form state and the flags bound by data binding (email or phone flow, button
     * enablement, progress, sheet visibility); assigned in onCreateView before anything else uses
     * it.
     */
    private lateinit var mfaSignUpViewModel: OktaMfaSignUpViewModel
    /**
     * Inflated binding whose root is returned from onCreateView; the listeners, the carousel and
     * the bottom sheets all reach their views through it.
     */
    internal lateinit var binding: AndAuthMfaSignupFragmentBinding
    private lateinit var mfaSSOAccountAdapter: MfaSSOAcountAdapter
    /**
     * Assigned only in initSSOScreen, once a non-empty SSO account list has arrived;
     * tokenObserver, onItemClickListener, onContinueButtonClicked and the failure sheet's login
     * button all read it and so rely on that sheet having been set up.
     */
    private lateinit var viewModelSSO: SSOAccountListViewModel
    private var mfaModuleConfig: MfaModuleConfig? = null
    /**
     * Copied from the module config in onCreate; when true the email or phone switch is hidden,
     * the screen opens in the email flow, and a start over returns to this flow.
     */
    private var isEmailOnly: Boolean = false
    private var bannerName: String = ""
    /**
     * Container handed to onCreateView; its id is where the OTP, recycled-phone and B2B screens
     * are added, and those moves are skipped if it is null.
     */
    private var containerVal: ViewGroup? = null

    private lateinit var accessTokenLiveData: LiveData<DataWrapper<OktaAccessToken>>
    /**
     * Alternate carousel items from the module config; when null or empty the carousel falls back
     * to getLandingImagesList.
     */
    private var onBoardingData: ArrayList<OnBoardingData>? = null

    /**
     * Builds the view model and binding only while a context exists; with no context it returns
     * null and nothing is inflated or wired.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Resize mode shrinks the window when the keyboard opens, so scrollViewToBottom can bring
        // the input fields above it.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        containerVal = container
        context?.let {
            val repository = OktaMfaRepository()
            val factory = OktaMfaSignUpViewModel.Factory(
                requireContext(),
                repository,
            )
            // The provider is scoped to this fragment, so the same view model instance is returned
            // when the view is recreated.
            val viewModel = ViewModelProvider(
                this,
                factory,
            )[OktaMfaSignUpViewModel::class.java]
            mfaSignUpViewModel = viewModel
            // Applied before the binding is inflated, so the first bind already shows the email
            // flow without the switch.
            if (isEmailOnly) {
                mfaSignUpViewModel.hideEmailOrPhoneSwitch = true
                mfaSignUpViewModel.enableEmailFlow = true
            }
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.and_auth_mfa_signup_fragment,
                container,
                false,
            )
            // initViews uses both the binding and the view model, so it has to run after both are
            // assigned.
            initViews()
            // Registration is skipped while the live data already has an active observer, so one
            // account list is not handled twice.
            if (!mfaSignUpViewModel.ssoLiveData.hasActiveObservers()) {
                mfaSignUpViewModel.ssoLiveData
                    .observe(viewLifecycleOwner, getSSoAccountObserver())
            }
            // Page names consumed by the base fragment's analytics; onHiddenChanged restores the
            // error page name when the screen shows again.
            setCurrentlyVisiblePageName("mfaLogin")
            setPageNameForErrorAnalytics("lets-get-started")
            return binding.root
        }
        return null
    }

    /**
     * Handles the token fetch started by onContinueButtonClicked; only a SUCCESS status with
     * non-null data counts as success, and any other wrapper takes the failure branch.
     */
    private val tokenObserver = Observer<DataWrapper<OktaAccessToken>> { dw: DataWrapper<OktaAccessToken> ->
        if (dw.status != null && dw.status == DataWrapper.STATUS.SUCCESS && dw.data != null) {
            // The client map is keyed on whether the selected account is an MFA user, with false
            // when no account is selected.
            context?.let {
                mfaSignUpViewModel.setClientMap(
                    viewModelSSO.getSelectedAccount()?.isMfaUser ?: false,
                )
            }
            mfaSignUpViewModel.updateSSOAccountLinkFlowVisibility(showSuccess = true)
            // When no account is selected, isPhoneType defaults to false, so navigateToNextScreen
            // reports the email flow.
            navigateAfterDelay(dw.data!!, viewModelSSO.getSelectedAccount()?.isPhoneType ?: false)
            logDebug("OktaMfaSignUpFragment", MFA_SSO_ACCOUNT_SHEET_SUCCESS, postBreadcrumb = true)
        } else {
            mfaSignUpViewModel.updateSSOAccountLinkFlowVisibility(showFailure = true)
            // Focus moves to the failure text only when accessibility is on; posting to the view's
            // handler runs it after the failure sheet has been laid out.
            if (isAccessibilityEnabled()) {
                val oopsEt = binding.ssoAccountFailureSheet.oopsEt
                view?.handler?.post {
                    oopsEt.requestFocus()
                    oopsEt.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                }
            }
            // Refreshes the failure sheet's sign-in button label for the account that just failed.
            mfaSignUpViewModel.updateSignInButtonText(viewModelSSO.getSelectedAccount())
            logDebug("OktaMfaSignUpFragment", MFA_SSO_ACCOUNT_SHEET_FAILURE, postBreadcrumb = true)
        }
    }

    /**
     * Wires every listener, accessibility delegate and result listener for the freshly inflated
     * binding; onCreateView calls it once per view.
     */
    private fun initViews() {
        binding.fragment = this
        binding.viewModel = mfaSignUpViewModel
        // Tapping the email or phone switch hides the keyboard so the other field's layout is not
        // covered.
        binding.switchCompat.setOnClickListener {
            context?.let { ctx ->
                CoreUIUtils.hideKeyboard(ctx, it)
            }
        }
        binding.editTextPhone.editTextView?.let {
            // Formats digits as they are typed using US rules, inserting separators, which is why
            // the phone watcher below strips non-digits before counting.
            it.addTextChangedListener(PhoneNumberFormattingTextWatcher("US"))
        }
        StringUtils.spannableDisclaimerText(
            requireActivity(),
            getString(R.string.auth_text_mfa_legal_create),
            binding.tvEmailPhone,
            colorId = R.color.colorPrimaryVariant,
        )

        // TalkBack reads the typed value followed by the field label; the hint is blanked on API
        // 26 and later, where hintText exists, so it is not read as well.
        binding.editTextPhone.editTextView?.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                val editText = binding.editTextPhone.value
                val text = getString(R.string.auth_text_mfa_mobile_phone)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    info.hintText = ""
                }
                info.text = "$editText $text"
            }
        }

        StringUtils.spannableDisclaimerText(
            requireActivity(),
            getString(R.string.auth_text_mfa_mobile_user_info),
            binding.tvDescPhone,
            colorId = R.color.colorPrimaryVariant,
        )
        // Scrolls once at setup so the input area starts in view.
        scrollViewToBottom()
        binding.editTextPhone.addTextChangeListner(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // empty implementation
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // empty implementation
            }

            // Example: "(212) 555-0100" strips to "2125550100", 10 digits, so the button is
            // enabled; "555-0100" leaves 7 digits and stays disabled.
            override fun afterTextChanged(s: Editable) {
                // A phone number needs at least ten digits once formatting is stripped
                mfaSignUpViewModel.isPhoneSubmitButtonEnable =
                    binding.editTextPhone.value.replace(
                        "[^\\d]".toRegex(),
                        "",
                    ).length > 9
            }
        })
        binding.editTextEmail.addTextChangeListner(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // empty implementation
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // empty implementation
            }

            // Enables email submit only for a non-empty value that StringUtils.isValidEmail
            // accepts.
            override fun afterTextChanged(s: Editable) {
                binding.editTextEmail.value.let {
                    mfaSignUpViewModel.isEmailSubmitButtonEnable =
                        it.isNotEmpty() && StringUtils.isValidEmail(it)
                }
            }
        })
        binding.editTextEmail.setOnUmaEventChangeListener(
            object : UMAEditText.UmaEditTextEventChangeListener {
                // The false argument marks this as the email field; the phone listener below
                // passes true for the same call.
                override fun onFocusChanged(hasFocus: Boolean) {
                    mfaSignUpViewModel.handleErrorViewVisibilityOnFocusChange(hasFocus, false)
                    if (hasFocus) {
                        scrollViewToBottom()
                    }
                }

                // Enter or Done submits only when submit is enabled; otherwise focus is dropped,
                // the keyboard is hidden and the current error is announced.
                override fun onEditorActionListener(v: TextView, actionId: Int, event: KeyEvent?) {
                    if (event?.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                        if (mfaSignUpViewModel.isEmailSubmitButtonEnable) {
                            onSignUpClicked()
                        } else {
                            binding.editTextEmail.clearFocus()
                            context?.let { CoreUIUtils.hideKeyboard(it, v) }
                            readErrorOnAccessibilityEnabled()
                        }
                    }
                }
            },
        )
        binding.editTextEmail.editTextView.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                val editText = binding.editTextEmail.value
                val text = getString(R.string.auth_text_mfa_mobile_email)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    info.hintText = ""
                }
                info.text = "$editText $text"
            }
        }

        binding.editTextPhone.setOnUmaEventChangeListener(
            object : UMAEditText.UmaEditTextEventChangeListener {
                override fun onFocusChanged(hasFocus: Boolean) {
                    mfaSignUpViewModel.handleErrorViewVisibilityOnFocusChange(hasFocus, true)
                    if (hasFocus) {
                        scrollViewToBottom()
                    }
                }

                override fun onEditorActionListener(v: TextView, actionId: Int, event: KeyEvent?) {
                    if (event?.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                        if (mfaSignUpViewModel.isPhoneSubmitButtonEnable) {
                            onSignUpClicked()
                        } else {
                            binding.editTextPhone.clearFocus()
                            context?.let { CoreUIUtils.hideKeyboard(it, v) }
                            readErrorOnAccessibilityEnabled()
                        }
                    }
                }
            },
        )
        // Records the entry view for analytics and logs which variant, email or mobile, was shown.
        mfaSignUpViewModel.analyticsTrackState()
        logDebug(
            "OktaMfaSignUpFragment",
            if (mfaSignUpViewModel.enableEmailFlow) {
                MFA_EMAIL_GET_STARTED_VIEW
            } else {
                MFA_MOBILE_GET_STARTED_VIEW
            },
            postBreadcrumb = true,
        )
        initViewPager()
        // The failure sheet's login button prefills the sign-in state with the selected account's
        // type and formatted value, then hides the sheet.
        binding.ssoAccountFailureSheet.loginBtn.setOnClickListener {
            viewModelSSO.getSelectedAccount()?.let {
                mfaSignUpViewModel.updateSignInScreenState(
                    it.isPhoneType,
                    it.fetchFormattedAccount(),
                )
            }
            binding.umaBottomSheet.hide()
        }
        // Choosing to create an account switches to the phone flow, tracks it, hides the sheet,
        // marks it not shown and runs the same close handling as a dismissed sheet.
        binding.ssoAccountSheet.tvCreateAccount.setOnClickListener {
            binding.viewModel?.enableEmailFlow = false
            mfaSignUpViewModel.analyticsTrackState()
            binding.umaBottomSheet.hide()
            mfaSignUpViewModel.isShowAccountSheet = false
            onSsoBottomSheetClosed()
        }
        // Both result listeners are registered on every view creation, so results sent back while
        // this fragment is behind another screen still reach it.
        setTryMobileResultListener()
        setStartOverResultListener()
    }

    /**
     * Chooses the flow from a result string sent back by another screen; the value is compared
     * with localized strings, so the sender must take it from the same resources, and unmatched
     * strings change nothing.
     */
    private fun setTryMobileResultListener() {
        setFragmentResultListener(TRY_MOBILE_REQUEST_KEY) { _, bundle ->
            val result = bundle.getString(TRY_DIFF_MOBILE)
            result?.let {
                // The mobile-links label switches to the phone flow; the welcome-back and
                // try-a-different-email labels switch to the email flow, each followed by a fresh
                // analytics state.
                if (result == getString(R.string.auth_text_mfa_mobile_links)) {
                    mfaSignUpViewModel.enableEmailFlow = false
                    mfaSignUpViewModel.analyticsTrackState()
                } else if (result == getString(R.string.auth_take_over_welcome_back) ||
                    result == getString(R.string.auth_take_over_try_a_different_email_address)
                ) {
                    mfaSignUpViewModel.enableEmailFlow = true
                    mfaSignUpViewModel.analyticsTrackState()
                }
            }
        }
    }

    /**
     * A true start-over result puts the flow back to what the config set, email when isEmailOnly
     * and phone otherwise; a false or missing value does nothing.
     */
    private fun setStartOverResultListener() {
        setFragmentResultListener(START_OVER_BACK_REQ_KEY) { _, bundle ->
            val result = bundle.getBoolean(START_OVER_BACK)
            result.let {
                if (result) {
                    binding.viewModel?.enableEmailFlow = isEmailOnly
                    analyticsB2BStartOverTrackState()
                }
            }
        }
    }

    /**
     * Tracks the start-over link on the home screen of the current flow; for a banner name "shop"
     * the nav value is "cta:mfa:sign-in-to-shop-business|link|b2b-start-over", and with no user
     * data the name part is empty.
     */
    private fun analyticsB2BStartOverTrackState() {
        val screen = if (binding.viewModel?.enableEmailFlow == true) {
            AnalyticsScreen.OKTA_MFA_HOME_EMAIL
        } else {
            AnalyticsScreen.OKTA_MFA_HOME_MOBILE
        }
        val eventName = String.format(
            "cta:mfa:sign-in-to-%s-business|link|b2b-start-over",
            OktaMfaDataHelper.oktaUserData?.bannerName ?: "",
        )
        OktaMfaDataHelper.trackState(screen = screen, params = mutableMapOf("sf.nav" to eventName), isNavValueRequired = true)
    }

    /**
     * Waits 200 ms so the keyboard resize can settle, then scrolls by the gap between the visible
     * bottom and the content bottom; the coroutine belongs to the view lifecycle and is cancelled
     * if the view is destroyed during the wait.
     */
    private fun scrollViewToBottom() {
        viewLifecycleOwner.lifecycleScope.launch {
            delay(200)
            // Example: last child bottom 1500, bottom padding 20, scrollY 300 and height 1000 give
            // 1520 - 1300 = 220 px; a negative result scrolls up.
            binding.scrollLyt.smoothScrollBy(
                0,
                binding.scrollLyt.getChildAt(binding.scrollLyt.childCount - 1).bottom +
                    binding.scrollLyt.paddingBottom - (binding.scrollLyt.scrollY + binding.scrollLyt.height),
            )
        }
    }

    /**
     * Links bottom sheet events to the continue button's fade and to the shared close handling in
     * onSsoBottomSheetClosed.
     */
    private fun initBottomSheetCallBackListener() {
        binding.umaBottomSheet.setListener(
            object : UmaBottomSheet.BottomSheetCallBackListener {
                override fun onTouchOutside(view: View) {
                    onSsoBottomSheetClosed()
                }
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // Slide offsets below zero mean the sheet is moving under its collapsed
                    // height; below -0.5 the alpha is (1 - |offset|) * 2, so -0.5 gives 1, -0.75
                    // gives 0.5 and -1 gives 0.
                    if (slideOffset < -0.5) {
                        binding.btnContinue.alpha = abs(slideOffset).let { (1 - it) * 2 }
                    } else {
                        binding.btnContinue.alpha = 1f
                    }
                }
                // Expanded and half-expanded restore full opacity after a partial drag; hidden
                // runs the same close handling as a tap outside.
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                            binding.btnContinue.alpha = 1f
                        }
                        BottomSheetBehavior.STATE_HIDDEN -> {
                            onSsoBottomSheetClosed()
                        }
                    }
                }
            },
        )
    }

    /**
     * Called when the SSO sheet goes away by tap outside, by dragging it hidden, or by the
     * create-account link; the delayed post runs after the talk-back flag is set and the continue
     * button is gone.
     */
    fun onSsoBottomSheetClosed() {
        Handler().postDelayed({
            // Position 0 targets the first carousel page's image for accessibility focus.
            performAccessibilityActions(0)
        }, 50)
        mfaSignUpViewModel.handleAccessibilityTalkBack(true)
        binding.btnContinue.visibility = View.GONE
    }

    /**
     * Fills the carousel from the config's onboarding list when it has items, hiding the page
     * indicator for a single item, and otherwise from the default landing images.
     */
    private fun initViewPager() {
        lateinit var arrayList: ArrayList<OktaMfaSignUpCarouselData>
        val adapter: OktaMfaViewPagerAdapter
        if (onBoardingData.isNullOrEmpty().not()) {
            if (onBoardingData?.size == 1) {
                mfaSignUpViewModel.hidePagerIndicator = true
            }
            arrayList = arrayListOf()
            onBoardingData?.forEach {
                arrayList.add(
                    OktaMfaSignUpCarouselData(
                        imageResId = it.resourceId,
                        imageDesc = it.description ?: "",
                    ),
                )
            }
            adapter = OktaMfaViewPagerAdapter(arrayList)
        } else {
            adapter = OktaMfaViewPagerAdapter(getLandingImagesList())
        }

        binding.signUpViewPager.adapter = adapter
        // Each tab's text is the image description, prefixed with the unselected string for every
        // tab other than the current page, so TalkBack can tell which page is showing.
        TabLayoutMediator(
            binding.tabLayout,
            binding.signUpViewPager,
        ) { tab, position ->
            val desc = if (binding.signUpViewPager.currentItem == position) {
                ""
            } else {
                getString(R.string.unselected_desc)
            }
            tab.setText("$desc${(adapter.carouselDataList[position] as OktaMfaSignUpCarouselData).imageDesc}")
        }.attach()
        // The mediator sets tab text only as tabs are created, so every tab is relabelled here
        // each time a page is selected.
        binding.signUpViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Keep the tab descriptions in line with the newly selected page
                for (index in 0 until binding.tabLayout.tabCount) {
                    val desc = if (index == position) "" else getString(R.string.unselected_desc)
                    binding.tabLayout.getTabAt(index)?.text =
                        "$desc${(adapter.carouselDataList[index] as OktaMfaSignUpCarouselData).imageDesc}"
                }
            }
        })
        // Keeps one page built on each side, and equal side padding with clipToPadding off lets
        // the neighbouring pages peek in; ViewPager2's first child is its internal RecyclerView.
        binding.signUpViewPager.apply {
            offscreenPageLimit = 1
            getChildAt(0).run {
                if (this is RecyclerView) {
                    val nextItemVisibleTemp = resources
                        .getDimensionPixelOffset(R.dimen.margin_35)
                    clipToPadding = false
                    setPadding(nextItemVisibleTemp, 0, nextItemVisibleTemp, 0)
                }
            }
        }
        // Tabs cannot take focus themselves; only their text changes.
        binding.tabLayout.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
    }

    /**
     * Does nothing unless accessibility is on and the view model's talk-back flag is set; if the
     * page's view holder is not laid out yet, the lookup returns null and nothing is focused.
     */
    private fun performAccessibilityActions(position: Int) {
        if (isAccessibilityEnabled() && mfaSignUpViewModel.enableAccessibilityTalkBack) {
            val imgVw = findViewHolderForAdapterPosition(binding.signUpViewPager, position)
                ?.itemView?.findViewById<ImageView>(R.id.appCompatImageView)
            imgVw?.let {
                view?.handler?.post {
                    imgVw.requestFocus()
                    imgVw.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                }
            }
        }
    }

    /**
     * Depends on ViewPager2 keeping its RecyclerView as child 0; the cast throws if that child is
     * anything else.
     */
    private fun findViewHolderForAdapterPosition(viewPager: ViewPager2, position: Int): RecyclerView.ViewHolder? {
        val recyclerViewChild = viewPager.getChildAt(0) as RecyclerView
        return recyclerViewChild.findViewHolderForAdapterPosition(position)
    }

    /**
     * Sets up the SSO account sheet for a non-empty account list sorted by the observer; the SSO
     * view model is created only while a context exists.
     */
    private fun initSSOScreen(ssoAccountList: List<AppsAccount>) {
        context?.let {
            viewModelSSO = ViewModelProviders.of(
                this,
                SSOAccountListViewModel.Factory(it, OktaMfaDataHelper.ssoAccountSettings),
            )[SSOAccountListViewModel::class.java]
        }

        // Accounts are seeded, and the preselection made, only when the view model's list is
        // empty, so a repeated delivery keeps the existing list and selection.
        if (viewModelSSO.accounts.isNullOrEmpty()) {
            viewModelSSO.accounts.addAll(ssoAccountList)
            viewModelSSO.makePreselection()
        }

        accessTokenLiveData = viewModelSSO.accessTokenLiveData

        viewModelSSO.bannerImage =
            OktaMfaDataHelper.ssoAccountSettings.banner.ssoLogo
        // Token results from onContinueButtonClicked arrive in tokenObserver, bound to the view
        // lifecycle.
        accessTokenLiveData.observe(viewLifecycleOwner, tokenObserver)
        mfaSignUpViewModel.updateSSOAccountLinkFlowVisibility(
            showAccountSheet = true,
        )
        initBottomSheetCallBackListener()
        mfaSSOAccountAdapter = MfaSSOAcountAdapter(ssoAccountList)
        binding.ssoAccountSheet.ssoAccountList.apply {
            // Vertical scrolling is turned off so the account list does not scroll within the
            // bottom sheet.
            layoutManager = object : LinearLayoutManager(activity) {
                override fun canScrollVertically(): Boolean = false
            }
            adapter = mfaSSOAccountAdapter
        }
        mfaSSOAccountAdapter.setOnItemClickListener(clickListener = this)
        // The first row starts selected; since the list is sorted with non-phone accounts first,
        // that is an email account when one exists.
        mfaSSOAccountAdapter.selectedItem(0)
        mfaSignUpViewModel.analyticsTrackAction()
        logDebug(
            "OktaMfaSignUpFragment",
            MFA_ACCOUNT_SHEET_VIEW,
            postBreadcrumb = true,
        )
        // With accessibility on, the sheet performs its own accessibility handling once it is
        // shown.
        performTalkBackOnSsoSheet()
    }
    private fun performTalkBackOnSsoSheet() {
        if (isAccessibilityEnabled()) {
            binding.umaBottomSheet.performAccessibility()
        }
    }

    /**
     * Leaves the success sheet up for 3 s before navigating, and meanwhile moves accessibility
     * focus to the success text when accessibility is on.
     */
    private fun navigateAfterDelay(
        token: OktaAccessToken,
        isPhoneType: Boolean,
    ) {
        Handler().postDelayed({
            navigateToNextScreen(
                token,
                isPhoneType,
            )
        }, 3000L)
        if (isAccessibilityEnabled()) {
            val successTv = binding.ssoAccountSuccessSheet.successTv
            view?.handler?.post {
                successTv.requestFocus()
                successTv.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
            }
        }
    }

    /**
     * Reports the token with analytics for the current flow's home screen; callbackListener has to
     * be an MfaAuthCallbacks or the cast throws, and isEmailFlow is the opposite of the account's
     * phone type.
     */
    private fun navigateToNextScreen(
        data: OktaAccessToken,
        isPhoneType: Boolean,
    ) {
        val eventData = OktaMfaDataHelper.analyticTrackActionWithUser(
            action = "sign-in-app-to-app",
            screen = if (mfaSignUpViewModel.enableEmailFlow) {
                AnalyticsScreen.OKTA_MFA_HOME_EMAIL
            } else {
                AnalyticsScreen.OKTA_MFA_HOME_MOBILE
            },
        )

        (OktaMfaDataHelper.callbackListener as MfaAuthCallbacks).onOktaMfaTokenSuccess(
            data,
            eventData,
            isMfaSsoFlow = true,
            isUserNotExisted = false,
            isEmailFlow = !isPhoneType,
            isGuestFlow = false,
        )
    }

    /**
     * Guest mode clears the back stack, then reports success with no token and isGuestFlow true,
     * keeping the current email or phone flow.
     */
    private fun navigateToNextScreenAsGuest() {
        clearStack()
        val eventData = OktaMfaDataHelper.analyticTrackActionWithUser(
            action = "guest-mode",
            screen = AnalyticsScreen.OKTA_GUEST_MODE,
        )
        (OktaMfaDataHelper.callbackListener as MfaAuthCallbacks).onOktaMfaTokenSuccess(
            null,
            eventData,
            isMfaSsoFlow = true,
            isUserNotExisted = false,
            isEmailFlow = mfaSignUpViewModel.enableEmailFlow,
            isGuestFlow = true,
        )
    }

    /**
     * Selects the tapped row; isAcctSelected is true unless the adapter reports -1 for no
     * selection.
     */
    override fun onItemClickListener(position: Int, view: View?) {
        mfaSSOAccountAdapter.selectedItem(position)
        viewModelSSO.isAcctSelected = mfaSSOAccountAdapter.selectedAccountPosition != -1
    }

    /**
     * Does nothing when no account is selected; otherwise shows the linking state and starts the
     * token fetch, whose outcome reaches tokenObserver.
     */
    fun onContinueButtonClicked() {
        viewModelSSO.getSelectedAccount()?.let {
            mfaSignUpViewModel.updateSSOAccountLinkFlowVisibility(isLoading = true)
            viewModelSSO.isProgressBarShown = true
            viewModelSSO.doFetchAccessToken(it)
            logDebug(
                "OktaMfaSignUpFragment",
                MFA_LINKING_SSO_ACCOUNT_SHEET_VIEW,
                postBreadcrumb = true,
            )
        }
    }

    fun onContinueAsGuestBtnClicked() {
        navigateToNextScreenAsGuest()
    }

    /**
     * Runs before onCreateView, so isEmailOnly and the onboarding items are known when the view
     * model and carousel are set up; emailOnly defaults to false and bannerName to "".
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val config = it.getParcelable<ModuleConfig<Parcelable, Parcelable, Any>>(MODULE_CONFIG)
            mfaModuleConfig = config?.moduleData as
                MfaModuleConfig
            isEmailOnly = mfaModuleConfig?.emailOnly ?: false
            bannerName = mfaModuleConfig?.bannerName ?: ""
            onBoardingData = mfaModuleConfig?.alternateOnBoardingDataList
            // Hands the full config to the shared helper, whose signup config, callback listener
            // and SSO settings are used later in this fragment.
            OktaMfaDataHelper.initConfig(requireContext(), config)
        }
    }

    /**
     * Success with a non-empty list turns the talk-back flag off and opens the account sheet; any
     * other result, an empty success included, turns it back on, and only FAILED is logged with
     * its message and code.
     */
    private fun getSSoAccountObserver(): Observer<DataWrapper<List<AppsAccount>>> {
        return Observer { accountListDataWrapper ->
            if (accountListDataWrapper.status == DataWrapper.STATUS.SUCCESS &&
                accountListDataWrapper.data.isNullOrEmpty().not()
            ) {
                accountListDataWrapper.data?.let { list ->
                    mfaSignUpViewModel.enableAccessibilityTalkBack = false
                    // sortedBy is stable and orders false before true, so non-phone accounts come
                    // first and the order within each group is kept.
                    val ssoAccountList = list.sortedBy { it.isPhoneType }
                    initSSOScreen(ssoAccountList)
                }
            } else {
                mfaSignUpViewModel.enableAccessibilityTalkBack = true
                if (accountListDataWrapper.status == DataWrapper.STATUS.FAILED) {
                    captureSSOAppDLogs(
                        errorMessage = accountListDataWrapper.message,
                        errorCode = accountListDataWrapper.errorCode,
                        tag = "OktaMfaSignUpFragment",
                    )
                }
            }
        }
    }
    /**
     * Shown for the already-linked phone code; it hides progress and names the entered phone
     * number, and its button starts over, tracks the click and switches to the email flow.
     */
    private fun displayMultipleAccountPopUp() {
        trackActionForMultipleAccountModel("modalView")
        mfaSignUpViewModel.isProgressBarShown = false
        showTwoButtonAlertDialog(
            TwoButtonAlertData(
                getString(R.string.multiple_account_link_error_title),
                getString(
                    R.string.multiple_account_link_error_alert,
                    mfaSignUpViewModel.phoneNumber,
                ),
                getString(R.string.multiple_account_link_error_button),
                positiveButtonClickListener = {
                    callStartOver()
                    trackActionForMultipleAccountModel("modalClick")
                    mfaSignUpViewModel.enableEmailFlow = true
                },
            ),
        )
    }

    /**
     * The type is compared ignoring case; anything other than "modalView" is tracked as the
     * try-email click on the email home screen.
     */
    private fun trackActionForMultipleAccountModel(type: String) {
        if (type.equals(
                "modalView",
                ignoreCase = true,
            )
        ) {
            OktaMfaDataHelper.trackAction(
                action = "modalView",
                screen = AnalyticsScreen.OKTA_MFA_HOME_MOBILE,
                params = mutableMapOf(
                    "sf.modallink" to "otp-mobile-linked-to-multiple-account|view",
                ),
            )
        } else {
            OktaMfaDataHelper.trackAction(
                action = "modalClick",
                screen = AnalyticsScreen.OKTA_MFA_HOME_EMAIL,
                params = mutableMapOf(
                    "sf.modallink" to "otp-mobile-linked-to-multiple-account|try-email",
                ),
            )
        }
    }

    /**
     * Packs the sign-up response into arguments for the OTP screen; with a null response every
     * string is null and signup-user-object-optional is true, and user-value is the email or the
     * phone number according to the current flow.
     */
    private fun navigateToOtpScreen(data: OktaMfaSignUpResponse?) {
        val bundle = Bundle()
        val pharmacyPreferences = PharmacyPreferences(context)
        bundle.putString("state-token", data?.stateToken)
        bundle.putString("factor-id", data?._embedded?.factor?.id)
        bundle.putString("expires-at", data?.expiresAt)
        bundle.putString("user-id", data?._embedded?.user?.id)
        bundle.putString("user-type", data?._embedded?.factor?.factorType)
        bundle.putString(
            "user-value",
            if (mfaSignUpViewModel.enableEmailFlow) {
                mfaSignUpViewModel.mfaEmail
            } else {
                mfaSignUpViewModel.phoneNumber
            },
        )
        bundle.putString("user-exists", data?.actionType)
        bundle.putString("profile-login", data?._embedded?.user?.profile?.login)
        bundle.putBoolean("signup-user-object-optional", data?._embedded?.user == null)
        // The OTP bundle is passed to the next screen; this fragment keeps its own arguments,
        // including the module config.
        mfaSignUpViewModel.isProgressBarShown = false

        // The email, phone and factor type are stored before clearUIData resets the screen state.
        pharmacyPreferences.setUserEmail(userEmail = mfaSignUpViewModel.mfaEmail)
        pharmacyPreferences.setUserPhone(userPhone = mfaSignUpViewModel.phoneNumber)
        pharmacyPreferences.setUserType(userType = data?._embedded?.factor?.factorType)
        clearUIData()

        // The OTP screen is added into the original container with this fragment's tag; nothing
        // happens when the container is null.
        val partnerAndReplaceFragment = OktaMfaOTPValidationFragment.newInstance()
        partnerAndReplaceFragment.arguments = bundle
        containerVal?.let {
            activity?.addFragment(
                partnerAndReplaceFragment,
                "OktaMfaOTPValidationFragment",
                "OktaMfaSignUpFragment",
                it.id,
            )
        }
    }

    /**
     * Builds the same arguments as the OTP screen plus the factor's email and the
     * pending-activation flag; error analytics fire only when tracking is enabled and
     * initiateAnalyticCall is true.
     */
    private fun navigateToOktaMfaRecycledPhoneSignInFragment(
        data: OktaMfaSignUpResponse?,
        isPendingActivation: Boolean = false,
        errorId: String = "",
        initiateAnalyticCall: Boolean = false,
    ) {
        if (OktaMfaDataHelper.isNetworkErrorTrackingAIEnabled && initiateAnalyticCall) {
            initiateErrorAnalytics(
                errorId,
                getString(
                    R.string.auth_error_account_not_verified,
                ),
                "MFASignInSignUp",
                OktaMfaDataHelper.pageNameForErrorAnalytics,
            )
        }
        val bundle = Bundle()
        bundle.putString("state-token", data?.stateToken)
        bundle.putString("factor-id", data?._embedded?.factor?.id)
        bundle.putString("expires-at", data?.expiresAt)
        bundle.putString("user-id", data?._embedded?.user?.id)
        bundle.putString("user-type", data?._embedded?.factor?.factorType)
        bundle.putString(
            "user-value",
            if (mfaSignUpViewModel.enableEmailFlow) {
                mfaSignUpViewModel.mfaEmail
            } else {
                mfaSignUpViewModel.phoneNumber
            },
        )
        bundle.putString("user-exists", data?.actionType)
        bundle.putString(
            "profile-login",
            data?._embedded?.user?.profile?.login,
        )
        bundle.putBoolean(
            "signup-user-object-optional",
            data?._embedded?.user == null,
        )
        bundle.putString(
            "profile-email-value",
            data?._embedded?.factor?.factorProfile?.email,
        )
        bundle.putBoolean("recycled-phone-pending-activation", isPendingActivation)
        mfaSignUpViewModel.isProgressBarShown = false
        clearUIData()

        val partnerAndReplaceFragment = OktaMfaRecycledPhoneSignInFragment.newInstance()
        partnerAndReplaceFragment.arguments = bundle
        containerVal?.let {
            activity?.addFragment(
                partnerAndReplaceFragment,
                "OktaMfaRecycledPhoneSignInFragment",
                "OktaMfaSignUpFragment",
                it.id,
            )
        }
    }

    /**
     * Receives the result of postSignUpDetails, stopping the timer started in onSignUpClicked
     * before deciding where to go.
     */
    private val oktaSignupObserver = Observer<DataWrapper<OktaMfaSignUpResponse>> { dataWrapper ->
        stopTimer(SIGN_UP_TIMER_NAME)

        // A failed status, a message, an error code or an error in the body all count as a failure
        if ((dataWrapper.status == DataWrapper.STATUS.FAILED) ||
            !dataWrapper.message.isNullOrEmpty() || !dataWrapper.errorCode.isNullOrEmpty() ||
            dataWrapper.data?.errors?.getOrNull(0)?.code?.isNullOrEmpty() == false ||
            dataWrapper.data?.errors?.getOrNull(0)?.message?.isNullOrEmpty() == false
        ) {
            // The first body error's code is checked before the wrapper's errorCode, so the
            // not-enrolled code in the body goes to the recycled-phone screen whatever else came
            // back.
            if (dataWrapper.data?.errors?.getOrNull(0)?.code == MFA_MOBILE_NOT_ENROLLED_ERROR_CODE) {
                navigateToOktaMfaRecycledPhoneSignInFragment(
                    dataWrapper.data,
                    errorId = "CSMS0208",
                )
            } else if (!dataWrapper.errorCode.isNullOrEmpty() && dataWrapper.errorCode == MFA_MOBILE_LINKED_ALREADY_ERROR_CODE) {
                displayMultipleAccountPopUp()
            } else {
                // Reset-password codes pass the text typed in the field, while the deactivated and
                // locked cases below pass the view model's email or phone.
                if (Util.isMatchingResetPasswordResponseCode(dataWrapper.errorCode)) {
                    mfaSignUpViewModel.isProgressBarShown = false
                    navigateToErrorScreen(
                        "signup_requestKey_password_failure",
                        getString(R.string.auth_reset_password_error_dialog_cta_2),
                        if (mfaSignUpViewModel.enableEmailFlow) binding.editTextEmail.value else binding.editTextPhone.value,
                    )
                } else if (Util.checkForDeactivateAcc(dataWrapper.errorCode)) {
                    mfaSignUpViewModel.isProgressBarShown = false
                    navigateToErrorScreen(
                        "deactivate_account",
                        getString(R.string.auth_reset_password_error_dialog_cta_2),
                        if (mfaSignUpViewModel.enableEmailFlow) mfaSignUpViewModel.mfaEmail else mfaSignUpViewModel.phoneNumber,
                    )
                } else if (dataWrapper.errorCode == Util.AuthApiResponseCode.CSMS0149.toString()) {
                    mfaSignUpViewModel.isProgressBarShown = false
                    navigateToErrorScreen(
                        "locked_account",
                        getString(R.string.auth_reset_password_error_dialog_cta_2),
                        if (mfaSignUpViewModel.enableEmailFlow) mfaSignUpViewModel.mfaEmail else mfaSignUpViewModel.phoneNumber,
                    )
                } else if (dataWrapper.errorCode == Util.AuthApiResponseCode.CSMS0207.toString()) {
                    // This code opens the recycled-phone screen with pending activation true;
                    // progress is hidden inside that method.
                    navigateToOktaMfaRecycledPhoneSignInFragment(
                        dataWrapper.data,
                        true,
                        Util.AuthApiResponseCode.CSMS0207.toString(),
                    )
                } else if (dataWrapper.errorCode == Util.AuthApiResponseCode.CSMS0139.toString()) {
                    // This code only shows an alert, and the user stays on this screen.
                    mfaSignUpViewModel.isProgressBarShown = false
                    context?.let { context ->
                        showAlertDialog(
                            context,
                            context.getString(R.string.error),
                            context.getString(R.string.auth_error_multiple_otp),
                            context.getString(android.R.string.ok),
                            null,
                            null,
                        )
                    }
                } else if (!dataWrapper.errorCode.isNullOrEmpty() && Util.isMatchingWithB2bResponseCode(dataWrapper.errorCode)) {
                    // B2B codes clear the form and open the B2B screen, labelled "email" or
                    // "user-phone" by flow.
                    mfaSignUpViewModel.isProgressBarShown = false
                    clearUIData()

                    val type = if (mfaSignUpViewModel.enableEmailFlow) {
                        "email"
                    } else {
                        "user-phone"
                    }
                    navigateToB2BScreen(
                        type,
                        "OktaMfaSignUpFragment",
                        containerVal,
                        OktaMfaSignUpFragment::class.java.simpleName,
                    )
                } else {
                    // Any other failure opens a generic error screen whose action offers the other
                    // channel: try mobile from the email flow, try email from the phone flow.
                    mfaSignUpViewModel.isProgressBarShown = false
                    navigateToErrorScreen(
                        "signup_requestKey",
                        getString(
                            if (mfaSignUpViewModel.enableEmailFlow) {
                                R.string.auth_try_mobile
                            } else {
                                R.string.auth_try_email
                            },
                        ),
                    )
                }
            }
        } else {
            // No failure signal at all means success, so the response goes to the OTP screen.
            navigateToOtpScreen(dataWrapper.data)
        }
    }

    /**
     * Without a context the network check is skipped; with one and no network, an alert is shown
     * and nothing is sent.
     */
    fun onSignUpClicked() {
        context?.let {
            CoreUIUtils.hideKeyboard(it, view)
            if (NetworkUtils.isNetworkAvailable(it).not()) {
                showNetworkAlertDialog(it)
                return
            }
        }
        // Clearing focus on both fields before validation ends any editing state first.
        binding.editTextEmail.clearEditTextFocus()
        binding.editTextPhone.clearEditTextFocus()
        if (mfaSignUpViewModel.isValidated()) {
            startTimer(SIGN_UP_TIMER_NAME)
            mfaSignUpViewModel.isProgressBarShown = true
            // Each valid submit observes a new LiveData from postSignUpDetails, and its result
            // goes through oktaSignupObserver.
            mfaSignUpViewModel.postSignUpDetails(OktaMfaDataHelper.signupConfig).observe(
                viewLifecycleOwner,
                oktaSignupObserver,
            )
        } else {
            readErrorOnAccessibilityEnabled()
        }
    }

    /**
     * Announces the error message for the current flow through the accessibility service; does
     * nothing when accessibility is off.
     */
    private fun readErrorOnAccessibilityEnabled() {
        if (isAccessibilityEnabled()) {
            val event: AccessibilityEvent =
                AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
            event.text.add(
                if (mfaSignUpViewModel.enableEmailFlow) {
                    mfaSignUpViewModel.emailErrorMessage
                } else {
                    mfaSignUpViewModel.phoneErrorMessage
                },
            )
            (context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager).sendAccessibilityEvent(
                event,
            )
        }
    }

    /**
     * Retry from an error screen submits again with the current form values.
     */
    override fun callApiAgain(requestKey: String) {
        super.callApiAgain(requestKey)
        onSignUpClicked()
    }

    override fun callStartOver() {
        super.callStartOver()
        clearUIData()
    }

    /**
     * Resets the view model's screen state, then has both fields update from it.
     */
    private fun clearUIData() {
        mfaSignUpViewModel.resetScreen()
        binding.editTextPhone.update()
        binding.editTextEmail.update()
    }

    /**
     * When the fragment is shown again after being hidden, the error analytics page name goes back
     * to this screen.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            setPageNameForErrorAnalytics("lets-get-started")
        }
    }

    companion object {

        /**
         * Stores the config under MODULE_CONFIG, which onCreate reads back.
         */
        @JvmStatic
        fun newInstance(moduleConfig: ModuleConfig<Parcelable, Parcelable, Any>): OktaMfaSignUpFragment {
            return OktaMfaSignUpFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(MODULE_CONFIG, moduleConfig)
                }
            }
        }

        /**
         * Builds exactly the same arguments as newInstance.
         */
        @JvmStatic
        fun newInstanceWithFlag(moduleConfig: ModuleConfig<Parcelable, Parcelable, Any>): OktaMfaSignUpFragment {
            return OktaMfaSignUpFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(MODULE_CONFIG, moduleConfig)
                }
            }
        }
        /**
         * Messages for logDebug breadcrumbs as each view or sheet appears.
         */
        const val MFA_ACCOUNT_SHEET_VIEW = "MFA-Account-Sheet Loaded"
        const val MFA_MOBILE_GET_STARTED_VIEW = "MFA-Mobile-GetStartedView Loaded"
        const val MFA_EMAIL_GET_STARTED_VIEW = "MFA-Email-GetStartedView Loaded"
        const val MFA_LINKING_SSO_ACCOUNT_SHEET_VIEW = "MFA-Account-Linking-Sheet Loaded"
        const val MFA_SSO_ACCOUNT_SHEET_SUCCESS = "MFA-Account-Success-Sheet Loaded"
        const val MFA_SSO_ACCOUNT_SHEET_FAILURE = "MFA-Account-Failure-Sheet Loaded"
        const val SSO_APP_NOT_ENABLED = "App is not enabled for SSO"
        const val SSO_NO_ACCOUNTS_FOUND = "No SSO accounts found"
        const val SSO_ACCOUNTS_FAILED = "MFA Get SSO Accounts failed"
        private const val MODULE_CONFIG = "module_config"
        /**
         * Request and bundle keys shared with the screens that send results back to the two result
         * listeners.
         */
        const val TRY_MOBILE_REQUEST_KEY = "try_mobile_request_key"
        const val TRY_DIFF_MOBILE = "try_diff_mobile"
        const val START_OVER_BACK_REQ_KEY = "start_over_back_req_key"
        const val START_OVER_BACK = "start_over_back"
        /**
         * Compared with the first body error code and with the wrapper errorCode in
         * oktaSignupObserver.
         */
        const val MFA_MOBILE_NOT_ENROLLED_ERROR_CODE = "CSMS0170"
        const val MFA_MOBILE_LINKED_ALREADY_ERROR_CODE = "CSMS0156"
        /**
         * Timer name shared by startTimer in onSignUpClicked and stopTimer in oktaSignupObserver.
         */
        const val SIGN_UP_TIMER_NAME = "MFA Sign Up Api"
    }
}
