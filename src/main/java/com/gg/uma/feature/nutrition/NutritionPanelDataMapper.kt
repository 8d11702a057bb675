/*
 * Turns the first nutrition panel of a product into a NutritionUiModel for a Compose nutrition
 * facts display, wrapped in a new MutableState. getNutritionUiData builds the header from the
 * serving details. It then flattens the daily values, followed by the nutrients, into one ordered
 * row list through mapDailyValueAndNutrition, which walks each entry and two levels of its
 * sub-nutrients. Each row gets styling tokens by kind and depth, plus spoken text from
 * getContentDescription. All strings come from the application context read from Settings.
 */
package com.gg.uma.feature.nutrition

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.gg.uma.util.Util
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings
import compose.PDSGlobal

object NutritionPanelDataMapper {
    /**
     * Lazy, so the Settings singleton is first read when a string is formatted, not when the
     * object loads.
     */
    val appContext: Context by lazy { Settings.GetSingltone().appContext }

    fun getNutritionUiData(nutritionPanels: List<NutritionPanel>?): MutableState<NutritionUiModel> {
        // Only the first panel is read; a null or empty list leaves facts null, giving a null
        // header, no rows and a footer formatted from a null footnote.
        val nutritionFacts = nutritionPanels?.firstOrNull()?.nutritionFacts
        val uiList: MutableList<DailyValueAndNutrientUiModel> = mutableListOf()
        val uiModel = NutritionUiModel()

        val nutritionHeaderUiModel = nutritionFacts?.servingDetails?.let {
            NutritionHeaderUiModel(
                calories = it.calories,
                servingSizeText = it.servingSizeText,
                servingsPerContainer = it.servingsPerContainer, servingSizeUOM = it.servingSizeUOM
            )
        }

        // Daily Value Section
        nutritionFacts?.dailyValue?.forEach { dailyValue ->
            val flattenDailyValue = mapDailyValueAndNutrition(dailyValue, isDailyValue = true)
            uiList.addAll(flattenDailyValue)
        }

        // For the Bolded Nutrition
        nutritionFacts?.nutrient?.forEachIndexed { index, nutrition ->
            val flattenNutritionList = mapDailyValueAndNutrition(nutrition, index == 0)
            uiList.addAll(flattenNutritionList)
        }

        uiModel.apply {
            this.nutritionHeaderUiModel = nutritionHeaderUiModel
            this.nutritionFooterNote = appContext.getString(R.string.footer_note, nutritionFacts?.footNote)
            // Clearing before adding keeps the list equal to this call's rows, even if the model's
            // list was already filled.
            this.dailyValueAndNutrientUiModel.clear()
            this.dailyValueAndNutrientUiModel.addAll(uiList)
        }
        return mutableStateOf(uiModel)
    }

    /**
     * Flattens a nutrition hierarchy into a single list of DailyValueAndNutrientUiModel entries.
     */
    private fun mapDailyValueAndNutrition(
        nutrition: SubNutrient, isBold: Boolean = false, isDailyValue: Boolean = false
    ): List<DailyValueAndNutrientUiModel> {
        val nutritionName = nutrition.nutritionName
        val percentage = nutrition.percentage
        val nutritionQuantity = nutrition.quantity
        val nutritionUOM = nutrition.uom

        // The bold weight follows isDailyValue, while the divider and isNutrientView follow
        // isBold, so the two flags style different things.
        val nutritionTextWeight = if (isDailyValue) TextToken.Weight.Bold else TextToken.Weight.Regular

        val nutritionDividerModifier = if (isBold) PDSGlobal.sizeHeight200
        else PDSGlobal.borderWidth100

        val list = mutableListOf(
            DailyValueAndNutrientUiModel(
                nutritionName = nutritionName,
                percentage = percentage,
                quantity = nutritionQuantity,
                uom = nutritionUOM,
                isNutrientView = isBold,
                nutritionNameFontWeight = nutritionTextWeight,
                dividerHeight = nutritionDividerModifier,
                contentDescription = getContentDescription(nutrition, isDailyValue = isDailyValue)
            )
        )

        // Add the two nested levels of sub-nutrients
        nutrition.subNutritient?.let { subList ->
            subList.forEach { subNutrient ->
                list += mutableListOf(
                    DailyValueAndNutrientUiModel(
                        nutritionName = subNutrient.nutritionName,
                        percentage = subNutrient.percentage,
                        quantity = subNutrient.quantity,
                        uom = subNutrient.uom,
                        nutritionNamePaddingStart = PDSGlobal.space300,
                        contentDescription = getContentDescription(subNutrient)
                    )
                )

                subNutrient.subNutritient?.let { nestedList ->
                    val flattenSubList = nestedList.map { nestedSub ->
                        val isAddedSugarRegex =
                            nestedSub.nutritionName.equals(ADDED_SUGARS, ignoreCase = true)
                        val name = if (isAddedSugarRegex)
                            // For added sugars, the display name is the include_added_sugar string
                            // filled with quantity and unit joined directly, for example "10" and
                            // "g" give "10g".
                            appContext.getString(
                                R.string.include_added_sugar,
                                nestedSub.quantity + nestedSub.uom
                            )
                        else
                            nestedSub.nutritionName

                        DailyValueAndNutrientUiModel(
                            nutritionName = name,
                            percentage = nestedSub.percentage,
                            quantity = nestedSub.quantity,
                            uom = nestedSub.uom,
                            nutritionNamePaddingStart = PDSGlobal.space1200,
                            dividerPaddingStart = PDSGlobal.space1200,
                            contentDescription = getContentDescription(nestedSub),
                            isAddedSugar = isAddedSugarRegex
                        )
                    }
                    list += flattenSubList
                }
            }
        }

        return list
    }

    fun getContentDescription(subNutritient: SubNutrient, isDailyValue: Boolean = false): String {
        // Spoken text is built from name, quantity with a spoken unit, and percentage; missing
        // parts become empty strings rather than being dropped from the format.
        val isAddedSugarRegex = subNutritient.nutritionName.equals(ADDED_SUGARS, ignoreCase = true)

        val unitOfMeasure = subNutritient.uom?.let { Util.getUnitOfMeasureContentDescription(it) }.orEmpty()
        // For added sugars, the quantity is left out here because it is already placed inside the
        // name below.
        val nutritionQuantity = if (subNutritient.quantity != null && !isAddedSugarRegex) "${subNutritient.quantity}$unitOfMeasure" else ""
        // A percentage of "5" becomes "5%"; a null percentage gives an empty string.
        val percentage = if(subNutritient.percentage != null) "${subNutritient.percentage}%" else ""

        val name = if (isAddedSugarRegex)
            appContext.getString(
                R.string.include_added_sugar,
                "${subNutritient.quantity}$unitOfMeasure"
            )
        else
            subNutritient.nutritionName

        // Daily value rows use the heading format, and all other rows use the sub-nutrient format,
        // each given name, quantity and percentage in that order.
        return appContext.getString(
            if (isDailyValue) R.string.dailyValueNutrientHeadingContentDescription else R.string.dailyValueSubNutrientContentDescription,
            name,
            nutritionQuantity,
            percentage
        )
    }
}
