/*
 * Renders a form for entering an alternate pickup person's first name, last name, email address
 * and phone number. The screen collects the view model's uiState flow as Compose state, so each
 * field shows the current stored value and each keystroke goes to a setter on the view model,
 * which must emit a new state for the typed text to appear. The layout stacks a fixed toolbar, a
 * scrolling column with a notice and the four fields, and a bottom section with an optional
 * agreement message, a rounded button and a clickable text. The button, the text and the toolbar
 * icon all call the same onBackPress callback.
 */
package com.dornerel.fulfillment.compose.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.compose.viewmodel.AlternatePickupPersonViewModel
import compose.PDSGlobal

@Composable
fun AlternatePickupPersonScreen(
    viewModel: AlternatePickupPersonViewModel,
    onBackPress: () -> Unit,
) {
    // collectAsState subscribes to the view model's state flow while this composable is in the
    // composition, and each new emission recomposes the screen with the latest values.
    val uiState by viewModel.uiState.collectAsState()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        AlternatePickupPersonToolbar(onBackPress = onBackPress)

        // weight(1f) gives this column the height left over after the toolbar and the bottom
        // section, so only the form scrolls and the bottom controls stay pinned. Because the
        // padding comes after verticalScroll, it sits inside the scrolled content and scrolls with
        // the fields.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = PDSGlobal.space600)
                .padding(bottom = PDSGlobal.space400)
                .weight(1f)
        ) {

            Text(
                text = stringResource(R.string.age_restricted_item_message_alt_picker_form),
                modifier = Modifier
                    .padding(
                        start = 10.dp,
                        end = PDSGlobal.space400,
                        top = PDSGlobal.space800,
                        bottom = 30.dp
                    ),
                color = colorResource(R.color.uma_alert_text_color),
                fontSize = PDSGlobal.fontSize200,
                fontFamily = FontFamily(Font(R.font.nunito_sans_semi_bold)),
                textAlign = TextAlign.Center,
            )

            // Each field is controlled: its text comes only from uiState, and onValueChange passes
            // the raw input to the view model. If a setter drops or changes the input, the field
            // shows what the state holds, not what was typed.
            AlternatePickupPersonTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = PDSGlobal.space300),
                value = uiState.firstName,
                label = stringResource(R.string.first_name_label),
                onValueChange = viewModel::setFirstName
            )

            AlternatePickupPersonTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = PDSGlobal.space300),
                value = uiState.lastName,
                label = stringResource(R.string.last_name_label),
                onValueChange = viewModel::setLastName
            )

            AlternatePickupPersonTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = PDSGlobal.space300),
                value = uiState.emailAddress,
                label = stringResource(R.string.email_address_label),
                onValueChange = viewModel::setEmailAddress
            )

            AlternatePickupPersonTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = PDSGlobal.space300),
                value = uiState.phoneNumber,
                label = stringResource(R.string.phone_number_label),
                onValueChange = viewModel::setPhoneNumber
            )
        }

        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // agreeMessage holds a nullable string resource id. When it is null, no text is
            // composed and the button moves up to sit directly under the form.
            uiState.agreeMessage?.let {
                Text(
                    text = stringResource(it),
                    modifier = Modifier
                        .padding(horizontal = 26.dp)
                        .padding(
                            top = PDSGlobal.space200,
                            bottom = 10.dp
                        ),
                    style = MaterialTheme.typography.caption
                )
            }

            // The fixed 264 dp width is centred by the parent's CenterHorizontally alignment. The
            // bottom padding comes after the fixed height, so it is taken out of that height
            // rather than added below it.
            Button(
                onClick = onBackPress,
                modifier = Modifier
                    .width(264.dp)
                    .height(PDSGlobal.sizeHeightMinH1100)
                    .padding(bottom = PDSGlobal.space200)
                    .semantics { role = Role.Button },
                shape = RoundedCornerShape(200.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.uma_primary_1))
            ) {
            }

            // clickable is applied after the bottom padding, so the tap area covers only the text
            // itself and not the 10 dp gap beneath it.
            Text(
                text = stringResource(R.string.remove_alt_picker),
                modifier = Modifier
                    .padding(bottom = 10.dp)
                    .clickable(onClick = onBackPress),
                color = colorResource(R.color.uma_primary_1),
                fontSize = PDSGlobal.fontSize300,
                fontFamily = FontFamily(Font(R.font.nunito_sans_regular))
            )
        }
    }
}

@Composable
private fun AlternatePickupPersonToolbar(
    onBackPress: () -> Unit
) {
    // The Box overlays the icon at the start edge and the title at the centre. This keeps the
    // title centred across the full width no matter how wide the icon is.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(72.dp)
            .padding(horizontal = PDSGlobal.space300)
    ) {
        IconButton(
            onClick = onBackPress,
            modifier = Modifier.align(Alignment.CenterStart)
        ) {
        }

        // The heading() semantics let screen readers announce this title as a heading and jump to
        // it by heading navigation.
        Text(
            text = stringResource(R.string.alt_picker_form_headline_header),
            modifier = Modifier
                .align(Alignment.Center)
                .semantics { heading() },
            color = colorResource(R.color.colorPrimaryVariant),
            fontSize = 20.sp,
            fontFamily = FontFamily(Font(R.font.nunito_sans_bold))
        )
    }
}

@Composable
private fun AlternatePickupPersonTextField(
    modifier: Modifier = Modifier,
    value: String,
    label: String,
    onValueChange: (String) -> Unit
) {
    // When focused, the label and indicator take the active border colour, and when unfocused they
    // take the edit-text colour. The white background matches the screen, so only the outline
    // marks each field.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        label = {
            Text(text = label)
        },
        shape = RoundedCornerShape(PDSGlobal.borderRadius200),
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = Color.White,
            focusedIndicatorColor = colorResource(R.color.blue_active_border_color),
            unfocusedIndicatorColor = colorResource(R.color.uma_coreui_new_edit_text_text_color),
            focusedLabelColor = colorResource(R.color.blue_active_border_color),
            unfocusedLabelColor = colorResource(R.color.uma_coreui_new_edit_text_text_color)
        )
    )
}
