package com.raltetia.data.impl.repository.mapper

import com.raltetia.core.model.layout.BreakPointModel

/**
 * The layout's breakpoints (minimum widths keyed by breakpoint name, such as "mobile") keyed by
 * their model; names that are no known breakpoint are dropped, and no map stays null.
 */
internal fun Map<String, Int>?.getBreakpoint(): Map<BreakPointModel, Int>? =
    this?.mapNotNull { (name, width) ->
        BreakPointModel.entries.firstOrNull { it.name.equals(name, ignoreCase = true) }?.let { it to width }
    }?.toMap()
