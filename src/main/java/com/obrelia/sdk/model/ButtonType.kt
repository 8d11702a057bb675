/*
 * Lists two button kinds, Done and Cancel, as enum constants.
 */
package com.obrelia.sdk.model

enum class ButtonType {
    Done,
    Cancel;
}
