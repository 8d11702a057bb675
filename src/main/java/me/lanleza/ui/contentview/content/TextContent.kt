package me.lanleza.ui.contentview.content

import android.graphics.Typeface

private const val TAG = "TextContent"

/**
 * Bold form of the platform default typeface, created once.
 */
private val DEFAULT_TYPEFACE = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
