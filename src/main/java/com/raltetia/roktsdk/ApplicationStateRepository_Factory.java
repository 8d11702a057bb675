/*
 * Dagger factory for ApplicationStateRepository. Each get fetches the string-keyed listener map
 * from its provider and hands it to newInstance, which calls the constructor. The create method
 * wraps a provider without resolving it, so the map is only obtained when get runs.
 */
package com.raltetia.roktsdk;

import dagger.internal.Factory;
import java.util.Map;
import javax.inject.Provider;

public final class ApplicationStateRepository_Factory implements Factory<ApplicationStateRepository> {
  private final Provider<Map<String, RoktEventListener>> roktEventListenersProvider;

  public ApplicationStateRepository_Factory(Provider<Map<String, RoktEventListener>> roktEventListenersProvider) {
    this.roktEventListenersProvider = roktEventListenersProvider;
  }

  @Override
  public ApplicationStateRepository get() {
    return newInstance(roktEventListenersProvider.get());
  }

  public static ApplicationStateRepository_Factory create(Provider<Map<String, RoktEventListener>> roktEventListenersProvider) {
    return new ApplicationStateRepository_Factory(roktEventListenersProvider);
  }

  public static ApplicationStateRepository newInstance(Map<String, RoktEventListener> roktEventListeners) {
    return new ApplicationStateRepository(roktEventListeners);
  }
}
