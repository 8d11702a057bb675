/*
 * Signal a response option sends: a plain or a gated response.
 */
package com.raltetia.core.model.placement

enum class SignalType {
    SignalResponse,
    SignalGatedResponse,
}
