/*
 * Development environment settings, reached through a static shared instance that holds no state.
 */
package com.zendevia.environmentsettings.internal;

public final class DevelopmentSettings implements EnvironmentSettings {
  public static final DevelopmentSettings instance = new DevelopmentSettings();
}
