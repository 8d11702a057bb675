/*
 * Turns a progress indicator layout model and its item style models into UI models, passing a dark
 * mode flag to the conversions that take one. toProgressIndicatorUiModel builds the outer model
 * and calls toIndicatorItemUiModel for the base, active and seen item styles, converting active
 * and seen only when present. Both mappers index containerProperties by each entry's position in
 * properties, fall back to a single default entry for layout lists, and read transition data only
 * from a ConditionalStyleTransitionModel.
 */
package com.raltetia.core.uimodel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import com.raltetia.core.model.layout.ConditionalStyleTransitionModel
import com.raltetia.core.model.layout.ProgressIndicatorItemStyleModel
import com.raltetia.core.model.layout.ProgressIndicatorModel

/**
 * indicatorItem is required while activeIndicatorItem and seenIndicatorItem are optional. When
 * non-null, properties and progressIndicatorProperties are mapped from the same per-state list and
 * so have equal length; the arrangement and alignment lists follow containerProperties instead.
 */
data class ProgressIndicatorUiModel(
    override val properties: List<BasicStateBlockUiModel<GeneralPropertiesUiModel>>?,
    val horizontalArrangements: List<BasicStateBlockUiModel<Arrangement.Horizontal>>,
    val verticalAlignments: List<BasicStateBlockUiModel<Alignment.Vertical>>,
    val indicator: BindDataUiModel,
    val indicatorItem: IndicatorItemUiModel,
    val activeIndicatorItem: IndicatorItemUiModel?,
    val seenIndicatorItem: IndicatorItemUiModel?,
    val startPosition: Int,
    val accessibilityHidden: Boolean,
    val progressIndicatorProperties: List<BasicStateBlockUiModel<ContainerPropertiesUiModel>>?,
    val transitionProperty: ContainerPropertiesUiModel?,
    val transitionDuration: Int,
) : BlockStateUiModel

/**
 * Each state's properties are paired by index with containerProperties. A state beyond the end of
 * containerProperties gets null shadows, borders and blurs. If properties is null,
 * properties and progressIndicatorProperties are null too.
 */
fun ProgressIndicatorModel.toProgressIndicatorUiModel(
    isDarkModeEnabled: Boolean
) = ProgressIndicatorUiModel(
    properties = properties?.mapIndexed { index, blockStatePropertiesModels ->
        transformBlockStateContainerProperties(
            blockStatePropertiesModels,
            containerProperties?.getOrNull(index)?.shadows,
            containerProperties?.getOrNull(index)?.borderPropertiesModels,
            containerProperties?.getOrNull(index)?.blurs,
            isDarkModeEnabled = isDarkModeEnabled
        )
    },
    horizontalArrangements = containerProperties?.map {
        // Its length is that of containerProperties, not properties, so the lists can differ:
        // three property states with two container entries give three properties entries, the last
        // with null shadows, borders and blurs, but only two arrangements. Null
        // containerProperties gives one Start entry, never an empty list.
        it.arrangements.transformBlockStateHorizontalArrangements(it.gaps)
    } ?: listOf(BasicStateBlockUiModel(Arrangement.Start)),
    verticalAlignments = containerProperties?.map {
        // Only each state's alignments are read here; its arrangements and gaps feed the
        // horizontal list above.
        it.alignments.transformBlockStateVerticalAlignments()
    } ?: listOf(BasicStateBlockUiModel(Alignment.Top)),
    indicator = transformBindingData(indicator),
    indicatorItem = indicatorItem.toIndicatorItemUiModel(isDarkModeEnabled),
    activeIndicatorItem = activeIndicatorItem?.toIndicatorItemUiModel(isDarkModeEnabled),
    seenIndicatorItem = seenIndicatorItem?.toIndicatorItemUiModel(isDarkModeEnabled),
    startPosition = startPosition,
    accessibilityHidden = accessibilityHidden,
    progressIndicatorProperties = properties?.mapIndexed { index, blockStatePropertiesModels ->
        transformBlockStateColumnPropertiesNew(
            blockStatePropertiesModels,
            containerProperties?.getOrNull(index)
        )
    },
    transitionProperty = (propertiesTransition as? ConditionalStyleTransitionModel)?.style?.let {
        // Only a ConditionalStyleTransitionModel supplies a selected style. Any other transition
        // leaves transitionProperty null and transitionDuration 0.
        transformColumnPropertiesNew(it.property, it.containerProperty)
    },
    transitionDuration = (propertiesTransition as? ConditionalStyleTransitionModel)?.duration ?: 0
)

/**
 * Converts one item style with the same per-state indexing as the outer indicator, but yields one
 * combined content alignment per state plus a text model. A text conversion returning any type
 * other than BasicTextUiModel throws ClassCastException at the cast.
 */
fun ProgressIndicatorItemStyleModel.toIndicatorItemUiModel(
    isDarkModeEnabled: Boolean
) = IndicatorItemUiModel(
    properties = properties?.mapIndexed { index, blockStatePropertiesModels ->
        transformBlockStateContainerProperties(
            blockStatePropertiesModels,
            containerProperties?.getOrNull(index)?.shadows,
            containerProperties?.getOrNull(index)?.borderPropertiesModels,
            containerProperties?.getOrNull(index)?.blurs,
            isDarkModeEnabled = isDarkModeEnabled
        )
    },
    contentAlignments = containerProperties?.map {
        // Each state's arrangements and alignments merge into a single alignment; with no
        // containerProperties the fallback is one TopStart entry.
        transformBlockStateAlignments(it.arrangements, it.alignments)
    } ?: listOf(BasicStateBlockUiModel(Alignment.TopStart)),
    basicTextUiModel = this.text.toTextUiModel(isDarkModeEnabled) as BasicTextUiModel,
    indicatorItemProperties = properties?.mapIndexed { index, blockStatePropertiesModels ->
        transformBlockStateColumnPropertiesNew(
            blockStatePropertiesModels,
            containerProperties?.getOrNull(index)
        )
    },
    transitionProperty = (propertiesTransition as? ConditionalStyleTransitionModel)?.style?.let {
        // Style and duration are read through separate casts, so a conditional transition with a
        // null style gives a null transitionProperty but still keeps its non-null duration.
        transformColumnPropertiesNew(it.property, it.containerProperty)
    },
    transitionDuration = (propertiesTransition as? ConditionalStyleTransitionModel)?.duration ?: 0
)
