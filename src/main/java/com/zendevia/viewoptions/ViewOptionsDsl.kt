/*
 * These functions wrap the Builders in receiver lambdas. viewOptions creates a
 * ViewOptions.Builder, runs the block on it and builds. Each extension builds one option group
 * from a fresh Builder and stores it in the outer Builder. Because each call starts fresh, calling
 * layoutOptions twice keeps only the second block's settings.
 */
package com.zendevia.viewoptions

import com.zendevia.common.ad.AdBadgeOption

/**
 * Builds [ViewOptions]; each block below fills one of its options.
 */
public fun viewOptions(block: ViewOptions.Builder.() -> Unit): ViewOptions =
    ViewOptions.Builder().apply(block).build()

/**
 * The extension returns the outer Builder, so these calls can also be chained outside the DSL.
 */
public fun ViewOptions.Builder.baseOptions(block: BaseOption.Builder.() -> Unit): ViewOptions.Builder =
    baseOption(BaseOption.Builder().apply(block).build())

public fun ViewOptions.Builder.layoutOptions(block: LayoutOption.Builder.() -> Unit): ViewOptions.Builder =
    layoutOption(LayoutOption.Builder().apply(block).build())

public fun ViewOptions.Builder.titleOptions(block: TitleOption.Builder.() -> Unit): ViewOptions.Builder =
    titleOption(TitleOption.Builder().apply(block).build())

public fun ViewOptions.Builder.playerOptions(block: PlayerOption.Builder.() -> Unit): ViewOptions.Builder =
    playerOption(PlayerOption.Builder().apply(block).build())

public fun ViewOptions.Builder.ctaOptions(block: CtaOption.Builder.() -> Unit): ViewOptions.Builder =
    ctaOption(CtaOption.Builder().apply(block).build())

public fun ViewOptions.Builder.adBadgeOptions(block: AdBadgeOption.Builder.() -> Unit): ViewOptions.Builder =
    adBadgeOption(AdBadgeOption.Builder().apply(block).build())

public fun ViewOptions.Builder.storyBlockOptions(block: StoryBlockOption.Builder.() -> Unit): ViewOptions.Builder =
    storyBlockOption(StoryBlockOption.Builder().apply(block).build())
