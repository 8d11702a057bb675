/*
 * Builds RoktSignalViewedRepositoryImpl objects for Dagger from two providers: one for the
 * coroutine dispatcher passed in as the IO dispatcher, and one for the event repository. create
 * only stores the providers. Each call to get() reads both providers and hands their values to
 * newInstance, which calls the constructor directly.
 */
package com.raltetia.data.impl.repository;

import com.raltetia.data.api.RoktEventRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

public final class RoktSignalViewedRepositoryImpl_Factory implements Factory<RoktSignalViewedRepositoryImpl> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<RoktEventRepository> eventRepositoryProvider;

  public RoktSignalViewedRepositoryImpl_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<RoktEventRepository> eventRepositoryProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
  }

  @Override
  public RoktSignalViewedRepositoryImpl get() {
    // Nothing is cached here, so every get() asks both providers again and constructs a fresh
    // repository.
    return newInstance(ioDispatcherProvider.get(), eventRepositoryProvider.get());
  }

  public static RoktSignalViewedRepositoryImpl_Factory create(Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<RoktEventRepository> eventRepositoryProvider) {
    return new RoktSignalViewedRepositoryImpl_Factory(ioDispatcherProvider, eventRepositoryProvider);
  }

  public static RoktSignalViewedRepositoryImpl newInstance(CoroutineDispatcher ioDispatcher, RoktEventRepository eventRepository) {
    return new RoktSignalViewedRepositoryImpl(ioDispatcher, eventRepository);
  }
}
