/*
 * Renders a product's nutrition facts panel in Jetpack Compose as a bordered box that stacks a
 * header, a list of nutrient rows and a footer note. The top-level composable reads a
 * MutableState<NutritionUiModel> and hands each child composable its own slice of that model.
 * Every group of visible text is made into one accessibility node: the parent merges its
 * descendants and sets a single content description, and the child texts are marked
 * invisibleToUser so a screen reader reads only the combined label. Preview functions render each
 * piece with default or sample models.
 */
package com.gg.uma.ui.compose.pdp

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview

import com.gg.uma.feature.nutrition.DailyValueAndNutrientUiModel
import com.gg.uma.feature.nutrition.NutritionHeaderUiModel
import com.gg.uma.feature.nutrition.NutritionUiModel
import com.dornerel.coreui.pantry.components.heading.HeadingToken
import com.dornerel.coreui.pantry.components.heading.PDSHeading
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.coreui.pantry.components.wrappercomponents.PDSWrapperComponent

import com.dornerel.mcommerce.android.R
import compose.PDSGlobal
import compose.PDSTheme

/**
 * Suffix added to a nutrient's daily-value percentage, so a percentage of "10" is shown as "10%".
 */
const val PERCENTAGE = "%"
/**
 * Matched case-insensitively in nutrient names. The match is removed from the name and drawn again
 * as an italic prefix.
 */
const val TRANS = "Trans"

@Composable
fun PDPNutritionPanelComponent(nutritionUiModel: MutableState<NutritionUiModel>?) {
    // Nothing is drawn when the state holder or its value is null. Reading .value here subscribes
    // this composable to the state, so assigning a new model recomposes the panel.
    if (nutritionUiModel?.value != null)
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = PDSGlobal.space400)
                .border(
                    PDSGlobal.borderRadius50,
                    PDSTheme.colorOutlineNeutralHigh, RectangleShape
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // The call order below sets the vertical order of the panel: header first, then daily
            // values, then the footer.
            Column(
                Modifier.padding(
                    start = PDSGlobal.space100,
                    end = PDSGlobal.space100,
                    bottom = PDSGlobal.space200
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                //Nutrition header
                NutritionHeaderComponent(nutritionUiModel.value.nutritionHeaderUiModel)
                //Daily and Nutrient
                DailyValueAndNutrientComponent(nutritionUiModel.value.dailyValueAndNutrientUiModel)
                //Footer note
                NutritionFooterComponent(nutrientFooterNote = nutritionUiModel.value.nutritionFooterNote)
            }
        }
}


/**
 * Draws the heading, servings per container, the serving size row and calories. Every model field
 * is read null-safely, so a null model still draws all labels, only with empty values.
 */
@Composable
fun NutritionHeaderComponent(
    headerUiModel: NutritionHeaderUiModel?
) {
    // Builds the serving size as text, a space, then unit. For example, "1" and "cup" give "1
    // cup"; a null text with unit "g" gives " g".
    val servingSize = StringBuilder().also {
        headerUiModel?.servingSizeText?.let { servingSizeText ->
            it.append(servingSizeText)
        }
        // The space is always appended, so servingSize is never empty; when both parts are null it
        // is a single space.
        it.append(" ").append(headerUiModel?.servingSizeUOM.orEmpty())
    }.toString()

    //Merged Serving size semantics
    val servingSizeHeaderMergedContentDescription =
        stringResource(id = R.string.serving_size) + "," + servingSize

    //Merged Amount per serving semantics
    val amountPerServingMergedContentDescription =
        stringResource(id = R.string.amount_per_serving) + stringResource(id = R.string.calories) + headerUiModel?.calories.orEmpty()

    // The amount-per-serving description joins its label, the calories label and the calorie value
    // with no separator between them.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        //Nutrition facts heading
        PDSHeading(
            text = stringResource(id = R.string.label_nutrition_facts),
            size = HeadingToken.Size.Large
        )
        //Divider
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(PDSGlobal.borderWidth100),
            color = PDSTheme.colorForegroundNeutralHigh
        )
        //Serving per container text
        PDSText(
            text = stringResource(
                id = R.string.serving_per_container,
                headerUiModel?.servingsPerContainer.orEmpty()
            ),
            modifier = Modifier.padding(vertical = PDSGlobal.space50),
            size = TextToken.Size.Large,
        )

        // This row merges its children into one node whose spoken text is the serving size label,
        // a comma, then the value, for example label + "," + "1 cup".
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = PDSGlobal.space100)
                .semantics(mergeDescendants = true) {
                    contentDescription = servingSizeHeaderMergedContentDescription
                },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            //Serving size text
            PDSText(
                text = stringResource(R.string.serving_size),
                modifier = Modifier.semantics {
                    // Hidden so the label is not read a second time next to the merged
                    // description.
                    invisibleToUser()
                },
                size = TextToken.Size.XLarge,
                weight = TextToken.Weight.Bold,
            )
            //Serving size value text
            PDSText(
                text = servingSize,
                modifier = Modifier
                    .padding(start = PDSGlobal.space50)
                    .semantics {
                        invisibleToUser()
                    },
                size = TextToken.Size.XLarge,
                weight = TextToken.Weight.Bold,
            )
        }
        //Divider
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(PDSGlobal.sizeHeight200),
            color = PDSTheme.colorForegroundNeutralHigh
        )
        //Amount per serving text
        Column(
            modifier = Modifier.semantics(mergeDescendants = true) {
                // Reads the combined amount-per-serving and calories string in place of the texts
                // inside this column.
                contentDescription = amountPerServingMergedContentDescription
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            //Amount per serving text
            PDSText(
                text = stringResource(R.string.amount_per_serving),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = PDSGlobal.space100)
                    .semantics {
                        invisibleToUser()
                    },
                size = TextToken.Size.Large,
                weight = TextToken.Weight.Bold,
            )
            //Calories text
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = PDSGlobal.space100)
                    .semantics {
                        // Hiding the whole row covers both calorie headings, so neither is read
                        // apart from the merged description.
                        invisibleToUser()
                    },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // SpaceBetween puts this label at the left edge and the calorie value at the right
                // edge.
                PDSHeading(
                    text = stringResource(R.string.calories),
                    size = HeadingToken.Size.Large
                )
                PDSHeading(
                    text = headerUiModel?.calories.orEmpty(),
                    size = HeadingToken.Size.Large
                )
            }
        }
        //Divider
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(PDSGlobal.sizeHeight50),
            color = PDSTheme.colorForegroundNeutralHigh
        )
    }
}

/**
 * Draws a right-aligned daily value heading and then one row per usable nutrient. A null or empty
 * list leaves only the heading.
 */
@Composable
fun DailyValueAndNutrientComponent(
    dailyValueAndNutrientList: List<DailyValueAndNutrientUiModel>?
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        //Daily Value text
        PDSText(
            text = stringResource(R.string.dailyValue),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = PDSGlobal.space200, bottom = PDSGlobal.space100),
            size = TextToken.Size.Medium,
            alignment = TextAlign.End,
            weight = TextToken.Weight.Bold

        )
        //List of Daily Value & Nutrient
        dailyValueAndNutrientList?.forEach {
            // An item is skipped when its name or quantity is null or empty, even if it has a
            // percentage.
            if (it.nutritionName.isNullOrEmpty().not() && it.quantity.isNullOrEmpty().not()) {
                DailyValueAndNutrientItemComponent(it)
            }
        }
    }
}


/**
 * Draws one nutrient row: a divider, then the name and quantity on the left and the percentage on
 * the right. Divider and name styling come from the model.
 */
@Composable
fun DailyValueAndNutrientItemComponent(dailyValueAndNutrientUiModel: DailyValueAndNutrientUiModel) {
    // Case-insensitive, so "Trans Fat" and "trans fat" both give true.
    val isTransKey =
        dailyValueAndNutrientUiModel.nutritionName?.contains(TRANS, true) ?: false
    // Removes every case-insensitive match. For example, "Trans Fat" becomes " Fat", keeping the
    // leading space, and is later drawn after an italic "Trans".
    val nutrientName =
        dailyValueAndNutrientUiModel.nutritionName?.replace(TRANS, "", true) ?: ""
    // Empty when percentage is null; otherwise value plus "%", for example "10" gives "10%".
    val nutrientPercentage = StringBuilder().also { builder ->
        dailyValueAndNutrientUiModel.percentage?.let {
            builder.append(it).append(PERCENTAGE)
        }
    }.toString()

    // Stays empty for added-sugar items, so those rows show only the name and percentage.
    // Otherwise it is quantity plus unit, for example "1" and "g" give "1g".
    val nutrientQuantity = StringBuilder().also { builder ->
        if (dailyValueAndNutrientUiModel.isAddedSugar.not()) {
            dailyValueAndNutrientUiModel.quantity?.let {
                builder.append(it).append(dailyValueAndNutrientUiModel.uom.orEmpty())
            }
        }
    }.toString()
    // Font weight, name indent and divider padding and height are all taken from the item model,
    // so the model decides which rows look indented or emphasized.
    val nutritionNameFontWeight = dailyValueAndNutrientUiModel.nutritionNameFontWeight
    val nutritionNamePaddingStart =
        dailyValueAndNutrientUiModel.nutritionNamePaddingStart
    val dividerPaddingStart = dailyValueAndNutrientUiModel.dividerPaddingStart
    val dividerHeight = dailyValueAndNutrientUiModel.dividerHeight

    // The spoken text of the row comes from the model's contentDescription, not from the strings
    // built above.
    Column(
        modifier = Modifier.semantics(mergeDescendants = true) {
            contentDescription = dailyValueAndNutrientUiModel.contentDescription.toString()
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        //Divider
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = dividerPaddingStart)
                .height(dividerHeight),
            color = PDSTheme.colorForegroundNeutralHigh
        )
        //Nutrition name and quantity wrapped in a wrapper component, percentage on the right
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .semantics {
                    // Hides the visible row so that only the merged, model-supplied description is
                    // read.
                    invisibleToUser()
                }
                .padding(vertical = PDSGlobal.space100),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            //Nutrition name and Value text wrapped in wrapper component
            PDSWrapperComponent(
                modifier = Modifier
                    .width(PDSGlobal.borderWidth0)
                    .weight(0.8f),
            ) {
                // The 0.8 and 0.2 weights split the row's width between this name block and the
                // percentage column. The first text puts the italic TRANS prefix before the rest
                // of the name, wherever the match sat in the original name.
                PDSText(
                    text = buildAnnotatedString {
                        //Nutrition italic style
                        if (isTransKey) {
                            // Only the re-inserted prefix is italic; the rest of the name uses the
                            // normal style.
                            withStyle(
                                SpanStyle(
                                    fontStyle = FontStyle.Italic
                                )
                            ) {
                                this.append(TRANS)
                            }
                        }
                        //Nutrition name
                        this.append(nutrientName)
                    },
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(start = nutritionNamePaddingStart),
                    size = TextToken.Size.Medium,
                    alignment = TextAlign.Start,
                    weight = nutritionNameFontWeight
                )
                //Nutrition Value
                if (nutrientQuantity.isNullOrEmpty().not()) {
                    // Drawn only when a quantity string was built, so added-sugar items and items
                    // with a null quantity show no value text.
                    PDSText(
                        text = nutrientQuantity,
                        modifier = Modifier
                            .wrapContentWidth()
                            .padding(start = PDSGlobal.space100),
                        size = TextToken.Size.Medium,
                        alignment = TextAlign.Start,
                        weight = TextToken.Weight.Regular
                    )
                }
            }

            //Nutrition percentage text
            PDSText(
                text = nutrientPercentage,
                modifier = Modifier
                    .width(PDSGlobal.borderWidth0)
                    .weight(0.2f),
                size = TextToken.Size.Medium,
                alignment = TextAlign.End,
                weight = TextToken.Weight.Bold

            )
        }
    }
}

/**
 * Draws a divider and then the footer note as small justified text. A null note draws empty text.
 */
@Composable
fun NutritionFooterComponent(nutrientFooterNote: String?) {
    // Formats the footer description string resource with the note, using an empty argument when
    // the note is null.
    val nutritionFooterNoteCD =
        stringResource(id = R.string.nutritionFooterContentDescription, nutrientFooterNote.orEmpty())

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        //Divider
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(PDSGlobal.sizeHeight50),
            color = PDSTheme.colorForegroundNeutralHigh
        )

        // Add Footer Text
        PDSText(
            text = nutrientFooterNote.orEmpty(),
            modifier = Modifier
                .fillMaxWidth()
                .semantics {
                        // Sets the spoken text to the formatted resource string rather than the
                        // raw note.
                        contentDescription = nutritionFooterNoteCD.toString()
                    }
                .padding(top = PDSGlobal.space200),
            size = TextToken.Size.XSmall,
            alignment = TextAlign.Justify
        )
    }
}

/**
 * Preview of the whole panel built from a default NutritionUiModel.
 */
@Preview(showBackground = true)
@Composable
fun PDPNutritionPanelComponentPreview() {
    // remember keeps the same state object across recompositions of the preview.
    val dummyNutritionUiModel = remember {
        mutableStateOf(NutritionUiModel())
    }
    PDPNutritionPanelComponent(nutritionUiModel = dummyNutritionUiModel)
}

@Preview(showBackground = true)
@Composable
fun NutritionHeaderComponentPreview() {
    val dummyNutritionUiModel =
        NutritionHeaderUiModel()
    NutritionHeaderComponent(dummyNutritionUiModel)
}

/**
 * Preview of one nutrient row that takes the italic path.
 */
@Preview(showBackground = true)
@Composable
fun DailyValueAndNutrientItemComponentPreview() {
    // With the name "Trans", the replace step leaves an empty name, so the row shows only an
    // italic "Trans", then "1g" and "10%".
    val dummyNutritionUiModel =
        DailyValueAndNutrientUiModel(
            nutritionName = "Trans",
            quantity = "1",
            percentage = "10",
            uom = "g"
        )
    DailyValueAndNutrientItemComponent(dummyNutritionUiModel)
}

@Preview(showBackground = true)
@Composable
fun NutritionFooterComponentPreview() {
    // A sample footer note that fills the justified footer text in the preview.
    val dummyNutritionUiModel =
        "* The % Daily Value (DV) tells you how much a nutrition in a serving of food contributes to a daily diet. 2,000 calories a day is used for general nutrition advice."
    NutritionFooterComponent(dummyNutritionUiModel)
}
