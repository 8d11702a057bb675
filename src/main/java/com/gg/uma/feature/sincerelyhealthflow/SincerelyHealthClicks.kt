/*
 * Lists the click events of the flow as stateless singleton objects, so handlers can match them
 * with an exhaustive when.
 */
package com.gg.uma.feature.sincerelyhealthflow

sealed class SincerelyHealthClicks {
    object OnIllDoLaterClick : SincerelyHealthClicks()
    object ContinueButtonClick : SincerelyHealthClicks()
    object TermsAndConditionClick : SincerelyHealthClicks()
    object BackButtonClick : SincerelyHealthClicks()
    object CloseClick : SincerelyHealthClicks()
}
