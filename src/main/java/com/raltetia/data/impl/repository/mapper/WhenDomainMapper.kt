/*
 * Converts network-layer When blocks and their predicates into core layout WhenModel values.
 * layoutSchemaChildrenToWhenModel maps LayoutSchemaModel children itself, while toWhenModel takes
 * children that are already mapped and a predicate converter, such as the outer-layout or
 * layout-variant predicate mappers. All three predicate mappers share the private condition,
 * transition and hide converters, which pair each network constant with the core constant of the
 * same name. No state is kept; the only input that changes a result is the layoutType passed
 * through, which decides whether Position predicates keep their value.
 */
package com.raltetia.data.impl.repository.mapper

import com.raltetia.core.model.layout.BooleanCondition
import com.raltetia.core.model.layout.EqualityCondition
import com.raltetia.core.model.layout.ExistenceCondition
import com.raltetia.core.model.layout.LayoutModel
import com.raltetia.core.model.layout.OrderableCondition
import com.raltetia.core.model.layout.PredicateModel
import com.raltetia.core.model.layout.WhenModel
import com.raltetia.core.model.placement.OfferLayout
import com.raltetia.data.api.RoktDataBinding
import com.raltetia.network.model.BooleanWhenCondition
import com.raltetia.network.model.EqualityWhenCondition
import com.raltetia.network.model.ExistenceWhenCondition
import com.raltetia.network.model.InTransition
import com.raltetia.network.model.LayoutSchemaModel
import com.raltetia.network.model.LayoutVariantWhenPredicate
import com.raltetia.network.model.OuterLayoutWhenPredicate
import com.raltetia.network.model.OrderableWhenCondition
import com.raltetia.network.model.OutTransition
import com.raltetia.network.model.WhenHidden
import com.raltetia.network.model.WhenPredicate
import com.raltetia.network.model.WhenTransition

/**
 * Builds a WhenModel from a LayoutSchemaModel block. Predicates and children are both mapped with
 * the caller's layoutType. The raw breakpoints map goes to the children, while the block's own
 * breakpoints come from getBreakpoint on that same map. A null transition or hide stays null
 * rather than getting a default.
 */
internal fun com.raltetia.network.model.WhenModel<LayoutSchemaModel, WhenPredicate>.layoutSchemaChildrenToWhenModel(
    breakpoints: Map<String, Int>?,
    offer: OfferLayout?,
    contextKey: String?,
    dataBinding: RoktDataBinding,
    layoutType: LayoutType
): WhenModel = WhenModel(
    breakpoints = breakpoints.getBreakpoint(),
    predicates = predicates.map {
        // Predicates are mapped with the layoutType passed in, so Position values are dropped
        // for a When block of a non-inner layout.
        it.toWhenPredicateModel(
            layoutType = layoutType
        )
    },
    children = mapLayoutSchemaChildren(
        breakpoints = breakpoints,
        offer = offer,
        contextKey = contextKey,
        dataBinding = dataBinding,
        layoutType = layoutType
    ),
    transition = transition?.toTransitionModel(),
    hide = hide?.toHideModel(),
    // The order of the first child decides the order of the whole block
    order = if (children.isNotEmpty()) {
        // The first child is converted a second time, here with a null contextKey, and only its
        // order is read from that result. The children list above was mapped with the real
        // contextKey.
        children[0].toModel(breakpoints, offer, null, dataBinding,layoutType).order
    } else {
        // A block with no children gets order 0.
        0
    }
)

/**
 * Each supported predicate keeps its value, and CustomState and StaticString also keep their key
 * or input. Its condition is converted by whichever private toModel overload matches the
 * condition's type. For example, a Position predicate keeps its value when layoutType is INNER,
 * but gets null for any other layoutType.
 */
internal fun WhenPredicate.toWhenPredicateModel(
    layoutType: LayoutType
): PredicateModel {
    // Any WhenPredicate subtype not listed here reaches the else branch. It then throws an
    // IllegalArgumentException with no message.
    return when (this) {
        is WhenPredicate.Breakpoint -> PredicateModel.Breakpoint(
            this.predicate.condition.toModel(),
            this.predicate.value
        )

        is WhenPredicate.Position -> PredicateModel.Position(
            this.predicate.condition.toModel(),
            if(layoutType == LayoutType.INNER) this.predicate.value else null
        )

        is WhenPredicate.Progression -> PredicateModel.Progression(
            this.predicate.condition.toModel(),
            this.predicate.value
        )

        is WhenPredicate.DarkMode -> PredicateModel.DarkModel(
            this.predicate.condition.toModel(),
            this.predicate.value
        )

        is WhenPredicate.CreativeCopy -> PredicateModel.CreativeCopy(
            this.predicate.condition.toModel(),
            this.predicate.value
        )

        is WhenPredicate.StaticBoolean -> PredicateModel.StaticBoolean(
            this.predicate.condition.toModel(),
            this.predicate.value
        )

        is WhenPredicate.CustomState -> PredicateModel.CustomState(
            this.predicate.condition.toModel(),
            key = this.predicate.key,
            value = this.predicate.value,
        )

        is WhenPredicate.StaticString -> PredicateModel.StaticString(
            this.predicate.condition.toModel(),
            input = this.predicate.input,
            value = this.predicate.value,
        )

        else -> throw IllegalArgumentException()
    }
}

/**
 * This when has no else branch, so it must cover every OrderableWhenCondition constant. A constant
 * added to the network type then stops this from compiling until it is mapped.
 */
private fun OrderableWhenCondition.toModel(): OrderableCondition = when(this) {
    OrderableWhenCondition.Is -> OrderableCondition.Is
    OrderableWhenCondition.IsNot -> OrderableCondition.IsNot
    OrderableWhenCondition.IsBelow -> OrderableCondition.IsBelow
    OrderableWhenCondition.IsAbove -> OrderableCondition.IsAbove
}

/**
 * EqualityWhenCondition has two constants, Is and IsNot, and each maps to the core constant of the
 * same name.
 */
private fun EqualityWhenCondition.toModel(): EqualityCondition = when(this) {
    EqualityWhenCondition.Is -> EqualityCondition.Is
    EqualityWhenCondition.IsNot -> EqualityCondition.IsNot
}

/**
 * The boolean condition maps one-to-one, with IsTrue and IsFalse keeping their meaning.
 */
private fun BooleanWhenCondition.toModel(): BooleanCondition = when(this) {
    BooleanWhenCondition.IsTrue -> BooleanCondition.IsTrue
    BooleanWhenCondition.IsFalse -> BooleanCondition.IsFalse
}

/**
 * Exists and NotExists map one-to-one; these are the existence checks a predicate may use.
 */
private fun ExistenceWhenCondition.toModel(): ExistenceCondition = when(this) {
    ExistenceWhenCondition.Exists -> ExistenceCondition.Exists
    ExistenceWhenCondition.NotExists -> ExistenceCondition.NotExists
}

/**
 * Children are mapped with the caller's contextKey, unlike the order lookup in
 * layoutSchemaChildrenToWhenModel. An empty children list gives an empty result.
 */
private fun com.raltetia.network.model.WhenModel<LayoutSchemaModel, WhenPredicate>.mapLayoutSchemaChildren(
    breakpoints: Map<String, Int>?,
    offer: OfferLayout?,
    contextKey: String?,
    dataBinding: RoktDataBinding,
    layoutType: LayoutType
): List<LayoutModel> {
    // Children keep their source order and receive the caller's layoutType, as the predicates do.
    return children.map {
        // Each child is converted on its own with the same breakpoints, offer, contextKey,
        // dataBinding and layoutType. No child sees the result of another.
        it.toModel(breakpoints, offer, contextKey, dataBinding,layoutType)
    }
}

/**
 * Both the in and out transition lists keep null as null, so a missing list is not turned into an
 * empty one. Entries keep their order, and each fade carries its duration over unchanged.
 */
private fun WhenTransition.toTransitionModel(): com.raltetia.core.model.layout.WhenTransition {
    // The when expressions below have no else branch, so FadeIn and FadeOut must be the only
    // transition kinds they handle. A new kind added to the network types fails to compile until
    // it is mapped here.
    return com.raltetia.core.model.layout.WhenTransition(
        inTransition = inTransition?.map { transition ->
            when (transition) {
                is InTransition.FadeIn -> com.raltetia.core.model.layout.InTransition.FadeInTransition(
                    duration = transition.settings.duration,
                )
            }
        },
        outTransition = outTransition?.map { transition ->
            when (transition) {
                is OutTransition.FadeOut -> com.raltetia.core.model.layout.OutTransition.FadeOutTransition(
                    duration = transition.settings.duration,
                )
            }
        },
    )
}

/**
 * Hiding maps one-to-one, with Visually and Functionally keeping their names. This when also has
 * no else branch, so each WhenHidden constant must be handled.
 */
private fun WhenHidden.toHideModel(): com.raltetia.core.model.layout.WhenHidden {
    return when (this) {
        WhenHidden.Visually -> com.raltetia.core.model.layout.WhenHidden.Visually
        WhenHidden.Functionally -> com.raltetia.core.model.layout.WhenHidden.Functionally
    }
}

/**
 * A When block of the outer or variant layouts, whose children are already mapped; as for the
 * LayoutSchemaModel block, the first child's order is the order of the whole block.
 */
internal fun <C, P> com.raltetia.network.model.WhenModel<C, P>.toWhenModel(
    mapping: NodeMapping,
    children: List<LayoutModel>,
    toPredicate: (P) -> PredicateModel,
): WhenModel = WhenModel(
    breakpoints = mapping.breakpointModels,
    predicates = predicates.map(toPredicate),
    children = children,
    transition = transition?.toTransitionModel(),
    hide = hide?.toHideModel(),
    order = children.firstOrNull()?.order ?: 0,
)

/**
 * The outer layout knows no offer, so it has no Position or CreativeCopy predicate.
 */
internal fun OuterLayoutWhenPredicate.toWhenPredicateModel(): PredicateModel = when (this) {
    is OuterLayoutWhenPredicate.Breakpoint -> PredicateModel.Breakpoint(predicate.condition.toModel(), predicate.value)
    is OuterLayoutWhenPredicate.Progression -> PredicateModel.Progression(predicate.condition.toModel(), predicate.value)
    is OuterLayoutWhenPredicate.DarkMode -> PredicateModel.DarkModel(predicate.condition.toModel(), predicate.value)
    is OuterLayoutWhenPredicate.StaticBoolean -> PredicateModel.StaticBoolean(predicate.condition.toModel(), predicate.value)
    is OuterLayoutWhenPredicate.CustomState -> PredicateModel.CustomState(
        predicate.condition.toModel(),
        key = predicate.key,
        value = predicate.value,
    )
    is OuterLayoutWhenPredicate.StaticString -> PredicateModel.StaticString(
        predicate.condition.toModel(),
        input = predicate.input,
        value = predicate.value,
    )
}

/**
 * As for WhenPredicate, Position keeps its value only for INNER layouts.
 */
internal fun LayoutVariantWhenPredicate.toWhenPredicateModel(layoutType: LayoutType): PredicateModel = when (this) {
    is LayoutVariantWhenPredicate.Breakpoint -> PredicateModel.Breakpoint(predicate.condition.toModel(), predicate.value)
    is LayoutVariantWhenPredicate.Position -> PredicateModel.Position(
        predicate.condition.toModel(),
        if (layoutType == LayoutType.INNER) predicate.value else null,
    )
    is LayoutVariantWhenPredicate.Progression -> PredicateModel.Progression(predicate.condition.toModel(), predicate.value)
    is LayoutVariantWhenPredicate.DarkMode -> PredicateModel.DarkModel(predicate.condition.toModel(), predicate.value)
    is LayoutVariantWhenPredicate.CreativeCopy -> PredicateModel.CreativeCopy(predicate.condition.toModel(), predicate.value)
    is LayoutVariantWhenPredicate.StaticBoolean -> PredicateModel.StaticBoolean(predicate.condition.toModel(), predicate.value)
    is LayoutVariantWhenPredicate.CustomState -> PredicateModel.CustomState(
        predicate.condition.toModel(),
        key = predicate.key,
        value = predicate.value,
    )
    is LayoutVariantWhenPredicate.StaticString -> PredicateModel.StaticString(
        predicate.condition.toModel(),
        input = predicate.input,
        value = predicate.value,
    )
}
