/*
 * Holds one game program's card data and derives its display values. Image URLs are built by
 * filling a string-resource template with the program code, and the tag colour, tag text, tag text
 * colour and call-to-action text all use the same precedence: DealsUtils.isDisableGamePlay first,
 * then an opted-in state, then a not-started default. Resources are read through BannerUtils or
 * the Settings singleton's app context, so these methods need that context to be ready.
 */
package com.gg.uma.feature.episodicgames.model

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.deals.DealsUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.TimeUtil
import java.io.Serializable

/**
 * Fields are all nullable or defaulted so a partial payload still builds; uiType defaults to the
 * games card layout for BaseUiModel consumers.
 */
data class GameCenterUIModel(
    val code: String? = null,
    val name: String? = null,
    val description: String? = null,
    val type: String? = null,
    val details: String? = null,
    val startDate: String?  = null,
    val endDate: String?  = null,
    val postProgLiveDate: String? = null,
    val optInStatus: Boolean? = false,
    val uiAttributes: UiAttributes? = null,
    val disclaimer: String? = null,
    val programCode: String? = null,
    val totalGamePoints: Int? = null,
    val sweepstakesEntries: Int?= null,
    val gameplaysUsed:Int? = null,
    val totalPrizesWon:Int? = null,
    val isGameStarted: Boolean = false,
    val participatingProductsUrl: String? = null,
    val disableGamePlay: Boolean? = false,
    override var uiType: Int = R.layout.viewholder_games_card_item

):  Serializable, BaseUiModel {

    /**
     * Fills the header template with "ABS", programCode and a suffix of "GC" for the games center
     * or "GDP" otherwise; a null programCode is formatted as the text "null".
     */
    fun gameHeaderImageUrl(isGamesCenter: Boolean): String{
        return if (isGamesCenter) {
            String.format(BannerUtils.getString(R.string.games_header_temp_url_asset_updated), "ABS", programCode, "GC")
        } else {
            String.format(BannerUtils.getString(R.string.games_header_temp_url_asset_updated), "ABS", programCode, "GDP")
        }
    }

    /**
     * Uses the same arguments as the header URL but with the logo template.
     */
    fun gameLogoImageUrl(isGamesCenter: Boolean): String{
        return if (isGamesCenter) {
            String.format(BannerUtils.getString(R.string.games_logo_temp_url_asset_updated), "ABS", programCode, "GC")
        } else {
            String.format(BannerUtils.getString(R.string.games_logo_temp_url_asset_updated), "ABS", programCode, "GDP")
        }
    }

    fun logoContentDescription(): String {
        return "$name logo"
    }

    /**
     * Reformats endDate from a millisecond ISO-style pattern to MM/dd/yyyy and inserts it into the
     * prize-ends template; with no endDate, the template is returned unformatted.
     */
    fun formattedExpiryDate(): String {
        return endDate?.let {
            String.format(
                BannerUtils.getString(R.string.game_prize_ends),
                TimeUtil.formattedGamesExpiryDate(it.toString(), "yyyy-MM-dd'T'HH:mm:ss.SSS", "MM/dd/yyyy")
            )
        } ?: BannerUtils.getString(R.string.game_prize_ends)
    }

    /**
     * Null points count as 0, so 0 or 1 gives the singular label and 2 or more the plural; missing
     * labels fall back to the built-in defaults.
     */
    fun getPointsNameByProgram(): String{
        return if ((totalGamePoints ?: 0) > 1){
            uiAttributes?.tokenLabelPlural ?: "Perk Points"
        }else{
            uiAttributes?.tokenLabelSingular ?: "Perk Point"
        }
    }

    /**
     * True only when programCode contains the episodic marker; a null code gives false.
     */
    fun programPointsBoardName(): Boolean{
        return (programCode?.contains("EPISODIC_GAMEPLAY")) ?: false

    }

    /**
     * The disabled check comes before opt-in, so an opted-in but disabled game still shows the
     * ended colour.
     */
    fun getTagColor(): Int {
        return if (DealsUtils.isDisableGamePlay(this))
            Settings.GetSingltone().getAppContext()
                .getColor(R.color.mto_modifier_option_color)
        else if (optInStatus == true )
            Settings.GetSingltone().getAppContext()
                .getColor(R.color.mto_required_success_txt_color)
        else
            Settings.GetSingltone().getAppContext()
                .getColor(R.color.mto_dismissible_banner_bg_color)
    }

    fun getTagText(): String {
        return if (DealsUtils.isDisableGamePlay(this))
            Settings.GetSingltone().getAppContext().getString(R.string.ended_str)
        else if (optInStatus == true )
            Settings.GetSingltone().getAppContext().getString(R.string.in_progress)
        else
            Settings.GetSingltone().getAppContext().getString(R.string.not_started)
    }


    /**
     * Both ended and in-progress tags use white text; only not-started differs.
     */
    fun getTagTextColor(): Int {
        return if (DealsUtils.isDisableGamePlay(this))
            Settings.GetSingltone().getAppContext()
                .getColor(R.color.uma_white)
        else if (optInStatus == true )
            Settings.GetSingltone().getAppContext()
                .getColor(R.color.uma_white)
        else
            Settings.GetSingltone().getAppContext()
                .getColor(R.color.games_not_started)
    }

    fun getCtaText(): String {
        return if (DealsUtils.isDisableGamePlay(this))
            Settings.GetSingltone().getAppContext().getString(R.string.games_centre_game_summary)
        else if (optInStatus == true )
            Settings.GetSingltone().getAppContext().getString(R.string.games_centre_resume_playing)
        else
            Settings.GetSingltone().getAppContext().getString(R.string.games_details_start_playing)
    }

    /**
     * Reads the flag directly rather than through DealsUtils; null or false keeps the CTA visible.
     */
    fun gameDetailsCTAVisibility() = this.disableGamePlay != true

}
