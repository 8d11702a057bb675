/*
 * Converts network flex alignment and justification styling lists into domain models, one output
 * entry per input entry. The list functions walk the entries in order and carry forward the latest
 * non-null value per state, so each entry only has to name what changes. The per-block and
 * per-value functions then map each value to its domain counterpart. Null or unlisted values
 * become FlexStart, and an empty input list yields a single entry with FlexStart in every slot
 * instead of an empty list.
 */
package com.raltetia.data.impl.repository.mapper

import com.raltetia.core.model.layout.BasicStateBlockModel
import com.raltetia.core.model.layout.FlexAlignmentModel
import com.raltetia.core.model.layout.FlexJustificationModel
import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.FlexAlignment
import com.raltetia.network.model.FlexJustification
import com.raltetia.network.model.StatelessStylingBlock

/**
 * Example: entries [{default=Center}, {pressed=FlexEnd}, {default=FlexEnd}] give three blocks. The
 * first is all Center. The second is Center with pressed FlexEnd. The third is FlexEnd in every
 * state, because pressed was set to FlexEnd and a state never set follows whatever the default is
 * at that entry.
 */
fun toFlexAlignmentStateBlock(properties: List<BasicStateStylingBlock<FlexAlignment>>): List<BasicStateBlockModel<FlexAlignmentModel>> {
    val defaultValue = FlexAlignmentModel.FlexStart

    // Each state keeps the last non-null value seen so far; missing states fall back to the default
    var lastDefault: FlexAlignment? = null
    var lastPressed: FlexAlignment? = null
    var lastHovered: FlexAlignment? = null
    var lastFocussed: FlexAlignment? = null
    var lastDisabled: FlexAlignment? = null

    // The map lambda captures and mutates these vars, so results depend on list order, and map
    // visits entries one after another. takeIf turns an empty list into null, so the elvis branch
    // supplies the all-FlexStart fallback.
    return properties.takeIf { it.isNotEmpty() }?.map { lastState ->
        lastState.default?.let { lastDefault = it }
        lastState.pressed?.let { lastPressed = it }
        lastState.hovered?.let { lastHovered = it }
        lastState.focussed?.let { lastFocussed = it }
        lastState.disabled?.let { lastDisabled = it }

        // If no entry so far has set a default, the fallbacks are null too and every state maps to
        // FlexStart in getFlexAlignmentStateBlock.
        getFlexAlignmentStateBlock(
            BasicStateStylingBlock(
                lastDefault,
                lastPressed ?: lastDefault,
                lastHovered ?: lastDefault,
                lastFocussed ?: lastDefault,
                lastDisabled ?: lastDefault,
            ),
        )
    } ?: listOf(
        BasicStateBlockModel(
            default = defaultValue,
            pressed = defaultValue,
            hovered = defaultValue,
            focussed = defaultValue,
            disabled = defaultValue,
        ),
    )
}

/**
 * Same carry-forward logic as toFlexAlignmentStateBlock, applied to justification values; an empty
 * list likewise yields one all-FlexStart block.
 */
fun toFlexJustificationStateBlock(properties: List<BasicStateStylingBlock<FlexJustification>>): List<BasicStateBlockModel<FlexJustificationModel>> {
    val defaultValue = FlexJustificationModel.FlexStart

    // Each state keeps the last non-null value seen so far; missing states fall back to the default
    var lastDefault: FlexJustification? = null
    var lastPressed: FlexJustification? = null
    var lastHovered: FlexJustification? = null
    var lastFocussed: FlexJustification? = null
    var lastDisabled: FlexJustification? = null

    return properties.takeIf { it.isNotEmpty() }?.map { lastState ->
        lastState.default?.let { lastDefault = it }
        lastState.pressed?.let { lastPressed = it }
        lastState.hovered?.let { lastHovered = it }
        lastState.focussed?.let { lastFocussed = it }
        lastState.disabled?.let { lastDisabled = it }

        getFlexJustificationStateBlock(
            BasicStateStylingBlock(
                lastDefault,
                lastPressed ?: lastDefault,
                lastHovered ?: lastDefault,
                lastFocussed ?: lastDefault,
                lastDisabled ?: lastDefault,
            ),
        )
    } ?: listOf(
        BasicStateBlockModel(
            default = defaultValue,
            pressed = defaultValue,
            hovered = defaultValue,
            focussed = defaultValue,
            disabled = defaultValue,
        ),
    )
}

/**
 * Stateless variant: only the default value is carried forward, so an entry with a null default
 * repeats the previous entry's value, or FlexStart if none has been set yet.
 */
fun toFlexAlignmentStatelessStyle(properties: List<StatelessStylingBlock<FlexAlignment>>): List<com.raltetia.core.model.layout.StatelessStylingBlock<FlexAlignmentModel>> {
    val defaultValue = FlexAlignmentModel.FlexStart

    var lastDefault: FlexAlignment? = null

    return properties.takeIf { it.isNotEmpty() }?.map { lastState ->
        lastState.default?.let { lastDefault = it }
        com.raltetia.core.model.layout.StatelessStylingBlock(
            getFlexAlignmentPosition(lastDefault),
        )
    } ?: listOf(com.raltetia.core.model.layout.StatelessStylingBlock(default = defaultValue))
}

/**
 * Justification counterpart of toFlexAlignmentStatelessStyle, with the same carry-forward and
 * empty-list fallback.
 */
fun toFlexJustificationStatelessStyle(properties: List<StatelessStylingBlock<FlexJustification>>): List<com.raltetia.core.model.layout.StatelessStylingBlock<FlexJustificationModel>> {
    val defaultValue = FlexJustificationModel.FlexStart

    var lastDefault: FlexJustification? = null

    return properties.takeIf { it.isNotEmpty() }?.map { lastState ->
        lastState.default?.let { lastDefault = it }
        com.raltetia.core.model.layout.StatelessStylingBlock(
            getFlexJustificationPosition(lastDefault),
        )
    } ?: listOf(com.raltetia.core.model.layout.StatelessStylingBlock(default = defaultValue))
}

/**
 * Maps each of the five states independently and does not fill nulls from the default, so callers
 * must do that first if they want inheritance.
 */
fun getFlexJustificationStateBlock(properties: BasicStateStylingBlock<FlexJustification>): BasicStateBlockModel<FlexJustificationModel> =
    BasicStateBlockModel(
        default = getFlexJustificationPosition(properties.default),
        pressed = getFlexJustificationPosition(properties.pressed),
        hovered = getFlexJustificationPosition(properties.hovered),
        focussed = getFlexJustificationPosition(properties.focussed),
        disabled = getFlexJustificationPosition(properties.disabled),
    )

/**
 * The else branch handles null and any justification value not listed above, mapping both to
 * FlexStart.
 */
fun getFlexJustificationPosition(flexJustificationPosition: FlexJustification?): FlexJustificationModel = when (flexJustificationPosition) {
    FlexJustification.Center -> FlexJustificationModel.Center
    FlexJustification.FlexStart -> FlexJustificationModel.FlexStart
    FlexJustification.FlexEnd -> FlexJustificationModel.FlexEnd
    else -> FlexJustificationModel.FlexStart
}

fun getFlexAlignmentStateBlock(properties: BasicStateStylingBlock<FlexAlignment>): BasicStateBlockModel<FlexAlignmentModel> =
    BasicStateBlockModel(
        default = getFlexAlignmentPosition(properties.default),
        pressed = getFlexAlignmentPosition(properties.pressed),
        hovered = getFlexAlignmentPosition(properties.hovered),
        focussed = getFlexAlignmentPosition(properties.focussed),
        disabled = getFlexAlignmentPosition(properties.disabled),
    )

/**
 * Like getFlexJustificationPosition but also maps Stretch; null and any other value fall back to
 * FlexStart.
 */
fun getFlexAlignmentPosition(flexAlignmentPosition: FlexAlignment?): FlexAlignmentModel = when (flexAlignmentPosition) {
    FlexAlignment.Center -> FlexAlignmentModel.Center
    FlexAlignment.FlexStart -> FlexAlignmentModel.FlexStart
    FlexAlignment.FlexEnd -> FlexAlignmentModel.FlexEnd
    FlexAlignment.Stretch -> FlexAlignmentModel.Stretch
    else -> FlexAlignmentModel.FlexStart
}
