package com.dornerel.twowaycomm.ui

import android.content.Context
import androidx.annotation.ColorRes
import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat

/**
 * The color resource [colorRes] of this context's theme, as a Compose color.
 */
fun Context.getColorFromResources(@ColorRes colorRes: Int): Color = Color(ContextCompat.getColor(this, colorRes))

@JvmName("getColorFromResourcesOf")
fun getColorFromResources(context: Context, @ColorRes colorRes: Int): Color = context.getColorFromResources(colorRes)
