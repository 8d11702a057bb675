/*
 * Builds the wallet screen by joining separate adapters for rewards and deals, wallet cards,
 * payments and more, and pet cards into one ConcatAdapter, fed by WalletViewModel LiveData. Taps
 * on tiles, cards and banners are routed to other screens: the deals or rewards tab, redeemed
 * history, or the pay, wallet and receipts screens that need an access token. When no token is
 * present, checkAccessToken stores the pending screen in openWithFetchedToken, and the
 * accessTokenLiveData observer opens it after the fetch. onCreate must set mainActivityViewModel
 * before onViewCreated binds it. Adapters are rebuilt for each view, and their listeners are
 * cleared in onDestroyView.
 */
package com.gg.uma.feature.wallet

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.animation.PathInterpolator
import androidx.core.animation.doOnEnd
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obdaria.core.analytics.analytics.model.PagePath
import com.android.safeway.receipts.util.DigitalReceiptMigration
import com.android.safeway.receipts.util.DigitalReceiptMigrationCallback
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.gg.uma.api.util.Utils as ApiUtil
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.container.WalletContainerFragment
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModel
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModelFactory
import com.gg.uma.feature.member.viewmodel.MemberViewModel
import com.gg.uma.feature.mylist.MyItemsFragment
import com.gg.uma.feature.wallet.adapter.ContactlessPayAdapter
import com.gg.uma.feature.wallet.adapter.PaymentsAndMoreAdapter
import com.gg.uma.feature.wallet.adapter.PetCardAdapter
import com.gg.uma.feature.wallet.adapter.RewardsAndDealsAdapter
import com.gg.uma.feature.wallet.adapter.WalletCardsAdapter
import com.gg.uma.feature.wallet.model.ContactlessPayModel
import com.gg.uma.feature.wallet.model.InProgress
import com.gg.uma.feature.wallet.model.PaymentsModel
import com.gg.uma.feature.wallet.model.WalletCardsModel
import com.gg.uma.feature.wallet.ui.PetCardBottomSheetFragment
import com.gg.uma.feature.wallet.util.ConnectedExperiencesUtil
import com.gg.uma.feature.wallet.viewholder.OnContactlessPayBannerListener
import com.gg.uma.feature.wallet.viewholder.OnGotoPaymentsAndMoreClickListener
import com.gg.uma.feature.wallet.viewholder.PayCardClickListener
import com.gg.uma.feature.wallet.viewmodel.WalletViewModel
import com.gg.uma.feature.wallet.viewmodel.WalletViewModelFactory
import com.gg.uma.util.DeepLinkMap
import com.gg.uma.util.Util
import com.dornerel.andztp.util.Utils
import com.dornerel.authenticator.util.UserSession
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.coreui.customviews.snackbar.make
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentWalletBinding
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * Hosted as a child fragment: memberViewModel comes from the parent, and some navigation looks at
 * the grandparent, so using it unnested makes requireParentFragment throw.
 */
class WalletFragment :
    BaseFragment(R.layout.fragment_wallet, "Wallet"),
    PetCardBottomSheetFragment.OnPetCardListener,
    OnGotoPaymentsAndMoreClickListener,
    DigitalReceiptMigrationCallback {

    /**
     * Scoped to this fragment's own store. It is built on first access, which must come after
     * attach because requireContext throws before it.
     */
    private val viewModel: WalletViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(viewModelStore, WalletViewModelFactory(requireContext())).get(
            WalletViewModel::class.java,
        )
    }
    /**
     * Shared with the parent fragment, so visibility and tab flags read here are the ones the
     * parent sets.
     */
    private val memberViewModel: MemberViewModel by viewModels(
        ownerProducer = {
            requireParentFragment()
        },
    )
    /**
     * Set in onViewCreated and nulled in onDestroyView, so every access uses ?. and does nothing
     * while there is no view.
     */
    private var binder: FragmentWalletBinding? = null
    /**
     * Assigned in onCreate via initViewModel. onViewCreated reads it immediately, so that ordering
     * must hold.
     */
    private lateinit var mainActivityViewModel: MainActivityViewModel
    /**
     * Activity-scoped and shared with the dashboard. Navigation requests and the
     * isFromBottomNavClick flag pass through it.
     */
    private val dashboardViewModel: DashboardViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity(), DashboardViewModelFactory(requireContext().applicationContext)).get(
            DashboardViewModel::class.java,
        )
    }

    /**
     * With isolation off, the child adapters share one view type space, so their view type ids
     * must not collide.
     */
    private val concatAdapterConfig: ConcatAdapter.Config =
        ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build()
    /**
     * Created in onViewCreated. Storage observers later insert extra adapters into it at
     * CONTACTLESS_PAY_INDEX.
     */
    private lateinit var concatAdapter: ConcatAdapter
    private lateinit var contactlessPayAdapter: ContactlessPayAdapter
    private lateinit var walletCardsAdapter: WalletCardsAdapter
    private lateinit var rewardsAndDealsAdapter: RewardsAndDealsAdapter
    private lateinit var petCardsAdapter: PetCardAdapter
    private lateinit var paymentsAndMoreAdapter: PaymentsAndMoreAdapter

    /**
     * The listener may show the email sign-up drawer first; it then calls back into
     * navigateToDealsRewardsFragment with the tile's tag as the amount.
     */
    private fun getRewardsAndDealsAdapter(): RewardsAndDealsAdapter =
        RewardsAndDealsAdapter(RewardsAndDealsClickListener(this))

    /**
     * Public because the rewards and deals click listener calls it. amount is the tile's Int tag,
     * or 0 when the tag is missing.
     */
    fun navigateToDealsRewardsFragment(
        itemView: View,
        amount: Int,
    ) {
        // Views with any other id fall through without navigating.
        when (itemView.id) {
            R.id.cl_deals -> {
                navToDealsClippedDealsFragment()
            }

            R.id.cl_rewards -> {
                navigateToRewardsBasedOnFlags(amount)
            }
        }
    }

    /**
     * Entry point for PaymentsAndMoreAdapter taps; this fragment is passed to that adapter in
     * initAdapters.
     */
    override fun onClicks(view: View) {
        navigateToPaymentsAndMore(view)
    }

    private fun navigateToPaymentsAndMore(view: View) {
        // Each tile id maps to one token-gated flow. Unknown ids are ignored.
        when (view.id) {
            R.id.cl_contactless_pay -> {
                navigateToPayScreen()
            }

            R.id.cl_receipts -> {
                navigateToReceipts()
            }

            R.id.cl_saved_payment_method -> {
                navigateToWallet()
            }
        }
    }

    /**
     * The anonymous listener captures this fragment, which is why onDestroyView clears it from the
     * adapter.
     */
    private fun getWalletCardsAdapter(): WalletCardsAdapter =
        WalletCardsAdapter(
            object : PayCardClickListener {
                override fun onPayCardClicked() {
                    navigateToPayScreen()
                    // Reported as soon as navigation is requested, even when the screen only opens
                    // later after a token fetch.
                    AnalyticsReporter.reportAction(AnalyticsAction.UMA_WALLET_OPEN_APP)
                }

                override fun onRefreshBarcode() {
                    // A refetch is triggered only when no club card number is known yet. The new
                    // number then reaches the card through the accessTokenLiveData observer.
                    if (viewModel.clubCardNumber.isNullOrEmpty()) {
                        viewModel.fetchAccessToken(true)
                    }
                }

                override fun applyCardAnimation(
                    topCard: View,
                    bottomCard: View,
                ) {
                    // Runs only when the tapped top card sits above the other card (smaller y); in
                    // every other case nothing animates.
                    if (topCard.y < bottomCard.y) {
                        context?.let {
                            // The top card goes to a fixed 48dp offset converted with
                            // Utils.convertDpToPixel, and the bottom card takes the top card's
                            // previous y. For example, with the top at y=300 and the bottom at
                            // y=600, the top moves to 48dp and the bottom moves to 300.
                            val newTopCardPosition = Utils.convertDpToPixel(48f, it)
                            val shiftAmount = topCard.y
                            val cardTop = ObjectAnimator.ofFloat(topCard, "y", newTopCardPosition)
                            // Both movements use the same easing curve so the cards travel in
                            // step.
                            cardTop.interpolator = PathInterpolator(0.22f, 1f, 0.36f, 1f)
                            val cardBottom = ObjectAnimator.ofFloat(bottomCard, "y", shiftAmount)
                            cardBottom.interpolator = PathInterpolator(0.22f, 1f, 0.36f, 1f)
                            // Each card dims to 0.7 over 300ms, then its doOnEnd starts a 300ms
                            // fade back to 1.0. The dim and restore add up to 600ms, matching the
                            // move.
                            val animFadeInTop = ObjectAnimator.ofFloat(topCard, "alpha", 0.7f).setDuration(300)
                            val animFadeOutTop = ObjectAnimator.ofFloat(topCard, "alpha", 0.7f, 1.0f).setDuration(300)
                            animFadeInTop.doOnEnd { animFadeOutTop.start() }
                            val animFadeInBottom = ObjectAnimator.ofFloat(bottomCard, "alpha", 0.7f).setDuration(300)
                            val animFadeOutBottom = ObjectAnimator.ofFloat(bottomCard, "alpha", 0.7f, 1.0f).setDuration(300)
                            animFadeInBottom.doOnEnd { animFadeOutBottom.start() }
                            val animatorFadeDimSet = AnimatorSet()
                            animatorFadeDimSet.playTogether(animFadeInTop, animFadeInBottom)
                            // The top card is raised in z-order only after the dim half ends, so
                            // it draws above the other card for the second 300ms.
                            animatorFadeDimSet.doOnEnd {
                                topCard.bringToFront()
                            }
                            animatorFadeDimSet.start()
                            val animatorSet = AnimatorSet()
                            animatorSet.playTogether(cardTop, cardBottom)
                            // The duration set on the AnimatorSet overrides both movement
                            // animators, making each last 600ms.
                            animatorSet.duration = 600
                            animatorSet.start()
                        }
                    }
                }
            },
        )

    /**
     * The screen that a token fetched by checkAccessToken opens, once: the one whose tap started
     * the fetch.
     */
    private var openWithFetchedToken: ((String) -> Unit)? = null

    /**
     * Returns the token present right after the fetch starts; if it is still null, callers skip
     * navigating and the accessTokenLiveData observer opens [open] once the token arrives.
     */
    private fun checkAccessToken(open: (String) -> Unit): String? {
        return if (UserSession.token?.rawValue == null) {
            openWithFetchedToken = open
            showProgress()
            viewModel.fetchAccessToken()
            UserSession.token?.rawValue
        } else {
            UserSession.token?.rawValue
        }
    }

    private fun navigateToPayScreen() {
        // The same screen function serves as both the deferred action and the immediate call, so
        // the screen opens either way.
        val accessToken = checkAccessToken(::goToPayScreen)
        accessToken?.let {
            goToPayScreen(accessToken)
        }
    }

    private fun navigateToWallet() {
        val accessToken = checkAccessToken(::goToWalletScreen)
        accessToken?.let {
            goToWalletScreen(accessToken)
        }
    }

    private fun navigateToReceipts() {
        // Registers this fragment with DigitalReceiptMigration before the token check, so the
        // callback is in place whichever path opens receipts.
        DigitalReceiptMigration.setupReceiptMigrationCallback(this)
        val accessToken = checkAccessToken(::goToReceiptsScreen)
        accessToken?.let {
            goToReceiptsScreen(accessToken)
        }
    }

    private fun goToPayScreen(accessToken: String) {
        // When the fragment is detached by the time a deferred token arrives, context is null and
        // nothing opens.
        context?.let {
            ConnectedExperiencesUtil.navigateToZTP(
                it,
                viewModel.customerGuID,
                viewModel.clubCardNumber,
                viewModel.currentSelectedStore,
                viewModel.zipCode,
                accessToken,
            )
        }
    }

    private fun goToWalletScreen(accessToken: String) {
        context?.let {
            // Unlike the pay and receipts flows, this one also passes profile fields from
            // UserPreferences, each defaulting to an empty string when null, plus analytics
            // settings.
            ConnectedExperiencesUtil.navigateToWallet(
                it,
                viewModel.customerGuID,
                viewModel.clubCardNumber,
                viewModel.currentSelectedStore,
                viewModel.zipCode,
                UserPreferences(it).safeCustUuID ?: "",
                UserPreferences(it).firstName ?: "",
                UserPreferences(it).lastName ?: "",
                accessToken,
                email = UserPreferences(it).email ?: "",
                module = "corewallet",
                analyticsSettings = Util.getAnalyticsSettings(it, true),
            )
        }
    }

    private fun goToReceiptsScreen(accessToken: String) {
        context?.let {
            // Email is passed as read from UserPreferences, without the empty-string default used
            // by the wallet flow.
            ConnectedExperiencesUtil.navigateToReceipt(
                it,
                viewModel.customerGuID,
                viewModel.clubCardNumber,
                viewModel.currentSelectedStore,
                viewModel.zipCode,
                UserPreferences(it).email,
                accessToken,
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run here, before onViewCreated, because the binding setup dereferences the
        // lateinit.
        initViewModel()
    }

    /**
     * Called on every view creation, so a recreated view gets fresh adapters; onDestroyView
     * detaches the listeners of the previous set.
     */
    private fun initAdapters() {
        paymentsAndMoreAdapter = PaymentsAndMoreAdapter(this)
        petCardsAdapter = PetCardAdapter(viewModel)
        contactlessPayAdapter = ContactlessPayAdapter(object : OnContactlessPayBannerListener {
            override fun onBannerClicked() {
                navigateToPayScreen()
                AnalyticsReporter.reportAction(AnalyticsAction.UMA_WALLET_GET_APP)
            }
        })
        walletCardsAdapter = getWalletCardsAdapter()
        rewardsAndDealsAdapter = getRewardsAndDealsAdapter()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the view BaseFragment inflated from R.layout.fragment_wallet.
        binder = FragmentWalletBinding.bind(view)
        binder?.apply {
            lifecycleOwner = viewLifecycleOwner
            viewmodel = viewModel
            mainViewModel = mainActivityViewModel
            // This is the initial value only; the cartCountLiveData observer recomputes it on each
            // count change.
            counterContentDescription = mainActivityViewModel.cartItemContentDescription()
        }
        initAdapters()
        // The member tab V2 mode shows its own app bar with a styled toolbar; otherwise the legacy
        // appbar is hidden.
        if (Util.isFromMemberTabV2()) {
            setToolbar()
            binder?.appBarLayoutMemberV2?.visibility = View.VISIBLE
            binder?.appBarLayout?.visibility = View.GONE
        } else {
            binder?.appbar?.visibility = View.GONE
        }

        // Positions are 0 for rewards and deals and 1 for wallet cards, then payments and more
        // when the digital wallet flag is on, then pet cards. CONTACTLESS_PAY_INDEX 2 therefore
        // inserts right after the wallet cards.
        val adapterList: MutableList<RecyclerView.Adapter<*>> =
            mutableListOf<RecyclerView.Adapter<*>>(rewardsAndDealsAdapter, walletCardsAdapter)
        if (UtilFeatureFlagRetriever.isDigitalWallet()) {
            adapterList.add(paymentsAndMoreAdapter)
        }
        adapterList.add(petCardsAdapter)
        concatAdapter = ConcatAdapter(concatAdapterConfig, adapterList)

        binder?.ivCart?.setOnClickListener {
            launchCartFragment()
        }
        binder?.tvCartCount?.setOnClickListener {
            launchCartFragment()
        }
        // The adapter is attached before the fetch, so the InProgress state written by
        // fetchWalletScreenData shows at once.
        binder?.walletRv?.adapter = concatAdapter
        fetchWalletScreenData()
        viewModel.getPetData()
        // Observers are registered after the fetch starts. LiveData hands each new observer the
        // current value, so results set in between are still shown.
        configureObservers()
        AnalyticsReporter.reportAction(AnalyticsAction.UMA_WALLET_LIST)
        checkIfNavigateToClippedDeals()
        observeScreenNavigation()
        // The listener is held statically on PetCardBottomSheetFragment, so it is cleared again in
        // onDestroyView.
        PetCardBottomSheetFragment.setOnPetCardListener(this)
    }

    /**
     * The fragment outlives its view. Listeners are nulled so adapters and the static pet card
     * listener stop calling back once binder is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        PetCardBottomSheetFragment.setOnPetCardListener(null)
        paymentsAndMoreAdapter.setClickListeners(null)
        petCardsAdapter.onClick = null
        contactlessPayAdapter.clickListener = null
        walletCardsAdapter.setClickListener(null)
        rewardsAndDealsAdapter.clickListener = null
        binder = null
    }

    private fun checkIfNavigateToClippedDeals() {
        // Observed with the view lifecycle, so a recreated view receives the last navigation value
        // again on registration.
        dashboardViewModel.screenNavigationObserver.observe(viewLifecycleOwner) {
            if (it.screenNavigationAction == R.id.clippedDealsFragment) {
                navToClippedDealsFragment()
            }
        }
    }

    /**
     * Covers show and hide transactions, which do not trigger onResume, by refreshing data and
     * analytics when the fragment becomes visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            setCurrentlyVisiblePageName("memberWallet")
            fetchWalletScreenData()
            AnalyticsReporter.reportAction(AnalyticsAction.UMA_WALLET_LIST)
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes only when the parent reports the member fragment as visible, so a hidden
        // wallet under another tab fetches nothing on resume.
        if (isScreenVisible() &&
            memberViewModel.isMemberFragmentVisible
        ) {
            setCurrentlyVisiblePageName("memberWallet")
            fetchWalletScreenData()
            trackWalletScreen()
        }
    }

    private fun observeScreenNavigation(){
        viewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner){
            // Action id requesting the pet card bottom sheet
            if(it.screenNavigationAction==3061){
                findNavController().navigate(R.id.navigatePetCardBottomSheetFragment)
            }
        }
    }

    /**
     * Both redeemedRewards and clippedDeals feed rewardsAndDealsAdapter. An InProgress value
     * instead toggles the screen-wide progress indicator according to showSpinner.
     */
    private fun configureObservers() {
        viewModel.redeemedRewards.observe(viewLifecycleOwner) {
            when (it) {
                is InProgress -> {
                    if (it.showSpinner) showProgress() else hideProgress()
                }
                else -> {
                    if (it != null) rewardsAndDealsAdapter.updateData(it)
                }
            }
        }
        viewModel.petLiveData.observe(viewLifecycleOwner) { petModel ->
            petModel?.let {
                petCardsAdapter.updateData(petModel)
            }
        }

        // The value is the isAddCard flag posted by displaySnackBar. With accessibility enabled,
        // focus moves after 3.5s to the added-title view when true or the AEM view when false; a
        // missing holder or binding skips it.
        viewModel.snackBarLiveData.observe(viewLifecycleOwner) {
            if(ApiUtil.isAdaEnabled()) {
                if(it){
                    Handler(Looper.getMainLooper()).postDelayed({
                        petCardsAdapter.getHolder()?.binding?.AEMTitleAdded?.apply {sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)}
                    }, 3500)
                }else{
                    Handler(Looper.getMainLooper()).postDelayed({
                        petCardsAdapter.getHolder()?.binding?.AEMView?.apply {sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)}
                    }, 3500)
                }

            }
        }

        viewModel.walletLiveData.observe(viewLifecycleOwner){
            it?.let {
                paymentsAndMoreAdapter.updateData(it)
            }
        }

        viewModel.clippedDeals.observe(viewLifecycleOwner) {
            when (it) {
                is InProgress -> {
                    if (it.showSpinner) showProgress() else hideProgress()
                }
                else -> {
                    if (it != null) rewardsAndDealsAdapter.updateData(it)
                }
            }
        }

        // Rebuilds the whole card model on each change, pairing the new pay-card flag with the
        // club card number held at that moment.
        viewModel.ztpPaymentLiveData.observe(viewLifecycleOwner) {
            walletCardsAdapter.updateData(
                WalletCardsModel(
                    hasPayCard = it,
                    clubCard = viewModel.clubCardNumber,
                    loyaltyCardContentDescription = viewModel.loyaltyCardContentDescription,
                ),
            )
        }

        // The banner shows only for a ZTP store where isPaymentAvailable is false. For example, a
        // ZTP store with payment available gives false, and a non-ZTP store gives false. Missing
        // store data or a null context leaves isProcessed false and also hides it.
        viewModel.storeDetailsLiveData.observe(viewLifecycleOwner) {
            var isProcessed = false
            it.data?.store?.isZTPStore?.let { isZTPStore ->
                context?.let { fragmentContext ->
                    val isPaymentAvailable = if (isZTPStore)
                        !com.android.safeway.andwallet.util.Utils.isPaymentAvailable(fragmentContext) else false
                    updateShowPayBanner(isPaymentAvailable)
                    isProcessed = true
                }
            }

            if (!isProcessed) {
                updateShowPayBanner(false)
            }
        }

        // A true value inserts paymentsAndMoreAdapter at position 2. For example, [rewards, cards,
        // pets] becomes [rewards, cards, payments, pets].
        viewModel.ztpWalletStoreLiveData.observe(viewLifecycleOwner) {
           val contactlessPayModelUI = PaymentsModel(showPaymentBanner = it ?: false)
            paymentsAndMoreAdapter.updateData(contactlessPayModelUI)
            if (it) {
                concatAdapter.addAdapter(CONTACTLESS_PAY_INDEX, paymentsAndMoreAdapter)
            }
        }

        // Hides the progress shown by checkAccessToken. A null or empty token leaves the screen as
        // is; in the barcode flow the card is redrawn with the new club card number instead of
        // opening the screen whose tap started the fetch. A recreated view is handed the last
        // token again, which opens nothing.
        viewModel.accessTokenLiveData.observe(viewLifecycleOwner) {
            hideProgress()
            if (!it.isNullOrEmpty()) {
                if (viewModel.updatingBarcodeFlow) {
                        walletCardsAdapter.updateData(
                            WalletCardsModel(
                                viewModel.ztpPaymentLiveData.value ?: false,
                                viewModel.clubCardNumber,
                                viewModel.loyaltyCardContentDescription,
                            ),
                        )
                } else openWithFetchedToken?.also { openWithFetchedToken = null }?.invoke(it)
            }
        }

        // Only the accessibility description is refreshed here; the visible count comes from the
        // binding's mainViewModel.
        mainActivityViewModel.cartCountLiveData.observe(viewLifecycleOwner) {
            binder?.counterContentDescription = mainActivityViewModel.cartItemContentDescription()
        }
    }

    /**
     * With the digital wallet flag on, the banner state goes to paymentsAndMoreAdapter and nothing
     * is inserted. With the flag off, only true inserts the contactless adapter at position 2, and
     * false changes nothing.
     */
    private fun updateShowPayBanner(showPayBanner: Boolean?) {
        ContactlessPayModel(showBanner = showPayBanner ?: false).let {
            if(UtilFeatureFlagRetriever.isDigitalWallet()) {
                paymentsAndMoreAdapter.updateData(it)
            } else if (showPayBanner == true) {
                contactlessPayAdapter.updateData(it)
                concatAdapter.addAdapter(CONTACTLESS_PAY_INDEX, contactlessPayAdapter)
            }
        }
    }

    /**
     * Used only in the member tab V2 layout. The back arrow triggers the activity's back press
     * through the instrumentation click helper.
     */
    private fun setToolbar() {
        context?.let {
            binder?.toolbar?.apply {
                toolbarConstraintLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        it,
                        com.obrelia.sdk.R.color.white,
                    ),
                )
                dugBack.background =
                    ContextCompat.getDrawable(it, R.drawable.ic_back_schedule_save)
                barTitle.typeface = ResourcesCompat.getFont(it, com.dornerel.andztp.R.font.poppins_medium)
                InstrumentationCallbacks.setOnClickListenerCalled(dugBack) { requireActivity().onBackPressed() }
            }
        }
    }

    /**
     * Sets the two MyItemsFragment statics before switching tabs, so they are already in place
     * when the tab is selected.
     */
    fun navToClippedDealsFragment() {
        MyItemsFragment.Companion.selectMyListDeals = true
        MyItemsFragment.clippedDealsPageAction = ""
        dashboardViewModel.selectTab(
            R.id.myItemsContainerFragment
        )
    }

    fun navToDealsClippedDealsFragment() {
        // Looks at the grandparent fragment. requireParentFragment throws if the parent has no
        // parent, and grandparents of other types cause no navigation.
        when (val parentFragment = parentFragment?.requireParentFragment()) {
            is DashBoardFragment -> {
                parentFragment.setScreenUiReset(3)
                parentFragment.setBottomNavigationViewTab(
                    R.id.dealsContainerFragment
                )
            }
            is WalletContainerFragment -> {
                parentFragment.navToDealsClippedDealsFragment()
            }
        }
    }

    private fun initViewModel() {
        mainActivityViewModel = ViewModelProvider(requireActivity()).get(MainActivityViewModel::class.java)
    }

    private fun navToRedeemedHistoryFragment() {
        // Navigates only while a view exists, because findNavController needs the view hierarchy.
        this@WalletFragment.view?.let {
            findNavController().navigate(R.id.redeemedHistoryFragment)
        }
    }

    private fun navToRewardsFragment() {
        this@WalletFragment.view?.let {
            findNavController().navigate(R.id.action_wallet_to_rewardsFragment)
        }
    }

    /**
     * Public refresh that repeats the onResume work without its visibility checks.
     */
    fun reloadWalletDataAndUI() {
        setCurrentlyVisiblePageName("memberWallet")
        fetchWalletScreenData()
        trackWalletScreen()
    }

    private fun fetchWalletScreenData() {
        // Marks rewards and deals as loading before any request starts.
        rewardsAndDealsAdapter.updateData(InProgress(true))
        if (!com.dornerel.mcommerce.android.util.Utils.showNetworkNotAvailableError()) {
            viewModel.fetchMyListData()
            // Rewards are fetched only when isForUTab is explicitly false or the V2 member tab is
            // active. For example, a null isForUTab outside V2 skips them.
            if (memberViewModel.isForUTab.value == false || Util.isFromMemberTabV2()) {
                viewModel.fetchMyGroceryRewards()
            }
            viewModel.fetchZtpProfile()
        }
    }

    private fun navigateToRewardsBasedOnFlags(amount: Int) {
        when {
            // A positive amount always opens the history. For example, amount 0 opens rewards in
            // V2 and does nothing otherwise.
            amount > 0 -> {
                navToRedeemedHistoryFragment()
            }
            Util.isFromMemberTabV2() -> {
                navToRewardsFragment()
            }
        }
    }

    private fun trackWalletScreen() {
        // Tracks only while the member fragment is visible and the wallet tab is selected.
        if (memberViewModel.isMemberFragmentVisible && memberViewModel.isWalletTab.value == true) {
            val p = PagePath("shop", "wallet", "home")
            if (dashboardViewModel.isFromBottomNavClick) {
                val data = ConcurrentHashMap<String, Any>()
                if (Util.isFromMemberTabV2()) {
                    data["sf.nav"] =
                        "cta:account:account-main|accordian|wallet"
                } else {
                    data["FROM_BOTTOM_NAV_CLICK"] = true
                }
                // The bottom-nav flag is cleared after use, so only the first tracking call after
                // a bottom-nav tap carries that marker.
                dashboardViewModel.isFromBottomNavClick = false
                trackState(p, data)
            } else if (Util.isFromMemberTabV2()) {
                val data = ConcurrentHashMap<String, Any>()
                data["sf.nav"] =
                    "cta:account:account-main|accordian|wallet"
                trackState(p, data)
            } else {
                trackState(p)
            }
        }
    }

    private fun displaySnackBar(isAddCard: Boolean = true) {
        val message =
            if (isAddCard)
                getString(R.string.pet_card_added_toast_message)
            else getString(R.string.pet_card_removed_toast_message)
        // Shown for TimeUnit.SECONDS.toMillis(5), which is 5000ms, anchored to the activity's
        // content view with dimension-based margins.
        CustomSnackbar.make(
            requireActivity().findViewById(android.R.id.content),
            SpannableStringBuilder().append(
                message,
            ),
            CustomSnackbar.Type.CHECK,
            duration = TimeUnit.SECONDS.toMillis(5).toInt(),
            startDrawable = com.dornerel.andztp.R.drawable.ic_close_without_circle_outline,
            marginBottom = resources.getDimensionPixelSize(com.dornerel.andztp.R.dimen.margin_64),
            marginHorizontal = requireActivity().resources.getDimensionPixelOffset(com.dornerel.andztp.R.dimen.margin_8),
        )?.show()
        // Posting the flag triggers the snackBarLiveData observer's delayed accessibility focus.
        viewModel.snackBarLiveData.postValue(isAddCard)
    }

    override fun onAddToWalletSelected(
        isWalletButtonVisible: Boolean,
        isAddCard: Boolean,
    ) {
        // Pet data is reloaded only when the bottom sheet reports the wallet button visible; the
        // snackbar shows in both cases.
        if (isWalletButtonVisible) {
            viewModel.getPetData()
        }
        displaySnackBar(isAddCard)
    }

    override fun navigateToOrderHistory() {
        // Deep-links to orders, passing the grandparent only when it is a DashBoardFragment and
        // null otherwise.
        DeepLinkMap.deepLinkNavigation(
            "orders",
            view,
            this,
            (parentFragment?.requireParentFragment() as? DashBoardFragment),
            fragmentManager = parentFragmentManager,
        )
    }

    companion object {
        /**
         * Insertion position for the contactless and payments banners, which is right after the
         * rewards/deals and wallet cards adapters.
         */
        const val CONTACTLESS_PAY_INDEX = 2
    }
}
