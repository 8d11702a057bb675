/*
 * Lets the user pick a vehicle type and a color from two horizontal rows, shows a preview of the
 * chosen car tinted in the chosen color, and saves the choice. CarSelectionScreen reads state from
 * the view model's uiState and may first load saved car details. It then hands that state and its
 * callbacks to the stateless CarSelectionContent. Taps on a row item go back to the view model
 * through setSelectedCar or setSelectedColorIndex, and each new state recomposes the preview and
 * both rows. Saving turns the selected car and color string resources into text before calling
 * onSaveAction.
 */
package com.dornerel.fulfillment.compose.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap

import compose.PDSGlobal

import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.compose.common.DugPrimaryButton
import com.dornerel.fulfillment.compose.common.DugScreenDescription
import com.dornerel.fulfillment.compose.common.DugScreenTitle
import com.dornerel.fulfillment.compose.common.createStyledDrawable
import com.dornerel.fulfillment.compose.viewmodel.CarSelectionState
import com.dornerel.fulfillment.compose.viewmodel.CarSelectionViewModel
import com.dornerel.fulfillment.dugarrivalV2.model.VehicleSelectionType

/**
 * Main UI for car selection screen
 */
@Composable
fun CarSelectionScreen(
    viewModel: CarSelectionViewModel
) {
    val context = LocalContext.current

    // This check sits directly in composition rather than in an effect, so it is evaluated again,
    // and updateSavedCarDetails may run again, each time CarSelectionScreen recomposes.
    if (viewModel.dugCheckInUiModel.isHasSavedCardDetails(context)) {
        viewModel.updateSavedCarDetails(context)
    }

    // Reading state.value during composition subscribes this function, so every emission from
    // uiState recomposes the screen with the new selection.
    val state = viewModel.uiState.collectAsState()

    // remember has no keys, so one lambda lives across recompositions; it reads state.value only
    // when invoked, so it sees the selection at click time rather than at creation.
    val onSaveHandler: () -> Unit = remember {
        {
            // A null selection becomes an empty string. The save button is enabled only when both
            // car and color are set, so through that button both texts come from real string
            // resources.
            val selectedCarText = state.value.selectedCar?.let { (context.getString(it.text)) } ?: ""
            val selectedColorText = state.value.selectedColor?.let { (context.getString(it.text)) } ?: ""
            viewModel.onSaveAction(selectedCarText, selectedColorText)
        }
    }

    CarSelectionContent(
        state = state.value,
        onCarSelected = { vehicle ->
            viewModel.setSelectedCar(vehicle)
        },
        onColorSelected = { vehicle ->
            viewModel.setSelectedColorIndex(vehicle)
        },
        onSaveClick = onSaveHandler
    )
}

/**
 * Stateless content to easily preview
 */
@Composable
private fun CarSelectionContent(
    state: CarSelectionState,
    onCarSelected: (VehicleSelectionType) -> Unit,
    onColorSelected: (VehicleSelectionType) -> Unit,
    onSaveClick: () -> Unit
) {
    // The outer column fills the screen and centers its children horizontally; the bottom padding
    // keeps the save button off the screen edge.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.bottom_sheet_bg_color))
            .padding(bottom = PDSGlobal.space800),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DugScreenTitle(stringResource(R.string.car_selection_title))
        DugScreenDescription(stringResource(R.string.car_selection_sub_title))

        // weight(1f) gives this column all height left after the title, description and button, so
        // only this middle part scrolls and the save button stays pinned below it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.Start,
        ) {
            // The preview takes the nullable car and color directly; it draws only the background
            // until a car is chosen.
            SelectedCar(state.selectedCar, state.selectedColor)
            SubheadingText(modifier = Modifier.align(Alignment.Start).padding(start = 20.dp, top = 30.dp), text = stringResource(R.string.type))

            CarsList(
                modifier = Modifier.padding(top = PDSGlobal.space200),
                cars = state.cars,
                selectedCar = state.selectedCar,
                onCarSelected = onCarSelected,
            )

            SubheadingText(modifier = Modifier.align(Alignment.Start).padding(start = 20.dp, top = 30.dp), text = stringResource(R.string.color))

            ColorsList(
                modifier = Modifier.padding(top = PDSGlobal.space200),
                colors = state.colors,
                selectedColor = state.selectedColor,
                onColorSelected = onColorSelected
            )
        }

        // The last argument enables the button only when both selections are non-null; for
        // example, a chosen car with no color keeps it disabled.
        DugPrimaryButton(
            stringResource(R.string.save),
            Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = PDSGlobal.space1200,
                    vertical = PDSGlobal.space400
                ),
            onSaveClick,
            state.selectedCar != null && state.selectedColor != null,
        )
    }
}

/**
 * Stacks a full-width static background and, only when a car is selected, the car image over a
 * drop shadow aligned to the bottom center of the background box.
 */
@Composable
private fun SelectedCar(
    selectedCar: VehicleSelectionType?,
    selectedColor: VehicleSelectionType?
) {
    // The context is needed because createStyledDrawable builds a platform drawable outside the
    // Compose resource helpers.
    val context = LocalContext.current
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Static background
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.ic_car_selection_bg),
            contentScale = ContentScale.FillBounds,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = 18.dp)
        )

        selectedCar?.let { car ->
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter),
                contentAlignment = Alignment.Center
            ) {
                // With no color chosen, the image variant falls back to the WHITE one while the
                // tint argument stays null; once a color is picked, the same color chooses both
                // the variant and the tint.
                val drawable = createStyledDrawable(
                    context,
                    car.getVehicleImage(selectedColor ?: VehicleSelectionType.WHITE),
                    selectedColor?.vehicleColor
                )
                // If no drawable is produced, the car is skipped and only the shadow is drawn. The
                // drawable is rebuilt and converted to a bitmap on every recomposition of this
                // block.
                drawable?.let {
                    Image(
                        bitmap = it.toBitmap().asImageBitmap(),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(bottom = PDSGlobal.space100)
                            .wrapContentWidth()
                            .wrapContentHeight()
                    )
                }

                // Static drop shadow
                Image(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_car_selection_shadow_bg),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .wrapContentHeight()
                )
            }
        }
    }
}

/**
 * Shared style for the "type" and "color" headings: fixed color resource, the design system's font
 * size, and the regular Nunito Sans font.
 */
@Composable
private fun SubheadingText(
    modifier: Modifier = Modifier,
    text: String
) {
    Text(
        text = text,
        modifier = modifier,
        color = colorResource(R.color.common_color_2A2928),
        fontSize = PDSGlobal.fontSize200,
        fontFamily = FontFamily(Font(R.font.nunito_sans_regular))
    )
}

/**
 * Shows one tappable vector per car. The item equal to selectedCar uses its selected drawable and
 * all others use their normal one, so at most one item is highlighted.
 */
@Composable
private fun CarsList(
    modifier: Modifier = Modifier,
    cars: List<VehicleSelectionType>,
    selectedCar: VehicleSelectionType?,
    onCarSelected: (VehicleSelectionType) -> Unit,
) {
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(
            start = 16.dp,
            top = 0.dp,
            end = 1.dp,
            bottom = 0.dp
        )
    ) {
        // Items are added one by one without keys, so list position identifies each item. An empty
        // list draws an empty row.
        cars.forEach { car ->
            item {
                // The click reports the tapped car even if it is already selected; this row does
                // not toggle or clear a selection.
                Image(
                    imageVector = ImageVector.vectorResource(
                        if (car == selectedCar) {
                            car.selectedDrawable
                        } else {
                            car.normalDrawable
                        }
                    ),
                    contentDescription = stringResource(car.contentDescription),
                    modifier = Modifier
                        .padding(end = 18.dp)
                        .clickable { onCarSelected.invoke(car) }
                )
            }
        }
    }
}

/**
 * Mirrors CarsList for colors: equality with selectedColor picks the selected or normal drawable,
 * and a tap reports that color to onColorSelected.
 */
@Composable
private fun ColorsList(
    modifier: Modifier = Modifier,
    colors: List<VehicleSelectionType>,
    selectedColor: VehicleSelectionType?,
    onColorSelected: (VehicleSelectionType) -> Unit,
) {
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(
            start = 16.dp,
            top = 0.dp,
            end = 1.dp,
            bottom = 0.dp
        )
    ) {
        // Each color becomes its own keyless item; the 18.dp end padding spaces the swatches, and
        // the 1.dp end content padding adds a small margin after the last one.
        colors.forEach { color ->
            item {
                Image(
                    imageVector = ImageVector.vectorResource(
                        if (color == selectedColor) {
                            color.selectedDrawable
                        } else {
                            color.normalDrawable
                        }
                    ),
                    contentDescription = stringResource(color.contentDescription),
                    modifier = Modifier
                        .padding(end = 18.dp)
                        .clickable { onColorSelected.invoke(color) }
                )
            }
        }
    }
}

/**
 * Renders the stateless content once for each state supplied by CarSelectionPreviewProvider, with
 * no-op callbacks so taps and save do nothing in the preview.
 */
@Preview(
    showBackground = true, 

)
@Composable
fun CarSelectionContentPreview(
    @PreviewParameter(CarSelectionPreviewProvider::class) state: CarSelectionState
) {
    CarSelectionContent(
        state = state,
        onCarSelected = { },
        onColorSelected = { },
        onSaveClick = { }
    )
}
