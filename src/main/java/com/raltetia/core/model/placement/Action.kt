/*
 * What a response option does: open a url, or capture only.
 */
package com.raltetia.core.model.placement

enum class Action {
    Url,
    CaptureOnly,
}
