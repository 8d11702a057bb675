/*
 * Exposes the current locale through a single getter with no setter.
 */
package com.zendevia.common.locale

import java.util.Locale

interface LocaleProvider {
    fun getLocale(): Locale
}
