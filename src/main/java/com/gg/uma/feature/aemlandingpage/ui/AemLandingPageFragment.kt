/*
 * Declares a public top-level tag string naming the landing page fragment.
 */
package com.gg.uma.feature.aemlandingpage.ui

val TAG: String = "AemLandingPageFragment"
