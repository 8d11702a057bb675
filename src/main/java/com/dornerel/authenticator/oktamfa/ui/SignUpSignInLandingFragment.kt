/*
 * Landing screen for sign-in and sign-up: an onboarding carousel, buttons that add SignInFragment
 * or CreateAccountFragment into the same container, a guest option, and an SSO bottom sheet that
 * appears when the view model's ssoLiveData delivers a non-empty account list. onCreate reads the
 * module configuration from the arguments and passes it to OktaMfaDataHelper. Continuing with a
 * chosen SSO account asks SSOAccountListViewModel for an access token. tokenObserver then either
 * shows a success sheet and, three seconds later, hands the token to the MfaAuthCallbacks
 * listener, or shows a failure sheet. A start-over result from a child screen changes the
 * analytics sent when this fragment is shown again.
 */
package com.dornerel.authenticator.oktamfa.ui

import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ImageView
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.obdaria.core.analytics.audit.logDebug
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayoutMediator
import com.dornerel.authenticator.R
import com.dornerel.authenticator.databinding.AndAuthSignupSigninFragmentBinding
import com.dornerel.authenticator.oktamfa.adapter.MfaSSOAcountAdapter
import com.dornerel.authenticator.oktamfa.adapter.OktaMfaViewPagerAdapter
import com.dornerel.authenticator.oktamfa.config.MfaModuleConfig
import com.dornerel.authenticator.oktamfa.data.OktaMfaRepository
import com.dornerel.authenticator.oktamfa.model.OktaMfaSignUpCarouselData
import com.dornerel.authenticator.oktamfa.model.OnBoardingData
import com.dornerel.authenticator.oktamfa.utils.AnalyticsScreen
import com.dornerel.authenticator.oktamfa.utils.OktaMfaDataHelper
import com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaSignUpViewModel
import com.dornerel.authenticator.signin.ui.MfaAuthCallbacks
import com.dornerel.authenticator.sso.model.AppsAccount
import com.dornerel.authenticator.sso.viewmodel.SSOAccountListViewModel
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.authenticator.util.OktaMfaBaseFragment
import com.dornerel.core.component.configuration.ModuleConfig
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.utils.addFragment
import com.dornerel.coreui.customviews.bottomsheet.UmaBottomSheet
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.coreui.util.hide
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs

private const val TAG = "SignUpSignInLandingFragment"

class SignUpSignInLandingFragment : OktaMfaBaseFragment(),
    MfaSSOAcountAdapter.SingleClickListener {
    /**
     * Set in onCreateView and cleared in onDestroyView. The binding getter throws outside that
     * window.
     */
    private var _binding: AndAuthSignupSigninFragmentBinding? = null

    private val binding get() = _binding!!

    /**
     * Taken from the module config. When null or empty, the carousel falls back to
     * getLandingImagesList.
     */
    private var onBoardingData: ArrayList<OnBoardingData>? = null

    /**
     * Lazy so that requireContext runs on first use, once the fragment is attached. The view model
     * is scoped to this fragment.
     */
    private val mfaSignUpViewModel by lazy {
        OktaMfaSignUpViewModel.Factory(
            requireContext(),
            OktaMfaRepository()
        ).let { factory ->
            ViewModelProvider(this, factory)[OktaMfaSignUpViewModel::class.java]
        }
    }

    private var moduleConfig: ModuleConfig<Parcelable, Parcelable, Any>? = null

    /**
     * Filled from the user data in initViews and inserted into the start-over analytics nav
     * string.
     */
    private var bannerName = ""

    /**
     * Assigned only in initSSOScreen, so the failure-sheet login button, tokenObserver,
     * onContinueButtonClicked and onItemClickListener must run only after an SSO list has arrived.
     */
    private lateinit var viewModelSSO: SSOAccountListViewModel

    private var containerVal: ViewGroup? = null

    private lateinit var mfaSSOAccountAdapter: MfaSSOAcountAdapter

    private lateinit var accessTokenLiveData: LiveData<DataWrapper<OktaAccessToken>>

    /**
     * Set by the start-over result listener. onHiddenChanged consumes it and resets it the next
     * time the fragment is shown.
     */
    private var isComingFromStartOverClick = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Module data that is missing or not an MfaModuleConfig fails here, in the cast or in
            // checkNotNull.
            moduleConfig =
                it.getParcelable(MODULE_CONFIG) as ModuleConfig<Parcelable, Parcelable, Any>?
            val moduleConfigData =
                checkNotNull(moduleConfig?.moduleData as MfaModuleConfig)
            onBoardingData = moduleConfigData.alternateOnBoardingDataList
            moduleConfig?.let {
                OktaMfaDataHelper.initConfig(
                    requireContext(),
                    it
                )
            }
        }
        setCurrentlyVisiblePageName("mfaNewLogin")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Its id is the target container for the sign-in and create-account screens.
        containerVal = container
        _binding = AndAuthSignupSigninFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let {
            binding.fragment = this
            binding.viewModel = mfaSignUpViewModel
            OktaMfaDataHelper.fromNewLanding = true
        }

        // If the view model already holds a non-empty phone number, or failing that a non-empty
        // email, the sign-in screen is opened at once with that value prefilled.
        if(mfaSignUpViewModel.phoneNumber.isNotEmpty()){
            signInClicked()
        }else{
            if(mfaSignUpViewModel.mfaEmail.isNotEmpty())
            {
                signInClicked()
            }
        }

        // Adds this observer only when none is active, so accounts are not handled twice.
        if (!mfaSignUpViewModel.ssoLiveData.hasActiveObservers()) {
            mfaSignUpViewModel.ssoLiveData.observe(viewLifecycleOwner, getSSoAccountObserver())
        }
        initViewPager()
        initViews()
    }

    private fun initViewPager() {
        // One entry hides the pager indicator. A null description becomes "".
        val oktaMfaViewPagerAdapter = if (!onBoardingData.isNullOrEmpty()) {
            if (onBoardingData?.size == 1) {
                mfaSignUpViewModel.hidePagerIndicator = true
            }
            val carouselDataList: ArrayList<OktaMfaSignUpCarouselData> = arrayListOf()
            onBoardingData?.let {
                for (data in it) {
                    carouselDataList.add(
                        OktaMfaSignUpCarouselData(
                            data.resourceId,
                            data.description ?: ""
                        )
                    )
                }
            }
            OktaMfaViewPagerAdapter(carouselDataList)
        } else {
            OktaMfaViewPagerAdapter(getLandingImagesList())
        }
        binding.viewPagerLayout.adapter = oktaMfaViewPagerAdapter
        // Tab text for accessibility. Each tab other than the current page gets the
        // unselected_desc prefix. At attach with page 0 current, tab 0 reads just its description
        // and tab 1 reads the prefix plus its description.
        TabLayoutMediator(binding.tabLayout, binding.viewPagerLayout) { tab, position ->
            val descriptionString: String =
                if (binding.viewPagerLayout.currentItem != position) {
                    getString(R.string.unselected_desc)
                } else {
                    ""
                }
            tab.text = descriptionString + oktaMfaViewPagerAdapter.carouselDataList[position].imageDesc
        }.attach()
        with(binding.viewPagerLayout) {
            // Keeps one neighbour page bound. Side padding with clipToPadding off on ViewPager2's
            // inner RecyclerView lets the adjacent pages show at the edges.
            offscreenPageLimit = 1
            val recyclerView = getChildAt(0) as? RecyclerView
            recyclerView?.apply {
                val padding = resources.getDimensionPixelOffset(R.dimen.margin_35)
                setPadding(padding, 0, padding, 0)
                clipToPadding = false
            }
        }
        // Tabs cannot take focus, so focus navigation skips the indicator.
        binding.tabLayout.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
    }

    private fun initViews() {
        scrollViewToBottom()
        // Failure-sheet login passes the selected account's phone-type flag and formatted value to
        // the sign-in state. The sheet is hidden even when nothing is selected.
        binding.ssoAccountFailureSheet.loginBtn.setOnClickListener {
            viewModelSSO.getSelectedAccount()?.let { selectedAccount ->
                mfaSignUpViewModel.updateSignInScreenState(
                    selectedAccount.isPhoneType,
                    selectedAccount.fetchFormattedAccount()
                )
            }
            binding.umaBottomSheet.hide()
        }
        // Creating an account from the SSO sheet turns email flow off, closes the sheet, restores
        // landing accessibility and opens CreateAccountFragment.
        binding.ssoAccountSheet.tvCreateAccount.setOnClickListener {
            binding.viewModel?.enableEmailFlow = false
            mfaSignUpViewModel.analyticsTrackState()
            binding.umaBottomSheet.hide()
            mfaSignUpViewModel.isShowAccountSheet = false
            onSsoBottomSheetClosed()
            createAccountClicked()
        }

        OktaMfaDataHelper.trackState(AnalyticsScreen.OKTA_MFA_HOME)
        val user = OktaMfaDataHelper.oktaUserData
        bannerName = user?.bannerName.orEmpty()
        // Registered here, so it is registered again each time the view is created.
        setStartOverResultListener()
    }

    /**
     * When the fragment becomes visible, it tracks the home screen. Right after a start-over it
     * adds an sf.nav value; with bannerName "B" that value is
     * "cta:mfa:sign-in-to-B-business|link|b2b-start-over". The flag is then reset so only one
     * showing carries it.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            if (!isComingFromStartOverClick) {
                OktaMfaDataHelper.trackState(AnalyticsScreen.OKTA_MFA_HOME)
            } else {
                isComingFromStartOverClick = false
                OktaMfaDataHelper.trackState(
                    AnalyticsScreen.OKTA_MFA_HOME,
                    mutableMapOf(
                        "sf.nav" to String.format(
                            "cta:mfa:sign-in-to-%s-business|link|b2b-start-over", bannerName
                        )
                    ),
                    isNavValueRequired = true
                )
            }
        }
    }

    /**
     * After 200 ms, lets layout settle, then scrolls by the distance from the viewport bottom to
     * the last child's bottom plus bottom padding. Example: child bottom 1500, scrollY 0, height
     * 1000, padding 20 gives 520 px. The coroutine is cancelled with the view's lifecycle.
     */
    private fun scrollViewToBottom() {
        viewLifecycleOwner.lifecycleScope.launch {
            delay(200)
            val y = binding.scrollLyt.getChildAt(binding.scrollLyt.childCount - 1).bottom -
                    (binding.scrollLyt.scrollY + binding.scrollLyt.height) + binding.scrollLyt
                .paddingBottom
            binding.scrollLyt.smoothScrollBy(0, y)
        }
    }

    private fun getSSoAccountObserver(): Observer<in DataWrapper<List<AppsAccount>>> {
        return Observer { accountListDataWrapper ->
            //Status success and data is not empty
            if (accountListDataWrapper.status == DataWrapper.STATUS.SUCCESS &&
                !accountListDataWrapper.data.isNullOrEmpty()
            ) {
                accountListDataWrapper.data?.let { ssoAccountList ->
                    // SSO data can be seen in TalkBack, enable ssoAccountSheet accessibility
                    mfaSignUpViewModel.enableAccessibilityTalkBack = false
                    // sortedBy on a Boolean puts accounts with isPhoneType false first and phone
                    // accounts last.
                    initSSOScreen(ssoAccountList.sortedBy { it.isPhoneType })
                }
            } else {
                //SSO data is empty make accessibility enabled for OktaMfa fragment.
                mfaSignUpViewModel.enableAccessibilityTalkBack = true
                // Only FAILED is logged. A successful but empty list just re-enables landing
                // accessibility.
                if (accountListDataWrapper.status == DataWrapper.STATUS.FAILED) {
                    captureSSOAppDLogs(
                        accountListDataWrapper.message,
                        accountListDataWrapper.errorCode,
                        SignUpSignInLandingFragment::class.java.simpleName
                    )
                }
            }
        }
    }

    private fun initSSOScreen(ssoAccountList: List<AppsAccount>) {
        context?.let {
            // The SSO view model exists only when a context is present; otherwise viewModelSSO
            // stays unset and the next line throws.
            viewModelSSO = ViewModelProvider(
                this,
                SSOAccountListViewModel.Factory(it, OktaMfaDataHelper.ssoAccountSettings)
            ).get(SSOAccountListViewModel::class.java)
        }
        // The view model keeps its list across calls, so accounts are added and preselected only
        // the first time. The adapter, however, receives each delivered list.
        if (viewModelSSO.accounts.size == 0) {
            viewModelSSO.accounts.addAll(ssoAccountList)
            viewModelSSO.makePreselection()
        }

        //Show sso account sheet
        accessTokenLiveData = viewModelSSO.accessTokenLiveData
        viewModelSSO.bannerImage = OktaMfaDataHelper.ssoAccountSettings.banner.ssoLogo
        accessTokenLiveData.observe(viewLifecycleOwner, tokenObserver)
        // The single true opens the account sheet. Elsewhere, only the second flag is set for
        // linking, the third for success and the fourth for failure.
        mfaSignUpViewModel.updateSSOAccountLinkFlowVisibility(true)
        initBottomSheetCallBackListener()
        mfaSSOAccountAdapter = MfaSSOAcountAdapter(ssoAccountList)
        binding.ssoAccountSheet.ssoAccountList?.apply {
            // An inline layout manager that hides the keyboard after each layout pass of the
            // account list.
            layoutManager = object : LinearLayoutManager(activity) {
                override fun onLayoutCompleted(state: RecyclerView.State) {
                    super.onLayoutCompleted(state)
                    this@SignUpSignInLandingFragment.context?.let {
                        CoreUIUtils.hideKeyboard(it, this@SignUpSignInLandingFragment.view)
                    }
                }
            }
            adapter = mfaSSOAccountAdapter
        }
        mfaSSOAccountAdapter.setOnItemClickListener(this)
        // The first account starts selected.
        mfaSSOAccountAdapter.selectedItem(0)
        mfaSignUpViewModel.analyticsTrackAction()
        logDebug("SignUpSignInLandingFragment", "MFA-Account-Sheet Loaded", true)
        performTalkBackOnSsoSheet()
    }

    private fun performTalkBackOnSsoSheet() {
        if (isAccessibilityEnabled()) {
            binding.umaBottomSheet.performAccessibility()
        }
    }

    private val tokenObserver = Observer<DataWrapper<OktaAccessToken>> { dataWrapper ->
        when {
            // Success needs a non-null token. Every other case, including success without data,
            // shows the failure sheet.
            dataWrapper.status == DataWrapper.STATUS.SUCCESS && dataWrapper.data != null -> {
                context?.let {
                    mfaSignUpViewModel.setClientMap(viewModelSSO.getSelectedAccount()?.isMfaUser ?: false)
                }
                mfaSignUpViewModel.updateSSOAccountLinkFlowVisibility(false, false, true, false)
                // The branch condition makes data non-null here. The selected account's phone type
                // decides the email-flow flag later.
                navigateAfterDelay(dataWrapper.data!!, viewModelSSO.getSelectedAccount()?.isPhoneType ?: false)
                logDebug(
                    "SignUpSignInLandingFragment",
                    "MFA-Account-Success-Sheet Loaded",
                    true
                )
            }
            else -> {
                mfaSignUpViewModel.updateSSOAccountLinkFlowVisibility(false, false, false, true)
                if (isAccessibilityEnabled()) {
                    val entryTv = binding.ssoAccountFailureSheet.oopsEt
                    // Posted so focus moves after the failure sheet is laid out.
                    view?.handler?.post {
                        entryTv.requestFocus()
                        entryTv.performAccessibilityAction(
                            AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS,
                            null
                        )
                    }
                }
                // The sign-in button text follows the selected account, which the failure-sheet
                // login button then uses.
                mfaSignUpViewModel.updateSignInButtonText(viewModelSSO.getSelectedAccount())
                logDebug(
                    "SignUpSignInLandingFragment",
                    "MFA-Account-Failure-Sheet Loaded",
                    true
                )
            }
        }
    }

    private fun initBottomSheetCallBackListener() {
        binding.umaBottomSheet.setListener(object : UmaBottomSheet.BottomSheetCallBackListener {
            override fun onTouchOutside(view: View?) {
                onSsoBottomSheetClosed()
            }

            override fun onSlide(bottomSheet: View, offsetVal: Float) {
                // Below -0.5 the continue button fades: at -0.75, (1 − 0.75) × 2 = 0.5, and at -1
                // it is 0. At -0.5 and above it stays 1, so the fade is continuous.
                binding.btnContinue.alpha = if (offsetVal < -0.5) (1 - abs(offsetVal)) * 2 else 1f
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    // Expanding again restores full opacity after a partial slide.
                    BottomSheetBehavior.STATE_HALF_EXPANDED,
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        binding.btnContinue.alpha = 1f
                    }
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        onSsoBottomSheetClosed()
                    }
                    else -> {
                        // Do nothing for other states
                    }
                }
            }
        })
    }

    /**
     * Once the SSO bottom sheet is closed, moves accessibility focus to the first carousel item,
     * re-enables TalkBack for the landing screen and hides the continue button.
     */
    fun onSsoBottomSheetClosed() {
        // The no-argument Handler uses the calling thread's looper. The 50 ms delay lets the sheet
        // close before focus moves to carousel page 0.
        Handler().postDelayed({
            performAccessibilityActions(0)
        }, 50)

        mfaSignUpViewModel.handleAccessibilityTalkBack(true)
        binding.btnContinue.visibility = View.GONE
    }

    private fun navigateAfterDelay(data: OktaAccessToken, isPhoneType: Boolean) {
        // Navigation runs 3000 ms later so the success sheet stays visible. Meanwhile the success
        // text takes accessibility focus.
        Handler().postDelayed({
            navigateToNextScreen(data, isPhoneType)
        }, 3000)
        if (isAccessibilityEnabled()) {
            val successTv = binding.ssoAccountSuccessSheet.successTv
            view?.handler?.post {
                successTv.requestFocus()
                successTv.performAccessibilityAction(
                    AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS,
                    null
                )
            }
        }
    }

    /**
     * The analytics screen is email or mobile depending on enableEmailFlow. callbackListener must
     * be set and be an MfaAuthCallbacks, or this throws. isEmailFlow is the inverse of the
     * account's phone type.
     */
    private fun navigateToNextScreen(data: OktaAccessToken, isPhoneType: Boolean) {
        val actionClientMap = OktaMfaDataHelper.analyticTrackActionWithUser(
            "sign-in-app-to-app",
            if (mfaSignUpViewModel.enableEmailFlow) AnalyticsScreen.OKTA_MFA_HOME_EMAIL else AnalyticsScreen.OKTA_MFA_HOME_MOBILE
        )
        (checkNotNull(
            OktaMfaDataHelper.callbackListener
        ) as MfaAuthCallbacks).onOktaMfaTokenSuccess(
            data,
            actionClientMap,
            isMfaSsoFlow = true,
            isUserNotExisted = false,
            isEmailFlow = !isPhoneType,
            isGuestFlow = false,
            isNewAuthFlow = true
        )
    }

    companion object {
        /**
         * Argument key read back in onCreate.
         */
        const val MODULE_CONFIG = "module_config"

        @JvmStatic
        fun newInstance(moduleConfig: ModuleConfig<Parcelable, *, *>) =
            SignUpSignInLandingFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(MODULE_CONFIG, moduleConfig)
                }
            }
    }

    /**
     * Opens SignInFragment with a source tag, an analytics nav value, and the phone and email held
     * by the view model, each sent as "" when empty. Nothing is added when containerVal is null.
     */
    fun signInClicked() {
        with(SignInFragment.getInstance()) {
            arguments = Bundle().apply {
                putString("is_from", this@SignUpSignInLandingFragment::class.java.simpleName)
                putString("sf.nav", "cta:mfa:home|button|sign-in")

                if (this@SignUpSignInLandingFragment.mfaSignUpViewModel.phoneNumber.isNotEmpty()) {
                    this.putString(
                        "temp_phone",
                        this@SignUpSignInLandingFragment.mfaSignUpViewModel.phoneNumber
                    )
                } else {
                    this.putString("temp_phone", "")
                }

                if (this@SignUpSignInLandingFragment.mfaSignUpViewModel.mfaEmail.isNotEmpty()) {
                    this.putString(
                        "temp_email",
                        this@SignUpSignInLandingFragment.mfaSignUpViewModel.mfaEmail
                    )
                } else {
                    this.putString("temp_email", "")
                }
            }
            containerVal?.id?.let {
                this@SignUpSignInLandingFragment.activity?.addFragment(
                    this, this::class.java.simpleName,
                    SignUpSignInLandingFragment::class.java.simpleName, it
                )
            }
        }
    }

    /**
     * Same pattern as signInClicked, but with no prefilled values.
     */
    fun createAccountClicked() {
        with(CreateAccountFragment.newInstance()) {
            arguments = Bundle().apply {
                putString("is_from", SignUpSignInLandingFragment::class.java.simpleName)
                putString("sf.nav", "cta:mfa:home|button|create-account")
            }
            containerVal?.id?.let {
                this@SignUpSignInLandingFragment.activity?.addFragment(
                    this, this::class.java.simpleName,
                    SignUpSignInLandingFragment::class.java.simpleName, it
                )
            }
        }
    }

    fun onContinueAsGuestBtnClicked() {
        navigateToNextScreenAsGuest()
    }

    private fun navigateToNextScreenAsGuest() {
        // The back stack is cleared before the callback. The guest path sends a null token and
        // sets only isGuestFlow and the SSO and new-auth flags.
        clearStack()
        val actionClientMap = OktaMfaDataHelper.analyticTrackActionWithUser(
            "guest-mode",
            AnalyticsScreen.OKTA_GUEST_MODE
        )
        (checkNotNull(
            OktaMfaDataHelper.callbackListener
        ) as MfaAuthCallbacks).onOktaMfaTokenSuccess(
            null,
            actionClientMap,
            isMfaSsoFlow = true,
            isUserNotExisted = false,
            isEmailFlow = false,
            isGuestFlow = true,
            isNewAuthFlow = true
        )
    }

    private fun performAccessibilityActions(position: Int) {
        // Requires both system accessibility and the landing screen's own TalkBack flag. A page
        // that is not bound has no view holder, so nothing happens.
        if (isAccessibilityEnabled() && mfaSignUpViewModel.enableAccessibilityTalkBack) {
            findViewHolderForAdapterPosition(binding.viewPagerLayout, position)?.itemView?.let {
                val imageView = it.findViewById<ImageView>(R.id.appCompatImageView)
                imageView?.let { imageView ->
                    view?.handler?.post {
                        imageView.requestFocus()
                        imageView.performAccessibilityAction(
                            AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS,
                            null
                        )
                    }
                }
            }
        }
    }

    private fun findViewHolderForAdapterPosition(
        viewPager2: ViewPager2,
        position: Int
    ): RecyclerView.ViewHolder? {
        // Relies on child 0 of ViewPager2 being its internal RecyclerView.
        val recyclerView = viewPager2.getChildAt(0) as RecyclerView
        return recyclerView.findViewHolderForAdapterPosition(position)
    }

    fun onContinueButtonClicked() {
        // No selected account means no action. Otherwise the sheet shows its linking state and the
        // token result arrives in tokenObserver.
        val selectedAccount = viewModelSSO.getSelectedAccount() ?: return
        // set account active for linking
        mfaSignUpViewModel.updateSSOAccountLinkFlowVisibility(false, true, false, false)
        viewModelSSO.isProgressBarShown = true
        viewModelSSO.doFetchAccessToken(selectedAccount)
        logDebug(
            SignUpSignInLandingFragment::class.java.simpleName,
            "MFA-Account-Linking-Sheet Loaded",
            true
        )
    }

    override fun onItemClickListener(position: Int, view: View?) {
        mfaSSOAccountAdapter.selectedItem(position)
        // The flag is true unless the adapter reports position -1.
        viewModelSSO.isAcctSelected = mfaSSOAccountAdapter.selectedAccountPosition != -1
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not held.
        _binding = null
    }

    private fun setStartOverResultListener() {
        setFragmentResultListener("start_over_back_req_key") { _, bundle ->
            bundle.getBoolean("start_over_back").let {
                // Only true sets the flag. It is cleared in onHiddenChanged.
                if (it) {
                    isComingFromStartOverClick = true
                }
            }
        }
    }
}
