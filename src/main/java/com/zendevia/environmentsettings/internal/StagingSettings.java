/*
 * Staging environment settings, reached through a static shared instance that holds no state.
 */
package com.zendevia.environmentsettings.internal;

final public class StagingSettings implements EnvironmentSettings {
    final public static StagingSettings instance = new StagingSettings();
}
