/*
 * Fills twelve fields of an existing RoktInternalImplementation for Dagger instead of building
 * one; this needs no constructor arguments, and Rokt creates its RoktInternalImplementation with
 * none. injectMembers reads each provider once, in a fixed order, and writes the value straight
 * into the instance through the matching static inject method, with no check or caching. Each call
 * sets all twelve fields again, so injecting the same instance twice replaces them with whatever
 * the providers yield the second time. The static methods can also set a single field on its own.
 */
package com.raltetia.roktsdk;

import com.raltetia.core.models.RoktSdkConfig;
import com.raltetia.data.api.RoktDiagnosticRepository;
import com.raltetia.data.api.RoktEventRepository;
import com.raltetia.data.api.RoktLayoutRepository;
import com.raltetia.data.api.RoktTimingsRepository;
import dagger.MembersInjector;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class RoktInternalImplementation_MembersInjector implements MembersInjector<RoktInternalImplementation> {
  /**
   * Each field holds a provider rather than a value, so nothing is obtained until injectMembers
   * asks for it.
   */
  private final Provider<CoroutineScope> roktCoroutineApplicationScopeProvider;

  private final Provider<RoktLayoutRepository> roktLayoutRepositoryProvider;

  private final Provider<InitRequestHandler> initRequestHandlerProvider;

  private final Provider<ActivityLifeCycleObserver> activityLifeCycleObserverProvider;

  private final Provider<ApplicationStateRepository> applicationStateRepositoryProvider;

  private final Provider<RoktEventRepository> roktEventRepositoryProvider;

  private final Provider<RoktDiagnosticRepository> roktDiagnosticRepositoryProvider;

  private final Provider<RoktTimingsRepository> timingsRepositoryProvider;

  /**
   * mainDispatcherProvider and ioDispatcherProvider share a type. Swapping them in create or the
   * constructor still compiles but sends each dispatcher into the other's field.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<RoktSdkConfig> roktSdkConfigProvider;

  private final Provider<DeviceConfigurationProvider> deviceConfigurationProviderProvider;

  /**
   * The twelve parameters are positional and follow the field order, and create passes them on in
   * that same order.
   */
  public RoktInternalImplementation_MembersInjector(Provider<CoroutineScope> roktCoroutineApplicationScopeProvider,
      Provider<RoktLayoutRepository> roktLayoutRepositoryProvider,
      Provider<InitRequestHandler> initRequestHandlerProvider,
      Provider<ActivityLifeCycleObserver> activityLifeCycleObserverProvider,
      Provider<ApplicationStateRepository> applicationStateRepositoryProvider,
      Provider<RoktEventRepository> roktEventRepositoryProvider,
      Provider<RoktDiagnosticRepository> roktDiagnosticRepositoryProvider,
      Provider<RoktTimingsRepository> timingsRepositoryProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<RoktSdkConfig> roktSdkConfigProvider,
      Provider<DeviceConfigurationProvider> deviceConfigurationProviderProvider) {
    this.roktCoroutineApplicationScopeProvider = roktCoroutineApplicationScopeProvider;
    this.roktLayoutRepositoryProvider = roktLayoutRepositoryProvider;
    this.initRequestHandlerProvider = initRequestHandlerProvider;
    this.activityLifeCycleObserverProvider = activityLifeCycleObserverProvider;
    this.applicationStateRepositoryProvider = applicationStateRepositoryProvider;
    this.roktEventRepositoryProvider = roktEventRepositoryProvider;
    this.roktDiagnosticRepositoryProvider = roktDiagnosticRepositoryProvider;
    this.timingsRepositoryProvider = timingsRepositoryProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.roktSdkConfigProvider = roktSdkConfigProvider;
    this.deviceConfigurationProviderProvider = deviceConfigurationProviderProvider;
  }

  /**
   * create returns the injector typed only as MembersInjector. It does nothing beyond calling the
   * constructor with the same twelve providers in the same order.
   */
  public static MembersInjector<RoktInternalImplementation> create(Provider<CoroutineScope> roktCoroutineApplicationScopeProvider,
      Provider<RoktLayoutRepository> roktLayoutRepositoryProvider,
      Provider<InitRequestHandler> initRequestHandlerProvider,
      Provider<ActivityLifeCycleObserver> activityLifeCycleObserverProvider,
      Provider<ApplicationStateRepository> applicationStateRepositoryProvider,
      Provider<RoktEventRepository> roktEventRepositoryProvider,
      Provider<RoktDiagnosticRepository> roktDiagnosticRepositoryProvider,
      Provider<RoktTimingsRepository> timingsRepositoryProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<RoktSdkConfig> roktSdkConfigProvider,
      Provider<DeviceConfigurationProvider> deviceConfigurationProviderProvider) {
    return new RoktInternalImplementation_MembersInjector(roktCoroutineApplicationScopeProvider, roktLayoutRepositoryProvider, initRequestHandlerProvider, activityLifeCycleObserverProvider, applicationStateRepositoryProvider, roktEventRepositoryProvider, roktDiagnosticRepositoryProvider, timingsRepositoryProvider, mainDispatcherProvider, ioDispatcherProvider, roktSdkConfigProvider, deviceConfigurationProviderProvider);
  }

  /**
   * Fields are written one after another. If a provider throws, the fields before it are already
   * set and the rest keep their earlier values, so the instance can be left partly injected.
   */
  @Override
  public void injectMembers(RoktInternalImplementation instance) {
    injectRoktCoroutineApplicationScope(instance, roktCoroutineApplicationScopeProvider.get());
    injectRoktLayoutRepository(instance, roktLayoutRepositoryProvider.get());
    injectInitRequestHandler(instance, initRequestHandlerProvider.get());
    // The ActivityLifeCycleObserver comes from its own provider. How many observers exist across
    // injections depends on that provider's binding, which this class does not control.
    injectActivityLifeCycleObserver(instance, activityLifeCycleObserverProvider.get());
    injectApplicationStateRepository(instance, applicationStateRepositoryProvider.get());
    injectRoktEventRepository(instance, roktEventRepositoryProvider.get());
    injectRoktDiagnosticRepository(instance, roktDiagnosticRepositoryProvider.get());
    injectTimingsRepository(instance, timingsRepositoryProvider.get());
    injectMainDispatcher(instance, mainDispatcherProvider.get());
    injectIoDispatcher(instance, ioDispatcherProvider.get());
    injectRoktSdkConfig(instance, roktSdkConfigProvider.get());
    injectDeviceConfigurationProvider(instance, deviceConfigurationProviderProvider.get());
  }

  /**
   * The field is assigned directly, so RoktInternalImplementation must keep
   * roktCoroutineApplicationScope visible and writable from Java in this package. Making it
   * private would stop this from compiling.
   */
  public static void injectRoktCoroutineApplicationScope(RoktInternalImplementation instance, CoroutineScope roktCoroutineApplicationScope) {
    instance.roktCoroutineApplicationScope = roktCoroutineApplicationScope;
  }

  public static void injectRoktLayoutRepository(RoktInternalImplementation instance, RoktLayoutRepository roktLayoutRepository) {
    instance.roktLayoutRepository = roktLayoutRepository;
  }

  public static void injectInitRequestHandler(RoktInternalImplementation instance, InitRequestHandler initRequestHandler) {
    instance.initRequestHandler = initRequestHandler;
  }

  public static void injectActivityLifeCycleObserver(RoktInternalImplementation instance, ActivityLifeCycleObserver activityLifeCycleObserver) {
    instance.activityLifeCycleObserver = activityLifeCycleObserver;
  }

  public static void injectApplicationStateRepository(RoktInternalImplementation instance, ApplicationStateRepository applicationStateRepository) {
    instance.applicationStateRepository = applicationStateRepository;
  }

  public static void injectRoktEventRepository(RoktInternalImplementation instance, RoktEventRepository roktEventRepository) {
    instance.roktEventRepository = roktEventRepository;
  }

  public static void injectRoktDiagnosticRepository(RoktInternalImplementation instance, RoktDiagnosticRepository roktDiagnosticRepository) {
    instance.roktDiagnosticRepository = roktDiagnosticRepository;
  }

  public static void injectTimingsRepository(RoktInternalImplementation instance, RoktTimingsRepository timingsRepository) {
    instance.timingsRepository = timingsRepository;
  }

  /**
   * Only the method names tell mainDispatcher and ioDispatcher apart, since both take a
   * CoroutineDispatcher. Calling the wrong one gives no error.
   */
  public static void injectMainDispatcher(RoktInternalImplementation instance, CoroutineDispatcher mainDispatcher) {
    instance.mainDispatcher = mainDispatcher;
  }

  public static void injectIoDispatcher(RoktInternalImplementation instance, CoroutineDispatcher ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }

  /**
   * Replaces roktSdkConfig outright, and any value set on the instance before is lost.
   */
  public static void injectRoktSdkConfig(RoktInternalImplementation instance, RoktSdkConfig roktSdkConfig) {
    instance.roktSdkConfig = roktSdkConfig;
  }

  /**
   * This is the last field injectMembers writes, so its provider is read after the other eleven.
   */
  public static void injectDeviceConfigurationProvider(RoktInternalImplementation instance, DeviceConfigurationProvider deviceConfigurationProvider) {
    instance.deviceConfigurationProvider = deviceConfigurationProvider;
  }
}
