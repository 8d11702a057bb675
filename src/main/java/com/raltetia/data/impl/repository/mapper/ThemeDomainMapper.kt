package com.raltetia.data.impl.repository.mapper

import com.raltetia.core.model.layout.ThemeColorModel
import com.raltetia.core.model.layout.ThemeUrlModel
import com.raltetia.network.model.ThemeColor
import com.raltetia.network.model.ThemeUrl

/**
 * A missing color maps to a model with neither variant set.
 */
fun ThemeColor?.toThemeColorModel(): ThemeColorModel = ThemeColorModel(light = this?.light, dark = this?.dark)

fun ThemeUrl.toThemeUrlModel(): ThemeUrlModel = ThemeUrlModel(light = light, dark = dark)
