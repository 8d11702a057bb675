/*
 * Declares read-only drawing settings: stacking order and priority, a zoom range, drag and click
 * flags, and scale resistance bounds.
 */
package com.dornerel.ui.map.abwayfinder

public interface DrawingOptions
{
    public val zOrder: Int

    public val minZoom: Float

    public val maxZoom: Float

    public val draggable: Boolean

    public val clickable: Boolean

    public val zPriority: Int

    public val resistRotation: Boolean

    public val resistScale: Boolean

    public val minResistScale: Float

    public val maxResistScale: Float
}
