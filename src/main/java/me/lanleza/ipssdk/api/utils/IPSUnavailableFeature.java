/*
 * Holds an IPSFeature constant together with a cause string, both fixed at construction and read
 * back through getters. Neither value is checked, so either may be any int or null.
 */
package me.lanleza.ipssdk.api.utils;

public class IPSUnavailableFeature {

    @IPSFeature
    private final int feature;
    private final String unavailabilityCause;

    public IPSUnavailableFeature(@IPSFeature int feature, String unavailabilityCause) {
        this.feature = feature;
        this.unavailabilityCause = unavailabilityCause;
    }

    public @IPSFeature int getFeature() {
        return feature;
    }

    public String getUnavailabilityCause() {
        return unavailabilityCause;
    }

}
