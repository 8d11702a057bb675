/*
 * Dagger factory for the time-on-site repository, built from the application scope, the IO
 * dispatcher, the event repository, the lifecycle observer and the SDK configuration. Each get()
 * resolves all five providers in that order and constructs a new repository from them; the
 * constructor and create() only store providers and resolve nothing. newInstance passes values
 * through in the same order, so its parameter list has to follow the repository constructor
 * exactly.
 */
package com.raltetia.data.impl.repository;

import com.raltetia.common.api.RoktLifeCycleObserver;
import com.raltetia.core.models.RoktSdkConfig;
import com.raltetia.data.api.RoktEventRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class RoktSignalTimeOnSiteRepositoryImpl_Factory implements Factory<RoktSignalTimeOnSiteRepositoryImpl> {
  /**
   * Scope handed to the repository for launching its work; like every input here it is resolved
   * anew at each get().
   */
  private final Provider<CoroutineScope> applicationScopeProvider;

  /**
   * Unqualified provider; the IO dispatcher that the repository's constructor asks for is chosen
   * by the component.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<RoktEventRepository> eventRepositoryProvider;

  /**
   * The lifecycle observer is only resolved and passed on; nothing in this factory subscribes it
   * to anything.
   */
  private final Provider<RoktLifeCycleObserver> roktLifeCycleObserverProvider;

  private final Provider<RoktSdkConfig> roktSdkConfigProvider;

  public RoktSignalTimeOnSiteRepositoryImpl_Factory(Provider<CoroutineScope> applicationScopeProvider, Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<RoktEventRepository> eventRepositoryProvider, Provider<RoktLifeCycleObserver> roktLifeCycleObserverProvider, Provider<RoktSdkConfig> roktSdkConfigProvider) {
    this.applicationScopeProvider = applicationScopeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.roktLifeCycleObserverProvider = roktLifeCycleObserverProvider;
    this.roktSdkConfigProvider = roktSdkConfigProvider;
  }

  @Override
  public RoktSignalTimeOnSiteRepositoryImpl get() {
    return newInstance(applicationScopeProvider.get(), ioDispatcherProvider.get(), eventRepositoryProvider.get(), roktLifeCycleObserverProvider.get(), roktSdkConfigProvider.get());
  }

  public static RoktSignalTimeOnSiteRepositoryImpl_Factory create(Provider<CoroutineScope> applicationScopeProvider, Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<RoktEventRepository> eventRepositoryProvider, Provider<RoktLifeCycleObserver> roktLifeCycleObserverProvider, Provider<RoktSdkConfig> roktSdkConfigProvider) {
    return new RoktSignalTimeOnSiteRepositoryImpl_Factory(applicationScopeProvider, ioDispatcherProvider, eventRepositoryProvider, roktLifeCycleObserverProvider, roktSdkConfigProvider);
  }

  public static RoktSignalTimeOnSiteRepositoryImpl newInstance(CoroutineScope applicationScope, CoroutineDispatcher ioDispatcher, RoktEventRepository eventRepository, RoktLifeCycleObserver roktLifeCycleObserver, RoktSdkConfig roktSdkConfig) {
    return new RoktSignalTimeOnSiteRepositoryImpl(applicationScope, ioDispatcher, eventRepository, roktLifeCycleObserver, roktSdkConfig);
  }
}
