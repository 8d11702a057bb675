/*
 * Holds fourteen composable lambdas whose bodies are all empty, kept as object fields so each is
 * allocated once and its reference stays stable.
 */
package com.dornerel.mcommerce.android.ui.compose.pdp

import androidx.compose.runtime.Composable

/**
 * Houses singletons for lambda bodies of the screen that capture no external
 * variables.
 */
internal object ProductDetailsScreenSingletons {

  /**
   * This and every field through lambda14 do the same thing; only their identity differs, and a
   * body needing the caller's local variables cannot be placed here.
   */
  internal val lambda1: @Composable () -> Unit  = {}
  internal val lambda2: @Composable () -> Unit  = {}
  internal val lambda3: @Composable () -> Unit  = {}
  internal val lambda4: @Composable () -> Unit  = {}
  internal val lambda5: @Composable () -> Unit  = {}
  internal val lambda6: @Composable () -> Unit  = {}
  internal val lambda7: @Composable () -> Unit  = {}
  internal val lambda8: @Composable () -> Unit  = {}
  internal val lambda9: @Composable () -> Unit  = {}
  internal val lambda10: @Composable () -> Unit  = {}
  internal val lambda11: @Composable () -> Unit  = {}
  internal val lambda12: @Composable () -> Unit  = {}
  internal val lambda13: @Composable () -> Unit  = {}
  internal val lambda14: @Composable () -> Unit  = {}
}
