/*
 * Dagger factory for ActivityLifeCycleObserver. The create method only wraps the repository
 * provider. Each get call resolves the repository from that provider and passes it to newInstance,
 * which calls the constructor directly. So every get returns a new observer.
 */
package com.raltetia.roktsdk;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ActivityLifeCycleObserver_Factory implements Factory<ActivityLifeCycleObserver> {
  private final Provider<ApplicationStateRepository> applicationStateRepositoryProvider;

  public ActivityLifeCycleObserver_Factory(Provider<ApplicationStateRepository> applicationStateRepositoryProvider) {
    this.applicationStateRepositoryProvider = applicationStateRepositoryProvider;
  }

  @Override
  public ActivityLifeCycleObserver get() {
    return newInstance(applicationStateRepositoryProvider.get());
  }

  public static ActivityLifeCycleObserver_Factory create(Provider<ApplicationStateRepository> applicationStateRepositoryProvider) {
    return new ActivityLifeCycleObserver_Factory(applicationStateRepositoryProvider);
  }

  public static ActivityLifeCycleObserver newInstance(ApplicationStateRepository applicationStateRepository) {
    return new ActivityLifeCycleObserver(applicationStateRepository);
  }
}
