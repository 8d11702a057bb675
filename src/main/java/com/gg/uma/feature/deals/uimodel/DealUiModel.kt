/*
 * Holds one deal card's data and derives from it the texts, colors, image URL, dates and heights
 * the card shows. Most derived values are getters or functions that read the constructor fields
 * each time they are called, and they branch mainly on type "WS", the two challenge flags,
 * isClippedDealScreen and bonusPathStatus. Strings and dimensions come from the app context held
 * by Settings or through BannerUtils, so these must be ready before any of these members is read.
 * Several flags are var, so callers can change a card's state after building it.
 */
package com.gg.uma.feature.deals.uimodel

import android.content.Context
import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.OfferImageDimension
import com.gg.uma.feature.dashboard.home.uimodel.AEMCTALinkModel
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.personalization.commons.entities.PersonalizationAdobeMetrics
import com.gg.uma.util.DateConversionUtils
import com.gg.uma.util.FontScaleUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property to the parcel, and the generated equals, hashCode
 * and copy use only these properties. The default featureStyleFlag "DEFAULT" matches no named case
 * in dealsStylesByFlag, so such cards get the default styles.
 */
@Parcelize
data class DealUiModel(
    val id: String,
    val name: String? = null,
    val expiry: String? = null,
    val imageUrl: String? = null,
    val priceUnit: String? = null,
    val description: String? = null,
    val showBuyAgain: Boolean? = null,
    val purchaseRank: String? = null,
    val type: String? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val isPersonalisedDeal: Boolean = false,
    var isClipped: Boolean? = false,
    val carouselTitle: String? = null,
    val offerTs: String? = null,
    val featureStyleFlag: String = "DEFAULT",
    var isFocusRequired: Boolean = false,
    var categories: List<String?>? = null,
    var events: List<String?>? = null,
    val isClippable: Boolean? = true,
    var isLastFocusedItem: Boolean = false,
    var isChallenge: Boolean = false,
    var isBehavioralChallenge: Boolean = false,
    var isFreshPassBonusPath: Boolean = false,
    var qualificationBehavior: String? = null,
    var challengeProgress: String? = null,
    var challengeTarget: String? = null,
    var challengeUnits: String? = null,
    var isChallengeAchieved: Boolean = false,
    var challengePercentage: Double? = null,
    var isClippedDealScreen: Boolean = false,
    var isTabbedModule: Boolean = false,
    var programSubType: String? = null,
    var offerProtoType: String? = null,
    val bonusPathStatus: String? = null,
    var imageAltText: String? = null,
    var isEventDeal: Boolean = false,
    var ctaLink: AEMCTALinkModel? = null,
    var ctaLinkType: String? = null,
    var ctaLandingPgTitle: String? = null,
    var aemZoneAnalytics: String? = null,
    val coupons: List<String>? = null,
    val rawCouponFilters: String? = null,
    val regularPrice: String? = null,
    override var uiType: Int =  R.layout.viewholder_deal_cardview_item_new,
    val offerPgm: String? = null,
    val adobeMetrics: PersonalizationAdobeMetrics? = null,
    var isAllDealsScreen: Boolean? = false,
    val source:String? = null,
    val forUDescription: String? = null,
    val category: String? = null,
    val ecomDescription: String? = null,
    val clipTimeStamp: String? = null,
    val clipId: String? = null,
    val isHealthCoupon: Boolean = false,
    val hasUPCs: Boolean = true,
    val uniqueIdForHealthCoupon: String? = null,
    val programType: String? = null,
    val isProductClipped: String? = null,
    val isPromotionBullsPass: Boolean = false,
    val dealTypeId: String? = null,
    val sortingStartDate: String? = null,
    val itemPromotionHighlights: List<String>? = null,
    val pegItemJson: String? = null,
    val challengeName: String? = null,
    val isFeatured: Boolean = false,
    val isTrackTypeFreshPass: Boolean = false,
    val isForYouOnlyPostClip: Boolean = false,
    val clipped: Boolean = false,
    // Set by the clipped list mapper: the deal belongs to a signed-in user's list, added on
    // addedDate.
    val isSignedInUser: Boolean = false,
    val addedDate: String? = null,
    // A local image for cards that have no image URL, such as the deals module marketing tile.
    @DrawableRes val imageDrawable: Int? = null,
    // Whether the card needs an AEM CTA link to be shown; the marketing tile carries its own link.
    val isAEMCTALinkRequired: Boolean = true,
    // The carousel tags of the card; the rewards carousel's see-all card is tagged "rewards".
    val tagNames: List<String>? = null,
    // Marks the see-all card that ends a carousel.
    val isSeeAllCard: Boolean = false
) : Parcelable,BaseUiModel {

    // Declared in the class body, so it is left out of the parcel, equals and copy, and it holds
    // its initial null after a copy or after being restored from a parcel.
    @IgnoredOnParcel
    var parentModel: BaseUiModel? = null

    // The challenge check comes first, so a challenge shown on the clipped deal screen still gets
    // the activate text rather than the view eligible items text.
    fun setClippedButtonText(): String {
        return when {
            isBehavioralChallenge || isChallenge -> Settings.GetSingltone().appContext.getString(R.string.bonus_path_activate_button)
            isClippedDealScreen -> Settings.GetSingltone().appContext.getString(R.string.view_eligible_items)
            else -> Settings.GetSingltone().appContext.getString(R.string.clip_deal_text)
        }
    }
    // True only when the type is not "WS" and the card is not on the clipped deal screen.
    val eligibleItemsVisibility
        get() = notWeeklySpecialDeal() && !isClippedDealScreen

    // A bonus path deal is either a continuity challenge or a behavioral challenge.
    val isBonusPath: Boolean
        get() = isChallenge || isBehavioralChallenge

    // Builds a new DealsStyles on each read. The two named flags differ only in price and name
    // colors; any other flag value gets the defaults.
    val dealsStylesByFlag
        get() = when (featureStyleFlag) {
            "FRESHPASS_SUBSCRIBED_COUPONS" ->
                DealsStyles(
                    textColorDealsPrice = R.color.fresh_pass_color_pine,
                    textColorDealsName = R.color.fresh_pass_color_green_tea,
                    clipButtonTextColor = R.color.fresh_pass_color_green_tea,
                    clipButtonDrawable = R.drawable.bg_fp_clip_selector_bold_border,
                    eligibleProductTextColor = R.color.black,
                )
            "MEMBER_FOR_U_STARBUCKS_OFFERS" ->
                DealsStyles(
                    textColorDealsPrice = R.color.black,
                    textColorDealsName = R.color.black,
                    clipButtonTextColor = R.color.fresh_pass_color_green_tea,
                    clipButtonDrawable = R.drawable.bg_fp_clip_selector_bold_border,
                    eligibleProductTextColor = R.color.black,
                )
            else -> DealsStyles()
        }

    // A null bonusPathStatus does not equal "Completed", so a behavioral challenge with no status
    // reads as in progress. Continuity challenges get the completed text whatever their status.
    val addedItemText: String get()  {
         return  when {
            isBehavioralChallenge && !(bonusPathStatus.equals("Completed", true)) -> BannerUtils.getString(R.string.in_progress)
            isChallenge ||isBehavioralChallenge -> BannerUtils.getString(R.string.bonus_path_ada_completed)
            else -> BannerUtils.getString(R.string.clipped_offer)
        }
    }

    // The cases are localized strings read from the given context, so qualificationBehavior must
    // hold the same localized text to match. Null or unmatched values fall back to the rewards
    // link text, read through BannerUtils instead of the context.
    fun getQualificationBehaviorLinkText(qualificationBehavior: String?, context: Context): String {
        return when (qualificationBehavior) {
            context.getString(R.string.behavioral_offer_rewards) ->
                context.getString(R.string.behavioral_go_to_grocery_rewards)
            context.getString(R.string.behavioral_offer_account) ->
                context.getString(R.string.behavioral_go_to_account_settings)
            context.getString(R.string.behavioral_offer_cart) ->
                context.getString(R.string.behavioral_go_to_cart)
            else ->
                BannerUtils.getString(R.string.behavioral_go_to_grocery_rewards)
        }
    }

    // Order matters: an in-progress behavioral challenge is handled first, then any non-challenge
    // or an achieved challenge that is not a fresh pass bonus path. For example, isChallenge,
    // isChallengeAchieved and isFreshPassBonusPath all true skips the second case and gives the
    // fresh pass link; an unachieved continuity challenge gives "".
    val eligibleProductsText: String get() {
        return when {
            isBehavioralChallenge && !(bonusPathStatus.equals("Completed",true)) ->
                when (qualificationBehavior) {
                    BannerUtils.getString(R.string.behavioral_offer_rewards) ->
                        BannerUtils.getString(R.string.behavioral_go_to_grocery_rewards)
                    BannerUtils.getString(R.string.behavioral_offer_account) ->
                        BannerUtils.getString(R.string.behavioral_go_to_account_settings)
                    BannerUtils.getString(R.string.behavioral_offer_cart) ->
                        BannerUtils.getString(R.string.behavioral_go_to_cart)
                    else -> BannerUtils.getString(R.string.behavioral_go_to_grocery_rewards)
                }
            (isChallenge && isChallengeAchieved && !isFreshPassBonusPath)  || !isChallenge -> {
                // The view eligible items text replaces the all clipped deals text only on the all
                // deals screen in sort test variant C.
                if (isAllDealsScreen == true && DealsUtils.isDealsSortAbTestVariantC())
                    BannerUtils.getString(R.string.view_eligible_items)
                else
                    BannerUtils.getString(R.string.all_clipped_deals)
            }
            isFreshPassBonusPath && isChallengeAchieved ->
                BannerUtils.getString(R.string.freshpass_bonus_path_cta_link)
            else -> ""
        }
    }

    // The "WS" check is case-sensitive. Those cards use imageUrl as is; all others go through the
    // CARD dimension, and a null URL becomes "" in both paths.
    fun dealImageUrl(): String {
        return if (type != null && type.equals("WS", false)) {
            imageUrl ?: ""
        } else
            OfferImageDimension.CARD.getImageUrl(imageUrl ?: "")
    }

    // Both dates are formatted up front, though only the "WS" and challenge cases use them.
    // Non-challenges, and any card on the clipped deal screen, format the expiry string instead.
    fun formattedExpirationDate(context: Context): String {
        val updatedEndDate = endDate?.let { getFormattedDate(it) }
        val updatedStartDate = startDate?.let { getFormattedDate(it) }
        return when {
            type != null && type.equals("WS", false) -> {
                String.format(context.getString(R.string.valid_through_format_string), updatedStartDate, updatedEndDate)
            }
            (!isChallenge && !isBehavioralChallenge) || isClippedDealScreen -> {
                DateConversionUtils.getDealExpiryDate(expiry, context)
            }
            else -> {
                String.format(context.getString(R.string.date_through_format_string), updatedStartDate, updatedEndDate)
            }
        }
    }

    // Same result as the context overload, using the app context from Settings.
    fun formattedExpirationDate(): String {
        return formattedExpirationDate(Settings.GetSingltone().appContext)
    }

    // Uses the same three cases as formattedExpirationDate, but the middle case builds the spoken
    // expiry announcement and strings come through BannerUtils.
    fun formattedExpirationDateADA(): String {
        val updatedEndDate = endDate?.let { getFormattedDate(it) }
        val updatedStartDate = startDate?.let { getFormattedDate(it) }
        return when {
            type != null && type.equals("WS", false) -> {
                String.format(BannerUtils.getString(R.string.valid_through_format_string), updatedStartDate, updatedEndDate)
            }
            (!isChallenge && !isBehavioralChallenge) || isClippedDealScreen -> {
                DateConversionUtils.expiryAnnouncement(expiry)
            }
            else -> {
                String.format(BannerUtils.getString(R.string.date_through_format_string), updatedStartDate, updatedEndDate)
            }
        }
    }

    // Skips null or empty parts and joins the rest with ". ": "A" and "B" give "A. B", only "B"
    // gives "B", and neither gives "".
    val celebratoryOfferDescription: String
        get() = listOfNotNull(
            ecomDescription?.takeIf { it.isNotNullOrEmpty() },
            description?.takeIf { it.isNotNullOrEmpty() })
            .joinToString(". ")
    // The search ignores case but the comparison after it does not, so only the exact spellings
    // pick a title. When both events are present, the one listed first wins.
    val celebratoryOfferTitle: String
        get() = when {
            events?.firstOrNull { it.equals("Birthday Treat", ignoreCase = true) || it.equals("Associate Offers", ignoreCase = true) } == "Birthday Treat" -> {
                BannerUtils.getString(R.string.birthday_offer_title)
            }
            events?.firstOrNull { it.equals("Birthday Treat", ignoreCase = true) || it.equals("Associate Offers", ignoreCase = true) } == "Associate Offers" -> {
                BannerUtils.getString(R.string.anniversary_offer_title)
            }
            else -> ""
        }
    // Uses exact, case-sensitive matching, unlike the search in celebratoryOfferTitle.
    val isCelebratoryCloseBtnVisible: Boolean get() =
            events?.contains("Birthday Treat") == true  || events?.contains("Associate Offers") == true
    // Appends the expiry after a space when there is one; otherwise only the label is shown.
    val celebratoryOfferExpiryDate: String get() =
        expiry?.takeIf { it.isNotNullOrEmpty() }?.let { BannerUtils.getString(R.string.offer_expires) + " " + it}
            ?: BannerUtils.getString(R.string.offer_expires)

    // Formats an epoch-millis string; bonus path deals use a shorter month/day pattern
    private fun getFormattedDate(dateString: String): String {
        // A string that is not a number returns "" before TimeUtil is called, and a null result
        // from TimeUtil also becomes "". Challenges get "MMM dd", all other cards "MM/dd/yy".
        return TimeUtil.getFormattedDate(
            dateString.toLongOrNull()
                ?: return "", if (isChallenge || isBehavioralChallenge) "MMM dd" else "MM/dd/yy"
        ) ?: ""
    }

    // Matches one digit, a hyphen and one digit, so in "10-12" it matches "0-1".
    private val descriptionRegex = Regex("[0-9]-[0-9]")

    // A null type counts as not "WS", so this returns true.
    fun notWeeklySpecialDeal(): Boolean {
        return !(type != null && type.equals("WS", false))
    }

    // Rewrites numeric ranges such as "1-2" in the description for screen readers
    fun descriptionProduct(): String {
        // Only the first match is used, but replace changes every copy of that matched text: in
        // "2-3 lb or 2-3 oz" both copies change, while in "1-2 or 3-4" only "1-2" changes. With no
        // match the original description is returned, and a null description gives "".
        return description?.let {  des ->
            descriptionRegex.find(des)?.let {
                des.replace(
                    oldValue = it.value,
                    newValue = it.value.replace(
                        oldValue = BannerUtils.getString(R.string.minus),
                        newValue = BannerUtils.getString(R.string.to))
                )
            }
        } ?: description ?: ""
    }

    // Reads expiry as MM/dd/yyyy and formats it as "MMMM dd" into the format string. A null expiry
    // returns the format string without filling it in.
    fun expiryAnnouncement(): String {
        return expiry?.let { expiry ->
            String.format(
                BannerUtils.getString(R.string.deal_reward_expire),
                TimeUtil.getFormattedDate(expiry, "MM/dd/yyyy", "MMMM dd")
            )
        } ?: BannerUtils.getString(R.string.deal_reward_expire)
    }

    // Reads the base card height dimension on each access and scales it for the current font
    // scale.
    val dealsCardMinHeight: Float get() {
        return FontScaleUtils.getDealsCardHeightWithFontScale(
            Settings.GetSingltone().appContext.resources.getDimension(R.dimen.all_deal_card_height)
        )
    }

    // Expiry is parsed as MM/dd/yyyy and checked for today, then one day away, then two. The count
    // is passed both to pick the plural form and as its format argument. Later dates or a null
    // expiry give "".
    val expiringSoonText: String get() {
        return expiry?.let {
            when {
                TimeUtil.isToday(it, "MM/dd/yyyy") -> {
                    BannerUtils.getString(R.string.Expires_today)
                }
                TimeUtil.checkDateIsTargetDate(it, "MM/dd/yyyy", 1) -> {
                    BannerUtils.getQuantityString(R.plurals.Expires_day_counts, 1,1)
                }
                TimeUtil.checkDateIsTargetDate(it, "MM/dd/yyyy", 2) -> {
                    BannerUtils.getQuantityString(R.plurals.Expires_day_counts, 2,2)
                }
                else -> {
                    ""
                }
            }
        } ?: ""
    }

    // True only in sort test variant B, on the all deals screen, for a card that is not a
    // challenge of either kind.
    val isDealsSortABTestVariantB  get()= DealsUtils.isDealsSortAbTestVariantB()
            && isAllDealsScreen == true
            && !isChallenge && !isBehavioralChallenge

    // Inner class, so each instance holds a reference to the DealUiModel that built it. Any color
    // or drawable not passed keeps its default.
    inner class DealsStyles(
        @ColorRes val textColorDealsPrice: Int = R.color.uma_primary_1,
        @ColorRes val textColorDealsName: Int = R.color.uma_primary_2,
        @ColorRes val clipButtonTextColor: Int = R.color.uma_primary_1,
        @DrawableRes val clipButtonDrawable: Int = R.drawable.bg_deal_clip_selector_bold_border,
        @ColorRes val eligibleProductTextColor: Int = R.color.uma_primary_1,
    )

}
