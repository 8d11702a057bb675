/*
 * Holds a department id and a disabled flag that starts true; its setters return the instance so
 * calls can be chained.
 */
package com.dornerel.mcommerce.android.model;

public class PixelData {
    private String deptId;
    private boolean disabled = true;


    public PixelData() {

    }

    public String getDeptId() {
        return deptId;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public PixelData setDeptId(String deptId) {
        this.deptId = deptId;
        return this;
    }

    public PixelData setDisabled(boolean disabled) {
        this.disabled = disabled;
        return this;
    }
}
