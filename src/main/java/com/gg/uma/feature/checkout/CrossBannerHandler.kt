/*
 * Builds the data for a cross-banner alert with up to three banner buttons and wires its
 * analytics. The public builder resolves banners, sends a view event, then picks each text through
 * private per-flow helpers. It also wraps the caller's click callbacks so that each tap is tracked
 * before the callback runs. Delivery fulfilment takes its own branch in the title, description and
 * analytics helpers. All logic sits in default interface methods; the public getModal* members are
 * the hooks an implementing class can override.
 */
package com.gg.uma.feature.checkout

import android.content.Context
import android.view.View
import android.widget.CompoundButton
import com.gg.uma.extension.TwoButtonAlertData
import com.gg.uma.extension.isAppInstalled
import com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import java.util.Locale

/**
 * Builds the cross banner popup shown for banner apps in the flows listed in [FlowType], e.g.
 *  1. Store details screen while making a call
 *  2. Home screen banner mismatch
 *  3. Switching stores
 *  4. Banner mismatch while editing an order
 */
interface CrossBannerHandler {
    /**
     * Selects which texts the alert shows. DEFAULT_FLOW and the two SNS values have no branch of
     * their own in any text helper and share the else branches, where the SNS values change only
     * the description.
     */
    enum class FlowType {
        DEFAULT_FLOW,
        SWITCH_STORES,
        LOCATION_PERMISSION,
        EDIT_ORDER_FLOW,
        HOME_MISMATCH_BANNER,
        STORE_DETAILS_PHONE_CALL,
        HOME_MISMATCH_BANNER_WITH_CHECKBOX,
        SNS_INTEGRATED_CNC_AR_STORE,
        SNS_INTEGRATED_CNC_AR_STORE_DELIVERY,
    }

    /**
     * Builds the full alert. Whenever bannerList is non-empty, the second value of its first pair
     * names the primary banner, not bannerName; the next two pairs add extra buttons. The
     * fulfilment type is worked out once and shared by the title, description, analytics and
     * negative tap. The view event is sent while building, so each call reports a view whether or
     * not the dialog is then shown.
     */
    fun getBannerMismatchAlertData(
        context: Context,
        bannerName: String,
        orderType: Int? = null,
        isMultiBanner: Boolean = false,
        bannerList: List<Pair<String, String>> = listOf(),
        positiveButtonClick: ((Any?) -> Unit),
        negativeButtonClick: ((Any?) -> Unit),
        checkBoxCheckedChangeListener: CompoundButton.OnCheckedChangeListener? = null,
        isAnalyticsEnabled: Boolean = true,
        flowType: FlowType = FlowType.DEFAULT_FLOW,
        customAnalyticsKeys: Map<DataKeys, Any> = mapOf(),
    ): TwoButtonAlertData {
        // Example: bannerList [(a, X), (b, Y)] gives primary X and secondary Y, while an empty
        // list falls back to bannerName.
        val primaryBannerName = bannerList.getOrNull(0)?.second ?: bannerName
        val banner = Banners.findByBannerName(context, primaryBannerName)

        // The secondary and tertiary banners are null when the list has fewer than two or three
        // pairs, which leaves the middle and bottom button texts null.
        val secondaryBanner =
            bannerList.getOrNull(1)?.second?.let { Banners.findByBannerName(context, it) }
        val tertiaryBanner =
            bannerList.getOrNull(2)?.second?.let { Banners.findByBannerName(context, it) }

        // displayName is a string resource id, resolved here once to the text used in the title,
        // description and positive button; umaPackageId drives every install check.
        val bannerDisplayName = context.getString(banner.displayName)
        val appPackage = banner.umaPackageId
        val fulfillment = getFulfillmentType(context, orderType)

        // This fires at build time, not on display. Passing isAnalyticsEnabled as false also turns
        // off tracking in both click actions.
        if (isAnalyticsEnabled)
            triggerAnalyticsForCrossBannerPopup(
                context,
                appPackage,
                fulfillment,
                bannerList,
                customAnalyticsKeys,
            )

        val title = getTitle(context, fulfillment, bannerDisplayName, flowType)
        val description =
            getDescription(context, appPackage, fulfillment, bannerDisplayName, flowType)
        val checkBoxText = getCheckBoxText(context, flowType)
        val positiveButtonText =
            getPositiveButtonText(
                context = context,
                appPackage = appPackage,
                fulfilment = fulfillment,
                selectedBanner = bannerDisplayName,
                flowType = flowType,
            )
        val negativeButtonText = getNegativeButtonText(context, fulfillment, flowType)
        val middleButtonText = secondaryBanner?.let { getMultiBannerSecondaryButtonText(context, it) }
        val bottomButtonText = tertiaryBanner?.let { getMultiBannerSecondaryButtonText(context, it) }

        // The arguments before multiBannerSecondButtonText are positional, so their order must
        // match TwoButtonAlertData; buttonList receives the raw pairs.
        return TwoButtonAlertData(
            title,
            description,
            positiveButtonText,
            positiveButtonClickAction(
                context,
                appPackage,
                positiveButtonClick,
                isAnalyticsEnabled,
                customAnalyticsKeys,
            ),
            negativeButtonText,
            negativeButtonClickAction(
                context,
                appPackage,
                negativeButtonClick,
                fulfillment,
                isAnalyticsEnabled,
                customAnalyticsKeys,
            ),
            checkBoxText,
            checkBoxCheckedChangeListener,
            multiBannerSecondButtonText = middleButtonText,
            multiBannerThirdButtonText = bottomButtonText,
            buttonList = bannerList,
            crossBannerMode = 0,
            customAnalyticsKeys = customAnalyticsKeys,
        )
    }

    /**
     * In the default and SNS flows, delivery titles the alert with the current app banner's host
     * name capitalized. Other fulfilments use the capitalized fulfilment word and the selected
     * banner; for example, pickup and banner X give the mismatch title formatted with Pickup and
     * X.
     */
    private fun getTitle(
        context: Context,
        fulfilment: String,
        selectedBanner: String,
        flowType: FlowType = FlowType.DEFAULT_FLOW,
    ): String {
        return when (flowType) {
            FlowType.EDIT_ORDER_FLOW ->
                context.getString(R.string.edit_order_on_banner_app_title, selectedBanner)
            FlowType.SWITCH_STORES -> context.getString(R.string.switch_store_title)
            FlowType.LOCATION_PERMISSION ->
                context.getString(R.string.location_permission_banner_title, selectedBanner)
            FlowType.HOME_MISMATCH_BANNER ->
                context.getString(R.string.checkout_home_screen_banner_mismatch_title, selectedBanner)
            FlowType.HOME_MISMATCH_BANNER_WITH_CHECKBOX ->
                context.getString(R.string.ism_home_screen_banner_mismatch_title, selectedBanner)
            FlowType.STORE_DETAILS_PHONE_CALL ->
                context.getString(R.string.store_details_phone_call_permission_banner_title, selectedBanner)
            else -> {
                if (isDeliveryMultiBannerEnabled(fulfilment)) {
                    context.getString(
                        R.string.safeway_unable_to_deliver_to_your_updated_address,
                        Settings.GetSingltone().getAppBanner().hostName.capitalize(),
                    )
                } else {
                    context.getString(
                        R.string.checkout_banner_mismatch_title,
                        fulfilment.capitalize(),
                        selectedBanner,
                    )
                }
            }
        }
    }

    /**
     * Picks the message body. Every install check here runs at build time: an installed target app
     * picks the open-app wording, otherwise the download wording.
     */
    private fun getDescription(
        context: Context,
        appPackage: String,
        fulfilment: String,
        selectedBanner: String,
        flowType: FlowType = FlowType.DEFAULT_FLOW,
    ): String {
        return when (flowType) {
            // The edit-order message embeds the open word or the download word first, then the
            // banner name.
            FlowType.EDIT_ORDER_FLOW ->
                context.getString(
                    R.string.edit_order_on_banner_app_description,
                    if (context.isAppInstalled(appPackage)) {
                        context.getString(com.dornerel.andztp.R.string.open)
                    } else {
                        context.getString(R.string.download)
                    },
                    selectedBanner,
                )
            FlowType.SWITCH_STORES -> context.getString(R.string.switch_store_description)
            FlowType.LOCATION_PERMISSION ->
                context.getString(R.string.location_permission_banner_message, selectedBanner)
            // HOME_MISMATCH_BANNER and its checkbox variant produce the same message; only their
            // titles and checkbox text differ.
            FlowType.HOME_MISMATCH_BANNER ->
                context.getString(
                    if (context.isAppInstalled(appPackage)) {
                        R.string.checkout_home_screen_banner_mismatch_open_app_message
                    } else {
                        R.string.checkout_home_screen_banner_mismatch_message
                    },
                    selectedBanner,
                )
            FlowType.HOME_MISMATCH_BANNER_WITH_CHECKBOX ->
                context.getString(
                    if (context.isAppInstalled(appPackage)) {
                        R.string.checkout_home_screen_banner_mismatch_open_app_message
                    } else {
                        R.string.checkout_home_screen_banner_mismatch_message
                    },
                    selectedBanner,
                )
            FlowType.STORE_DETAILS_PHONE_CALL ->
                context.getString(R.string.store_details_phone_call_permission_banner_message, selectedBanner)
            else -> {
                // Delivery ignores install state and the selected banner, and only the SNS
                // delivery flow gets a message of its own.
                if (isDeliveryMultiBannerEnabled(fulfilment)) {
                    if (flowType == FlowType.SNS_INTEGRATED_CNC_AR_STORE_DELIVERY) {
                        context.getString(R.string.checkout_banner_open_or_download_message_sns)
                    } else {
                        context.getString(R.string.checkout_banner_open_or_download_message)
                    }
                } else {
                    // For other fulfilments, the fulfilment word is lowercased with the default
                    // locale and passed with the banner name, for example pickup and X. The two
                    // SNS flows swap in their own pair of resources.
                    if (flowType == FlowType.SNS_INTEGRATED_CNC_AR_STORE || flowType == FlowType.SNS_INTEGRATED_CNC_AR_STORE_DELIVERY) {
                        context.getString(
                            if (context.isAppInstalled(appPackage)) {
                                R.string.sns_checkout_banner_mismatch_open_app_message
                            } else {
                                R.string.sns_checkout_banner_mismatch_message
                            },
                            fulfilment.lowercase(Locale.getDefault()),
                            selectedBanner,
                        )
                    } else {
                        context.getString(
                            if (context.isAppInstalled(appPackage)) {
                                R.string.checkout_banner_mismatch_open_app_message
                            } else {
                                R.string.checkout_banner_mismatch_message
                            },
                            fulfilment.lowercase(Locale.getDefault()),
                            selectedBanner,
                        )
                    }
                }
            }
        }
    }

    /**
     * Only the checkbox variant of the home mismatch flow gets a label; every other flow gets an
     * empty string.
     */
    private fun getCheckBoxText(
        context: Context,
        flowType: FlowType = FlowType.DEFAULT_FLOW,
    ): String {
        return when (flowType) {
            FlowType.HOME_MISMATCH_BANNER_WITH_CHECKBOX -> {
                context.getString(R.string.dont_ask_again)
            }
            else -> ""
        }
    }

    /**
     * The two permission flows point to settings and SWITCH_STORES to switching stores. All other
     * flows offer to open or download the selected banner's app, depending on whether its package
     * is installed.
     */
    private fun getPositiveButtonText(
        context: Context,
        appPackage: String,
        fulfilment: String,
        selectedBanner: String,
        flowType: FlowType = FlowType.DEFAULT_FLOW,
    ): String {
        return when (flowType) {
            FlowType.LOCATION_PERMISSION -> {
                context.getString(R.string.go_to_settings)
            }
            FlowType.STORE_DETAILS_PHONE_CALL -> {
                context.getString(R.string.go_to_settings)
            }
            FlowType.SWITCH_STORES -> {
                context.getString(R.string.switch_stores)
            }
            else -> {
                context.getString(
                    if (context.isAppInstalled(appPackage)) {
                        R.string.open_app
                    } else {
                        R.string.download_app
                    },
                    selectedBanner,
                )
            }
        }
    }

    /**
     * Only the two permission flows get the no-thanks label; every other flow, SWITCH_STORES
     * included, gets the maybe-later label.
     */
    private fun getNegativeButtonText(
        context: Context,
        fulfilment: String,
        flowType: FlowType = FlowType.DEFAULT_FLOW,
    ): String {
        return when (flowType) {
            FlowType.LOCATION_PERMISSION -> {
                context.getString(R.string.no_thanks)
            }
            FlowType.STORE_DETAILS_PHONE_CALL -> {
                context.getString(R.string.no_thanks)
            }
            FlowType.SWITCH_STORES -> {
                context.getString(R.string.may_be_later)
            }
            else -> {
                context.getString(R.string.may_be_later)
            }
        }
    }

    /**
     * Builds the open-or-download label for an extra banner button, checked against that banner's
     * own package and named with its display name.
     */
    private fun getMultiBannerSecondaryButtonText(
        context: Context,
        banner: Banners,
        flowType: FlowType = FlowType.DEFAULT_FLOW,
    ): String {
        return context.getString(
            if (context.isAppInstalled(banner.umaPackageId)) {
                R.string.open_app
            } else {
                R.string.download_app
            },
            context.getString(banner.displayName),
        )
    }

    /**
     * This is an exact, case-sensitive match; the preference fallback in getFulfillmentType
     * returns this lowercase word for every value other than 3 and 6.
     */
    private fun isDeliveryMultiBannerEnabled(fulfilment: String) =
        fulfilment == "delivery"

    /**
     * A non-null, non-zero orderType is mapped through SlotSelectorViewModel.OrderType, so zero
     * counts the same as no order type.
     */
    private fun getFulfillmentType(context: Context, orderType: Int? = null): String {
        return if (orderType != null && orderType != 0) {
            SlotSelectorViewModel.OrderType.fromCode(orderType).displayText
        } else {
            // Falls back to the stored delivery preference when no order type is given
            when (DeliveryTypePreferences(context).getSelectedDeliveryPreferenceType()) {
                // Example: with no orderType, a stored preference of 6 yields pickup and a
                // preference of 1 yields delivery.
                3 -> "instore"
                6 -> "pickup"
                else -> "delivery"
            }
        }
    }

    /**
     * Wraps the dismiss callback. With analytics on, delivery always tracks a maybe-later modal
     * click. Other fulfilments track a cancel click only when the target app is installed at tap
     * time, so a dismiss with the app not installed sends nothing. The caller's callback then runs
     * with the tapped view's tag, even when tracking is off.
     */
    private fun negativeButtonClickAction(
        context: Context,
        appPackage: String,
        negativeButtonClick: ((Any?) -> Unit),
        fulfilment: String,
        isAnalyticsEnabled: Boolean = true,
        customAnalyticsKeys: Map<DataKeys, Any> = mapOf(),
    ): View.OnClickListener {
        return View.OnClickListener {
            if (isAnalyticsEnabled) {
                if (isDeliveryMultiBannerEnabled(fulfilment)) {
                    AdobeAnalytics.trackAction(
                        "modalClick",
                        AnalyticsReporter.mapWith(
                            DataKeys.MODAL_VIEW,
                            "cross-banner|maybe-later",
                        )
                            .apply { putAll(customAnalyticsKeys) },
                    )
                } else {
                    if (context.isAppInstalled(appPackage)) {
                        AdobeAnalytics.trackAction(
                            getModalClickAction(),
                            AnalyticsReporter.mapWith(
                                DataKeys.MODAL_VIEW,
                                getModalCancelValue(),
                            ).apply { putAll(customAnalyticsKeys) },
                        )
                    }
                }
            }
            negativeButtonClick.invoke(it.tag)
        }
    }

    /**
     * Wraps the primary callback. With analytics on, the install state at tap time chooses the
     * open or the download value, whatever the fulfilment; the callback then receives the tapped
     * view's tag.
     */
    private fun positiveButtonClickAction(
        context: Context,
        appPackage: String,
        positiveButtonClick: ((Any?) -> Unit),
        isAnalyticsEnabled: Boolean = true,
        customAnalyticsKeys: Map<DataKeys, Any> = mapOf(),
    ): View.OnClickListener {
        return View.OnClickListener {
            if (isAnalyticsEnabled) {
                if (context.isAppInstalled(appPackage)) {
                    AdobeAnalytics.trackAction(
                        getModalClickAction(),
                        AnalyticsReporter.mapWith(
                            DataKeys.MODAL_VIEW,
                            getModalOpenValue(),
                        ).apply { putAll(customAnalyticsKeys) },
                    )
                } else {
                    AdobeAnalytics.trackAction(
                        getModalClickAction(),
                        AnalyticsReporter.mapWith(
                            DataKeys.MODAL_VIEW,
                            getModalDownloadValue(),
                        ).apply { putAll(customAnalyticsKeys) },
                    )
                }
            }
            positiveButtonClick.invoke(it.tag)
        }
    }

    /**
     * Sends the view event. Delivery sends a fixed modalView action whose map holds the modal view
     * value and a user message naming every banner in bannerList; other fulfilments use the
     * getModal* hooks. Custom keys are added last on both paths, so they replace any entry with
     * the same key.
     */
    private fun triggerAnalyticsForCrossBannerPopup(
        context: Context,
        appPackage: String,
        fulfilmentType: String,
        bannerList: List<Pair<String, String>> = emptyList(),
        customAnalyticsKeys: Map<DataKeys, Any> = mapOf(),
    ) {
        if (isDeliveryMultiBannerEnabled(fulfilmentType)) {
            val dataMap = HashMap<DataKeys, Any>().apply {
                // With an empty list, the delivery event carries only the custom keys.
                if (bannerList.isNotEmpty()) {
                    val isAppInstalled = context.isAppInstalled(appPackage)

                    put(
                        DataKeys.MODAL_VIEW,
                        "cross-banner|view",
                    )

                    // The primary app's install state alone picks the open or download prefix for
                    // all banners. Example: display names Alpha and Beta with the primary app not
                    // installed give cross-banner|download:alpha,beta.
                    put(
                        DataKeys.USER_MESSAGES,
                        if (isAppInstalled)
                            "cross-banner|open:" +
                                bannerList.joinToString(",") {
                                    context.getString(Banners.findByBannerName(context, it.second).displayName)
                                        .lowercase(
                                            Locale.US,
                                        )
                                }
                        else
                            "cross-banner|download:" +
                                bannerList.joinToString(",") {
                                    context.getString(Banners.findByBannerName(context, it.second).displayName)
                                        .lowercase(
                                            Locale.US,
                                        )
                                },
                    )
                }
            }.apply {
                putAll(customAnalyticsKeys)
            }
            AdobeAnalytics.trackAction(
                "modalView",
                dataMap,
            )
        } else {
            AdobeAnalytics.trackAction(
                getModalViewAction(),
                AnalyticsReporter.mapWith(
                    DataKeys.MODAL_VIEW,
                    getModalViewValue(),
                ).apply { putAll(customAnalyticsKeys) },
            )
        }
    }

    /**
     * Unlike the private helpers, these are public, so an implementing class can override them.
     * They supply the action name and value for the non-delivery view event, every primary tap and
     * non-delivery dismiss taps.
     */
    fun getModalViewAction() = ""
    fun getModalViewValue() = ""
    fun getModalClickAction() = ""
    fun getModalCancelValue() = ""
    fun getModalOpenValue() = ""
    fun getModalDownloadValue() = ""

    /**
     * The banner mismatch dialog in the form whose actions take the tapped view's tag; a null tag
     * reaches them as Unit. bypassHashCheck is taken for callers that pass it: this dialog makes
     * no hash check.
     */
    fun getBannerMismatchAlertData(
        context: Context,
        bannerName: String,
        onMakeItTheMainBannerAction: (Any) -> Unit,
        onDismissALertAction: (Any) -> Unit,
        bypassHashCheck: Boolean = false,
        flowType: FlowType = FlowType.DEFAULT_FLOW,
    ): TwoButtonAlertData =
        getBannerMismatchAlertData(
            context = context,
            bannerName = bannerName,
            positiveButtonClick = { onMakeItTheMainBannerAction(it ?: Unit) },
            negativeButtonClick = { onDismissALertAction(it ?: Unit) },
            flowType = flowType,
        )
}
