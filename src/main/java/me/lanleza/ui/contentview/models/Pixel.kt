/*
 * Wraps a float pixel length so that arithmetic keeps the Pixel type. Every operator except
 * Pixel-by-Pixel division returns a new Pixel built through getPx from the raw float result.
 */
package me.lanleza.ui.contentview.models

import me.lanleza.ui.contentview.utils.getPx

@JvmInline
value class Pixel(val value: Float) : Comparable<Pixel> {
    operator fun plus(other: Pixel): Pixel {
        return (this.value + other.value).getPx()
    }

    operator fun minus(other: Pixel): Pixel {
        return (this.value - other.value).getPx()
    }

    operator fun unaryMinus(): Pixel {
        return (-this.value).getPx()
    }

    /**
     * Dividing one pixel length by another cancels the unit, so a bare ratio is returned: 30
     * divided by 10 gives 3f.
     */
    operator fun div(other: Pixel): Float {
        return (this.value / other.value)
    }

    operator fun div(other: Int): Pixel {
        return (this.value / other).getPx()
    }

    operator fun times(other: Int): Pixel {
        return (this.value * other).getPx()
    }

    operator fun times(other: Float): Pixel {
        return (this.value * other).getPx()
    }

    operator fun times(other: Pixel): Pixel {
        return (this.value * other.value).getPx()
    }

    /**
     * Scale conversions stay internal and divide or multiply by the scale's raw value.
     */
    internal operator fun div(other: Scale): Pixel {
        return (this.value / other.value).getPx()
    }

    internal operator fun times(other: Scale): Pixel {
        return (this.value * other.value).getPx()
    }

    override operator fun compareTo(other: Pixel): Int {
        return this.value.compareTo(other.value)
    }
}
