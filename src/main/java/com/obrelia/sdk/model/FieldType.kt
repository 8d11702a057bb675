/*
 * Lists six field kinds: header, display-only variants, editable, and single- or multi-line input.
 */
package com.obrelia.sdk.model

enum class FieldType {
    Header,
    DisplayOnly,
    DisplayOnlyOptIn,
    DisplayAndEdit,
    Input,
    InputMultiLine
}
