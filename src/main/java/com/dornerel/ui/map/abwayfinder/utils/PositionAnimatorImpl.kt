package com.dornerel.ui.map.abwayfinder.utils

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator

import com.dornerel.ui.map.abwayfinder.models.AppCoordinate
import com.dornerel.ui.map.abwayfinder.models.AppPosition

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Moves the user's marker from the last position to the new one over a short animation, so the
 * marker glides between positioning updates instead of jumping. A null position, a first
 * position or a change of floor is shown at once.
 */
class PositionAnimatorImpl : PositionAnimator {

    private val _position = MutableStateFlow<AppPosition?>(null)
    override val position: StateFlow<AppPosition?> = _position.asStateFlow()

    private var animator: ValueAnimator? = null

    override fun animatePositionChange(newPosition: AppPosition?) {
        animator?.cancel()
        animator = null
        val start = _position.value
        if (newPosition == null || start == null || start.floorId != newPosition.floorId) {
            _position.value = newPosition
            return
        }
        val from = start.coordinate
        val to = newPosition.coordinate
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = ANIMATION_DURATION_MS
            interpolator = LinearInterpolator()
            addUpdateListener { valueAnimator ->
                val fraction = (valueAnimator.animatedValue as Float).toDouble()
                _position.value = newPosition.copy(
                    coordinate = AppCoordinate(
                        (from.x.value + (to.x.value - from.x.value) * fraction).m,
                        (from.y.value + (to.y.value - from.y.value) * fraction).m
                    )
                )
            }
            start()
        }
    }

    private companion object {
        const val ANIMATION_DURATION_MS = 500L
    }
}
