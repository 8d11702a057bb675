/*
 * Empty interface implemented by the development, staging and production settings types.
 */
package com.zendevia.environmentsettings.internal;

public interface EnvironmentSettings {
}
