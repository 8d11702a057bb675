/*
 * Keeps a string only if it has a non-whitespace character, so "" and "  " both give false.
 */
package com.gg.uma.feature.checkout.viewmodel

internal val NonBlankStringFilter: (String) -> Boolean = { it.isNotBlank() }
