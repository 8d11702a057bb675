package me.lanleza.ipssdk.realtime.utils.models;

import me.lanleza.ipssdk.api.models.IPSCoordinate;
import me.lanleza.ipssdk.realtime.ofs.StringUtils2;

/**
 * A placement in a building: the floor it is on (by id and by order), the point it stands at and
 * how accurate, in meters, that point is. The id is the placement's own, given by the content
 * that names it.
 */
public class PlacementInBuilding {

    private String id = "";
    private final String floorId;
    private final int accuracy;
    private final IPSCoordinate point;
    private final int floorOrder;

    public PlacementInBuilding(String floorId, int accuracy, IPSCoordinate point, int floorOrder) {
        this.floorId = floorId;
        this.accuracy = accuracy;
        this.point = point;
        this.floorOrder = floorOrder;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFloorId() {
        return floorId;
    }

    public int getAccuracy() {
        return accuracy;
    }

    public IPSCoordinate getPoint() {
        return point;
    }

    public int getFloorOrder() {
        return floorOrder;
    }

    @Override
    public String toString() {
        return StringUtils2.create("PlacementInBuilding")
                .append("{id=").append(id)
                .append(", floorId=").append(floorId)
                .append(", accuracy=").append(accuracy)
                .append(", point=").append(point)
                .append(", floorOrder=").append(floorOrder).append('}').toString();
    }
}
