/*
 * Keeps small per-device flags, counters and ids in app preferences, plus a few location, date and
 * greeting helpers. Most members come in pairs: a reader that returns a stored value, or a default
 * when nothing is stored yet, and a writer for the same string key, so a screen stays visible
 * until its writer stores false. Token claims, the selected store and a few other values go to
 * UMASystemPreference or other preference classes instead. Holiday campaign data is read from
 * AEM-backed preferences and checked against an expiry timestamp and date ranges. Tap counters, a
 * referral code and a progressive-profile map are also kept here.
 */
package com.gg.uma.util

import android.content.Context
import android.location.Location

import com.auth0.android.jwt.JWT
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.common.UmaAppPreferences
import com.gg.uma.feature.ism.configuration.AwarenessCampaignData
import com.gg.uma.feature.ism.configuration.isValid
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.OneTimePreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

import java.util.Calendar
import java.util.HashMap

import kotlin.jvm.JvmStatic

object UserUtils {
    private const val MIN_PASS_WORD_LENGTH = 8

    /**
     * Decodes the token's raw value as a JWT and copies its "gid" and "aln" string claims into
     * system preferences. Each claim is written only when present, so a missing claim leaves any
     * earlier stored value in place rather than clearing it. A null raw value writes nothing. A
     * raw value that is not a well-formed JWT makes the JWT constructor throw, and nothing here
     * catches that.
     */
    fun setCustomerIdInPreferences(context: Context, token: OktaAccessToken) {
        val jwt = token.rawValue?.let { JWT(it) }
        val customerGuid = jwt?.getClaim("gid")?.asString()
        val customerClubCard = jwt?.getClaim("aln")?.asString()
        customerGuid?.let {
            UMASystemPreference.getInstance(context)
                .writeString("customerguid", customerGuid)
        }
        customerClubCard?.let {
            UMASystemPreference.getInstance(context)
                .writeString("customerClubCard", customerClubCard)
        }
    }

    /**
     * Writes to UMASystemPreference, not UmaAppPreferences, under the key "SelectedStore",
     * replacing any earlier value.
     */
    fun setUserShoppingModeInPreferences(context: Context, selectedStore: String) {
        UMASystemPreference.getInstance(context)
                .writeString("SelectedStore", selectedStore)
    }

    fun setShouldShowDashBoardTutorials(context: Context, status: Boolean) {
        UmaAppPreferences.getInstance(context)
                .writeBoolean("should_show_dash_board_tutorial", status)
    }

    /**
     * Returns false when the location is null. Otherwise it is true only when the straight-line
     * distance to the given DugObject's coordinates is strictly below 100 meters.
     */
    fun isIn100Meters(location: Location?, dug: DugObject): Boolean {
        var isIn100Meters = false
        location?.let {
            // Location.distanceBetween writes the distance in meters into element 0 of this array,
            // so it needs at least one slot.
            val storeLocation = FloatArray(1)
            Location.distanceBetween(
                it.latitude, it.longitude, dug.latitude, dug.longitude,
                storeLocation
            )

            // Strict comparison: a distance of 99.9 m gives true, while exactly 100.0 m gives
            // false.
            isIn100Meters = storeLocation.first() < 100
        }
        return isIn100Meters
    }

    /**
     *  The deals overlay which needs to be shown on
     *  first time is checked here
     */
    fun shouldShowTutorial(context: Context): Boolean {
        // Defaults to true until disableShowTutorials writes false under this same key.
        return UmaAppPreferences.getInstance(context)
            .getBoolean("should_show_deals_tutorial", true)
    }

    /**
     * Picks the holiday campaign to show now, or null. If a non-blank expiry timestamp is stored
     * and the current time is not yet after it, the method returns null at once. Otherwise it
     * clears that timestamp and returns the first stored campaign whose start and end dates
     * contain the current time.
     */
    fun getCurrentHolidayAwarenessCampaignData(): AwarenessCampaignData? {
        var currentHolidayData: AwarenessCampaignData? =
            null

        val appContext = Settings.GetSingltone().appContext
        // Campaign list is read from AEM support preferences; if it is null, the method ends up
        // returning null.
        val awarenessCampaignData = AEMSupportPreferences.getInstance(appContext).awarenessCampaignDataAemData

        val appContextUma = Settings.GetSingltone().appContext
        val instance = UmaAppPreferences.getInstance(appContextUma)
        instance.getString("HolidayAwarenessCampaignExpiryTimestamp")?.takeIf { it.isNotBlank() }?.also {
            // This return leaves the whole method, not just the lambda, so the stored timestamp is
            // kept and no campaign is looked up while it is still in the future.
            if (!DateConversionUtils.isCurrentTimeAfterTheDateForHolidayAwareness(it)) return null
        }
        // Reached only when no timestamp is stored, it is blank, or it has passed. Removing it
        // means later calls skip the expiry check until something writes the key again.
        instance.removePreference("HolidayAwarenessCampaignExpiryTimestamp")
        // Order decides ties: if two campaigns' ranges both contain now, the earlier one in the
        // list wins.
        currentHolidayData = awarenessCampaignData?.firstOrNull { data ->
            DateConversionUtils.isCurrentTimeInRangeForHolidayAwareness(data.startDate, data.endDate)
        }
        return currentHolidayData
    }

    /**
     * Keeps campaigns that pass isValid, whose start and end both parse as MM/dd/yyyy, whose start
     * is not after the end, and whose end has not passed. The start date is not compared with now,
     * so a campaign that begins later is kept. A campaign whose start equals its end passes the
     * range check, because only start > end is rejected. An empty input gives an empty list.
     */
    fun filterAwarenessData(awarenessData: List<AwarenessCampaignData>): List<AwarenessCampaignData> {
        return awarenessData.filter { data ->
            // Validate the data
            if (!data.isValid()) {
                return@filter false // Skip invalid entries
            }

            // parseDate returns null for text that does not match the pattern; the check below
            // drops such entries.
            val start = DateConversionUtils.parseDate("MM/dd/yyyy", data.startDate)
            val end = DateConversionUtils.parseDate("MM/dd/yyyy", data.endDate)

            // Validate dates and range
            if (start == null || end == null || start > end) {
                return@filter false
            }

            // Skip entries whose end date has already passed
            return@filter !DateConversionUtils.isCurrentTimeAfterTheDateForHolidayAwareness(end)
        }
    }

    /**
     * The clipped deals tool tips which need to be
     * shown only the first time
     */
    fun shouldShowClippedDealsToolTips(context: Context): Boolean {
        // Defaults to true until disableShowClippedDealsToolTips writes false.
        return UmaAppPreferences.getInstance(context)
            .getBoolean("should_show_clipped_deals_tool_tips", true)
    }

    fun disableShowClippedDealsToolTips(context: Context) {
        UmaAppPreferences.getInstance(context)
            .writeBoolean("should_show_clipped_deals_tool_tips", false)
    }

    /**
     * Uses a key separate from the member-click overlay below, so disabling one does not hide the
     * other.
     */
    fun shouldShowHamburgerCoachOverLay(context: Context): Boolean {
        return UmaAppPreferences.getInstance(context)
            .getBoolean("should_show_hamburger_overlay", true)
    }

    fun shouldShowHamburgerCoachOverLayMemberClick(context: Context): Boolean {
        return UmaAppPreferences.getInstance(context)
            .getBoolean("should_show_hamburger_overlay_member_click", true)
    }

    /**
     * Defaults to true. enableDisableElevatedTutorialOnMember writes this key with any value, so
     * unlike the one-way disable methods this flag can be switched back on.
     */
    fun shouldShowElevatedCoachOverlayMemberOption(context: Context): Boolean {
        return UmaAppPreferences.getInstance(context)
            .getBoolean("should_show_elevated_overlay_on_member_option", true)
    }

    /**
     * Same pattern as the elevated overlay, with its own key written by
     * enableDisableSincerelyHealthTutorialOnMember.
     */
    fun shouldShowSincerelyHealthCoachOverlayMemberOption(context: Context): Boolean {
        return UmaAppPreferences.getInstance(context)
            .getBoolean("should_show_elevated_sincerely_health_on_member_option", true)
    }

    /**
     * Defaults to true until disableShowUpdatedShopBrowseTutorial writes false.
     */
    fun shouldShowUpdatedShopBrowseTutorial(context: Context): Boolean {
        return UmaAppPreferences.getInstance(context)
            .getBoolean("should_show_updated_shop_browse_tutorial", true)
    }

    fun disableShowUpdatedShopBrowseTutorial(context: Context) {
        UmaAppPreferences.getInstance(context)
            .writeBoolean("should_show_updated_shop_browse_tutorial", false)
    }

    fun shouldShowMyListTutorial(context: Context): Boolean {
        return UmaAppPreferences.getInstance(context)
            .getBoolean("should_show_my_list_tutorial", true)
    }

    fun disableShowMyListTutorial(context: Context) {
        UmaAppPreferences.getInstance(context)
            .writeBoolean("should_show_my_list_tutorial", false)
    }

    /**
     * Writes the same key as disableShowSnsTooltip, so calling this with false has the same
     * effect, and calling it with true shows the tooltip again.
     */
    fun setShouldShowSnsTooltip(context: Context, status: Boolean) {
        UmaAppPreferences.getInstance(context)
            .writeBoolean("should_show_sns_tooltip", status)
    }

    fun shouldShowSnsTooltip(context: Context): Boolean {
        return UmaAppPreferences.getInstance(context)
            .getBoolean("should_show_sns_tooltip", true)
    }

    fun disableShowSnsTooltip(context: Context) {
        UmaAppPreferences.getInstance(context)
            .writeBoolean("should_show_sns_tooltip", false)
    }

    /**
     * Writes the checkout key read by shouldShowSnsTooltipBackFromCart, separate from the plain
     * SNS tooltip key.
     */
    fun setShowSnsTooltipBackFromCart(context: Context, status: Boolean) {
        UmaAppPreferences.getInstance(context)
            .writeBoolean("should_show_sns_tooltip_checkout", status)
    }

    fun shouldShowSnsTooltipBackFromCart(context: Context): Boolean {
        // Unlike most readers here, this one defaults to false, so nothing shows until
        // setShowSnsTooltipBackFromCart stores true.
        return UmaAppPreferences.getInstance(context)
            .getBoolean("should_show_sns_tooltip_checkout", false)
    }

    fun disableShowSnsTooltipBackFromCart(context: Context) {
        UmaAppPreferences.getInstance(context)
            .writeBoolean("should_show_sns_tooltip_checkout", false)
    }

    /**
     * Writes "should_show_shop_browse_tutorial", which differs from the key used by
     * shouldShowUpdatedShopBrowseTutorial, so it does not change that reader's result.
     */
    fun disableShowShopBrowseTutorial(context: Context) {
        UmaAppPreferences.getInstance(context)
            .writeBoolean("should_show_shop_browse_tutorial", false)
    }


    fun disableShowTutorials(context: Context) {
        // This is the key read by shouldShowTutorial, so after this call that method returns
        // false.
        UmaAppPreferences.getInstance(context)
            .writeBoolean("should_show_deals_tutorial", false)
    }

    /**
     *  The hamburger tutorial overlay which needs to be
     *  shown only the first time
     */
    fun disableHamburgerTutorial(context: Context) {
        // Turns off only the key read by shouldShowHamburgerCoachOverLay; the member-click overlay
        // keeps its own flag.
        UmaAppPreferences.getInstance(context)
            .writeBoolean("should_show_hamburger_overlay", false)
    }

    fun disableHamburgerTutorialOnMemberClick(context: Context) {
        UmaAppPreferences.getInstance(context)
            .writeBoolean("should_show_hamburger_overlay_member_click", false)
    }

    /**
     * Accepts either value, so the same method both hides and re-shows the elevated overlay.
     */
    fun enableDisableElevatedTutorialOnMember(context: Context, status: Boolean) {
        UmaAppPreferences.getInstance(context)
            .writeBoolean(
                "should_show_elevated_overlay_on_member_option",
                status
            )
    }

    fun enableDisableSincerelyHealthTutorialOnMember(context: Context, status: Boolean) {
        UmaAppPreferences.getInstance(context)
            .writeBoolean(
                "should_show_elevated_sincerely_health_on_member_option",
                status
            )
    }

    /**
     *  the SNS frequency pdp tutorial overlay which needs to be
     *  shown only first time, when we land on PDP Screen
     */
    fun shouldShowSNSFrequencyPdpTutorial(context: Context): Boolean {
        // Separate from the plain PDP tutorial key, so each PDP overlay is turned off only by its
        // own disable method.
        return UmaAppPreferences.getInstance(context)
            .getBoolean("should_show_sns_frequency_pdp_tutorial", true)
    }

    /**
     *  the pdp tutorial overlay which needs to be
     *  shown only first time, when we land on PDP Screen
     */
    fun shouldShowPdpTutorial(context: Context): Boolean {
        return UmaAppPreferences.getInstance(context)
            .getBoolean("should_show_pdp_tutorial", true)
    }

    fun disableShowPdpTutorials(context: Context) {
        UmaAppPreferences.getInstance(context)
            .writeBoolean("should_show_pdp_tutorial", false)
    }

    fun disableShowSNSFrequencyPdpTutorials(context: Context) {
        UmaAppPreferences.getInstance(context)
            .writeBoolean("should_show_sns_frequency_pdp_tutorial", false)
    }

    /**
     *  the way finder tutorial overlay which needs to be
     *  shown only the first time
     */
    fun shouldShowWayFinderTutorial(context: Context): Boolean {
        // Defaults to true until disableShowWayFinderTutorials writes false.
        return UmaAppPreferences.getInstance(context)
            .getBoolean("should_show_way_finder_tutorial", true)
    }

    /**
     *  the way finder tutorial overlay which needs to be
     *  shown only the first time, this method is used to disable it.
     */
    fun disableShowWayFinderTutorials(context: Context) {
        UmaAppPreferences.getInstance(context)
            .writeBoolean("should_show_way_finder_tutorial", false)
    }

    /**
     *  the product list tutorial overlay which needs to be
     *  shown only the first time
     */
    fun shouldShowProductListTutorial(context: Context): Boolean {
        return UmaAppPreferences.getInstance(context)
            .getBoolean("should_show_product_list_tutorial", true)
    }

    /**
     *  the product list tutorial overlay which needs to be
     *  shown only the first time, this method is used to disable it.
     */
    fun disableShowProductListTutorials(context: Context) {
        UmaAppPreferences.getInstance(context)
            .writeBoolean("should_show_product_list_tutorial", false)
    }
    /**
     *  the way finder tutorial at map link  overlay which needs to be
     *  shown only first on Product list  screen
     */
    fun shouldShowProductListMapLinkTutorial(context: Context): Boolean {
        // Uses its own key, so it is independent of the product list tutorial flag above.
        return UmaAppPreferences.getInstance(context)
            .getBoolean("should_show_product_list_map_link_tutorial", true)
    }

    /**
     *  the way finder tutorial at map link  overlay which needs to be
     *  shown only first on Product list  screen, this method is used to disable it.
     */
    fun disableShowProductListMapLinkTutorials(context: Context) {
        UmaAppPreferences.getInstance(context)
            .writeBoolean("should_show_product_list_map_link_tutorial", false)
    }

    fun shouldShowPdpProductListIconTutorial(context: Context): Boolean {
        // Defaults to true until disableShowPdpProductListIconTutorials writes false.
        return UmaAppPreferences.getInstance(context).getBoolean(
            "should_show_pdp_product_list_icon_tutorial", true
        )
    }

    fun disableShowPdpProductListIconTutorials(context: Context) {
        UmaAppPreferences.getInstance(context)
            .writeBoolean("should_show_pdp_product_list_icon_tutorial", false)
    }

    fun shouldShowProductCardsListIconTutorial(context: Context): Boolean {
        // Defaults to true until disableShowProductCardsListIconTutorials writes false.
        return UmaAppPreferences.getInstance(context).getBoolean(
            "should_show_product_cards_list_icon_tutorial",
            true
        )
    }

    fun disableShowProductCardsListIconTutorials(context: Context) {
        UmaAppPreferences.getInstance(context)
            .writeBoolean("should_show_product_cards_list_icon_tutorial", false)
    }

    /**
     * Builds the greeting from Util for the current time. It adds ", Name" when a non-empty user
     * name is given, lowercasing it and then capitalizing only the first character. For example
     * "ABC" becomes ", Abc", and "mcd" becomes ", Mcd". A null or empty name gives the greeting
     * alone. A name of only spaces is not empty, so it is still appended.
     */
    fun getUserGreeting(context: Context, userName: String?): String {
        val greeting = Util.getGreetingMessage(context, Calendar.getInstance())
        val salutation = if (userName?.isNotEmpty() == true) {
            ", ${userName.lowercase().capitalize()}"
        } else {
            ""
        }
        return "$greeting$salutation"
    }

    /* the clip deals tip which needs to be shown only
     the first time clip deals are available */
    fun shouldShowClipDealsTip(context: Context): Boolean {
        // Defaults to true until disableClipDealsTip writes false.
        return UmaAppPreferences.getInstance(context)
            .getBoolean("should_show_clip_deals_tip", true)
    }

    /**
     * Method to disable clip deal tip
     */
    fun disableClipDealsTip(context: Context) {
        UmaAppPreferences.getInstance(context)
            .writeBoolean("should_show_clip_deals_tip", false)
    }

    fun shouldShowWeeklyAdToolTip(context: Context): Boolean {
        // Defaults to true until disableWeeklyAdToolTip writes false.
        return UmaAppPreferences.getInstance(context)
            .getBoolean("should_show_weekly_ad_tool_tip", true)
    }

    fun disableWeeklyAdToolTip(context: Context) {
        UmaAppPreferences.getInstance(context)
            .writeBoolean("should_show_weekly_ad_tool_tip", false)
    }

    fun shouldShowGasRewardsToolTip(context: Context): Boolean {
        // Defaults to true until disableGasRewardsToolTip writes false.
        return UmaAppPreferences.getInstance(context)
            .getBoolean("should_show_gas_rewards_tool_tip", true)
    }

    fun disableGasRewardsToolTip(context: Context) {
        UmaAppPreferences.getInstance(context)
            .writeBoolean("should_show_gas_rewards_tool_tip", false)
    }

    fun shouldShowISMBottomSheet(context: Context): Boolean {
        // Defaults to true until disableISMBottomSheet writes false.
        return UmaAppPreferences.getInstance(context)
            .getBoolean("should_show_bottom_sheet", true)
    }

    fun disableISMBottomSheet(context: Context) {
        UmaAppPreferences.getInstance(context)
            .writeBoolean("should_show_bottom_sheet", false)
    }

    /**
     * The context defaults to the Settings singleton's application context, so callers without a
     * context can omit it.
     */
    fun shouldShowLocationOnboardingBottomSheet(context: Context =Settings.GetSingltone().appContext): Boolean {
        return UmaAppPreferences.getInstance(context)
            .getBoolean("should_show_location_onboarding_bottom_sheet", true)
    }

    fun disableLocationOnboardingBottomSheet(context: Context) {
        UmaAppPreferences.getInstance(context)
            .writeBoolean("should_show_location_onboarding_bottom_sheet", false)
    }

    /**
     * Writes true to the same key that disableLocationOnboardingBottomSheet sets to false, undoing
     * it so the bottom sheet can show again.
     */
    fun resetLocationOnBoardingNeverDisplayFlag(context: Context) {
        UmaAppPreferences.getInstance(context)
            .writeBoolean("should_show_location_onboarding_bottom_sheet", true)
    }

    fun shouldShowISMEnhanceMismatchBanner(context: Context): Boolean {
        // Defaults to true until disableISMEnhanceMismatchBanner writes false.
        return UmaAppPreferences.getInstance(context)
            .getBoolean("should_show_ism_enhancement_mismatch_banner", true)
    }

    fun disableISMEnhanceMismatchBanner(context: Context) {
        UmaAppPreferences.getInstance(context)
            .writeBoolean("should_show_ism_enhancement_mismatch_banner", false)
    }

    fun shouldShowISMExitTutorial(context: Context): Boolean {
        // Defaults to true until disableISMExitTutorial writes false.
        return UmaAppPreferences.getInstance(context)
            .getBoolean("should_show_exit_ism_tool_tip", true)
    }

    fun disableISMExitTutorial(context: Context) {
        UmaAppPreferences.getInstance(context)
            .writeBoolean("should_show_exit_ism_tool_tip", false)
    }

    /**
     * Same default-context pattern as the location onboarding reader; defaults to true until
     * disableStoreMapTutorial writes false.
     */
    fun shouldShowStoreMapTutorial(context: Context =Settings.GetSingltone().appContext): Boolean {
        return UmaAppPreferences.getInstance(context)
            .getBoolean("should_show_store_map_tool_tip", true)
    }

    fun disableStoreMapTutorial(context: Context) {
        UmaAppPreferences.getInstance(context)
            .writeBoolean("should_show_store_map_tool_tip", false)
    }

    /**
     * Defaults to true until disableLocateUserTutorial writes false; the context may be omitted.
     */
    fun shouldShowLocateUserTutorial(context: Context =Settings.GetSingltone().appContext): Boolean {
        return UmaAppPreferences.getInstance(context)
            .getBoolean("should_show_locate_user_tool_tip", true)
    }

    fun disableLocateUserTutorial(context: Context) {
        UmaAppPreferences.getInstance(context)
            .writeBoolean("should_show_locate_user_tool_tip", false)
    }

    /**
     * Defaults to true until disableMyListViewMapTutorial writes false; the context may be
     * omitted.
     */
    fun shouldShowMyListViewMapTutorial(context: Context =Settings.GetSingltone().appContext): Boolean {
        return UmaAppPreferences.getInstance(context)
            .getBoolean("should_show_my_list_view_map_tooltip", true)
    }

    fun disableMyListViewMapTutorial(context: Context) {
        UmaAppPreferences.getInstance(context)
            .writeBoolean("should_show_my_list_view_map_tooltip", false)
    }

    /**
     * Despite the key's wording, a stored true means the tooltip should still show: the default is
     * true, and disableChallengesTooltip writes false.
     */
    fun shouldShowChallengesTooltip(context: Context) =
        UmaAppPreferences.getInstance(context)
            .getBoolean("is_challenges_oboarding_shown", true)

    fun disableChallengesTooltip(context: Context) {
        UmaAppPreferences.getInstance(context)
            .writeBoolean("is_challenges_oboarding_shown", false)
    }

    /**
     * Returns true until disableCheckChallengeData stores false; nothing here sets it back to
     * true.
     */
    fun shouldCheckChallengeData(context: Context) =
        UmaAppPreferences.getInstance(context)
            .getBoolean("is_challenges_data_available", true)

    fun disableCheckChallengeData(context: Context) {
        UmaAppPreferences.getInstance(context)
            .writeBoolean("is_challenges_data_available", false)
    }

    /**
     * Defaults to false, so the welcome message is eligible only after
     * setFPBonusPathCongratsEligibility stores true.
     */
    fun getFPBonusPathCongratsEligibility(context: Context) =
        UmaAppPreferences.getInstance(context).getBoolean(
            "should_show_fp_bonuspath_welcome_msg", false
        )

    fun setFPBonusPathCongratsEligibility(context: Context, status: Boolean) {
        UmaAppPreferences.getInstance(context)
            .writeBoolean("should_show_fp_bonuspath_welcome_msg", status)
    }

    /**
     * Reads a different key from the eligibility flag above and defaults to true; this object has
     * no writer for it.
     */
    fun showAgainFPBonusPathWelcomeMSG(context: Context) = UmaAppPreferences.getInstance(context)
        .getBoolean("show_again_fp_bonuspath_welcome_msg", true)

    /**
     * Returns true until disableCheckWelcomeOfferData stores false.
     */
    fun shouldCheckWelcomeOfferData(context: Context) =
        UmaAppPreferences.getInstance(context)
            .getBoolean("is_welcome_offer_available", true)

    fun disableCheckWelcomeOfferData(context: Context) {
        UmaAppPreferences.getInstance(context)
            .writeBoolean("is_welcome_offer_available", false)
    }

    fun shouldShowAddItemPlusIconTooltip(context: Context): Boolean {
        // Defaults to true until disableAddItemPlusIconTooltip writes false.
        return UmaAppPreferences.getInstance(context)
            .getBoolean("should_show_add_item_plus_icon_tool_tip", true)
    }

    fun disableAddItemPlusIconTooltip(context: Context) {
        UmaAppPreferences.getInstance(context)
            .writeBoolean("should_show_add_item_plus_icon_tool_tip", false)
    }

    /**
     * Returns true until disableAskPhoneCallUserPermission stores false.
     */
    fun shouldAskPhoneCallUserPermission(context: Context) =
        UmaAppPreferences.getInstance(context)
            .getBoolean("should_ask_phone_call_permission", true)

    fun disableAskPhoneCallUserPermission(context: Context) {
        UmaAppPreferences.getInstance(context)
            .writeBoolean("should_ask_phone_call_permission", false)
    }

    /**
     * JvmStatic makes this callable from Java as a static method on UserUtils, without going
     * through INSTANCE.
     */
    @JvmStatic
    fun shouldShowNewBadgeOnStoreMapCta(context: Context) =
        UmaAppPreferences.getInstance(context)
            .getBoolean("should_show_new_badge_on_store_map_cta", true)

    fun disableNewBadgeOnStoreMapCta(context: Context) {
        UmaAppPreferences.getInstance(context)
            .writeBoolean("should_show_new_badge_on_store_map_cta", false)
    }

    /**
     * Also JvmStatic; its badge key is separate from the store map one.
     */
    @JvmStatic
    fun shouldShowNewBadgeOnDeliPickupCta(context: Context) =
        UmaAppPreferences.getInstance(context)
            .getBoolean("should_show_new_badge_on_deli_pickup_cta", true)

    fun disableNewBadgeOnDeliPickupCta(context: Context) {
        UmaAppPreferences.getInstance(context)
            .writeBoolean("should_show_new_badge_on_deli_pickup_cta", false)
    }

    /**
     * Key name is used as it stands and is shared with disableMarketplaceTutorial below.
     */
    fun shouldShowMarketplaceTutorial(context: Context) =
        UmaAppPreferences.getInstance(context)
            .getBoolean("should_mto_easy_access_ism_tutorial", true)

    fun disableMarketplaceTutorial(context: Context) {
        UmaAppPreferences.getInstance(context)
            .writeBoolean("should_mto_easy_access_ism_tutorial", false)
    }

    /**
     * Merges the given entries into the stored map and writes the result back under one key.
     * Incoming values replace stored ones with the same key. For example, stored {a=true} with
     * incoming {a=false, b=true} is saved as {a=false, b=true}. When nothing is stored, or the
     * stored map is empty, the incoming map is written as it is.
     */
    fun saveCustomerGUIDIsProgressiveProfileStatus(context: Context, map: HashMap<String, Boolean>) {
        val savedCustomerGUIDIsProgressiveProfileMap = getCustomerGUIDIsProgressiveProfileMap(context)
        var newMap: HashMap<String, Boolean>? = hashMapOf()
        savedCustomerGUIDIsProgressiveProfileMap?.let { savedMap ->
            if (savedMap.isEmpty()) {
                // With no saved entries, the incoming map itself is what gets written.
                newMap = map
                callWriteMapInPreference(context, newMap ?: hashMapOf())
            } else {
                // The saved map is the base, and putAll then overwrites duplicate keys with the
                // incoming values.
                newMap = savedMap
                newMap?.putAll(map)
                callWriteMapInPreference(context, newMap ?: hashMapOf())
            }
        } ?: kotlin.run {
            newMap = map
            callWriteMapInPreference(context, newMap ?: hashMapOf())
        }
    }

    /**
     * Writes the whole map under a single key, replacing whatever map was stored before.
     */
    private fun callWriteMapInPreference(context: Context, newMap: HashMap<String, Boolean>) {
        UmaAppPreferences.getInstance(context)
            .writeHashMap("save_customer_guid_is_progressive_profile", newMap)
    }

    /**
     * Read side of the map written by callWriteMapInPreference; the save method above treats a
     * null result as "nothing stored".
     */
    fun getCustomerGUIDIsProgressiveProfileMap(context: Context) =
        UmaAppPreferences.getInstance(context)
            .getMapValues("save_customer_guid_is_progressive_profile")

    fun shouldShowDealsInListToolTips(context: Context): Boolean {
        // Defaults to true until disableShowDealsInListToolTips writes false.
        return UmaAppPreferences.getInstance(context)
            .getBoolean("should_show_deals_in_list_tool_tips", true)
    }

    fun disableShowDealsInListToolTips(context: Context) {
        UmaAppPreferences.getInstance(context)
            .writeBoolean("should_show_deals_in_list_tool_tips", false)
    }

    fun setUserClippedCoupon(context: Context, clipped : Boolean) {
        UmaAppPreferences.getInstance(context)
            .writeBoolean("user_clipped_coupon", clipped)
    }

    /**
     * Defaults to false until setUserClippedCoupon stores true.
     */
    fun getUserClippedCoupon(context: Context) :Boolean {
        return UmaAppPreferences.getInstance(context)
            .getBoolean("user_clipped_coupon", false)
    }

    /**
     * Stores the prefix plus the guid, so "123" is saved as "loyaltyHub_123". getLoyaltyHubGuid
     * returns that prefixed text, not the bare guid.
     */
    fun setLoyaltyHubGuid(context: Context, guid: String) {
        UmaAppPreferences.getInstance(context)
            .writeString("LOYALTY_HUB_GUID", LOYALTY_HUB_GUID + guid)
    }

    /**
     * Prefix used by setLoyaltyHubGuid; the preference key itself is the separate literal
     * "LOYALTY_HUB_GUID".
     */
    const val LOYALTY_HUB_GUID = "loyaltyHub_"

    /**
     * Returns the prefixed value that was stored, or an empty string when nothing was set.
     */
    fun getLoyaltyHubGuid(context: Context): String? {
        return UmaAppPreferences.getInstance(context)
            .getString("LOYALTY_HUB_GUID", "")
    }

    /**
     * Same scheme as the first hub, with the prefix "loyaltyHub2_" and its own key.
     */
    fun setLoyaltyHub2Guid(context: Context, guid: String) {
        UmaAppPreferences.getInstance(context)
            .writeString("LOYALTY_HUB2_GUID", LOYALTY_HUB2_GUID + guid)
    }

    const val LOYALTY_HUB2_GUID = "loyaltyHub2_"

    /**
     * Returns the prefixed value that was stored, or an empty string when nothing was set.
     */
    fun getLoyaltyHub2Guid(context: Context): String? {
        return UmaAppPreferences.getInstance(context)
            .getString("LOYALTY_HUB2_GUID", "")
    }

    fun setShouldShowMyListOnboardingScreen(context: Context, shouldShow: Boolean) {
        UmaAppPreferences.getInstance(context)
            .writeBoolean("MY_LIST_ONBOARDING",shouldShow)
    }

    /**
     * Defaults to true; setShouldShowMyListOnboardingScreen can store either value.
     */
    fun shouldShowMyListOnboardingScreen(context: Context): Boolean {
        return UmaAppPreferences.getInstance(context)
            .getBoolean("MY_LIST_ONBOARDING", true)
    }

    fun shouldShowCartSearchIconTooltip(context: Context): Boolean {
        // Defaults to true until disableShowCartSearchIconTooltip writes false.
        return UmaAppPreferences.getInstance(context)
            .getBoolean("should_show_cart_search_icon_tool_tip", true)
    }

    fun disableShowCartSearchIconTooltip(context: Context) {
        UmaAppPreferences.getInstance(context)
            .writeBoolean("should_show_cart_search_icon_tool_tip", false)
    }

    fun showPointsTooltip(context: Context): Boolean {
        // Defaults to true until hidePointsTooltip writes false.
        return UmaAppPreferences.getInstance(context)
            .getBoolean("show_points_tool_tip", true)
    }

    fun hidePointsTooltip(context: Context) {
        UmaAppPreferences.getInstance(context).writeBoolean("show_points_tool_tip", false)
    }

    /**
     * Returns the timestamp text exactly as it was stored, or an empty string before the first
     * write. Its format is whatever the caller passed to the setter.
     */
    fun getLastShownListSuggestionsTimeStamp(context: Context): String? {
        return UmaAppPreferences.getInstance(context)
            .getString("last_shown_list_suggestions_time_stamp", "")
    }

    fun setLastShownListSuggestionsTimeStamp(context: Context, timeStamp: String) {
        UmaAppPreferences.getInstance(context)
            .writeString("last_shown_list_suggestions_time_stamp", timeStamp)
    }

    fun shouldShowMyListOcrInstructionsScreen(context: Context): Boolean {
        // Defaults to true until disableShowMyListOcrInstructionsScreen writes false.
        return UmaAppPreferences.getInstance(context)
            .getBoolean("showMyListOcrInstructionsScreen", true)
    }

    fun disableShowMyListOcrInstructionsScreen(context: Context) {
        UmaAppPreferences.getInstance(context)
            .writeBoolean("showMyListOcrInstructionsScreen", false)
    }

    /**
     * Defaults to true until disableTermsConditionsBottomSheet writes false under the same key.
     */
    fun shouldShowTermsConditionsBottomSheet(context: Context): Boolean {
        return UmaAppPreferences.getInstance(context)
            .getBoolean(
                "showScanOcrTermsAndConditions", true
            )
    }

    fun disableTermsConditionsBottomSheet(context: Context) {
        UmaAppPreferences.getInstance(context)
            .writeBoolean(
                "showScanOcrTermsAndConditions", false
            )
    }

    fun showPaperLessTooltip(context: Context): Boolean {
        // Defaults to true until hidePaperLessTooltip writes false.
        return UmaAppPreferences.getInstance(context)
            .getBoolean("show_paper_less_tool_tip", true)
    }

    fun hidePaperLessTooltip(context: Context) {
        UmaAppPreferences.getInstance(context).writeBoolean("show_paper_less_tool_tip", false)
    }

    fun showNewClippedUiTooltip(context: Context): Boolean {
        // Defaults to true until hideNewClippedUiTooltip writes false.
        return UmaAppPreferences.getInstance(context)
            .getBoolean("show_new_clipped_ui_tool_tip", true)
    }

    fun hideNewClippedUiTooltip(context: Context) {
        UmaAppPreferences.getInstance(context).writeBoolean("show_new_clipped_ui_tool_tip", false)
    }

    /**
     * Defaults to true until hideMergeAccountCompletedPrompt writes false.
     */
    fun showMergeAccountCompletedPrompt(context: Context) = UmaAppPreferences.getInstance(context)
        .getBoolean("showMergeAccountCompletedPrompt", true)

    /**
     * As an expression body, this returns whatever writeBoolean returns.
     */
    fun hideMergeAccountCompletedPrompt(context: Context) = UmaAppPreferences.getInstance(context)
        .writeBoolean("showMergeAccountCompletedPrompt", false)

    /**
     * Overload for raw coordinates, store first and user second. It uses the same strict
     * below-100-meters rule as the Location version, but has no null case.
     */
    fun isIn100Meters(
        storeLatitude: Double,
        storeLongitude: Double,
        userLatitude: Double,
        userLongitude: Double
    ): Boolean {
        val storeLocation = FloatArray(1)
        Location.distanceBetween(
            storeLatitude, storeLongitude, userLatitude, userLongitude,
            storeLocation
        )

        return storeLocation[0] < 100
    }

    /**
     * Counters use the Settings singleton's application context rather than a caller's context.
     * The elvis operator turns a null read into 0.
     */
    fun getInStoreReceiptsTapCount() = UmaAppPreferences.getInstance(Settings.GetSingltone().appContext)
        .getInt("in_store_receipt_taps_count", 0)?:0

    /**
     * Stores the given value as it is; nothing in this object increments it. A count changes only
     * through this setter.
     */
    fun setInStoreReceiptsTapCount(count: Int) {
        UmaAppPreferences.getInstance(Settings.GetSingltone().appContext)
            .writeInt("in_store_receipt_taps_count", count)
    }

    fun getDietaryPrefTapsCount() = UmaAppPreferences.getInstance(Settings.GetSingltone().appContext)
        .getInt("dietary_pref_taps_count", 0)?:0

    /**
     * Overwrites the dietary preference count with the given value.
     */
    fun setDietaryPrefTapsCount(count: Int) {
        UmaAppPreferences.getInstance(Settings.GetSingltone().appContext)
            .writeInt("dietary_pref_taps_count", count)
    }

    fun getReferAndEarnTapsCount() = UmaAppPreferences.getInstance(Settings.GetSingltone().appContext)
        .getInt("refer_and_earn_taps_count", 0)?:0

    /**
     * Overwrites the refer-and-earn count with the given value.
     */
    fun setReferAndEarnTapsCount(count: Int) {
        UmaAppPreferences.getInstance(Settings.GetSingltone().appContext)
            .writeInt("refer_and_earn_taps_count", count)
    }

    fun getPasskeysTapsCount() = UmaAppPreferences.getInstance(Settings.GetSingltone().appContext)
        .getInt("passkeys_taps_count", 0)?:0

    /**
     * Overwrites the passkeys count with the given value.
     */
    fun setPasskeysTapsCount(count: Int) {
        UmaAppPreferences.getInstance(Settings.GetSingltone().appContext)
            .writeInt("passkeys_taps_count", count)
    }

    fun getDiscountProgramTapsCount() = UmaAppPreferences.getInstance(Settings.GetSingltone().appContext)
        .getInt("discount_program_taps_count", 0)?:0

    /**
     * Overwrites the discount program count with the given value.
     */
    fun setDiscountProgramTapsCount(count: Int) {
        UmaAppPreferences.getInstance(Settings.GetSingltone().appContext)
            .writeInt("discount_program_taps_count", count)
    }

    /**
     * Threshold is 2 taps: counts 0 and 1 give false, and 2 or more give true. The same threshold
     * is used by the four checks below.
     */
    fun isInStoreReceiptsTapCountReached() = getInStoreReceiptsTapCount() >= 2

    fun isDietaryPrefTapsCountReached() = getDietaryPrefTapsCount() >= 2

    fun isReferAndEarnTapsCountReached() = getReferAndEarnTapsCount() >= 2

    fun isPasskeysTapsCountReached() = getPasskeysTapsCount() >= 2

    fun isDiscountProgramsTapsCountReached() = getDiscountProgramTapsCount() >= 2

    /**
     * True while the dietary count is under 2. Once it reaches 2, the result is true only if the
     * referral program flag is on and the refer-and-earn count is under 2. For example, dietary 3
     * and refer 1 give true with the flag on and false with it off. The flag is read only when the
     * dietary count has been reached.
     */
    fun isShowProfilePrefNewLabel() =
        !isDietaryPrefTapsCountReached() ||
                (UtilFeatureFlagRetriever.isEnableReferralProgram() && !isReferAndEarnTapsCountReached())

    /**
     * A null code always clears the stored referral code. A non-null code is stored only while the
     * referral program flag is on and the user is not logged in. Otherwise the call changes
     * nothing, and any earlier code stays stored.
     */
    fun saveReferralCode(code: String?) {
        val context = Settings.GetSingltone().appContext
        val oneTimePreferences = OneTimePreferences(context)
        code?.let {
            if (UtilFeatureFlagRetriever.isEnableReferralProgram() && !LoginPreferences(context).isLoggedIn) {
                oneTimePreferences.setReferralCode(it)
            }
        } ?: kotlin.run {
            oneTimePreferences.setReferralCode(null)
        }
    }

    /**
     * Defaults to true until disableMoreWaysToUsePointsToolTip writes false.
     */
    fun shouldShowMoreWaysToUsePointsToolTip(context: Context): Boolean {
        return UmaAppPreferences.getInstance(context)
            .getBoolean("should_show_more_ways_to_use_points_tool_tip", true)
    }

    fun disableMoreWaysToUsePointsToolTip(context: Context) {
        UmaAppPreferences.getInstance(context)
            .writeBoolean("should_show_more_ways_to_use_points_tool_tip", false)
    }

    /**
     * Defaults to true until disableBoostYourPointsToolTip writes false.
     */
    fun shouldShowBoostYourPointsToolTip(context: Context): Boolean {
        return UmaAppPreferences.getInstance(context)
            .getBoolean("should_show_boost_your_points_tool_tip", true)
    }

    fun disableBoostYourPointsToolTip(context: Context) {
        UmaAppPreferences.getInstance(context)
            .writeBoolean("should_show_boost_your_points_tool_tip", false)
    }

    fun shouldShowDugCheckInToolTips(context: Context): Boolean {
        // Defaults to true until updateShowDugCheckInToolTips stores false.
        return UmaAppPreferences.getInstance(context)
            .getBoolean("should_show_dug_checkin_tool_tips", true)
    }

    /**
     * The value defaults to false, so a call without it hides the tooltips. Passing true shows
     * them again.
     */
    fun updateShowDugCheckInToolTips(context: Context, value: Boolean = false) {
        UmaAppPreferences.getInstance(context)
            .writeBoolean("should_show_dug_checkin_tool_tips", value)
    }

    /**
     * Whether the deals-for-you tab shows its welcome card; false hides it for good.
     */
    fun setShouldShowDealsWelcomeCard(context: Context, status: Boolean) {
        // The key comes from PrefConstants rather than a literal. A later call with true writes
        // true back under the same key.
        UmaAppPreferences.getInstance(context)
            .writeBoolean(com.gg.uma.constants.PrefConstants.SHOULD_SHOW_FOR_YOU_DEALS_WELCOME_CARD, status)
    }
}
