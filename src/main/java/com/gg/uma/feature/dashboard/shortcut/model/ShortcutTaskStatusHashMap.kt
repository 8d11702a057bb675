/*
 * Pairs an optional shortcut type key with a map from string keys to values.
 */
package com.gg.uma.feature.dashboard.shortcut.model

import java.util.HashMap

data class ShortcutTaskStatusHashMap<T> (
    val shortcutTypeKey: String?,
    val hashMap: HashMap<String, T>
)
