/*
 * Holds a reusable composable that draws the filled clear icon, labelled for accessibility with
 * the clear-list-name string and tinted with the theme's medium neutral foreground color.
 */
package com.gg.uma.feature.shoppinglist.bottomsheets

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import compose.PDSTheme

internal val clearListNameIcon: @Composable () -> Unit = { Icon(painter = painterResource(id = com.dornerel.andztp.R.drawable.clear_filled_24), contentDescription = stringResource(id = com.dornerel.mcommerce.android.R.string.clear_list_name), tint = PDSTheme.colorForegroundNeutralMedium) }
