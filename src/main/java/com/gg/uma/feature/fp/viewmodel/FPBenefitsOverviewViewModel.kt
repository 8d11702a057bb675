/*
 * Builds the ordered list of UI models for the benefits overview of a member without a plan, posts
 * it on a LiveData, and turns FAQ and terms clicks into web view navigation events.
 * setBenefitsForFPUnsubbed fills one list in a fixed order. It adds the header, then the filtered
 * top benefits, then the carousel from getBenefitsCarouselItems, then a FAQ and terms row, then
 * the disclaimers from setDisclaimerItem. Set returningCustomer before that call, because it
 * decides which top benefits are kept. Feature flags choose which version of the carousel and of
 * the disclaimers is used.
 */
package com.gg.uma.feature.fp.viewmodel

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gg.uma.api.model.fp.Benefits
import com.gg.uma.api.util.AllWebviewUrl
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.model.WebviewData
import com.gg.uma.feature.fp.uimodel.FPFaqTncUiModel
import com.gg.uma.feature.member.uimodel.FPBenefitsCarouselItemModel
import com.gg.uma.feature.member.uimodel.FPDisclaimerUiModel
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.AEMAppLoyaltyHubPreference
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel

/**
 * Benefits overview of a member without a FreshPass plan: the benefits header, the top benefits,
 * the more-benefits carousel, the FAQ and terms row and the disclaimers, in that order, as the
 * unsubscribed list of the member tab shows them (without the plans).
 */
class FPBenefitsOverviewViewModel(
    private val aemPreferences: AEMAppLoyaltyHubPreference,
) : BaseObservableViewModel(), OnClick<Any> {

    /** Returning customers do not see the benefits meant for new users only. */
    var returningCustomer = false

    /**
     * Written only by setBenefitsForFPUnsubbed through postValue, so the list can be built off the
     * main thread; observers see the latest list.
     */
    private val _freshUnsubbedBenefitsItemList = MutableLiveData<List<BaseUiModel>>()
    val freshUnsubbedBenefitsItemList: LiveData<List<BaseUiModel>> get() = _freshUnsubbedBenefitsItemList

    /**
     * Set by onClick with value, which must happen on the main thread.
     */
    private val screenNavigationLiveData = SingleLiveEvent<ScreenNavigation>()
    val screenNavigationLiveDataObserver: LiveData<ScreenNavigation> get() = screenNavigationLiveData

    /** Null benefits post an empty list, so the screen still closes its loading timer. */
    fun setBenefitsForFPUnsubbed(benefits: Benefits?) {
        val resultList = mutableListOf<BaseUiModel>()
        benefits?.let {
            // Without a newBenefitsCard only the header and top benefits are skipped; the carousel
            // (then empty), the FAQ row and any disclaimers still follow.
            it.newBenefitsCard?.let { card ->
                card.header?.let { header ->
                    resultList.add(
                        FPBenefitsCarouselItemModel(
                            header.title,
                            header.subtitleNew.orEmpty(),
                            uiType = R.layout.layout_fp_perks_title_item
                        )
                    )
                }
                // summerFuel items are always dropped, with a case-sensitive match. newUser items
                // are dropped only for returning customers, ignoring case. So "NewUser" is dropped
                // when returningCustomer is true, but "SummerFuel" is kept.
                card.unsubscribedFlowBenefits?.topBenefits?.v1?.forEach { content ->
                    if (content.type != TYPE_SUMMER_FUEL && !(returningCustomer && TYPE_NEW_USER.equals(content.type, true))) {
                        // Only annualPerk items get a header text, and every kept item carries the
                        // benefits' summerFuelBannerInfo.
                        resultList.add(
                            FPBenefitsCarouselItemModel(
                                title = content.title,
                                subTitle = content.subtitle,
                                imageUrl = content.imageUrl,
                                type = content.type,
                                headerTitleText = if (TYPE_ANNUAL_PERK.equals(content.type, true)) getString(R.string.annual_un_subscriber_header) else "",
                                summerFuelBannerInfo = it.summerFuelBannerInfo,
                            )
                        )
                    }
                }
            }
            resultList.addAll(getBenefitsCarouselItems(it))
            // Added whenever benefits is non-null, even when there is no card.
            resultList.add(FPFaqTncUiModel(true, false))
            setDisclaimerItem(it, resultList)
        }
        // Posted even when empty, so observers always get a value for every call.
        _freshUnsubbedBenefitsItemList.postValue(resultList)
    }

    private fun getBenefitsCarouselItems(benefits: Benefits): List<BaseUiModel> {
        // A missing card, flow or moreBenefits yields no carousel items.
        val moreBenefits = benefits.newBenefitsCard?.unsubscribedFlowBenefits?.moreBenefits ?: return emptyList()
        // Flags are checked in order, and the first one that is on wins. With both flags on, v3 is
        // used; with neither on, v1 is used.
        val carouselDetails = when {
            UtilFeatureFlagRetriever.isPartnerOffersV2Enabled() -> moreBenefits.v3
            UtilFeatureFlagRetriever.isFpExclusiveOffersEnabled() -> moreBenefits.v2
            else -> moreBenefits.v1
        }
        // Only the first card carries the carousel title. For three items, index 0 gets the title
        // and indexes 1 and 2 get "". A null version list gives no cards.
        return carouselDetails.orEmpty().mapIndexed { index, it ->
            FPBenefitsCarouselItemModel(
                title = it.title,
                subTitle = it.subtitle,
                imageUrl = it.imageUrl,
                type = it.type,
                headerTitleText = if (index == 0) getString(R.string.fresh_pass_more_benefits_carousel_title) else ""
            )
        }
    }

    private fun setDisclaimerItem(benefits: Benefits, resultList: MutableList<BaseUiModel>) {
        // With the AEM refactor flag on, disclaimers come from the stored AEM loyalty hub data and
        // ignore benefits. Otherwise checkout flow 2 selects disclaimersV3, and the default is
        // disclaimersV2.
        val disclaimers = when {
            UtilFeatureFlagRetriever.isFpAEMRefactorEnabled() -> aemPreferences.getAEMLoyaltyHubData()?.freshPass?.disclaimer?.v1
            UtilFeatureFlagRetriever.isFpCheckoutFlow2() -> benefits.newBenefitsCard?.disclaimersV3
            else -> benefits.newBenefitsCard?.disclaimersV2
        }
        // Each link's linkTo is rewritten in place on the disclaimer object, using the banner's
        // alternative name, before the row is added.
        disclaimers?.forEach { disclaimer ->
            disclaimer.linkStr?.forEach { link ->
                link.linkTo = replaceBannerName(link.linkTo, true)
            }
            resultList.add(
                FPDisclaimerUiModel(
                    replaceBannerName(disclaimer.title), disclaimer.type, disclaimer.linkStr,
                    R.layout.view_holder_for_u_fp_disclaimer_item
                )
            )
        }
    }

    /**
     * Replaces every "%@" with the current banner's name string, using the alternative name for
     * URLs and the display name otherwise. For example, "Shop %@ today" gets the display name in
     * place of %@. Null text, or text without the placeholder, comes back unchanged.
     */
    private fun replaceBannerName(title: String?, forUrl: Boolean = false): String? {
        return if (title?.contains("%@") == true) {
            val banner = if (forUrl) Banners.currentBanner.alternativeBannerName else Banners.currentBanner.displayName
            title.replace("%@", Settings.GetSingltone().appContext.getString(banner))
        } else title
    }

    /**
     * Only the two tags below act; other tags do nothing.
     */
    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        when (tag) {
            "FRESH_PASS_TERMS" -> screenNavigationLiveData.value = getWebViewScreenNavigation(
                AllWebviewUrl.getFPTermsConditionsURL(),
                getString(R.string.unlimited_delivery_terms_conditions)
            )

            "FRESH_PASS_FAQ" -> screenNavigationLiveData.value = getWebViewScreenNavigation(
                AllWebviewUrl.getFPFaqURL(), getString(R.string.unlimited_delivery_faq)
            )
        }
    }

    /**
     * Wraps the URL, the toolbar title and a white colour in WebviewData under the "url" key, for
     * the umaWebview destination.
     */
    private fun getWebViewScreenNavigation(url: String, toolbarTitle: String): ScreenNavigation {
        val args = Bundle()
        args.putParcelable("url", WebviewData(url, toolbarTitle, R.color.white))
        return ScreenNavigation(R.id.umaWebview, args)
    }

    /**
     * Codes compared with each top benefit's type.
     */
    companion object {
        private const val TYPE_SUMMER_FUEL = "summerFuel"
        private const val TYPE_NEW_USER = "newUser"
        private const val TYPE_ANNUAL_PERK = "annualPerk"
    }
}
