/*
 * Line style of a border: solid or dashed.
 */
package com.raltetia.core.model.layout

enum class BorderStyleModel {
    Solid,
    Dashed,
}
