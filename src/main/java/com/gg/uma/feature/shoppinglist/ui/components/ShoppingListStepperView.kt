/*
 * Renders the quantity control for a shopping-list item as a design-system stepper, in a weight
 * mode (a Double shown in pounds) or a count mode (an Int). The composable casts its model and
 * keeps local quantity state that resets whenever the model's quantity field changes. It starts in
 * a collapsed numeric-only view: a label tap expands it into a full stepper, and an effect
 * collapses it again five seconds after the last change. Each button press updates local state,
 * records an analytics action with a product payload, and reports the new quantity through the
 * callback for that mode.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.feature.shoppinglist.utils.ShoppingListAnalyticsHelper
import com.dornerel.andztp.R
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepper
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepperColors
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepperConfiguration
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepperDimens
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepperIcon
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepperLabel
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepperSize
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepperVariant
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import compose.PDSGlobal
import kotlinx.coroutines.delay

/**
 * productListUiModel must be a MyProductListUiModel, or the cast below throws ClassCastException.
 * A null isWeightedItem takes the count branch, the same as false.
 */
@Composable
fun ShoppingListStepperView(
    modifier: Modifier = Modifier,
    productListUiModel: BaseUiModel,
    isWeightedItem: Boolean? = false,
    onStepperOpened: (Boolean) -> Unit,
    onQtyChanged: (qty: Int) -> Unit,
    onWeightedQtyChanged: (qty: Double) -> Unit,
    openWeightedBottomSheet: () -> Unit,
) {
    // This local value shadows the parameter. The cast runs again only when a different model
    // instance is passed in, because the parameter is the remember key.
    val productListUiModel by remember(productListUiModel) {
        mutableStateOf(productListUiModel as MyProductListUiModel)
    }

    // The analytics payload is rebuilt on every recomposition. It gets a products entry only when
    // the id is non-null; for example, id 123 gives ";123;;;;".
    val cdata: HashMap<DataKeys, Any> = HashMap()
    productListUiModel.id?.let { cdata.put(DataKeys.PRODUCTS, ";$it;;;;") }
    // Passing a new model resets the control to the collapsed numeric view.
    var showNumericOnly by remember(productListUiModel) { mutableStateOf(true) }

    if (isWeightedItem == true) {
        // The weight resets whenever selectedWeight changes. A null selectedWeight starts the
        // weight at 1.0.
        var weight by remember(productListUiModel.selectedWeight) {
            mutableDoubleStateOf(productListUiModel.selectedWeight?.toDouble() ?: 1.0)
        }
        val weightIncrement = productListUiModel.weightIncrement
        val maxWeight = productListUiModel.maxWeight

        var configuration =
            if (showNumericOnly) PDSStepperConfiguration.NUMERIC_ONLY else PDSStepperConfiguration.STEPPER
        // This runs during composition, so the parent is told on every recomposition, not only
        // when the state flips.
        onStepperOpened(configuration == PDSStepperConfiguration.STEPPER)

        // Collapses the expanded stepper back to the numeric view after 5 seconds
        LaunchedEffect(weight, configuration) {
            delay(5000)
            if (configuration == PDSStepperConfiguration.STEPPER && weight > 0.0) {
                showNumericOnly = true
            }
        }

        val variant = PDSStepperVariant.OUTLINED
        val size = PDSStepperSize.SMALL

        val leadingIcon: @Composable ((colors: PDSStepperColors, dimens: PDSStepperDimens) -> Unit)? =
            if (!showNumericOnly) {
                { colors, dimens ->
                    PDSStepperIcon(
                        icon = if (weight.toFloat() == weightIncrement) {
                            // The trash icon appears when the weight, as a Float, equals exactly
                            // one increment, which is when the next decrement removes the item.
                            // For example, with an increment of 0.5 it shows at 0.5.
                            painterResource(R.drawable.trash_outlined_16)
                        } else {
                            painterResource(R.drawable.minus_outlined_16)
                        },
                        colors = colors,
                        dimensions = dimens,
                        variant = variant,
                        contentDescription = if (weight == 0.0) {
                            null
                        } else if (weight.toFloat() == weightIncrement) {
                            stringResource(R.string.delete)
                        } else {
                            stringResource(com.dornerel.mcommerce.android.R.string.minus)
                        },
                    )
                }
            } else {
                null
            }

        val numericLabelFree: @Composable ((colors: PDSStepperColors, dimens: PDSStepperDimens) -> Unit)? =
            if (weight > 0.0 && !showNumericOnly) {
                { colors, dimens ->
                    PDSStepperIcon(
                        icon = painterResource(R.drawable.plus_outlined_16),
                        colors = colors,
                        dimensions = dimens,
                        variant = PDSStepperVariant.OUTLINED,
                        contentDescription = stringResource(com.dornerel.mcommerce.android.R.string.plus),
                    )
                }
            } else {
                null
            }

        // Above one increment, the decrement subtracts locally and reports the result: 1.0 with an
        // increment of 0.5 becomes 0.5. At or below one increment, it reports 0.0 as a removal and
        // leaves the local weight unchanged.
        val onDecrement = if (weight > weightIncrement) {
            {
                weight -= weightIncrement
                ShoppingListAnalyticsHelper.trackActionShoppingList(
                    "list-tools|remove_quantity", cdata
                )
                onWeightedQtyChanged(weight)
            }
        } else {
            {
                ShoppingListAnalyticsHelper.trackActionShoppingList(
                    "list-tools|remove-item-from-list-trash-icon", cdata
                )
                onWeightedQtyChanged(0.0)
            }
        }

        // With a null handler, the stepper has no increment action while the weight is zero.
        val onIncrement = if (weight > 0.0) {

            {
                // The bound is checked before adding. Once the bound is reached, the callback
                // still fires with the unchanged weight, but no analytics action is recorded.
                if (weight < maxWeight.toDouble()) {
                    weight += weightIncrement
                    ShoppingListAnalyticsHelper.trackActionShoppingList(
                        "list-tools|add_quantity", cdata
                    )
                }
                onWeightedQtyChanged(weight)

            }
        } else {
            null
        }

        // A label tap has three outcomes. In the collapsed view it only expands. When the view is
        // expanded and the weight is zero, it adds one increment locally without calling
        // onWeightedQtyChanged. In every other case it opens the weighted bottom sheet.
        val onMinus = if (weight == 0.0 || showNumericOnly) {
            {
                if (showNumericOnly) {
                    showNumericOnly = false
                } else {
                    weight += weightIncrement
                }
            }
        } else {
            {
                openWeightedBottomSheet()
            }
        }

        // The label uses the Double's default string form, so 1.5 shows as "1.5 lb" and 2.0 as
        // "2.0 lb".
        val trailingLabel: @Composable (colors: PDSStepperColors, dimens: PDSStepperDimens) -> Unit =
            { colors, dimens ->
                PDSStepperLabel(
                    text = "$weight lb",
                    modifier = Modifier.padding(PDSGlobal.space200),
                    colors = colors,
                    dimensions = dimens,
                )
            }

        PDSStepper(
            modifier = modifier,
            size = size,
            variant = variant,
            configuration = configuration,
            leadingIcon = leadingIcon,
            label = trailingLabel,
            trailingIcon = numericLabelFree,
            onLabelClick = onMinus,
            onDecrementClick = onDecrement,
            onIncrementClick = onIncrement,
        )
    } else {
        // The count resets whenever productQuantity changes. A null productQuantity starts the
        // count at 1.
        var count by remember(productListUiModel.productQuantity) {
            mutableIntStateOf(productListUiModel.productQuantity ?: 1)
        }

        var configuration =
            if (showNumericOnly) PDSStepperConfiguration.NUMERIC_ONLY else PDSStepperConfiguration.STEPPER
        onStepperOpened(configuration == PDSStepperConfiguration.STEPPER)

        // Collapses the expanded stepper back to the numeric view after 5 seconds
        LaunchedEffect(count, configuration) {
            delay(5000)
            if (configuration == PDSStepperConfiguration.STEPPER && count > 0) {
                showNumericOnly = true
            }
        }

        val variant = PDSStepperVariant.OUTLINED
        val size = PDSStepperSize.SMALL

        val leadingIcon: @Composable ((colors: PDSStepperColors, dimens: PDSStepperDimens) -> Unit)? =
            if (!showNumericOnly) {
                { colors, dimens ->
                    PDSStepperIcon(
                        icon = if (count == 1) {
                            // The trash icon shows at a count of 1, which is when the next
                            // decrement removes the item.
                            painterResource(R.drawable.trash_outlined_16)
                        } else {
                            painterResource(R.drawable.minus_outlined_16)
                        },
                        colors = colors,
                        dimensions = dimens,
                        variant = variant,
                        contentDescription = if (count == 0) {
                            null
                        } else if (count == 1) {
                            stringResource(R.string.delete)
                        } else {
                            stringResource(com.dornerel.mcommerce.android.R.string.minus)
                        },
                    )
                }
            } else {
                null
            }

        val numericLabelFree: @Composable ((colors: PDSStepperColors, dimens: PDSStepperDimens) -> Unit)? =
            if (count > 0 && !showNumericOnly) {
                { colors, dimens ->
                    PDSStepperIcon(
                        icon = painterResource(R.drawable.plus_outlined_16),
                        colors = colors,
                        dimensions = dimens,
                        variant = PDSStepperVariant.OUTLINED,
                        contentDescription = stringResource(com.dornerel.mcommerce.android.R.string.plus),
                    )
                }
            } else {
                null
            }

        // Above 1, the decrement lowers the count and reports it: 3 becomes 2. At 1 or below, it
        // reports 0 first and then records the removal action, leaving the local count unchanged.
        val onDecrement = if (count > 1) {
            {
                count--
                ShoppingListAnalyticsHelper.trackActionShoppingList(
                    "list-tools|remove_quantity", cdata
                )
                onQtyChanged(count)
            }
        } else {
            {
                onQtyChanged(0)
                ShoppingListAnalyticsHelper.trackActionShoppingList(
                    "list-tools|remove-item-from-list-trash-icon", cdata
                )
            }
        }

        val onIncrement = if (count > 0) {
            {
                // The count stops at 50. A tap at 50 still calls onQtyChanged(50) but records no
                // analytics action.
                if (count < 50) {
                    count++
                    ShoppingListAnalyticsHelper.trackActionShoppingList(
                        "list-tools|add_quantity", cdata
                    )
                }
                onQtyChanged(count)

            }
        } else {
            null
        }

        // Here the label tap is null once the view is expanded and the count is positive. Unlike
        // the weighted branch, a label tap then does nothing.
        val onMinus: (() -> Unit)? = if (count == 0 || showNumericOnly) {
            {
                if (showNumericOnly) {
                    showNumericOnly = false
                } else {
                    // This raises the count from 0 to 1 locally without calling onQtyChanged. The
                    // parent learns the new value only through a later increment or decrement.
                    count++
                }
            }
        } else {
            null
        }

        val trailingLabel: @Composable (colors: PDSStepperColors, dimens: PDSStepperDimens) -> Unit =
            { colors, dimens ->
                PDSStepperLabel(
                    text = "$count",
                    colors = colors,
                    dimensions = dimens,
                )
            }

        // The slots are wired the same way as in the weighted branch. The plus icon goes in as
        // trailingIcon, and a null icon or handler hides or disables that part of the stepper.
        PDSStepper(
            modifier = modifier,
            size = size,
            variant = variant,
            configuration = configuration,
            leadingIcon = leadingIcon,
            label = trailingLabel,
            trailingIcon = numericLabelFree,
            onLabelClick = onMinus,
            onDecrementClick = onDecrement,
            onIncrementClick = onIncrement,
        )
    }

}
