package com.dornerel.coreui.components.contextualTouchpoint

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout
import compose.PDSGlobal
import compose.PDSTheme
import kotlinx.coroutines.delay

/**
 * A composable view for SMS opt-in functionality.
 *
 * @param modifier The modifier for the SMSOptInView.
 * @param onCloseIconClick Callback when the close icon is clicked.
 * @param onSaveButtonClick Callback when the save button is clicked.
 * @param onLearnMoreExpandedClick Callback when the "Learn More" section is expanded.
 * @param onCheckBoxClick Callback when the checkbox is clicked.
 * @param isSuccess Indicates whether the operation is successful.
 */
@Composable
fun SMSOptInView(
    modifier: Modifier = Modifier,
    onCloseIconClick: () -> Unit,
    onSaveButtonClick: () -> Unit,
    onLearnMoreExpandedClick: (() -> Unit)? = null,
    onCheckBoxClick: (() -> Unit)? = null,
    isSuccess: Boolean = false
) {

    // Remember state variables for checkbox, button, and expanding/collapsing
    val checkboxCheckedState = remember { mutableStateOf(false) }
    // Starts false. updateExpandCollapseStates sets it to the inverse of checkboxCheckedState at
    // the time of the call.
    val buttonState = remember { mutableStateOf(false) }
    val isExpanded = remember { mutableStateOf(false) }

    // Define background color and shape
    val backgroundColor = PDSTheme.colorBackgroundPrimarySubtle
    val shape = RoundedCornerShape(PDSGlobal.borderRadius200)

    // Card container
    Card(
        modifier = modifier
            .fillMaxWidth(),
        shape = shape,
        backgroundColor = backgroundColor
    ) {
        // ConstraintLayout to manage the layout constraints
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = PDSGlobal.space400,
                    vertical = PDSGlobal.space300
                ),
        ) {
            // The states are remembered here rather than in the child, so they outlive the child's
            // recompositions. They are passed as MutableState so the child can write them.
            SMSOptInViewConstraints(
                isSuccess = isSuccess,
                checkboxCheckedState = checkboxCheckedState,
                buttonState = buttonState,
                isExpanded = isExpanded,
                onCloseIconClick = onCloseIconClick,
                onSaveButtonClick = onSaveButtonClick,
                onLearnMoreExpandedClick = onLearnMoreExpandedClick,
                onCheckBoxClick = onCheckBoxClick
            )
        }
    }

}

/**
 * Updates the expand/collapse state of the "Learn More" section and triggers related callbacks.
 *
 * @param onLearnMoreExpandedClick Callback when the "Learn More" section is expanded.
 * @param checkboxCheckedState Mutable state indicating whether the checkbox is checked.
 * @param buttonState Mutable state indicating the button state, enabling or disabling it based on the checkbox state.
 * @param isExpanded Mutable state indicating whether the "Learn More" section is expanded.
 */
internal fun updateExpandCollapseStates(
    onLearnMoreExpandedClick: (() -> Unit)?,
    checkboxCheckedState: MutableState<Boolean>,
    buttonState: MutableState<Boolean>,
    isExpanded: MutableState<Boolean>
) {
    // Enable or disable the button based on the checkbox state
    buttonState.value = !checkboxCheckedState.value

    // Toggle the expanded state only if the checkbox is unchecked
    if (!checkboxCheckedState.value) {
        // The section toggles only while the checkbox is unchecked. When it is checked, the
        // expanded state is left as it is.
        isExpanded.value = !isExpanded.value
    }

    // Trigger the "Learn More" expanded callback if the section is expanded
    if (isExpanded.value) {
        // This runs on every call that leaves the section expanded, including calls with the
        // checkbox checked and the section already open, so the callback can fire repeatedly
        // without a toggle.
        onLearnMoreExpandedClick?.invoke()
    }
}

/**
 * Preview composable for the SmsOptInView.
 * Displays the SmsOptInView with a background color and padding.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun SmsOptInViewPreview() {
    // State variables to manage success status and view visibility
    var isSuccess by remember { mutableStateOf(false) }
    var showView by remember { mutableStateOf(true) }

    if (showView) {
        Column(
            modifier = Modifier
                .background(Color.White)
                .padding(horizontal = PDSGlobal.space400, vertical = PDSGlobal.space200),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Invoke the SMSOptInView composable function
            SMSOptInView(
                onCloseIconClick = { /* Add your close icon click logic here */ },
                onSaveButtonClick = { isSuccess = true },
                isSuccess = isSuccess
            )
        }
    }

    // Coroutine to hide the view after a delay when success is true
    if (isSuccess) {
        // The effect is keyed on isSuccess and stays in composition only while isSuccess is true.
        // If isSuccess turns false within the delay, the coroutine is cancelled and showView stays
        // true.
        LaunchedEffect(isSuccess) {
            // 5000 ms is 5 seconds.
            delay(5000)
            // Nothing in this preview sets showView back to true, so once hidden the view stays
            // hidden. isSuccess also stays true, so the effect is not relaunched.
            showView = false
        }
    }
}
