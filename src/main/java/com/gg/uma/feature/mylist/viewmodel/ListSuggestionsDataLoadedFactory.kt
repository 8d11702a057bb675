/*
 * Each call creates a fresh Boolean SingleLiveEvent, so callers never share one.
 */
package com.gg.uma.feature.mylist.viewmodel

import com.gg.uma.util.SingleLiveEvent

val listSuggestionsDataLoadedFactory: () -> SingleLiveEvent<Boolean> = { SingleLiveEvent() }
