/*
 * Builds the home tab header from two observed LiveData values. It either shows the in-store
 * greeting header or a PDSHomeHeader for pickup, in-store or delivery shopping. For the shopping
 * header, one `when` over the shopping mode fills in local strings and flags: title, subtitle,
 * spoken subtitle, CTA text, CTA label and flash state. These are passed to PDSHomeHeader together
 * with click callbacks that navigate through the fragment. Outside in-store mode, nothing is drawn
 * until shoppingModeUiDataLiveData holds a value.
 */
package com.dornerel.mcommerce.android.ui.compose.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalContext
import com.gg.uma.constants.Constants
import com.gg.uma.extension.replaceMinsToMinutes
import com.gg.uma.extension.replaceMinutesToMins
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel
import com.dornerel.coreui.pantry.components.header.PDSHomeHeader
import com.dornerel.coreui.pantry.components.header.legacy.L1HeaderViewComponent
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.ui.compose.toAnnotatedString
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.pharmacy.util.isNotNullOrEmpty

/**
 * The fragment may be null, and then both header clicks do nothing.
 * isFlashRedesignOnHomePageEnabled decides between the redesigned flash layout (time moved into
 * ctaTextContentDescription) and the older layout that shows the flash icon.
 */
@Composable
fun HomeTabHeaderView(
    homeViewModel: HomeViewModel,
    fragment: HomeFragment?,
    isFlashRedesignOnHomePageEnabled: Boolean
) {
    // observeAsState yields null until each LiveData has emitted, and it recomposes this header on
    // every later emission.
    val homeGreetingMsg = homeViewModel.homeGreetingMsg.observeAsState()
    val shoppingModeUiModel = homeViewModel.shoppingModeUiDataLiveData.observeAsState()

    // When the view model reports isInIsm, the shopping mode model is not read at all and only the
    // greeting is shown.
    if (homeViewModel.isInIsm()) {

        // The same greeting feeds both the visible title and the heading description, so a null
        // greeting gives a header with neither.
        L1HeaderViewComponent(
            title = homeGreetingMsg.value?.toAnnotatedString(),
            headingContentDescription = homeGreetingMsg.value?.toAnnotatedString()?.toString(),
            isInStoreMode = true,
        )
    } else {
        // shopping section
        shoppingModeUiModel.value?.let {
            // These defaults survive for any branch that does not overwrite them: the in-store
            // branch keeps an empty CTA text, and every branch without a reserved slot keeps the
            // "select" action label.
            var shoppingModeHeaderText = ""
            var shoppingModeHeaderAction = LocalContext.current.resources.getString(R.string.select)

            // The CTA text starts as an empty string rather than null because the pickup
            // reserved-slot path appends the slot with +=. On the older layout that yields just
            // the slot, and on the redesign it yields the "at" string, a space, then the slot.
            var timeSlotAction: String? = ""
            var timeSlotText: String? = ""
            var timeSlotDescription = ""
            // flashTimeText stays null except on redesigned flash paths, so the CTA gets a spoken
            // time description only there.
            var flashTimeText: String? = null
            // The two flags are mutually exclusive: showWhatIsFlash is set only on older-layout
            // flash paths, and isFlashSlot only on redesigned ones.
            var showWhatIsFlash = false
            var isFlashSlot = false
            // Only pickup and in-store are matched explicitly, so any other mode value falls into
            // the delivery branch.
            when (it.shoppingMode) {
                Constants.ShoppingMode.PICKUP.mode -> {
                    val fromSymbol = LocalContext.current.resources.getString(R.string.from)
                    shoppingModeHeaderText = Constants.ShoppingMode.PICKUP.mode
                    // Each mode with time slots has three cases: a slot is reserved, no slot but
                    // flash is offered, or neither (plain reserve prompt).
                    if (it.timeSlot.isNotNullOrEmpty()) {
                        // A selected flash slot counts only when the checkout-by text is present,
                        // and the non-null !! reads of displayCheckoutByTimeTS below depend on
                        // this check.
                        if (it.isFlashSlotSelected == true && it.displayCheckoutByTimeTS != null) {
                            if (isFlashRedesignOnHomePageEnabled) {
                                timeSlotText = it.formattedAddress()
                                timeSlotDescription =
                                    "$shoppingModeHeaderText $fromSymbol $timeSlotText"
                                timeSlotAction =
                                    "${LocalContext.current.resources.getString(R.string.at)} "
                                flashTimeText = LocalContext.current.resources.getString(
                                    R.string.flash_pickup_time_at,
                                    it.timeSlot
                                )
                                isFlashSlot = true
                            } else {
                                // Line breaks in the checkout-by text are turned into spaces so it
                                // fits the single-line subtitle and reads as one phrase.
                                timeSlotText = it.displayCheckoutByTimeTS!!.replace("\n", " ")
                                timeSlotDescription = "$shoppingModeHeaderText $timeSlotText"
                                showWhatIsFlash = true
                            }
                        } else {
                            timeSlotText = it.formattedAddress()
                            timeSlotDescription =
                                "$shoppingModeHeaderText $fromSymbol $timeSlotText"
                        }
                        timeSlotAction += it.timeSlot
                        // Only a reserved slot switches the CTA click label from "select" to
                        // "change".
                        shoppingModeHeaderAction =
                            LocalContext.current.resources.getString(R.string.change_text)
                    } else if (it.isFlashDUGSlotAvailable == true) {
                        if (isFlashRedesignOnHomePageEnabled) {
                            // The visible CTA uses the copy after replaceMinutesToMins, while the
                            // spoken flash time converts it back with replaceMinsToMinutes, so
                            // display and description use different wording of the same copy.
                            timeSlotAction = it.flashCopyForUnReservedTime?.replaceMinutesToMins()
                            timeSlotText = it.formattedAddress()
                            timeSlotDescription = "$shoppingModeHeaderText $fromSymbol $timeSlotText"
                            flashTimeText = LocalContext.current.resources.getString(
                                R.string.flash_pickup_time,
                                timeSlotAction?.replaceMinsToMinutes()
                            )
                            isFlashSlot = true
                        } else {
                            // On the older layout the flash copy becomes the subtitle itself, and
                            // the CTA falls back to "reserve time".
                            timeSlotText = it.flashCopyForUnReservedTime?.replaceMinutesToMins()
                            timeSlotAction =
                                LocalContext.current.resources.getString(R.string.reserve_time)
                            timeSlotDescription = "$shoppingModeHeaderText ${
                                timeSlotText?.replaceMinsToMinutes()
                            }"
                            showWhatIsFlash = true
                        }
                    } else {
                        // No reserved slot and no flash offer: the subtitle shows the address and
                        // the CTA asks the user to reserve a time.
                        timeSlotText = it.formattedAddress()
                        timeSlotAction =
                            LocalContext.current.resources.getString(R.string.reserve_time)
                        timeSlotDescription = "$shoppingModeHeaderText $fromSymbol $timeSlotText"
                    }
                }

                // In-store mode has no time slot handling, so the CTA text stays empty and the
                // header title comes from a string resource rather than the mode constant.
                Constants.ShoppingMode.IN_STORE.mode -> {
                    shoppingModeHeaderText =
                        LocalContext.current.resources.getString(R.string.storefulfillment_instore)
                    timeSlotText = it.formattedAddress()
                    timeSlotDescription =
                        "$shoppingModeHeaderText ${
                            LocalContext.current.resources.getString(
                                R.string.selected_address
                            )
                        } $timeSlotText"
                }

                else -> {
                    // The title is the delivery constant for every mode that reaches this branch,
                    // whatever its actual value.
                    shoppingModeHeaderText = Constants.ShoppingMode.DELIVERY.mode
                    val toSymbol = LocalContext.current.resources.getString(R.string.to)
                    if (it.timeSlot.isNotNullOrEmpty()) {
                        if (it.isFlashSlotSelected == true && it.displayCheckoutByTimeTS != null) {
                            if (isFlashRedesignOnHomePageEnabled) {
                                // showDeliveryAddress chooses between the full address and only
                                // the zip code. The zip variant appends the zip_code string to the
                                // description so it is spoken as a zip code.
                                if (it.showDeliveryAddress) {
                                    timeSlotText = it.myAddress
                                    timeSlotDescription = "$shoppingModeHeaderText $toSymbol $timeSlotText"
                                } else {
                                    timeSlotText = it.zipCode
                                    timeSlotDescription =
                                        "$shoppingModeHeaderText $toSymbol $timeSlotText ${
                                            LocalContext.current.resources.getString(
                                                R.string.zip_code
                                            )
                                        }"
                                }
                                // the time slot is a range separated by a hyphen
                                val timeSlots = it.timeSlot?.split("\u2010")
                                flashTimeText = timeSlots?.let { slots ->
                                    LocalContext.current.resources.getString(
                                        R.string.flash_delivery_time_between,
                                        slots.getOrNull(0),
                                        slots.getOrNull(1)
                                    )
                                }
                                isFlashSlot = true
                            } else {
                                // Same older-layout handling as pickup: the flattened checkout-by
                                // text replaces the address in the subtitle.
                                timeSlotText = it.displayCheckoutByTimeTS!!.replace("\n", " ")
                                timeSlotDescription = "$shoppingModeHeaderText $timeSlotText"
                                showWhatIsFlash = true
                            }
                        } else {
                            if (it.showDeliveryAddress) {
                                timeSlotText = it.myAddress
                                timeSlotDescription = "$shoppingModeHeaderText $toSymbol $timeSlotText"
                            } else {
                                timeSlotText = it.zipCode
                                timeSlotDescription =
                                    "$shoppingModeHeaderText $toSymbol $timeSlotText ${
                                        LocalContext.current.resources.getString(R.string.zip_code)
                                    }"
                            }
                        }
                        // Unlike pickup, delivery uses the slot itself as CTA text with no prefix,
                        // on both layouts.
                        timeSlotAction = it.timeSlot
                        shoppingModeHeaderAction =
                            LocalContext.current.resources.getString(R.string.change_text)
                    } else if (it.isFlashSlotAvailable == true) {
                        if (isFlashRedesignOnHomePageEnabled) {
                            timeSlotText = if (it.showDeliveryAddress) {
                                it.myAddress
                            } else {
                                it.zipCode
                            }
                            // The CTA shows the shortened flash copy, and the spoken time is built
                            // from the copy converted back.
                            timeSlotAction = it.flashCopyForUnReservedTime?.replaceMinutesToMins()
                            timeSlotDescription = "$shoppingModeHeaderText $toSymbol $timeSlotText"
                            flashTimeText = LocalContext.current.resources.getString(
                                R.string.flash_delivery_time,
                                timeSlotAction?.replaceMinsToMinutes()
                            )
                            isFlashSlot = true
                        } else {
                            timeSlotText = it.flashCopyForUnReservedTime?.replaceMinutesToMins()
                            timeSlotAction =
                                LocalContext.current.resources.getString(R.string.reserve_time)
                            timeSlotDescription = "$shoppingModeHeaderText ${
                                timeSlotText?.replaceMinsToMinutes()
                            }"
                            showWhatIsFlash = true
                        }

                    } else {
                        if (it.showDeliveryAddress) {
                            timeSlotText = it.myAddress
                            timeSlotDescription = "$shoppingModeHeaderText $toSymbol $timeSlotText"
                        } else {
                            timeSlotText = it.zipCode
                            timeSlotDescription =
                                "$shoppingModeHeaderText $toSymbol $timeSlotText ${
                                    LocalContext.current.resources.getString(R.string.zip_code)
                                }"
                        }

                        // Without a slot or flash offer, delivery shows only the address or zip
                        // and a reserve prompt.
                        timeSlotAction =
                            LocalContext.current.resources.getString(R.string.reserve_time)
                    }
                }
            }

            // Load strings using LocalContext
            val arrowDescription =
                LocalContext.current.getString(R.string.home_header_down_arrow_description)
            // Both callbacks capture the current shopping model so navigation receives the model
            // that produced this header; the safe call makes them no-ops without a fragment.
            val onChangeClick: () -> Unit = { fragment?.navigateToChangeShoppingMode(it) }
            val onReserveClick: () -> Unit = { fragment?.navigateToReserveTime(it) }
            // The icon depends only on the flag, not on whether a flash slot applies;
            // PDSHomeHeader gets separate flags for whether to use it.
            val flashIcon = if (isFlashRedesignOnHomePageEnabled) R.drawable.ic_flash_v2 else R.drawable.ic_flash
            // The login state is read from preferences on every recomposition. The redesigned
            // flash look needs both a flash slot on this path and the feature flag.
            PDSHomeHeader(
                dropDownIcon = R.drawable.ic_uma_arrow_down,
                dropDownIconContentDescription = arrowDescription,
                dropDownIconOnClick = onChangeClick,
                title = shoppingModeHeaderText,
                titleColor = R.color.uma_primary_1,
                subTitle = timeSlotText,
                subTitleContentDescription = timeSlotDescription,
                ctaText = timeSlotAction,
                ctaTextOnClick = onReserveClick,
                ctaTextOnClickLabel = shoppingModeHeaderAction,
                ctaTextContentDescription = flashTimeText,
                showFlashIcon = showWhatIsFlash,
                flashIcon = flashIcon,
                isLoggedIn = LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn,
                isFlashRedesign = isFlashSlot && isFlashRedesignOnHomePageEnabled
            )
        }
    }
}
