/*
 * Pairs an onboarding carousel drawable resource id with its description text.
 */
package com.dornerel.coreui.customviews.walledgarden.model

data class WalledGardenOnBoardingData (val onboardCarouselDrawable:Int, val onboardDescription:String )
