/*
 * Declares one operation for changing the active locale to a given one.
 */
package com.zendevia.common.locale

import java.util.Locale

interface LocaleController {
    fun setLocale(locale: Locale)
}
