package com.zendevia.cta.internal

/**
 * What a tap on the CTA button does: open the shopping bottom sheet
 * ([BottomSheetCtaAction]), nothing ([NoCtaAction]), or the button is not shown
 * ([HiddenCtaAction]).
 */
interface CtaAction
