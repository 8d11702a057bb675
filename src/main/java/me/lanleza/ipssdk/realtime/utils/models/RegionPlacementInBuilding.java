/*
 * A floor placement described by a region shape instead of a point: the parent placement gets the
 * shape's center point and a fixed 0, so a null shape throws, while getShape returns the shape and
 * toString prints both.
 */
package me.lanleza.ipssdk.realtime.utils.models;

import me.lanleza.ipssdk.api.models.IPSRegionPlacement;
import me.lanleza.ipssdk.realtime.ofs.StringUtils2;

public class RegionPlacementInBuilding extends PlacementInBuilding implements IPSRegionPlacement {

    private Shape shape;

    public RegionPlacementInBuilding(String floorId, int accuracy, Shape shape) {
        super(floorId, accuracy, shape.getCenterPoint(), 0);
        this.shape = shape;
    }

    @Override
    public Shape getShape() {
        return shape;
    }

    @Override
    public String toString() {
        return StringUtils2.create("RegionPlacementInBuilding")
                .append("{shape=").append(shape)
                .append(", PlacementInBuilding=").append(super.toString()).append('}').toString();
    }

}
