/*
 * Tells apart the two signal types, a plain response and a gated one.
 */
package com.raltetia.core.uimodel

enum class SignalTypeUiModel {
    SignalResponse,
    SignalGatedResponse,
}
