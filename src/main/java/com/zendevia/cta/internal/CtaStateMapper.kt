package com.zendevia.cta.internal

/**
 * Builds the [CtaState] of a [StateProvider].
 */
object CtaStateMapper {

    /**
     * A provider with a label shows it and opens the bottom sheet on tap; a provider without one
     * hides the button.
     */
    @JvmStatic
    fun defaultMapping(provider: StateProvider): CtaState {
        val label = (provider as? CtaLabelProvider)?.label
        return if (label.isNullOrEmpty()) {
            CtaState(label = null, action = HiddenCtaAction.INSTANCE)
        } else {
            CtaState(label = label, action = BottomSheetCtaAction.INSTANCE)
        }
    }
}
