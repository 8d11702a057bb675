/*
 * Carries an error message and error code, each defaulting to an empty string.
 */
package com.gg.uma.feature.fenrolor.model

data class FenrolorError(
    val message: String? = "",
    val errorCode: String? = "",
)
