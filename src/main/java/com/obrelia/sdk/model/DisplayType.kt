/*
 * Lists three display modes: List, FullScreen and Expanded.
 */
package com.obrelia.sdk.model

enum class DisplayType {
    List,
    FullScreen,
    Expanded
}
