/*
 * Wraps a float scale factor with ordering and arithmetic, and builds each result through the x
 * helper.
 */
package me.lanleza.ui.contentview.models

import me.lanleza.ui.contentview.utils.x

class Scale(val value: Float): Comparable<Scale> {
    override fun compareTo(other: Scale): Int {
        return value.compareTo(other.value)
    }

    operator fun times(other: Scale): Scale {
        return (this.value * other.value).x
    }

    operator fun plus(other: Scale): Scale {
        return (this.value + other.value).x
    }

    operator fun minus(other: Scale): Scale {
        return (this.value - other.value).x
    }

    /**
     * Dividing by an Int is plain float division, so dividing by zero gives infinity or NaN
     * instead of throwing.
     */
    operator fun div(other: Int): Scale {
        return (this.value / other).x
    }

    operator fun unaryMinus(): Scale {
        return (-this.value).x
    }

    override fun toString(): String {
        return "Scale(value=$value)"
    }
}
