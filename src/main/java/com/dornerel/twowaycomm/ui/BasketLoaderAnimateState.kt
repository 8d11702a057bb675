/*
 * Factory lambda: each call creates a new mutable state that starts as true.
 */
package com.dornerel.twowaycomm.ui

import androidx.compose.runtime.mutableStateOf

private val BasketLoaderAnimateState = { mutableStateOf(true) }
