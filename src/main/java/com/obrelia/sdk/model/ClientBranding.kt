/*
 * Holds mutable, nullable client colour strings plus an icon; callers must pass every field but
 * two.
 */
package com.obrelia.sdk.model

data class ClientBranding(
    var backgroundColor: String?,
    var navigationBarBgColor: String?,
    var navigationBarTextColor: String?,
    var buttonColor: String?,
    var buttonTextColor: String?,
    var titleBgColor: String?,
    var linkTextColor: String?,
    var primaryTextColor: String?,
    var secondaryTextColor: String?,
    var errorTextColor: String? = "e7492E",
    var hintTextColor: String? = "767676",
    var icon: String?,
    var primaryColor: String?
)
