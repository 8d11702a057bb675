/*
 * Wraps a float angle in degrees with arithmetic operators and ordering by raw value. Most
 * operators build their result through getDg.
 */
package me.lanleza.ui.contentview.models

import me.lanleza.ui.contentview.utils.getDg

class Degrees(val value: Float) : Comparable<Degrees> {

    companion object {
        /**
         * Reverses the sweep direction: 90 gives 270, -90 gives 90 and 0 stays 0.
         */
        fun normalize(angle: Float): Float {
            return if (angle > 0) 360f - angle else -angle
        }
    }

    operator fun div(other: Int): Degrees {
        return (value / other).getDg()
    }

    operator fun plus(other: Degrees): Degrees {
        return (value + other.value).getDg()
    }

    operator fun minus(other: Degrees): Degrees {
        return (value - other.value).getDg()
    }

    operator fun unaryMinus(): Degrees {
        return (-this.value).getDg()
    }

    operator fun times(factor: Int): Degrees {
        // Wraps the product directly instead of going through getDg like the other operators.
        return Degrees(this.value * factor)
    }

    override fun compareTo(other: Degrees): Int {
        return this.value.compareTo(other.value)
    }

    override fun toString(): String {
        return "RotationDegrees(value=$value)"
    }
}
