/*
 * Welcome offer carrying its optional v1 details, null when the field is absent.
 */
package com.gg.uma.feature.aemwebmobile.response

data class WelcomeOffer(
    val v1: Version1? = null
)
