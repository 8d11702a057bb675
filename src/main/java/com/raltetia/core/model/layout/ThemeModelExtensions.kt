package com.raltetia.core.model.layout

/**
 * The dark color only when dark mode is on and one is given; otherwise the light one, which may be
 * null.
 */
fun ThemeColorModel.getUiThemeColor(isDarkMode: Boolean): String? =
    if (isDarkMode && dark != null) dark else light

@JvmName("uiThemeColorOf")
fun getUiThemeColor(color: ThemeColorModel, isDarkMode: Boolean): String? = color.getUiThemeColor(isDarkMode)

/**
 * The dark url only when dark mode is on and one is given; otherwise the light one.
 */
fun ThemeUrlModel.getUiThemeUrl(isDarkMode: Boolean): String =
    if (isDarkMode && dark != null) dark else light

@JvmName("uiThemeUrlOf")
fun getUiThemeUrl(url: ThemeUrlModel, isDarkMode: Boolean): String = url.getUiThemeUrl(isDarkMode)
