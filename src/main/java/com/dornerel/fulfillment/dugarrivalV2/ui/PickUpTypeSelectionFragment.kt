/*
 * Shows a screen where the user picks curbside or in-store pickup and then continues the arrival
 * flow. The fragment inflates a view-binding layout, sets the parent's title and hosts
 * PickUpTypeSelectionScreen in its ComposeView. The screen reads the current choice from
 * PickUpTypeSelectionViewModel, the two PickUpTypeCard composables write a new choice back through
 * setSelectedPickUpType, and the Continue button hands the choice to navigateToNextScreen. That
 * method records the choice on parentViewModel and, depending on app and device location settings,
 * sends an ON_THE_WAY order event, shows an alert or navigates to the speed-up-your-pickup screen.
 */
package com.dornerel.fulfillment.dugarrivalV2.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.base.ui.DugArrivalChildBaseFragmentV2
import com.dornerel.fulfillment.databinding.FragmentPickUpTypeSelectionBinding
import com.dornerel.fulfillment.dugarrival.model.Event
import com.dornerel.fulfillment.dugarrival.utils.PermissionUtils
import com.dornerel.fulfillment.dugarrivalV2.viewmodel.PickUpTypeSelectionViewModel
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.dornerel.coreui.pantry.components.image.v2.PDSImageAlignment
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.coreui.pantry.theme.FontFamily
import com.dornerel.coreui.util.conditional
import compose.PDSGlobal

/**
 * [PickUpTypeSelectionFragment] lets the user choose between curbside and in-store pickup.
 */
class PickUpTypeSelectionFragment : DugArrivalChildBaseFragmentV2() {
    /**
     * Assigned in onCreateView and used in onViewCreated; reading it before onCreateView has run
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentPickUpTypeSelectionBinding

    /**
     * Built on first access with LazyThreadSafetyMode.NONE, which skips locking, so that first
     * access must come from a single thread. ViewModelProvider(this) scopes the view model to this
     * fragment, so the same instance is returned across configuration changes while the fragment
     * stays in place.
     */
    private val viewModel: PickUpTypeSelectionViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(
            this,
            PickUpTypeSelectionViewModel.Factory()
        ).get(PickUpTypeSelectionViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned root view to
        // the container itself.
        binding = FragmentPickUpTypeSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so the title is set again when the user returns to
        // this screen from the back stack.
        parentViewModel.setTitle(getString(R.string.pick_up_type_selection_title))

        binding.composeView.setContent {
            // The trailing lambda is the onContinueClick callback, and it receives the type that
            // was selected when Continue was tapped.
            PickUpTypeSelectionScreen(viewModel) { pickUpType ->
                navigateToNextScreen(pickUpType)
            }
        }
    }

    /**
     * Stores the selected pickup type and continues the arrival flow.
     * With location permission granted, the order is marked as on the way (or the user is asked
     * to enable device location); otherwise the speed-up-your-pickup screen is shown.
     *
     * @param pickUpType: The pickup type selected by the user.
     */
    private fun navigateToNextScreen(pickUpType: PickUpType) {
        // Stores the enum constant's name, "CURBSIDE" or "INSTORE", so renaming a PickUpType
        // constant changes the value passed on.
        parentViewModel.updatePickupType(pickUpType.name)

        if (isLocationPermissionEnabled()) {
            // App permission alone is not enough; the device's location provider must also be on.
            // In the alert branch, no order event is sent and no navigation happens here.
            if (PermissionUtils.isDeviceLevelLocationProviderEnabled(requireContext())) {
                updateOrderStatusForOnTheWayEvent()
            } else {
                showAlertForDeviceLevelLocationNotEnabled()
            }
        } else {
            // Navigates with a fixed CTA string and false as the second argument. navigateSafely
            // gets the action id and the arguments Bundle from directions separately rather than
            // the NavDirections object.
            val directions =
                PickUpTypeSelectionFragmentDirections.actionNavigateToSpeedUpYourPickup(
                    "cta:dug-notifications:ready-to-pick-up|button|im-on-my-way",
                    false
                )
            navigateSafely(directions.actionId, directions.arguments)
        }
    }

    private fun updateOrderStatusForOnTheWayEvent() {
        // Progress is shown before the request. The trailing lambda calls this same method, so
        // each time updateOrderEventStatus invokes it, the progress indicator is shown again and
        // the ON_THE_WAY update is resent with the same updateStatusData.
        parentViewModel.showProgress(true)
        parentViewModel.updateOrderEventStatus(
            retryEnabled = true,
            event = Event.ON_THE_WAY,
            updateStatusData = viewModel.updateStatusData
        ) {
            updateOrderStatusForOnTheWayEvent()
        }
    }
}

@PreviewLightDark
@Composable
fun PickUpTypeSelectionScreenPreview() {
    // Creates the view model directly instead of through its Factory and passes a no-op continue
    // callback; @PreviewLightDark renders it in both light and dark themes.
    PickUpTypeSelectionScreen(PickUpTypeSelectionViewModel()) {}
}

@Composable
fun PickUpTypeSelectionScreen(viewModel: PickUpTypeSelectionViewModel, onContinueClick: (PickUpType) -> Unit = {}) {
    // This is read once per composition. Both cards and the Continue button use this value, and
    // the button's click lambda sends the value from the composition that created it.
    var selectedPickUpType = viewModel.selectedPickUpType.value

    // Box draws its children in order, so the background image lies under the Column of text,
    // cards and button.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {

        PDSImageContainer(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = PDSGlobal.space800, top = PDSGlobal.space1200),
            resource = R.drawable.pick_up_type_selection_bg,
            contentDescription = "",
            alignment = PDSImageAlignment.TOP_RIGHT,
        )

        Column(modifier = Modifier
            .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {

            Text(
                text = stringResource(id = R.string.pick_up_type_selection_subtitle),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top =  PDSGlobal.space300),
                color = colorResource(id = R.color.common_color_2A2928),
                fontSize = TextToken.Size.Large.size(),
                fontWeight = TextToken.Weight.Regular.weight,
                fontFamily = FontFamily.nunitoSans,
                textAlign = TextAlign.Center
            )

            // Weight 1f gives the Spacer all remaining height, which keeps the subtitle at the top
            // and pushes the cards and the Continue button to the bottom.
            Spacer(modifier = Modifier.weight(1f))

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {

                // position is formatted into R.string.x_of_2 for the spoken text, so the two cards
                // pass 1 and 2. Each card's onClick only updates the view model, and navigation
                // waits for Continue.
                PickUpTypeCard(modifier =  Modifier.padding(horizontal = PDSGlobal.space600),
                    image = R.drawable.pick_up_type_curbside,
                    title = stringResource(id = R.string.curbside),
                    description = stringResource(id = R.string.curbside_description),
                    position = 1,
                    isSelected = selectedPickUpType == PickUpType.CURBSIDE,
                    onClick = { viewModel.setSelectedPickUpType(PickUpType.CURBSIDE) })

                PickUpTypeCard(modifier =  Modifier
                    .padding(horizontal = PDSGlobal.space600)
                    .padding(top = PDSGlobal.space600),
                    image = R.drawable.pick_up_type_in_store,
                    title = stringResource(id = R.string.pick_up_in_store),
                    description = stringResource(id = R.string.in_store_description),
                    position = 2,
                    isSelected = selectedPickUpType == PickUpType.INSTORE,
                    onClick = { viewModel.setSelectedPickUpType(PickUpType.INSTORE) })

                // No selection state disables this button; it forwards selectedPickUpType to
                // onContinueClick. The 200.dp corner radius is far larger than the button height,
                // so the ends render fully rounded.
                Button(
                    onClick = {
                        onContinueClick(selectedPickUpType)
                    },
                    modifier =
                        Modifier
                        .fillMaxWidth()
                        .padding(horizontal = PDSGlobal.space1200)
                        .padding(top = PDSGlobal.space1000, bottom = PDSGlobal.space800)
                        .height(PDSGlobal.sizeHeightMinH1100),
                    shape = RoundedCornerShape(200.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(id = R.color.uma_primary_1))
                ) {
                    Text(
                        text = stringResource(id = R.string.continue_str),
                        color = colorResource(id = R.color.uma_white)
                    )
                }

            }
        }

    }
}

/**
 * Draws one option as a bordered, rounded row of image, title and description. The border color
 * switches on isSelected, and clickable with a Select label is handed to conditional together with
 * !isSelected. clearAndSetSemantics exposes the whole card to accessibility services as a single
 * element.
 */
@Composable
fun PickUpTypeCard(
    modifier: Modifier = Modifier,
    image: Int,
    title: String,
    description: String,
    position: Int,
    isSelected: Boolean = false,
    onClick: () -> Unit
) {
    // Both strings are resolved here because stringResource is composable and cannot be called
    // inside the clickable or semantics lambdas below.
    val select = stringResource(R.string.select)
    val positionText = stringResource(R.string.x_of_2, position)
    // Modifier order matters here. Border and background come before padding, so the padding sits
    // inside the outline, and the click and semantics cover the whole card including that padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .border(
                width = PDSGlobal.borderWidth150,
                color = if (isSelected) PDSGlobal.colorBrandGoldenGate60 else PDSGlobal.colorBrandBaker30,
                shape = RoundedCornerShape(PDSGlobal.borderRadius200)
            )
            .background(PDSGlobal.colorGeneralWhiteA100, shape = RoundedCornerShape(PDSGlobal.borderRadius200))
            .conditional(!isSelected) {
                clickable(onClickLabel = select) { onClick() }
            }
            .clearAndSetSemantics {
                // clearAndSetSemantics replaces the semantics of the image and both Text children,
                // so this string is all a screen reader hears. Every card reads title,
                // description and "x of 2", selected or not.
                contentDescription = "$title $description $positionText"
                // The selection state is reported separately because the description reads the
                // same whether or not the card is selected.
                selected = isSelected
            }
            .padding(
                horizontal = PDSGlobal.space400,
                vertical = PDSGlobal.space600
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The image has a fixed token width and height, so the text column takes the rest of the
        // row.
        PDSImageContainer(
            modifier = Modifier
                .width(PDSGlobal.sizeWidth1200)
                .height(PDSGlobal.sizeHeight1200),
            resource = image,
            contentDescription = "",
            )

        Column(modifier = Modifier.padding(start = 18.dp)) {

            Text(
                text = title,
                modifier = Modifier,
                color = Color.Black,
                fontSize = TextToken.Size.Large.size(),
                fontWeight = FontWeight.Medium,
                fontFamily = FontFamily.poppins
            )
            Text(
                text = description,
                modifier = Modifier.padding(top = PDSGlobal.space100),
                color = Color.Black,
                fontSize = TextToken.Size.Medium.size(),
                fontWeight = TextToken.Weight.Regular.weight,
                fontFamily = FontFamily.nunitoSans
            )

        }
    }
}
