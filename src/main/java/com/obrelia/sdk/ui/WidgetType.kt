/*
 * Lists six widget styles: default, two border variants, warning, hint and title.
 */
package com.obrelia.sdk.ui

enum class WidgetType {
    DEFAULT,
    BORDER_ONLY,
    BORDER_LESS,
    WARNING,
    HINT,
    TITLE,
}
