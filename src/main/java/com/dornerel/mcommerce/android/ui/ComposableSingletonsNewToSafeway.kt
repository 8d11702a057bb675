/*
 * Two composable lambdas that emit nothing, for slots that need content but show none.
 */
package com.dornerel.mcommerce.android.ui

import androidx.compose.runtime.Composable

// Empty composable content slots
internal val newToSafewayEmptyContentFirst: @Composable () -> Unit = {}

internal val newToSafewayEmptyContentSecond: @Composable () -> Unit = {}
