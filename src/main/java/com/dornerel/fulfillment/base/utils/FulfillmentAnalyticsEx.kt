/*
 * Sends screen-load and click events for the arrival flow to the core analytics library. The
 * constants name the actions, modal links and user messages that callers pass in. trackAction and
 * trackState each build a map of context variables and hand it to the imported core functions.
 * Both read DugArrivalRepository.settings for banner, channel, UMA flag, default entries and order
 * id. trackState records each page it reports as analyticsPreviousPage, and trackAction falls back
 * to that page when no screen is given, so an action reports the last page that trackState
 * recorded.
 */
package com.dornerel.fulfillment.base.utils

import com.obdaria.core.analytics.analytics.trackAction
import com.obdaria.core.analytics.analytics.trackState
import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository
import com.dornerel.fulfillment.dugarrival.utils.FulfillmentAnalyticsScreen

const val TRACK_ACTION_DUG_SWIPE_DOWN = "dug-notification-swipe-down"

const val TRACK_ACTION_ROKT_SHOP_NOW = "rokt|shop-now"

const val TRACK_ACTION_ROKT_NO_THANKS = "rokt|no-thanks"

const val ACTION_NAV_ADDRESS = "dug|nav-address"

const val SCREENLOAD = "screenLoad"

const val MODAL_VIEW = "modalView"

const val MODAL_CLICK = "modalClick"

const val SHARE_YOUR_LOCATION_ALLOW_WHILE_USING_CLICK =
    "dug-notification-share-your-location|allow-while-using"

const val MODAL_LINK_SHARE_YOUR_LOCATION =
    "dug-notification-share-your-location|view"
/**
 * This value ends in "| " and acts as a prefix: trackAction sends it joined with its value
 * argument under sf.usermessage instead of sf.modallink. For example, value "10:30" gives
 * "dug-notification-choose-arrival-time| 10:30".
 */
const val CHOOSE_ARRIVAL_TIME_MODAL_CLICK_VALUE =
    "dug-notification-choose-arrival-time| "

const val SHARE_YOUR_LOCATION_DO_NOT_ALLOW_CLICK =
    "dug-notification-share-your-location|dont-allow"

const val MODAL_LINK_NOT_LEAVING_FOR_STORE =
    "not-leaving-for-the-store-just-yet|view"

const val IM_ON_MY_WAY_CLICK = "not-leaving-for-the-store-just-yet|im-on-my-way"

const val ILL_COME_LATER_CLICK = "not-leaving-for-the-store-just-yet|ill-come-later"

const val ALTERNATE_PICKUP_PERSON_REMOVE =
    "cta:dug-notifications:alternate-pickup-person|button|remove-alternate-pickup-person"

const val DESCRIBE_YOUR_LOCATION_CONTINUE =
    "cta:dug-notifications:describe-your-location|button|continue"

const val DESCRIBE_YOUR_LOCATION_ENTER_SPOT_NUMBER =
    "cta:dug-notifications:describe-your-location|link|enter-parking-spot-number"

const val READY_TO_PICK_UP_IM_ON_THE_WAY =
    "cta:dug-notifications:ready-to-pick-up|button|im-on-my-way"

const val READY_TO_PICK_UP_IM_SOMEONE_ELSE_PICKING_UP =
    "cta:dug-notifications:alternate-pickup-person|button|some-one-else-picking-up"

const val READY_TO_PICK_UP_CHANGE_PICKUP_PERSON =
    "cta:dug-notifications:alternate-pickup-person|button|change-pickup-person"

const val WHEN_WILL_YOU_ARRIVE_CONTINUE = "cta:dug-notifications:when-will-you-arrive|button|continue"

const val WHEN_WILL_YOU_ARRIVE_CONTINUE_WITHOUT_TIME =
    "cta:dug-notifications:when-will-you-arrive|link|continue-without-time"

const val SPEED_UP_YOUR_PICKUP_CONTINUE_WITHOUT_SHARING =
    "cta:dug-notifications:speed-up-your-pickup|link|continue-without-sharing"

const val TELL_US_ABOUT_YOUR_VEHICLE_CONFIRM =
    "cta:dug-notifications:tell-us-about-your-vehicle|button|confirm"

const val USER_MESSAGE_CAR_PREFILLED = "dug-car-details-state|car-prefilled"
const val USER_MESSAGE_CAR_EMPTY_STATE = "dug-car-details-state|empty-state"

/**
 * Ends with a bar separator, unlike the complete state values around it.
 */
const val USER_MESSAGE_ETA_TIME = "dug-time|"

const val USER_MESSAGE_VEHICLE_DESCRIPTION = "dug-vehicle-description|"

const val USER_MESSAGE_PARKING_SPOT = "dug-parking-state|more-than-one-spot"
const val USER_MESSAGE_SINGLE_PARKING_SPOT = "dug-parking-state|one-spot"

const val ENTER_PARKING_SPOT_NUMBER_CONTINUE =
    "cta:dug-notifications:enter-parking-spot-number|button|continue"

const val ENTER_PARKING_SPOT_NUMBER_CANT_FIND_SPOT =
    "cta:dug-notifications:enter-parking-spot-number|link|cant-find-a-spot"

const val PARK_BY_PICKUP_SIGN_TELL_YOUR_PARKING_SPOT =
    "cta:dug-notifications:park-by-a-pickup-sign|button|tell-us-your-parking-spot"

const val PARK_BY_PICKUP_SIGN_CANT_FIND_SPOT =
    "cta:dug-notifications:park-by-a-pickup-sign|link|cant-find-a-spot"

const val PARK_NEAR_STORE_ENTRANCE_WHERE_YOU_PARKED =
    "cta:dug-notifications:park-near-the-store-entrance|button|tell-us-where-you-parked"

const val ANALYTICS_CLICK_ACTION_ORDER_DETAILS_ON_MY_WAY =
    "cta:orders:order-details|button|im-on-my-way"
const val ANALYTICS_CLICK_ACTION_ORDER_DETAILS_SHOW_CODE =
    "cta:orders:order-details|button|show-code"
const val ANALYTICS_CLICK_ACTION_ORDER_DETAILS_PICKING_UP =
    "cta:orders:order-details|button|im-picking-up"
const val ANALYTICS_CLICK_ACTION_ORDER_DETAILS_HELP_US_FIND_YOU =
    "cta:orders:order-details|button|help-us-find-you"
const val ANALYTICS_CLICK_ACTION_HOME_ON_MY_WAY =
    "cta:home:pickup-ready|button|wismo-im-on-my-way"
const val ANALYTICS_CLICK_ACTION_HOME_SHOW_CODE =
    "cta:home:store-notified|button|wismo-show-code"
const val ANALYTICS_CLICK_ACTION_HOME_HELP_US_FIND_YOU =
    "cta:home:on-the-way|button|wismo-help-us-find-you"

const val USER_MESSAGE_PARKING_SPOT_NUMBER = "dug-parking-spot|"

const val SHOW_CODE_INITIAL_STATE = "dug-show-code-state|initial"
const val SHOW_CODE_STATE_AFTER_WAIT = "dug-show-code-state|after-wait"

/**
 * Keys of the context map that is sent with every event; all carry the "sf." prefix.
 */
private const val SF_IMPRESSIONS = "sf.impressions"
private const val SF_ORDER_NUMBER = "sf.ordernumber"
private const val SF_MEDIAPLACEMENTS = "sf.mediaplacement"
private const val USER_MESSAGE_KEY = "sf.usermessage"
private const val USER_MESSAGES_KEY = "sf.usermessages"
private const val MODAL_LINK_KEY = "sf.modallink"
private const val CTA_ORDER_DETAILS_BUTTON = "cta:orders:order-details|button|"
private const val ACTION_KEY = "sf.action"

private const val PAGE_NAME_KEY = "sf.pageName"
private const val PREVIOUS_PAGE_NAME_KEY = "sf.previouspage"

private const val SUBSECTION_1_KEY = "sf.subsection1"
private const val SUBSECTION_2_KEY = "sf.subsection2"
private const val CHANNEL_KEY = "sf.channel"
private const val IS_UMA = "sf.uma"
private const val NAV_KEY = "sf.nav"
private const val SHOW_CODE = "show-code"
private const val HELP_US_FIND_YOU = "help-us-find-you"
private const val IAM_ON_MY_WAY = "im-on-my-way"

/**
 * Sends a click event whose map carries the action under sf.action. Its page name is the given
 * screen's page, or else the last page stored by trackState.
 */
fun trackAction(
    action: String,
    screen: FulfillmentAnalyticsScreen? = null,
    modalLink: String? = null,
    value: String? = null,
    mediaPlacement: String?=null

) {
    // With a screen whose page path is not null, this builds "appand:<banner>:<path>". Otherwise
    // it uses the stored previous page, which may be null.
    val previousPage =
        screen?.getPagePath()?.let { "appand:" + DugArrivalRepository.settings?.banner + ":" + screen.getPagePath() }
            ?: DugArrivalRepository.settings?.analyticsSettings?.analyticsPreviousPage

    // The common variables go in first, so the action, modal link and media placement entries set
    // below replace any default entries with the same keys.
    val map = HashMap<String, Any?>()
    map.putAll(
        getCommonContextVariables(previousPage)
    )
    map[ACTION_KEY] = action
    // Only the choose-arrival-time prefix goes to sf.usermessage with the value appended. Any
    // other non-null modal link goes to sf.modallink unchanged, and value is then ignored.
    if (modalLink != null) {
        if (modalLink == CHOOSE_ARRIVAL_TIME_MODAL_CLICK_VALUE) {
            map[USER_MESSAGE_KEY] = "$modalLink$value"
        } else {
            map[MODAL_LINK_KEY] = modalLink
        }
    }
    // A null or empty media placement adds no key at all.
    if (!mediaPlacement.isNullOrEmpty()) {
        map[SF_MEDIAPLACEMENTS] = mediaPlacement
    }

    // The second argument is a map, not a FulfillmentAnalyticsScreen, so this two-argument call
    // resolves to the imported core trackAction and not to this function.
    trackAction(action, map)
}

/**
 * Reports a screen load under the page name "appand:<banner>:<page path>". It then stores that
 * name as the previous page for later events.
 */
fun trackState(
    screen: FulfillmentAnalyticsScreen,
    nav: String? = null,
    userMessages: List<String?>? = null,
    impression: String? = null
) {
    val pagePath = screen.getPagePath()
    val currentPage = "appand:" + DugArrivalRepository.settings?.banner + ":" + pagePath
    val map = HashMap<String, Any?>()
    map.putAll(getCommonContextVariables(currentPage))
    // The second entry of screen.path becomes sf.subsection2. Its previous-page value is read
    // here, before the update below overwrites it.
    map.putAll(getTrackStateContextVariables(screen.path[1]))
    DugArrivalRepository.settings?.orderId?.let {
        map[SF_ORDER_NUMBER] = it
    }

    if (!userMessages.isNullOrEmpty()) {
        // Null entries are dropped and the rest are joined with commas, so [a, null, b] gives
        // "a,b". A list holding only nulls still sets an empty string.
        map[USER_MESSAGES_KEY] = userMessages?.filterNotNull()?.joinToString(",")
    }
    if (!impression.isNullOrEmpty()) {
        map[SF_IMPRESSIONS] = impression
    }
    nav?.let {
        map[NAV_KEY] = it
    }

    // This must run after the map is built, or sf.previouspage would equal the current page.
    // Without settings, nothing is stored.
    DugArrivalRepository.settings?.analyticsSettings?.let {
        it.analyticsPreviousPage = currentPage
    }
    trackState(currentPage, pagePath, map)
}

/**
 * Channel, page name and UMA flag may all be null when settings are absent. Entries from
 * defaultMap are added last and replace those three if their keys match.
 */
private fun getCommonContextVariables(state: String? = null): Map<String, Any?> {
    val map = mutableMapOf<String, Any?>(
        CHANNEL_KEY to DugArrivalRepository.settings?.analyticsSettings?.channel,
        PAGE_NAME_KEY to state,
        IS_UMA to DugArrivalRepository.settings?.isUMAEnabled
    )
    DugArrivalRepository.settings?.analyticsSettings?.defaultMap?.let {
        map.putAll(it)
    }
    return map
}

private fun getTrackStateContextVariables(
    subsection2: String?,
): Map<String, String?> {
    // Every screen load is tagged sf.action=screenLoad with a fixed subsection1 of
    // "dug-notifications".
    return mapOf(
        PREVIOUS_PAGE_NAME_KEY to DugArrivalRepository.settings?.analyticsSettings?.analyticsPreviousPage,
        ACTION_KEY to SCREENLOAD,
        SUBSECTION_1_KEY to "dug-notifications",
        SUBSECTION_2_KEY to subsection2
    )
}
