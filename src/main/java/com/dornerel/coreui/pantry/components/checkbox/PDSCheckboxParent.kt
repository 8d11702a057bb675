/*
 * Draws a tri-state parent checkbox above an indented column of child checkboxes, with all
 * selection state held by the caller. Clicking the parent pushes one value to every child through
 * each child's onClick, then calls the optional callback. The caller must work out parentState
 * from the children's values, because nothing here derives it. The previews show that pattern by
 * recomputing the parent state from the child flags whenever one changes.
 */
package com.dornerel.coreui.pantry.components.checkbox

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.tooling.preview.Preview

import com.dornerel.coreui.pantry.components.text.PDSText

import compose.PDSGlobal

/**
 * PDS Checkbox Parent is a list of checkboxes used when there are multiple options to be selected, the parent checkbox is used to toggle all the children.
 *
 * @param parent Parent Title.
 * @param parentState Parent State (Off,Indeterminate,On).
 * @param children Children checkboxes.
 * @param modifier Default Modifier.
 * @param size Checkbox Size.
 * @param onParentCheckedChange Parent toggle action.
 * @param enabled Checkbox enabled state.
 * @param error Checkbox error state.
 */
@Composable
fun PDSCheckboxParent(
    parent: String,
    parentState: ToggleableState,
    children: List<ChildCheckbox>,
    modifier: Modifier = Modifier,
    size: PDSCheckboxSize = PDSCheckboxSize.MEDIUM,
    onParentCheckedChange: (() -> Unit)? = null,
    enabled: Boolean = true,
    error: Boolean = false
) {
    // selectableGroup marks the column as one group in the semantics tree; spacedBy puts space300
    // between the parent and each child.
    Column(
        modifier = modifier.selectableGroup(),
        verticalArrangement = Arrangement.spacedBy(PDSGlobal.space300),
        horizontalAlignment = Alignment.Start
    ) {
        // The parent uses the ToggleableState overload so it can show Indeterminate, and it shares
        // size, enabled and error with every child.
        PDSCheckbox(
            state = parentState,
            size = size,
            enabled = enabled,
            error = error,
            label = parent
        ) {
            // Only On maps to false, so a click unchecks all children; Off and Indeterminate map
            // to true. For example, with 2 of 5 children checked the parent is Indeterminate, so a
            // click checks all 5.
            val newState = parentState != ToggleableState.On
            // Every child gets the same value, and parentState is not changed here; it only
            // updates once the caller recomputes it from the new child values.
            children.forEach { it.onClick(newState) }
            // The callback runs after all children have been updated and receives no value.
            if (onParentCheckedChange != null) {
                onParentCheckedChange()
            }
        }
        // Children are drawn in list order, indented by space800, and each click sends the inverse
        // of that child's current state to its own onClick.
        children.forEach {
            PDSCheckbox(
                checked = it.state,
                modifier = Modifier.padding(start = PDSGlobal.space800),
                size = size,
                enabled = enabled,
                error = error,
                label = it.label,
                onCheckedChange = { it.onClick(!it.state) }
            )
        }
    }
}

/**
 * Preview with five children, where each onClick writes back into its own remembered flag.
 */
@Composable
@Preview
private fun PreviewDefaultCheckboxParent() {
    var appleChecked by remember { mutableStateOf(false) }
    var orangeChecked by remember { mutableStateOf(false) }
    var bananaChecked by remember { mutableStateOf(false) }
    var strawberryChecked by remember { mutableStateOf(false) }
    var blueberryChecked by remember { mutableStateOf(false) }
    // Keying remember on all five flags recomputes the parent state whenever any flag changes. For
    // example, apple and orange true with the rest false gives Indeterminate.
    val parentState = remember(appleChecked, orangeChecked, bananaChecked, strawberryChecked, blueberryChecked) {
        when {
            appleChecked && orangeChecked && bananaChecked && strawberryChecked && blueberryChecked -> ToggleableState.On
            !appleChecked && !orangeChecked && !bananaChecked && !strawberryChecked && !blueberryChecked -> ToggleableState.Off
            else -> ToggleableState.Indeterminate
        }
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Shows the apple flag so a parent click can be seen changing a child's stored value.
        PDSText("apple is selected: $appleChecked")
        PDSCheckboxParent(
            parent = "Fruit",
            size = PDSCheckboxSize.SMALL,
            parentState = parentState,
            children = listOf(
                ChildCheckbox(label = "Apple", state = appleChecked, onClick = { appleChecked = it }),
                ChildCheckbox(label = "Orange", state = orangeChecked, onClick = { orangeChecked = it }),
                ChildCheckbox(label = "Banana", state = bananaChecked, onClick = { bananaChecked = it }),
                ChildCheckbox(label = "Strawberry", state = strawberryChecked, onClick = { strawberryChecked = it }),
                ChildCheckbox(label = "Blueberry", state = blueberryChecked, onClick = { blueberryChecked = it })
            ),
            modifier = Modifier.padding(PDSGlobal.space300)
        )
    }
}

/**
 * Error preview in which both children start checked, so the derived parent state starts as On.
 */
@Composable
@Preview
private fun PreviewErrorCheckboxParent() {
    var appleChecked by remember { mutableStateOf(true) }
    var orangeChecked by remember { mutableStateOf(true) }
    val parentState = remember(appleChecked, orangeChecked) {
        when {
            appleChecked && orangeChecked -> ToggleableState.On
            !appleChecked && !orangeChecked -> ToggleableState.Off
            else -> ToggleableState.Indeterminate
        }
    }
    // error = true is passed to the parent and to every child.
    PDSCheckboxParent(
        parent = "Fruit",
        parentState = parentState,
        children = listOf(
            ChildCheckbox(label = "Apple", state = appleChecked, onClick = { appleChecked = it }),
            ChildCheckbox(label = "Orange", state = orangeChecked, onClick = { orangeChecked = it })
        ),
        modifier = Modifier.padding(PDSGlobal.space300),
        error = true
    )
}

/**
 * Disabled preview using the same two-child state derivation as the error preview.
 */
@Composable
@Preview
private fun PreviewDisabledCheckboxParent() {
    var appleChecked by remember { mutableStateOf(true) }
    var orangeChecked by remember { mutableStateOf(true) }
    val parentState = remember(appleChecked, orangeChecked) {
        when {
            appleChecked && orangeChecked -> ToggleableState.On
            !appleChecked && !orangeChecked -> ToggleableState.Off
            else -> ToggleableState.Indeterminate
        }
    }
    // enabled = false is passed to the parent and to every child.
    PDSCheckboxParent(
        parent = "Fruit",
        parentState = parentState,
        children = listOf(
            ChildCheckbox(label = "Apple", state = appleChecked, onClick = { appleChecked = it }),
            ChildCheckbox(label = "Orange", state = orangeChecked, onClick = { orangeChecked = it })
        ),
        modifier = Modifier.padding(PDSGlobal.space300),
        enabled = false
    )
}
