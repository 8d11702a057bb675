package com.gg.uma.ui.compose.productcard.stepper

/**
 * No-op click handler used by the disabled stepper.
 */
internal val DisabledStepperNoOp = object : Function0<Unit> {
    // Intentionally empty, so taps on a disabled stepper change no state and fire no callback.
    override fun invoke() {
    }
}
