/*
 * Keeps one shared composable lambda, built once under a fixed integer key, that draws the
 * auto-suggestion list.
 */
package com.gg.uma.feature.search.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.gg.uma.ui.compose.search.SearchAutoSuggestionsListComponent

object `ComposableSingletons$SearchEntryFragmentKt` {
  @Suppress("UNCHECKED_CAST")
  internal var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(1764897826,
      false, @Composable {
    // Passes a fresh empty list and callbacks that do nothing, so no suggestions appear and events
    // are ignored.
    SearchAutoSuggestionsListComponent(ArrayList(), {  },
        { _, _ -> })
  }) as Function2<Composer, Int, Unit>
}
