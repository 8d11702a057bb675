/*
 * Groups background settings; the color and the image are each optional and default to null.
 */
package com.raltetia.core.model.layout

data class BackgroundPropertiesModel(
    val backgroundColor: ThemeColorModel? = null,
    val backgroundImage: BackgroundImageModel? = null
)
