/*
 * Shows a page of partner or health offers, drawn in Compose inside a data-bound layout, and
 * routes the page's clicks to navigation, copying or sign-in. onCreate reads the arguments to
 * choose a flow. It is the health offers flow when the partner offers V2 flag is on and a carousel
 * model was passed; otherwise it is the partner promo flow, whose offer type comes from a string
 * argument. In the partner flow, onViewCreated asks the view model to fetch offers and sets up
 * error and tracking observers, while the health flow draws straight from the passed model. Clicks
 * come back through onClick, and onBackPressed records on ForUAboutPageFragment whether this page
 * was opened from the about page.
 */
package com.gg.uma.feature.loyaltyhub.deals.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.webkit.URLUtil
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.api.util.Utils
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseActivity
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.constants.Constants
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.home.uimodel.AEMCTALinkModel
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.deals.uimodel.HealthOffersCarouselUiModel
import com.gg.uma.feature.deals.uimodel.PromoLargeCardUiModel
import com.gg.uma.feature.deals.uimodel.PromoOffersUiModel
import com.gg.uma.feature.loyaltyhub.deals.LoyaltyAnalytics
import com.gg.uma.feature.loyaltyhub.deals.ui.compose.PromoOffersPage
import com.gg.uma.feature.loyaltyhub.deals.viewmodel.PartnerOffersPageViewModel
import com.gg.uma.feature.loyaltyhub.deals.viewmodel.PartnerOffersPageViewModelFactory
import com.gg.uma.ui.compose.deals.PromoCarouselClickEvent
import com.gg.uma.util.DeepLinkMap
import com.gg.uma.util.FPUtils
import com.gg.uma.util.PartnerPromoOfferType
import com.gg.uma.util.PartnerPromosUtil
import com.gg.uma.util.PartnerWebviewHelper
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentPartnerOffersPageBinding
import com.dornerel.mcommerce.android.model.PromoCode
import com.dornerel.mcommerce.android.preferences.AEMAppLoyaltyHubPreference
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.ui.PromoCodeDetailsFragment
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.pharmacy.util.isNotNullOrEmpty

class PartnerOffersPageFragment : BaseFragment(R.layout.fragment_partner_offers_page), DeeplinkProtocol {
    /**
     * Label given to the ClipData when a promo code is copied.
     */
    private val COUPON_TAG = "Coupon"
    private var binding: FragmentPartnerOffersPageBinding? = null
    private lateinit var partnerOffersPageViewModel: PartnerOffersPageViewModel
    /**
     * Stays B4U_DEFAULT in the health offers flow, because onCreate converts the argument only in
     * the partner flow.
     */
    private var partnerPageFlowType = PartnerPromoOfferType.B4U_DEFAULT
    private var isOnlineExclusiveFlow = false
    private var isHealthOffersFlow = false
    /**
     * Read through an untyped Bundle.get and cast later with as?, so a value of another type gives
     * a null title and list rather than a crash.
     */
    private var healthOffersDataModel: Any? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, which uses the view model. If the fragment has no context
        // yet, the lateinit field stays unset and the first use throws.
        initViewModel()
        healthOffersDataModel = arguments?.get("HEALTH_OFFERS_CAROUSEL_MODEL")
        isOnlineExclusiveFlow = arguments?.getBoolean("ONLINE_EXCLUSIVE_CAROUSEL",false) ?: false
        // Both conditions are needed: with the flag off, or with no carousel model, the page falls
        // back to the partner flow even if other arguments are present.
        isHealthOffersFlow = UtilFeatureFlagRetriever.isPartnerOffersV2Enabled() && !healthOffersDataModel.isNull()
        if(!isHealthOffersFlow)
            partnerPageFlowType = PartnerPromosUtil.convertPartnerPageFlowTypeStringToEnum(arguments?.getString("PARTNER_PROMO_OFFER_TYPE"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the partner flow fetches and observes. The health flow already has its list from
        // the arguments, so it never shows the API error dialog or tracks state here.
        if(!isHealthOffersFlow) {
            partnerOffersPageViewModel.fetchPartnerPromoOffers(partnerPageFlowType, isOnlineExclusiveFlow)
            addObservers()
        }

        // Binds the view already inflated from the layout passed to BaseFragment. If the bind
        // returns null, binding stays null and no content is set.
        binding = DataBindingUtil.bind<FragmentPartnerOffersPageBinding>(view)?.apply {
            cvPartnerOffers.setContent {
                if(isHealthOffersFlow){
                    val healthOffersCarouselUiModel = healthOffersDataModel as? HealthOffersCarouselUiModel
                    PromoOffersPage(partnerOffersPageViewModel,
                        healthOffersCarouselUiModel?.title,
                        healthOffersCarouselUiModel?.healthOffersList,
                        isHealthOffersFlow = true,
                        onClick = ::onClick
                    )
                }else {
                    // Online exclusive pages use a fixed string title. Other partner pages look up
                    // their title in the stored AEM loyalty hub data for the current flow type.
                    val title = if (isOnlineExclusiveFlow) {
                        Settings.GetSingltone().getAppContext().getString(R.string.promo_online_exclusives_carousel)
                    } else {
                        PartnerPromosUtil.getPartnerPromoCarouselTitle(
                            AEMAppLoyaltyHubPreference(Settings.GetSingltone().getAppContext()).getAEMLoyaltyHubData(),
                            partnerPageFlowType
                        )
                    }
                    PromoOffersPage(
                        partnerOffersPageViewModel,
                        title,
                        isOnlineExclusiveCarousel = isOnlineExclusiveFlow,
                        hideCtaButton = PartnerPromosUtil.isFreshPassOfferNotClaimable(
                            partnerPageFlowType
                        ),
                        onClick = ::onClick
                    )
                }
            }
        }
    }

    private fun initViewModel() {
        context?.let {
            // Uses this fragment's own viewModelStore, so the view model is kept across
            // configuration changes but not shared with other fragments.
            partnerOffersPageViewModel = ViewModelProvider(
                viewModelStore,
                PartnerOffersPageViewModelFactory(it)
            ).get(
                PartnerOffersPageViewModel::class.java
            )
        }
    }

    private fun addObservers() {
        // The dialog appears only for this exact error string. Try again re-fetches with the same
        // flow type and online-exclusive setting, while dismiss backs out of the page.
        partnerOffersPageViewModel.errorMessageLiveDataObserver.observe(viewLifecycleOwner){
            if(it == "Partner Promo API Error Action"){
                displayError(
                    errorTitle = getString(R.string.unable_to_load_page),
                    errorDesc = getString(R.string.sorry_we_could_not_load_page),
                    tryAgainListener = { dialog, _ ->
                        partnerOffersPageViewModel.fetchPartnerPromoOffers(
                            partnerPageFlowType,
                            isOnlineExclusiveFlow
                        )
                        dialog.dismiss()
                    },
                    dismissListener = { dialog, _ ->
                        activity?.onBackPressed()
                        dialog.dismiss()
                    },
                    Gravity.START,
                    getString(R.string.try_again),
                    getString(R.string.dismiss_placeholder))
            }
        }

        // When opened from the For U about page, state is tracked on every offers emission, as
        // "prtnrs" for a non-empty list and "no-prtnrs" for a null or empty one. Otherwise it is
        // tracked once, straight away. In both cases nothing is tracked without NAV_DATA.
        if(arguments?.getBoolean("IS_FROM_FOR_U_ABOUT_PAGE", false) == true) {
            partnerOffersPageViewModel.partnerPromosLiveData.observe(viewLifecycleOwner) {
                val navData = arguments?.getString("NAV_DATA")
                navData?.let { arguments ->
                    FPUtils.partnerOfferTrackState(if (!it.isNullOrEmpty()) "prtnrs" else "no-prtnrs", arguments)
                }
            }
        }else{
            arguments?.getString("NAV_DATA")?.let { navData ->
                FPUtils.partnerOfferTrackState(nav = navData)
            }
        }
    }

    /**
     * Passed to the Compose page as a method reference. The model is untyped, so each branch
     * checks its type, and model types that no branch handles are ignored.
     */
    fun onClick(promoCarouselClickEvent: PromoCarouselClickEvent, model: Any?) {
        when (promoCarouselClickEvent) {
            PromoCarouselClickEvent.ON_BACK_BUTTON -> {
                parentFragmentManager.popBackStack()
            }
            PromoCarouselClickEvent.CARD, PromoCarouselClickEvent.CTA_BUTTON -> {
                if (model is PromoOffersUiModel) {
                    // In online exclusive pages, a card opens the promo detail screen. The CTA
                    // copies the code and shows it in a snackbar, and a null code becomes an empty
                    // string.
                    if (isOnlineExclusiveFlow) {
                        when (promoCarouselClickEvent) {
                            PromoCarouselClickEvent.CARD -> {
                                navigateToPromoDetailScreen(DealsUtils.parseToPromoCode(model))
                            }
                            PromoCarouselClickEvent.CTA_BUTTON -> {
                                val currentFragment = Utils.getUMACurrentFragment(activity as BaseActivity?) as? DashBoardFragment
                                currentFragment?.showSnackBarMessage(model.promoCode ?: "")
                                copyCouponToClipboard(model.promoCode ?: "")
                            }
                            else -> {}
                        }
                    }else {
                        // Users who are signed out go to sign-in only when the V2 flag is on. With
                        // the flag off, they continue to the offer link.
                        if(!LoginPreferences(Settings.GetSingltone().getAppContext()).isLoggedIn && UtilFeatureFlagRetriever.isPartnerOffersV2Enabled()){
                            (activity as MainActivity).launchSignInToContinue(false)
                        }else {
                            // For example, a title "Free Delivery" gives the action
                            // "partner-offers|Free Delivery". A null title gives
                            // "partner-offers|".
                            val mixpanelAction = "partner-offers|" + (model.title ?: "")
                            LoyaltyAnalytics.trackActionLoyalty(mixpanelAction)

                            // With the V2 flag on, the offer opens in the partner webview. With it
                            // off, an http or https link opens as a web page, and any other link
                            // is treated as an AEM landing page deeplink.
                            if(UtilFeatureFlagRetriever.isPartnerOffersV2Enabled()) {
                                PartnerWebviewHelper.createPartnerWebview(
                                    Constants.Partner.PARTNER_OFFER,
                                    promoOffersUiModel = model)
                            } else {
                                if (URLUtil.isNetworkUrl(model.ctaLink)) {
                                    Util.openWebPage(Settings.GetSingltone().getAppContext(), model.ctaLink)
                                } else {
                                    val currentFragment = Utils.getUMACurrentFragment(activity as? MainActivity)
                                            as? DashBoardFragment
                                    val aemCTALinkModel =
                                        AEMCTALinkModel(model.ctaLink ?: "")
                                    // The zone model carries the link and landing title for the
                                    // landing page. Its dataList is empty because only the link is
                                    // needed.
                                    val zoneUiModel = AEMZoneUiModel(
                                        ctaLink = aemCTALinkModel,
                                        ctaLandingPgTitle = model.ctaLandingPgTitle ?: "",
                                        dataList = emptyList())
                                    DeepLinkMap.deepLinkNavigation(
                                        "landing-page", view = view,
                                        curFragment = this,
                                        dashBoardFragment = currentFragment,
                                        bundleData = mapOf("productModel" to zoneUiModel),
                                        fragmentManager = parentFragmentManager
                                    )
                                }
                            }
                        }
                    }
                }else if (model is PromoLargeCardUiModel){
                    // Prefers v2CtaLink when it is non-null and non-empty, and otherwise falls
                    // back to ctaLink.
                    val deeplinkPath = if (model.v2CtaLink.isNotNullOrEmpty()) model.v2CtaLink else model.ctaLink
                    val currentFragment = Utils.getUMACurrentFragment(activity as? MainActivity) as? DashBoardFragment
                    DeepLinkMap.deepLinkNavigation(
                        deeplinkPath,
                        view = view,
                        curFragment = this,
                        dashBoardFragment = currentFragment,
                        fragmentManager = parentFragmentManager
                    )
                }
            }
            PromoCarouselClickEvent.EMPTY_STATE_VIEW_DEALS_BUTTON-> {
                // The dashboard fragment is looked up the same way as in the other branches, and
                // stays null when the current fragment is not a DashBoardFragment.
                val currentFragment = Utils.getUMACurrentFragment(activity as? MainActivity) as? DashBoardFragment
                DeepLinkMap.deepLinkNavigation(
                    "deals",
                    view = view,
                    curFragment = this,
                    dashBoardFragment = currentFragment,
                    fragmentManager = parentFragmentManager
                )
            }
            else -> {}
        }
    }

    private fun copyCouponToClipboard(copyText: String) {
        // The cast has no null check, so this throws if the app context or the clipboard service
        // is null.
        val clipBoardManager =
            Settings.GetSingltone().getAppContext()?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText(COUPON_TAG, copyText)
        clipBoardManager.setPrimaryClip(clipData)
    }

    private fun navigateToPromoDetailScreen(promoCode: PromoCode) {
        // Replaces the main container and adds the transaction to the back stack, so pressing back
        // returns to this offers page.
        activity?.supportFragmentManager?.beginTransaction()?.replace(
            R.id.fragment_container,
            PromoCodeDetailsFragment.newInstance(promoCode),
            "promolistdetails"
        )
            ?.addToBackStack("promolistdetails")?.commit()
    }

    override fun onBackPressed():Boolean{
        // Set before the superclass handles the back press, so the about page can see where the
        // user came back from. A missing argument counts as false.
        ForUAboutPageFragment.isFromPartnerOffersPage =
            arguments?.getBoolean("IS_FROM_FOR_U_ABOUT_PAGE", false) ?: false
        return super.onBackPressed()
    }

    override fun getPushSection(): String {
        // Section name this fragment reports for push handling.
        return "partneroffer"
    }
}
