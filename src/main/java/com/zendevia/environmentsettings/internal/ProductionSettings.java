/*
 * Production environment settings, reached through a static shared instance that holds no state.
 */
package com.zendevia.environmentsettings.internal;

public final class ProductionSettings implements EnvironmentSettings {
    public static final ProductionSettings instance = new ProductionSettings();
}
