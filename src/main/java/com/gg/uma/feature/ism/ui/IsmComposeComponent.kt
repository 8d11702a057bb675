/*
 * Builds the Compose UI for the store-mode screen: a header with the store label, address, open or
 * closed status and exit button, a search bar with scanner and cart shortcuts, a service hub
 * strip, the main and bottom sections, a Wi-Fi bottom sheet, a welcome overlay and a store
 * navigation tile. Screen data comes from IsmViewModel LiveData observed as state, and the header,
 * main and bottom sections draw nothing until uiDimensions holds a value. User taps never act
 * directly; each becomes an IsmClickAction passed to one caller-supplied callback. Most taps go
 * through rememberDebouncedOnClickListener, which ignores repeat taps within a second.
 */
package com.gg.uma.feature.ism.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gg.uma.feature.ism.ui.dimension.IsmHomeScreenDimensionGenerator
import com.gg.uma.feature.ism.viewmodel.IsmViewModel
import com.dornerel.coreui.components.GlobalSearch
import com.dornerel.coreui.pantry.components.button.CartIconButton
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import compose.PDSGlobal
import compose.PDSTheme
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import com.gg.uma.feature.ism.model.IsmWifiBottomSheetUIData
import com.dornerel.coreui.pantry.components.button.PDSButton
import com.dornerel.coreui.pantry.components.button.PDSButtonColor
import com.dornerel.coreui.pantry.components.button.PDSButtonSize
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.button.PDSIconButton
import com.dornerel.coreui.pantry.components.heading.HeadingToken
import com.dornerel.coreui.pantry.components.heading.PDSHeading
import com.dornerel.coreui.pantry.components.text.PDSText
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.em
import com.gg.uma.feature.ism.ui.dimension.IsmDimensions
import com.dornerel.coreui.pantry.theme.FontFamily
import androidx.compose.ui.text.style.TextDecoration
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import com.gg.uma.feature.ism.model.ServiceHubItem
import androidx.constraintlayout.compose.ConstraintLayout
import com.dornerel.coreui.pantry.components.image.PDSImage
import androidx.compose.material.Card
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue

/**
 * ARGB color literal with the same value that WelcomeUi passes to Color for its background.
 */
private val welcomeUiBGColor = 0xCE2A2928
/**
 * Edge length of the square store-mode image drawn by WelcomeUi.
 */
private val size_127 = 127.dp

/**
 * Header for store mode. The store label, address and timings sit beside the exit button, with the
 * search field and optional cart button below, then the service hub. Every tap here is reported to
 * onClick as an IsmClickAction, mostly through the one-second debounce. Nothing is emitted until
 * uiDimensions has a value, because every spacing and height below is read from it.
 */
@Composable
fun HeaderContent(
    onClick: (IsmClickAction) -> Unit = {},
    model: IsmViewModel = viewModel()
) {
    // Observe LiveData from ViewModel as Compose state
    val dimensions by model.uiDimensions.observeAsState()

    // Return early if dimensions is not available
    val currentDimensions = dimensions ?: return

    // Observed so the header recomposes when the hub list changes; only its emptiness is checked
    // below.
    val serviceHubItems by model.serviceHubItemData.observeAsState()
    // Holds two components, destructured below as the badge text and the cart icon.
    val cartCount by model.cartTotalCount.observeAsState()

    // Surface and outer Column both wrap content height, so the header is only as tall as its rows
    // and spacers.
    Surface (modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
    ){
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // Top padding adds statusBarOffset only when isAndroidQOrBelow is true, otherwise
            // space0. For example, topPadding 16dp with statusBarOffset 24dp gives 40dp on those
            // versions and 16dp elsewhere.
            Column(
                modifier = Modifier
                    .background(color = PDSTheme.colorBackgroundPrimaryHigh)
                    .padding(
                        top = currentDimensions.topPadding + if (IsmHomeScreenDimensionGenerator.isAndroidQOrBelow) {
                            currentDimensions.statusBarOffset
                        } else PDSGlobal.space0,
                        bottom = currentDimensions.headerBottomPadding
                    )
            ) {
                // Store Mode Label and Details Row
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = PDSGlobal.space400),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // Store Mode and Address Column (aligned to start)
                    Column(
                        modifier = Modifier.weight(1f)
                    ) {
                        // Store Mode Label
                        StoreModeLabel(currentDimensions)

                        // Gap between the label and the address row comes from the dimensions, so
                        // it tracks the generated layout rather than a fixed token.
                        Spacer(modifier = Modifier.height(currentDimensions.storeLabelAndStoreDetailsSpacing))

                        // Store Details
                        StoreDetailsView(
                            ismViewModel = model,
                            currentDimensions,
                            onClick
                        )
                    }

                    // The address column takes weight 1f, so this fixed gap and the exit button
                    // keep their own width and the column absorbs the remaining space.
                    Spacer(modifier = Modifier.width(PDSGlobal.space200))

                    // Exit Store Mode Button
                    ExitStoreModeButton(onClick)
                }

                // Vertical gap between the store details block and the search row.
                Spacer(modifier = Modifier.height(currentDimensions.storeDetailsAndGlobalSearchSpacing))

                // Global Search and Cart Row
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = PDSGlobal.space400),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Global Search
                    GlobalSearch(
                        modifier = Modifier
                            .height(currentDimensions.globalSearchHeight)
                            .weight(1f),
                        leadingIconId = R.drawable.ic_search_uma_new,
                        trailingIconId = R.drawable.ic_scan_new,
                        searchTitle = stringResource(id = R.string.omni_global_search_hint),
                        onSearchClick = rememberDebouncedOnClickListener(
                            onClick = remember(onClick) { { onClick(IsmClickAction.NavigateToGlobalSearch) } }
                        ),
                        onTrailingIconClick = rememberDebouncedOnClickListener(
                            onClick = remember(onClick) {
                                { onClick(IsmClickAction.NavigateToScanner(isFromSearchBar = true, isFromInStoreToolsSection = false)) }
                            }
                        ),
                        trailingIconContentDesc = stringResource(R.string.scan_text),
                    )

                    // When the count is null, the spacer and cart button are skipped entirely, so
                    // the weighted search field fills the whole row.
                    if (cartCount != null) {
                        Spacer(modifier = Modifier.width(PDSGlobal.space300))
                        // The non-null assertion is needed because a delegated local property
                        // can't be smart cast after the null check.
                        val (count, passedCartIcon) = cartCount!!
                        // The badge is always shown whenever the button is drawn; its text is
                        // whatever the first component holds.
                        CartIconButton(
                            passedCartIcon,
                            badgeText = count,
                            showBadge = true,
                            onClick = rememberDebouncedOnClickListener(
                                onClick = remember(onClick) { { onClick(IsmClickAction.NavigateToCart) } }
                            ),
                            cartIconTint = PDSTheme.colorForegroundNeutralHighInverse,
                            badgeBackgroundColor = PDSTheme.colorForegroundNeutralHighInverse,
                            badgeTextColor = TextToken.Color.Primary,
                            badgeTextWeight = TextToken.Weight.Bold
                        )
                    }
                }

                // This spacer is drawn even when the service hub below is hidden.
                Spacer(modifier = Modifier.height(currentDimensions.globalSearchAndServiceHubSpacing))

                // Service Hub - shown only when it has a height and items to display
                if (currentDimensions.serviceHubHeight > PDSGlobal.space0) {
                    // Two gates apply: a positive hub height and a non-empty observed list. The
                    // list handed on is read again from the LiveData's current value, falling back
                    // to an empty list.
                    if (!serviceHubItems.isNullOrEmpty()) {
                        // A single item gets a full-width card and several items get a scrolling
                        // row, as decided inside ServiceHub.
                        ServiceHub(
                            serviceHubItems = model.serviceHubItemData.value?: emptyList(),
                            dimensions = currentDimensions,
                            function = onClick
                        )
                    }
                }

            }
        }
    }
}

// Composables that render the main and bottom content of the ISM screen; nothing is drawn
// until the view model has published its dimensions.
@Composable
fun MainContent(
    clickListener: (IsmClickAction) -> Unit = {},
    ismViewModel: IsmViewModel = viewModel()
) {
    // Same gate as the header: without dimensions the function returns before emitting any layout.
    val dimensions = ismViewModel.uiDimensions.observeAsState().value ?: return
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The view model, dimensions and click listener are handed to LoadContextualCards
        // unchanged.
        LoadContextualCards(
            ismViewModel,
            dimensions,
            clickListener
        )
    }
}

/**
 * Bottom section, gated on uiDimensions like the other sections. Its top padding comes from
 * contextualCardStoreNavToolsSpacing, and its drawing is delegated to BottomSolidSemiCircle with
 * the same view model and listener.
 */
@Composable
fun BottomContent(
    clickListener: (IsmClickAction) -> Unit = {},
    ismViewModel: IsmViewModel = viewModel()
) {
    // Returns without emitting anything until dimensions are published.
    val dimensions = ismViewModel.uiDimensions.observeAsState().value ?: return
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dimensions.contextualCardStoreNavToolsSpacing)
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The view model, dimensions and listener are passed on unchanged.
        BottomSolidSemiCircle(
            ismViewModel,
            dimensions,
            clickListener
        )
    }
}

// Wi-Fi bottom sheet: a close button, an illustration, a title, a subtitle and a call-to-action.
@Composable
fun WifiBottomSheet(
    ismWifiBottomSheetUIData: IsmWifiBottomSheetUIData,
    clickListener: (IsmClickAction) -> Unit,
    onDismiss: () -> Unit
) {

    // Only the top corners are rounded. Clip comes before background so the fill follows the
    // shape, and padding comes after so the inset sits inside the coloured area.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(
                    topStart = PDSGlobal.borderRadius400,
                    topEnd = PDSGlobal.borderRadius400
                )
            )
            .background(PDSTheme.colorBackgroundBaseline)
            .padding(PDSGlobal.sizeHeightMinH200),
        contentAlignment = Alignment.Center
    ) {
        // Aligned to the top end of the Box, it overlays the centred column. It calls onDismiss
        // only and sends nothing to clickListener.
        PDSIconButton(
            modifier = Modifier.align(Alignment.TopEnd),
            color = PDSButtonColor.NEUTRAL,
            size = PDSButtonSize.SMALL,
            variant = PDSButtonVariant.TRANSPARENT,
            icon = {
                Icon(
                    painter = painterResource(R.drawable.close_outlined_16),
                    contentDescription = ismWifiBottomSheetUIData.contentDesClose,
                    tint = PDSTheme.colorForegroundNeutralHigh
                )
            },
            onClick = rememberDebouncedOnClickListener {
                // Debounced, so a quick double tap dismisses once.
                onDismiss()
            }
        )
        // A border-radius token is used here as a spacing value to push the content below the
        // close button.
        Column(
            modifier = Modifier.padding(top = PDSGlobal.borderRadius300),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Decorative illustration, so it has no content description.
            Image(
                painter = painterResource(com.dornerel.mcommerce.android.R.drawable.ic_wifi_bottomsheet_wifi),
                contentDescription = null,
                modifier = Modifier.size(PDSGlobal.sizeHeightMinH800)
            )
            // Spacing between the illustration and the title.
            Spacer(modifier = Modifier.height(PDSGlobal.space400))
            // A null title renders as empty text. The spoken description comes from
            // contentDesTitle, not from the visible title.
            PDSHeading(
                text = ismWifiBottomSheetUIData.title ?: "",
                modifier = Modifier.semantics {
                    contentDescription = ismWifiBottomSheetUIData.contentDesTitle.toString()
                },
                size = HeadingToken.Size.Small,
                color = HeadingToken.Color.NeutralHigh,
                alignment = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(PDSGlobal.space500))
            // The subtitle serves as both the visible text and its description, each falling back
            // to an empty string when null.
            PDSText(
                text = ismWifiBottomSheetUIData.subTitle ?: "",
                modifier = Modifier.semantics {
                    contentDescription = ismWifiBottomSheetUIData.subTitle ?: ""
                },
                weight = TextToken.Weight.SemiBold,
                color = TextToken.Color.NeutralHigh,
                size = TextToken.Size.Large,
                alignment = TextAlign.Center
            )
            // Spacing between the subtitle and the button.
            Spacer(modifier = Modifier.height(PDSGlobal.space600))
            // The call-to-action only sends NavigateWithWifiSettings-style navigation as
            // IsmClickAction.NavigateToWifiSettings; it doesn't call onDismiss, so closing the
            // sheet afterwards is left to whoever handles the action.
            PDSButton(
                onClick = rememberDebouncedOnClickListener {
                    clickListener.invoke(IsmClickAction.NavigateToWifiSettings)
                },
                text = ismWifiBottomSheetUIData.ctaText ?: "",
                customContentDescription = ismWifiBottomSheetUIData.contentDesCtaButton,
                size = PDSButtonSize.LARGE,
                color = PDSButtonColor.PRIMARY,
                fullWidth = true,
                modifier = Modifier.padding(
                    start = PDSGlobal.borderRadius300,
                    end = PDSGlobal.borderRadius300,
                    bottom = PDSGlobal.borderRadius200
                )
            )
        }
    }
}

/**
 * Full-width overlay with a heading, the store-mode image and a subtitle. It is drawn only once
 * welcomeUiData has a value; until then nothing is emitted.
 */
@Composable
fun WelcomeUi(model: IsmViewModel = viewModel()) {
    val welcomeUiData = model.welcomeUiData.observeAsState().value ?: return

    // The empty clickable handler still takes pointer input, so taps land on this overlay instead
    // of on content behind it.
    Column(
        // Consumes clicks with no action and no ripple
        modifier = Modifier.fillMaxWidth().background(Color(0xCE2A2928)).clickable(
            interactionSource = MutableInteractionSource(),
            indication = null
        ) { },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // The 0.25 and 0.75 weights split leftover height 1:3 around the content. With 400dp left
        // over, for example, 100dp goes above and 300dp below, so the content sits high on the
        // screen.
        Spacer(modifier = Modifier.weight(0.25f))

        // A null headerTitle renders as empty text.
        val headerTitle = welcomeUiData.headerTitle
        PDSHeading(
            text = headerTitle ?: "",
            modifier = Modifier.padding(
                horizontal = PDSGlobal.sizeWidthMinW600
            ),
            color = HeadingToken.Color.NeutralHighInverse,
            size = HeadingToken.Size.Medium,
            alignment = TextAlign.Center,
        )

        // Gap between the heading and the store-mode image.
        Spacer(modifier = Modifier.height(PDSGlobal.space600))

        // Decorative image with no description, sized by size_127.
        Image(
            painter = painterResource(id = com.dornerel.andztp.R.drawable.ism_store_mode_icon),
            contentDescription = null,
            modifier = Modifier.size(size_127)
        )

        // Gap between the image and the subtitle.
        Spacer(modifier = Modifier.height(PDSGlobal.space600))

        // A null subtitle renders as empty text. Inverse colours are used so the text reads
        // against the dark overlay.
        PDSText(
            alignment = TextAlign.Center,
            text = welcomeUiData.subTitle ?: "",
            modifier = Modifier.padding(
                horizontal = PDSGlobal.sizeWidthMinW600
            ),
            color = TextToken.Color.NeutralHighInverse,
            size = TextToken.Size.Large,
        )

        // The larger bottom weight fills the rest of the overlay below the subtitle.
        Spacer(modifier = Modifier.weight(0.75f))
    }

}

/**
 * Store Mode Label view.
 *
 * Displays "Store Mode" title with accessibility heading semantics.
 *
 * Accessibility:
 * - contentDescription: "Store Mode" (localized)
 * - Typography: poppins font, single line
 *
 * @param dimensions Component dimensions
 */
@Composable
fun StoreModeLabel(dimensions: IsmDimensions) {
    // Resolved once, so the visible text and the spoken description are the same string.
    val storeModeTitle = stringResource(R.string.store_mode_title)

    // Height is fixed to storeLabelHeight and text is capped at one ellipsized line, so a long
    // translation can't grow the header.
    Text(
        modifier = Modifier
            .wrapContentWidth()
            .height(dimensions.storeLabelHeight)
            .semantics {
                // The description matches the text, and heading() lets screen readers jump to the
                // label as a heading.
                contentDescription = storeModeTitle
                heading()
            },
        text = storeModeTitle,
        color = PDSTheme.colorForegroundOnPrimary,
        fontSize = PDSGlobal.fontSize300,
        fontWeight = FontWeight(PDSGlobal.fontWeight500),
        fontFamily = FontFamily.poppins,
        textAlign = TextAlign.Start,
        lineHeight = PDSGlobal.fontLineHeight100.em,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

/**
 * Store Details view.
 *
 * Displays:
 * - Map icon with store address link (left side)
 * - Store timings (right side)
 *
 * Layout: Row with store address taking available space, followed by the timings
 *
 * Accessibility:
 * - Store address: contentDescription is the localized store locate title followed by the address
 * - Clickable: navigates to store details
 * - Map icon: Decorative (contentDescription = null, parent has semantics)
 *
 * @param ismViewModel ViewModel providing store data
 * @param dimensions Component dimensions
 * @param onClickStoreAddressLink Callback for address link clicks
 */
@Composable
fun StoreDetailsView(
    ismViewModel: IsmViewModel,
    dimensions: IsmDimensions,
    onClickStoreAddressLink: (IsmClickAction) -> Unit = {}
) {
    // The address is joined in the form line1, line2, city, state and zipcode, with line2 blank
    // when null and the other parts inserted as they are. A null address gives an empty string,
    // which hides the map icon and text below.
    val storeAddress = (ismViewModel.storeAndAssociatedObj.value).address?.let {
        "${it.line1} ${it.line2 ?: ""}, ${it.city}, ${it.state}, ${it.zipcode}"
    } ?: ""
    // The localized label and the address are concatenated directly to form the row's merged
    // description.
    val storeLabelAndAddress = stringResource(R.string.store_locate_title) + storeAddress
    // Keyed on the callback, so the lambda keeps its identity until a different callback arrives.
    val handleClick = remember(onClickStoreAddressLink) {
        { onClickStoreAddressLink(IsmClickAction.NavigateToStoreDetails) }
    }
    // The debounce keeps one lambda for the component's lifetime and always calls the newest
    // handleClick.
    val debouncedClick = rememberDebouncedOnClickListener(onClick = handleClick)
    // Descendants are merged so a screen reader reads the row as one node. The click area covers
    // both the address and the timings, and every tap sends NavigateToStoreDetails.
    Row(
        modifier = Modifier
            .semantics(mergeDescendants = true) {
                // Store address is clickable (navigates to store details)
                contentDescription = storeLabelAndAddress
            }
            .clickable { debouncedClick() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Left side: Store address with map icon (takes available space)
        Row(
            modifier = Modifier
                .weight(1f)
                .height(dimensions.storeDetailsHeight),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only the address side depends on a non-empty address; the timings after it are drawn
            // either way.
            if (storeAddress.isNotEmpty()) {
                // Map icon
                Icon(
                    painter = painterResource(R.drawable.ic_open_store_map),
                    contentDescription = null, // No need as parent composable has semantics
                    modifier = Modifier.size(dimensions.mapIconSize),
                    tint = PDSGlobal.colorGeneralWhiteA100
                )

                // Gap between the map icon and the address text.
                Spacer(modifier = Modifier.width(PDSGlobal.space200))

                // A single underlined line shows the address as a link.
                PDSText(
                    storeAddress,
                    color = TextToken.Color.OnPrimary,
                    size = TextToken.Size.Medium,
                    maxLines = 1,
                    decoration = TextDecoration.Underline,
                )
            }
        }
        // Timings sit after the weighted address row, so they keep their natural width.
        StoreTimingsView(ismViewModel)
    }
}

// Shows whether the store is open or closed, followed by its closing time.
@Composable
fun StoreTimingsView(ismViewModel: IsmViewModel) {
    // Timings row with the status text, a dot and the closing time.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(PDSGlobal.space200))

        // When isClosed is null, orEmpty makes the status text empty. True picks the closed string
        // and false the open string, each from a different resource package.
        Text(
            text = ismViewModel.storeAndAssociatedObj.value.isClosed?.let {
                if (it) {
                    stringResource(com.dornerel.mcommerce.android.R.string.txt_store_detail_closed)
                } else {
                    stringResource(com.dornerel.andztp.R.string.txt_store_detail_open)
                }
            }.orEmpty(),
            color = if (ismViewModel.storeAndAssociatedObj.value.isClosed == true) {
                // Red is used only when isClosed is exactly true; false and null both get green.
                PDSGlobal.colorGeneralRed30
            } else {
                PDSGlobal.colorGeneralGreen30
            },
            fontSize = PDSGlobal.fontSize200,
            fontFamily = FontFamily.nunitoSans,
            maxLines = 1,
        )

        // Gap between the status text and the dot.
        Spacer(modifier = Modifier.width(PDSGlobal.space100))

        // The dot appears only when closeTime is neither null nor empty. The spacers around it are
        // drawn in every case.
        if (ismViewModel.storeAndAssociatedObj.value.closeTime.isNotNullOrEmpty()) {
            Icon(
                painter = painterResource(id = com.dornerel.andztp.R.drawable.ic_white_circle),
                contentDescription = null,
                modifier = Modifier
                    .size(PDSGlobal.space100) // Set the size of the icon
                    .align(Alignment.CenterVertically),
                tint = PDSTheme.colorBackgroundBaseline, // Apply the tint color
            )
        }

        // Gap between the dot and the closing time.
        Spacer(modifier = Modifier.width(PDSGlobal.space100))

        // A null closeTime shows empty text.
        Text(
            text = ismViewModel.storeAndAssociatedObj.value.closeTime ?: "",
            color = PDSTheme.colorForegroundNeutralHighInverse,
            fontSize = PDSGlobal.fontSize200,
            fontFamily = FontFamily.nunitoSans,
            maxLines = 1,
        )
    }
}

/**
 * Debounced close icon that sends ExitStoreMode to the callback. The icon itself has no content
 * description.
 */
@Composable
fun ExitStoreModeButton(
    function: (IsmClickAction) -> Unit = {},
) {
    // Primary colour with the subtle variant and medium size.
    PDSIconButton(
        onClick = rememberDebouncedOnClickListener {
            function(
                IsmClickAction.ExitStoreMode,
            )
        },
        color = PDSButtonColor.PRIMARY,
        size = PDSButtonSize.MEDIUM,
        variant = PDSButtonVariant.SUBTLE,
    ) {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = null,
        )
    }
}

// A single item is shown on its own; several items are shown in a horizontal list.
@Composable
fun ServiceHub(
    serviceHubItems: List<ServiceHubItem>,
    dimensions: IsmDimensions,
    function: (IsmClickAction) -> Unit = {},
) {
    // Only a size of exactly one uses the full-width card. An empty list falls through to a
    // LazyRow that draws no items.
    if (serviceHubItems.size == 1) {
        ServiceHubSingleItemComposable(
            serviceHubItem = serviceHubItems.first(),
            uiDimensions = dimensions,
            clickListener = function,
        )
    } else {
        // Horizontal content padding matches the header rows, and a space200 gap separates the
        // items.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = PDSGlobal.space400),
            horizontalArrangement = Arrangement.spacedBy(PDSGlobal.space200),
        ) {
            // With a null key, items are identified by position, so reordering the list reuses
            // slots by index.
            items(serviceHubItems.size, key = null, contentType = { null }) { index ->
                LoadServiceHubItemComposable(
                    item = serviceHubItems[index],
                    dimensions = dimensions,
                    function = function,
                )
            }
        }
    }
}

/**
 * Wraps one hub button and fixes its height to serviceHubHeight, so every button in the row is the
 * same height.
 */
@Composable
private fun LoadServiceHubItemComposable(
    item: ServiceHubItem,
    dimensions: IsmDimensions,
    function: (IsmClickAction) -> Unit = {},
) {
    // The height modifier is passed through to the button composable.
    ServiceHubMultipleItemComposable(
        modifier = Modifier.height(dimensions.serviceHubHeight),
        serviceHubItem = item,
        clickListener = function,
    )
}

// Draws a single service hub item as a tappable card, with an image, an icon, a heading and a subtext.
@Composable
fun ServiceHubSingleItemComposable(
    serviceHubItem: ServiceHubItem?,
    uiDimensions: IsmDimensions,
    clickListener: (IsmClickAction) -> Unit = { },
) {
    // Draws nothing for a null item or one equal to IsmViewModel.DEFAULT_SERVICE_HUB_ITEM by
    // equals.
    if (serviceHubItem == null || serviceHubItem == IsmViewModel.DEFAULT_SERVICE_HUB_ITEM) return
    // A null pushSection becomes an empty string; the second argument is always true here.
    val debouncedOnClick = rememberDebouncedOnClickListener {
        clickListener(IsmClickAction.NavigateWithPushSection(serviceHubItem.pushSection.orEmpty(), true))
    }
    // Horizontal padding matches the header rows.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = PDSGlobal.space400),
        contentAlignment = Alignment.TopStart,
    ) {
        // The card has a 37dp rounded background and its own padding. Merged semantics make its
        // children read as one node, and the whole card sends the debounced action.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .height(uiDimensions.serviceHubHeight)
                .background(PDSTheme.colorBackgroundPrimary, RoundedCornerShape(37.dp))
                .padding(horizontal = PDSGlobal.space400, vertical = PDSGlobal.space100)
                .semantics(mergeDescendants = true) { }
                .clickable(enabled = true, onClick = debouncedOnClick),
        ) {
            // Creates one reference each for the four children; the heading and subtext are
            // positioned relative to the image reference.
            val (image, icon, heading, subText) = createRefs()
            // The image URL falls back to an empty string and the description is left empty.
            PDSImage(
                Modifier
                    .size(PDSGlobal.sizeWidth400, PDSGlobal.sizeHeight400)
                    .constrainAs(image) { },
                serviceHubItem.imageUrl.orEmpty(),
                "",
            )

            // Decorative forward-arrow icon with no description, tinted for contrast on the
            // primary background.
            Icon(
                painter = painterResource(R.drawable.ic_carrot_navigate_forward),
                contentDescription = null, modifier = Modifier
                    .padding(3.dp)
                    .size(PDSGlobal.sizeWidth400, PDSGlobal.sizeHeight400)
                    .constrainAs(icon) { },
                tint = PDSTheme.colorForegroundOnPrimary,
            )

            // Fixed at 21dp and one line, so long names don't change the card height.
            PDSHeading(
                text = serviceHubItem.itemName.orEmpty(),
                color = HeadingToken.Color.NeutralHighInverse,
                size = HeadingToken.Size.XSmall,
                maxLines = 1,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(21.dp)
                    .padding(horizontal = PDSGlobal.space200)
                    .constrainAs(heading) {
                        // The heading begins at the image's end edge.
                        start.linkTo(image.end)
                    },
            )

            // Fixed at 17dp and one line, placed under the heading.
            PDSText(
                text = serviceHubItem.subText.orEmpty(),
                color = TextToken.Color.OnPrimary,
                size = TextToken.Size.Small,
                maxLines = 1,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(17.dp)
                    .padding(horizontal = PDSGlobal.space200)
                    .constrainAs(subText) {
                        // Start is aligned with the heading by linking to the image's end.
                        start.linkTo(image.end)
                        // Stacks the subtext directly under the heading.
                        top.linkTo(heading.bottom)
                    },
            )
        }
    }
}

// Service hub item shown as a large button with an image, whose debounced click navigates to the
// item's push section.
@Composable
fun ServiceHubMultipleItemComposable(
    serviceHubItem: ServiceHubItem,
    modifier: Modifier,
    clickListener: (IsmClickAction) -> Unit = {},
) {
    // A new lambda is built on every composition. The debounce helper reads it through
    // rememberUpdatedState, so the newest item's pushSection is the one sent.
    val onClick = rememberDebouncedOnClickListener(
        onClick = {
            clickListener(
                IsmClickAction.NavigateWithPushSection(
                    serviceHubItem.pushSection ?: "",
                    true
                )
            )
        }
    )
    // The caller's modifier carries the fixed height. A null item name or content description
    // becomes an empty string.
    PDSButton(
        text = serviceHubItem.itemName.orEmpty(),
        onClick = onClick,
        customContentDescription = serviceHubItem.contentDesc.orEmpty(),
        size = PDSButtonSize.LARGE,
        leading = {
            PDSImage(
                modifier = (Modifier).size(
                    width = PDSGlobal.sizeWidth400,
                    height = PDSGlobal.sizeHeight400,
                ),
                imageUrl = serviceHubItem.imageUrl.orEmpty(),
                contentDescription = "",
            )
        },
        modifier = modifier,
    )
}

/**
 * Renders MainContent with its default view model and a no-op listener.
 */
@Composable
private fun MainContentPreview() {
    MainContent()
}

/**
 * Circular image card with a title below it. The whole tile is clickable through a debounced
 * onClick, and the content description defaults to the title.
 */
@Composable
fun StoreNavigationCTA(
    modifier: Modifier,
    title: String,
    iconResId: Int,
    contentDescription: String = title,
    onClick: () -> Unit
) {
    // Keyed on onClick, so the wrapper is rebuilt only when the callback changes.
    val click = remember(onClick) {
        { onClick() }
    }
    // Debounced lambda used as the click listener
    val debouncedOnClick = rememberDebouncedOnClickListener(
        onClick = click
    )

    // Descendants are merged under one description, and the click area covers both the image card
    // and the title.
    ConstraintLayout(
        modifier = modifier
            .semantics(
                mergeDescendants = true,
                properties = {
                    this.contentDescription = contentDescription
                }
            )
            .clickable(onClick = debouncedOnClick)
    ) {
        val (storeNavImage, storeCtaTitle) = createRefs()

        // The title is centred horizontally, pinned to the bottom with a space100 margin, and also
        // linked to the top.
        PDSText(
            text = title,
            modifier = Modifier.constrainAs(storeCtaTitle) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom, PDSGlobal.space100)
                top.linkTo(parent.top)
            },
            color = TextToken.Color.NeutralHigh,
            size = TextToken.Size.Large,
            weight = TextToken.Weight.SemiBold
        )

        // Spans from the parent top down to the title's top edge. The corner radius equals the
        // size, which makes the card circular.
        Card(
            modifier = Modifier
                .constrainAs(storeNavImage) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(storeCtaTitle.top)
                }
                .padding(bottom = PDSGlobal.space100)
                .size(PDSGlobal.sizeWidth1000)
                .semantics(
                    properties = {
                        this.contentDescription = contentDescription
                    }
                ),
            shape = RoundedCornerShape(PDSGlobal.sizeWidth1000),
            backgroundColor = PDSTheme.colorForegroundPrimary,
            content = {
                Image(
                    painter = painterResource(id = iconResId),
                    contentDescription = null
                )
            }
        )
    }
}

/**
 * Wraps onClick so a tap runs it only if at least delayMillis have passed since the last tap that
 * ran. With the default 1000, a tap at time T runs, one at T+400 is dropped and leaves the
 * timestamp at T, and one at T+1000 runs. Dropped taps don't extend the window.
 */
@Composable
fun rememberDebouncedOnClickListener(
    delayMillis: Long = 1000L,
    onClick: () -> Unit,
): () -> Unit {
    // Keeps the latest callback without recreating the listener
    val currentOnClick by rememberUpdatedState(onClick)
    // Kept in remembered state so it survives recomposition. Starting from 0 means the first tap
    // passes, because the current time is far above the delay.
    var lastClickTimestamp by remember { mutableLongStateOf(value = 0L) }

    // Remembered with no keys, so the same lambda is returned on every recomposition. The
    // delayMillis captured on first composition is the one it keeps using.
    return remember {
        {
            // Uses wall-clock time, so elapsed time is measured between the calendar timestamps of
            // taps.
            val currentTime = System.currentTimeMillis()
            // Check if the time elapsed since the last click is greater
            // than or equal to the required delay.
            val timeElapsed = currentTime - lastClickTimestamp

            // Equality counts as elapsed, so a tap exactly delayMillis later runs.
            if (timeElapsed >= delayMillis) {
                // Updated before the callback runs, so a tap made while the callback is running is
                // measured from this tap.
                lastClickTimestamp = currentTime
                currentOnClick() // Use the latest callback
            }
        }
    }
}
