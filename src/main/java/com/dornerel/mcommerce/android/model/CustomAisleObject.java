/*
 * Holds one list entry: an int item type, one or two untyped column payloads and an int parent
 * position, set through constructors or setters and read back unchanged.
 */
package com.dornerel.mcommerce.android.model;

public class CustomAisleObject {

    private int itemType;
    private Object columnOneAO;
    private Object columnTwoAO;
    private int parentOriginalPosition;

    public CustomAisleObject(int itemType, Object columnOneAO, Object columnTwoAO, int
            parentOriginalPosition){
        this.itemType = itemType;
        this.columnOneAO = columnOneAO;
        this.columnTwoAO = columnTwoAO;
        this.parentOriginalPosition = parentOriginalPosition;

    }

    /**
     * Leaves columnTwoAO null and parentOriginalPosition at its default 0, so a caller can't tell
     * it from a real position 0.
     */
    public CustomAisleObject(int itemType, Object columnOneAO){
        this.itemType = itemType;
        this.columnOneAO = columnOneAO;

    }

    /**
     * Leaves columnTwoAO null, so readers of getColumnTwoAO must handle a missing second column.
     */
    public CustomAisleObject(int itemType, Object columnOneAO, int
            parentOriginalPosition){
        this.itemType = itemType;
        this.columnOneAO = columnOneAO;
        this.parentOriginalPosition = parentOriginalPosition;

    }

    public Object getColumnOneAO() {
        return columnOneAO;
    }

    public Object getColumnTwoAO() {
        return columnTwoAO;
    }

    public int getItemType() {
        return itemType;
    }

    public int getParentOriginalPosition() {
        return parentOriginalPosition;
    }

    /**
     * Accepts only AisleObject while the getters return Object, so readers cast the payload back.
     */
    public void setColumnOneAO(AisleObject columnOneAO) {
        this.columnOneAO = columnOneAO;
    }

    public void setColumnTwoAO(AisleObject columnTwoAO) {
        this.columnTwoAO = columnTwoAO;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setParentOriginalPosition(int parentOriginalPosition) {
        this.parentOriginalPosition = parentOriginalPosition;
    }
}
