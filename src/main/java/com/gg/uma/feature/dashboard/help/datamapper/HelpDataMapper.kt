/*
 * Turns a help-card API response into the dashboard help UI model and keeps its call-to-action
 * labels in step with which apps are installed on the device. The card list holds a fuel card and
 * then a pharmacy card, each added only when region, banner and store flags allow it, and each
 * card's label and content description come from an install check on its target package. Later,
 * changeTextIfAppInstalled can re-run those checks on the same model and flip stale labels in
 * place. The banner lookups pick fuel package names, URL schemas and pharmacy schemas from string
 * resources.
 */
package com.gg.uma.feature.dashboard.help.datamapper

import android.annotation.SuppressLint
import android.content.Context
import com.gg.uma.api.model.dashboard.HelpCardResponse
import com.gg.uma.api.model.dashboard.MobileHubResponse
import com.gg.uma.api.util.Utils
import com.gg.uma.extension.isAppInstalled
import com.gg.uma.feature.dashboard.help.uimodel.HelpCardType
import com.gg.uma.feature.dashboard.help.uimodel.HelpService
import com.gg.uma.feature.dashboard.help.uimodel.HelpUiModel
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.R
import java.util.ArrayList

/**
 * The Context resolves every string resource and runs every install check, so results depend on
 * the device's current locale and installed apps at call time.
 */
class HelpDataMapper(
    private val context: Context
) {

    /**
     * isZTPStore is copied through unchanged; only the card list is derived here.
     */
    fun geHelpCardUiData(response: HelpCardResponse): HelpUiModel {
        val mobileHubResponse = response.mobilehubResponse
        return HelpUiModel(
            helpServiceList = createHelpServiceCards(mobileHubResponse),
            isZTPStore = mobileHubResponse.isZTPStore
        )
    }

    /**
     * Order is fixed: fuel first, then pharmacy. For example, a fuel-capable banner in a one-touch
     * fuel region at a pharmacy store gives [FUEL, PHARMACY]. With neither condition met, the list
     * is empty.
     */
    private fun createHelpServiceCards(mobileHubResponse: MobileHubResponse): List<HelpService> {
        val list: MutableList<HelpService> = ArrayList()
        if (shouldShowFuelCard(mobileHubResponse.isOneTouchFuelRegion)) {
            list.add(getPopulatedFuelCard())
        }
        if (mobileHubResponse.isPharmacyStore) {
            // Inside this branch isPharmacyStore is already true, so the flag passed here only
            // reflects whether the fuel card was left out.
            list.add(getPopulatedPharmacyCard(showOnlyPharmacyCard(mobileHubResponse)))
        }
        return list
    }

    /**
     * Determines if only the pharmacy card should be shown (without fuel)
     *
     * Returns true when:
     * - Fuel card should NOT be shown (not in OneTouchFuel region OR fuel banner not supported)
     * - AND store supports Pharmacy
     */
    private fun showOnlyPharmacyCard(mobileHubResponse: MobileHubResponse): Boolean =
        !shouldShowFuelCard(mobileHubResponse.isOneTouchFuelRegion) && mobileHubResponse.isPharmacyStore

    /**
     * Determines if the fuel card should be shown based on:
     * 1. Whether the current banner type supports fuel services
     * 2. Whether the current region supports one-touch fuel
     *
     * @param isOneTouchFuelRegion Whether the current region supports one-touch fuel
     * @return true if the fuel card should be shown, false otherwise
     */
    private fun shouldShowFuelCard(isOneTouchFuelRegion: Boolean): Boolean =
        Utils.bannerSupportsFuelCard() && isOneTouchFuelRegion

    private fun getPopulatedPharmacyCard(showOnlyPharmacyCard: Boolean): HelpService {
        // A pharmacy card shown alone uses the title and subtitle strings, and one sharing the
        // list with a fuel card uses the header strings.
        val title = if (showOnlyPharmacyCard) {
            context.getString(R.string.dashboard_help_title_pharmacy)
        } else {
            context.getString(R.string.dashboard_help_header_pharmacy)
        }

        val subtitle = if (showOnlyPharmacyCard) {
            context.getString(R.string.dashboard_help_sub_title_pharmacy)
        } else {
            context.getString(R.string.dashboard_help_sub_header_pharmacy)
        }

        // The pharmacy package string drives both the label and the content description, so both
        // come from the same install check.
        return HelpService(
            headerText = title,
            subHeaderText = subtitle,
            navigationText = getRedirectionCtaText(context.getString(R.string.pharmacy_package)),
            icon = R.drawable.ic_dashboard_help_pharmacy,
            blurBgImg = R.drawable.img_bg_blur_pharmacy,
            bgImg = R.drawable.img_bg_pharmacy,
            btnContentDescription = getBtnContentDescription(
                context.getString(R.string.pharmacy_package),
                true
            ),
            type = HelpCardType.PHARMACY
        )
    }

    /**
     * The two labels returned here are exactly the strings that changeTextIfAppInstalled compares
     * against, so they must stay identical for the later refresh to detect stale cards.
     */
    fun getRedirectionCtaText(packageName: String): String {
        return if (context.isAppInstalled(packageName)) {
            context.getString(R.string.dashboard_help_title_open_app)
        } else {
            context.getString(R.string.dashboard_help_title_download_app)
        }
    }

    /**
     * The banner package is resolved twice, once for the label and once for the description. Both
     * calls follow the same comparisons, so they give the same package.
     */
    private fun getPopulatedFuelCard(): HelpService {
        return HelpService(
            headerText = context.getString(R.string.dashboard_help_header_fuel),
            subHeaderText = context.getString(R.string.dashboard_help_sub_header_fuel),
            navigationText = getRedirectionCtaText(getPackageNameAsPerBanner()),
            icon = R.drawable.ic_dashboard_help_fuel,
            blurBgImg = R.drawable.img_bg_blur_fuel,
            bgImg = R.drawable.img_bg_help_fuel,
            btnContentDescription = getBtnContentDescription(
                getPackageNameAsPerBanner(),
                false
            ),
            type = HelpCardType.FUEL
        )
    }

    /**
     * String.format runs without an explicit locale here. The annotation silences the lint check
     * about that.
     */
    @SuppressLint("DefaultLocale")
    private fun getBtnContentDescription(packageName: String, isPharmacy: Boolean): String {
        val appInstalled = context.isAppInstalled(packageName)
        val string =
            if (appInstalled) context.getString(R.string.dashboard_help_title_open_app_content_desc)
            else context.getString(R.string.dashboard_help_title_download_app_content_desc)

        // The open or download template is filled with one argument: the pharmacy tag when
        // isPharmacy is true, otherwise the fuel tag.
        return String.format(
            string,
            if (isPharmacy) {
                context.getString(R.string.dashboard_title_tag_pharmacy)
            } else {
                context.getString(R.string.dashboard_title_tag_fuel)
            },
        )
    }

    /**
     * HelpService objects are mutated in place through navigationText rather than copied. For
     * example, a card built with the download label whose app has since been installed gives
     * isOpenApp false and isInstalled true, so the label becomes the open label and the flag
     * becomes true.
     */
    fun changeTextIfAppInstalled(helpObj: HelpUiModel): Pair<Boolean, HelpUiModel> {
        var isChanged = false

        helpObj.helpServiceList.forEach { helpService ->
            val navText = helpService.navigationText
            val isOpenApp = navText == context.getString(R.string.dashboard_help_title_open_app)
            // Package choice mirrors how the cards were built: the pharmacy package for PHARMACY
            // cards and the banner fuel package for any other type.
            val cardPackageName = if(helpService.type == HelpCardType.PHARMACY)
                                        context.getString(R.string.pharmacy_package)
                                    else
                                        getPackageNameAsPerBanner()
            val isInstalled = context.isAppInstalled(cardPackageName)

            if (isOpenApp != isInstalled) {
                // Any text other than the open label counts as not-open, so on a mismatch it is
                // replaced by the open label.
                helpService.navigationText = if (navText == context.getString(R.string.dashboard_help_title_open_app)) {
                    context.getString(R.string.dashboard_help_title_download_app)
                } else {
                    context.getString(R.string.dashboard_help_title_open_app)
                }
                isChanged = true
            }
        }

        // The second element is the same helpObj instance, so callers see the updated labels even
        // when they only inspect the flag.
        return Pair(isChanged, helpObj)
    }

    /**
     * Each banner's resolved name is compared, ignoring case, with "obdaria". The first match
     * picks the fuel package, and the vons package is used when none match.
     */
    fun getPackageNameAsPerBanner(): String {
      // Both sides are lowercased, so the match ignores case in the resolved banner name. Branches
      // are tried top to bottom and the first match wins.
      return  if (context.getString(Banners.OBDARIA.bannerName).lowercase() == "obdaria".lowercase()) {
            context.getString(R.string.fuel_package_obdaria)
        } else if (context.getString(Banners.VONS.bannerName).lowercase() == "obdaria".lowercase()) {
            context.getString(R.string.fuel_package_vons)
        } else if (context.getString(Banners.RANDALLS.bannerName).lowercase() == "obdaria".lowercase()) {
            context.getString(R.string.fuel_package_randalls)
        } else if (context.getString(Banners.SAFEWAY.bannerName).lowercase() == "obdaria".lowercase()) {
            context.getString(R.string.fuel_package_safeway)
        } else if (context.getString(Banners.TOM_THUMB.bannerName).lowercase() == "obdaria".lowercase()) {
            context.getString(R.string.fuel_package_tomthumb)
        } else{
            context.getString(R.string.fuel_package_vons)
        }
    }

    /**
     * Uses the same banner order and comparison as getPackageNameAsPerBanner, but maps to URL
     * schemas. It falls back to the vons schema when nothing matches. Keeping both chains in step
     * means a package and its schema always come from the same banner.
     */
    fun getUrlSchemaAsPerBanner(): String {
        return  if (context.getString(Banners.OBDARIA.bannerName).lowercase() == "obdaria".lowercase()) {
            context.getString(R.string.obdaria_url_schema)
        } else if (context.getString(Banners.VONS.bannerName).lowercase() == "obdaria".lowercase()) {
            context.getString(R.string.vons_url_schema)
        } else if (context.getString(Banners.RANDALLS.bannerName).lowercase() == "obdaria".lowercase()) {
            context.getString(R.string.randalls_url_schema)
        } else if (context.getString(Banners.SAFEWAY.bannerName).lowercase() == "obdaria".lowercase()) {
            context.getString(R.string.safeway_url_schema)
        } else if (context.getString(Banners.TOM_THUMB.bannerName).lowercase() == "obdaria".lowercase()) {
            context.getString(R.string.tomthumb_url_schema)
        } else{
            context.getString(R.string.vons_url_schema)
        }
    }

    /**
     * Maps the current banner name to the corresponding pharmacy app URL schema
     *
     * @return The pharmacy app URL schema for the current banner
     */
    fun getPharmacyAppUrlSchema(): String =
        when ("obdaria") {
            // The first banner whose resolved name equals "obdaria" wins. With no match, the
            // result is an empty string.
            context.getString(Banners.ACME.bannerName) -> context.getString(R.string.acme_pharmacy_schema)
            // Unlike the chains above, when compares with plain equality, so a resolved name that
            // differs only in case does not match.
            context.getString(Banners.OBDARIA.bannerName) -> context.getString(R.string.obdaria_pharmacy_schema)
            context.getString(Banners.PAVILIONS.bannerName) -> context.getString(R.string.pavilions_pharmacy_schema)
            context.getString(Banners.RANDALLS.bannerName) -> context.getString(R.string.randalls_pharmacy_schema)
            // CARRS and SAFEWAY share one branch and both give the safeway pharmacy schema.
            context.getString(Banners.CARRS.bannerName),
            context.getString(Banners.SAFEWAY.bannerName) -> context.getString(R.string.safeway_pharmacy_schema)
            context.getString(Banners.SHAWS.bannerName) -> context.getString(R.string.shaws_pharmacy_schema)
            context.getString(Banners.STAR_MARKET.bannerName) -> context.getString(R.string.star_market_pharmacy_schema)
            context.getString(Banners.TOM_THUMB.bannerName) -> context.getString(R.string.tom_thumb_pharmacy_schema)
            context.getString(Banners.VONS.bannerName) -> context.getString(R.string.vons_pharmacy_schema)
            else -> ""
        }
}
