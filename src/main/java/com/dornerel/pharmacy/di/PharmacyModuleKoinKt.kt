/*
 * Wires the pharmacy feature into Koin as six modules: core platform objects, view models for the
 * main activity and the launcher, a connected-device manager, the network and token layer, older
 * repositories, and view models for the web view, legislation and native pages. Definitions
 * resolve lazily by type through get(), so they reach across modules. For example,
 * PharmacyRepository in apiDependencies needs IGroceryTokenRepository from legacyDependencies,
 * which takes its fetcher from apiDependencies. These modules must therefore be loaded into the
 * same Koin application, in any order. Only PharmacyDataFlow is built eagerly at start.
 */
package com.dornerel.pharmacy.di

import com.fasterxml.jackson.databind.ObjectMapper
import com.dornerel.authenticator.AuthenticatorLibrary
import com.dornerel.authenticator.bac.BACInitializationManager
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.biometric.authenticator.BiometricAuthenticator
import com.dornerel.biometric.interfaces.IBiometricAuthenticator
import com.dornerel.biometric.interfaces.IRefreshTokenRepository
import com.dornerel.biometric.repository.RefreshTokenRepository
import com.dornerel.coreui.util.Banners
import com.dornerel.hpconnecteddevicesandroid.deviceutils.BelnovelManager
import com.dornerel.pharmacy.api.PharmacyApi
import com.dornerel.pharmacy.api.PharmacyApiImpl
import com.dornerel.pharmacy.handler.IPharmacyHandler
import com.dornerel.pharmacy.handler.PharmacyHandler
import com.dornerel.pharmacy.network.CommunicationService
import com.dornerel.pharmacy.repository.GroceryTokenRepository
import com.dornerel.pharmacy.repository.ICurrentTimeProvider
import com.dornerel.pharmacy.repository.IGroceryTokenRepository
import com.dornerel.pharmacy.repository.ITermsAndConditionsRepository
import com.dornerel.pharmacy.repository.PharmacyRepository
import com.dornerel.pharmacy.repository.TermsAndConditionsRepositoryImpl
import com.dornerel.pharmacy.repository.IVaccinesRepository
import com.dornerel.pharmacy.repository.VaccinesRepository
import com.dornerel.pharmacy.repository.api.AuthService
import com.dornerel.pharmacy.repository.api.AuthServiceImpl
import com.dornerel.pharmacy.repository.api.GroceryTokenFetcher
import com.dornerel.pharmacy.repository.api.GroceryTokenFetcherImpl
import com.dornerel.pharmacy.util.ApolloClientProvider
import com.dornerel.pharmacy.util.CurrentTimeStampProvider
import com.dornerel.pharmacy.util.DiagnosticsHub
import com.dornerel.pharmacy.util.DispatcherProvider
import com.dornerel.pharmacy.util.DispatcherProviderImpl
import com.dornerel.pharmacy.util.HPEnvironment
import com.dornerel.pharmacy.util.HPSharedPreferences
import com.dornerel.pharmacy.util.PharmacyDataFlow
import com.dornerel.pharmacy.util.PharmacyDataFlowImpl
import com.dornerel.pharmacy.viewmodel.PharmacyActivityViewModel
import com.dornerel.pharmacy.viewmodel.PharmacyLauncherViewModel
import com.dornerel.pharmacy.viewmodel.PharmacyLegislationViewModel
import com.dornerel.pharmacy.viewmodel.PharmacyWebViewViewModel

import kotlinx.coroutines.Dispatchers

import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Qualifier that separates the banner-name String from any other String definition; every reader
 * passes it through named(BANNER_NAME) and gets the same cached instance.
 */
const val BANNER_NAME = "bannerName"

/**
 * With override = false, Koin rejects a second definition of the same type and qualifier instead
 * of silently replacing the first.
 */
val coreDependencies = module(createdAtStart = false, override = false) {
    single {
        // Captures the banner at first resolution. Definitions below that read
        // Banners.currentBanner directly see its value at their own construction time instead.
        Banners.currentBanner
    }

    single {
        HPEnvironment.getCurrentEnvironment()
    }

    single<ICurrentTimeProvider> {
        ICurrentTimeProvider.DEFAULT
    }

    single<DispatcherProvider> {
        DispatcherProviderImpl()
    }

    // factory, not single: each injection gets a new manager built with the banner current at that
    // moment.
    factory {
        BACInitializationManager(
            banner = Banners.currentBanner,
            applicationContext = androidContext()
        )
    }

    single {
        AuthenticatorLibrary(
            banner = Banners.currentBanner,
            applicationContext = androidContext()
        )
    }

    // createdAtStart = true overrides the module's false, so this flow, and the
    // AuthenticatorLibrary it pulls in, are built when Koin starts rather than on first injection.
    single<PharmacyDataFlow>(createdAtStart = true) {
        val authenticator = get<AuthenticatorLibrary>()
        PharmacyDataFlowImpl(authenticator, Dispatchers.IO)
    }
}

val pharmacyMainDependencies = module(createdAtStart = false, override = false) {
    single { HPSharedPreferences(androidContext()) }

    // `this` is the resolving Scope and `it` the DefinitionParameters given by the caller of get
    // or inject; both go to the definition helper, as in the legacy modules below.
    single<IRefreshTokenRepository> { RefreshTokenRepository(EncryptedPreferencesProviderDefinition(this, it)) }

    // The web view pages' biometric sign-in (PharmacyWebViewFragment, CreatePinFragment).
    single<IBiometricAuthenticator> { BiometricAuthenticator(androidContext()) }

    viewModel {
        // Each of the eight get() calls resolves by the declared type of the constructor parameter
        // in its position, so every one of those types needs a definition in a loaded module.
        PharmacyActivityViewModel(get(), get(), get(), get(), get(), get(), get(), get())
    }

    viewModel {
        // viewModel definitions give one instance per ViewModelStoreOwner, kept across
        // configuration changes, and built from the singles named here.
        PharmacyLauncherViewModel(
            authenticatorLibrary = get(),
            pharmacyDataFlow = get(),
            dispatcherProvider = get(),
            pharmacyApi = get()
        )
    }
}

val connectedDeviceDependencies = module {
    single {
        // androidApplication() requires Koin to be started with an Application context, otherwise
        // this resolution fails.
        BelnovelManager(androidApplication())
    }
}

val apiDependencies = module {
    // Banner name resolved from the current banner's string resource
    single(named(name = BANNER_NAME)) {
        // bannerName is used as a string resource id. The resolved text is cached by this single,
        // so it reflects the banner and locale at first lookup only.
        androidContext().resources.getString(get<Banners>().bannerName)
    }

    single {
        TokenRepository(context = androidContext())
    }

    single<GroceryTokenFetcher> {
        GroceryTokenFetcherImpl(repository = get())
    }

    single {
        ApolloClientProvider(
            bannerName = get(named(BANNER_NAME)),
            environment = get()
        )
    }

    single {
        // groceryTokenRepository comes from legacyDependencies, so this single cannot resolve
        // unless that module is loaded as well.
        PharmacyRepository(
            groceryTokenRepository = get(),
            apolloClientProvider = get(),
            bannerName = get(named(BANNER_NAME))
        )
    }

    single<PharmacyApi> {
        PharmacyApiImpl(
            bannerName = get(named(BANNER_NAME)),
            repository = get(),
            tokenFetcher = get()
        )
    }
}

val legacyDependencies = module(createdAtStart = false, override = false) {
    // The PharmacyApi it receives is the single from apiDependencies.
    single<ITermsAndConditionsRepository> { TermsAndConditionsRepositoryImpl(pharmacyApi = get()) }

    // apolloClient is read from the shared ApolloClientProvider single, so AuthService and
    // PharmacyRepository work from the same provider instance.
    single<AuthService> {
        AuthServiceImpl(
            authProvider = get(),
            apolloClient = get<ApolloClientProvider>().apolloClientWithVerisk,
            banner = Banners.currentBanner,
            application = androidContext(),
            passConfig = "authlibconfig-sit_USA"
        )
    }

    single<IGroceryTokenRepository> {
        GroceryTokenRepository(
            currentTimeProvider = get(),
            dispatchers = get(),
            fetcher = get()
        )
    }

    single<CommunicationService> {
        // The endpoint is plain string concatenation with no separator added. A service URL ending
        // in '/' gives that URL followed by GraphQLEngine/v1/DataEngine. A new ObjectMapper is
        // made for this service alone.
        CommunicationService(
            serviceUrl = get<HPEnvironment>().getServiceUrl(get(named(BANNER_NAME))) + "GraphQLEngine/v1/DataEngine",
            groceryTokenRepository = get(),
            banner = Banners.currentBanner,
            customLogger = DiagnosticsHub,
            pharmacyObjectMapper = ObjectMapper()
        )
    }

    single<IPharmacyHandler> { PharmacyHandler(communicationService = get()) }

    single<IVaccinesRepository> { VaccinesRepository() }

    // The vaccine scheduler's, the prescription transfer's and the COVID pages' repositories and toggles.
    single { FeatureToggleProviderDefinition(this, it) }

    single { AppointmentsRepositoryDefinition(this, it) }

    single { ExperienceFragmentRepositoryDefinition(this, it) }

    single { CovidTestInfoRepositoryDefinition(this, it) }

    single { VaccineDisplayStrategyDefinition(this, it) }

    single { HepBAdditionalInfoRepositoryDefinition(this, it) }
}

val legacyViewModelDependencies = module(createdAtStart = false, override = false) {
    viewModel {
        // CurrentTimeStampProvider is created inline for each view model rather than taken from
        // Koin, so a module definition cannot replace it.
        PharmacyWebViewViewModel(
            vaccinesRepository = get(),
            groceryTokenRepository = get(),
            currentTimeStampProvider = CurrentTimeStampProvider(),
            dispatcherProvider = get(),
            pharmacyDataFlow = get()
        )
    }

    viewModel {
        // Shares the PharmacyDataFlow single, built at start, with the web view and launcher view
        // models.
        PharmacyLegislationViewModel(
            termsAndConditionsRepository = get(),
            dispatcherProvider = get(),
            pharmacyDataFlow = get()
        )
    }

    // The view models of the native pages: landing, prescription transfer, the vaccine scheduler and the COVID pages.
    viewModel { PharmacyLandingViewModelFactory(this, it) }
    // The Factory forms are called directly with the scope and parameters. The Definition() forms
    // first construct a definition object and then invoke it with the same two arguments.
    viewModel { PrescriptionTransferViewModelFactory(this, it) }
    viewModel { VaccineSchedulerHomeViewModelFactory(this, it) }
    viewModel { VaccinesListViewModelDefinition()(this, it) }
    viewModel { D365VaccineSchedulerViewModelDefinition()(this, it) }
    viewModel { StoreLocatorViewModelFactory(this, it) }
    viewModel { ShopperInformationViewModelFactory(this, it) }
    viewModel { ConfirmationViewModelDefinition()(this, it) }
    viewModel { MedicalQuestionnaireViewModelDefinition()(this, it) }
    viewModel { InsuranceInformationViewModelDefinition()(this, it) }
    viewModel { UnifiedDOBZipViewModelFactory(this, it) }
    viewModel { UnifiedHaveUpcomingAptmtViewModelFactory(this, it) }
    viewModel { UnifiedVaccinesListViewModelFactory(this, it) }
    viewModel { UnifiedStoreLocatorViewModelFactory(this, it) }
    // Like its neighbours, this receives the caller's DefinitionParameters, so arguments passed at
    // the viewModel injection site reach the definition unchanged.
    viewModel { UnifiedDateSelectionViewModelDefinition()(this, it) }
    viewModel { UnifiedConfirmationViewModelFactory(this, it) }
    viewModel { UnifiedCovidVaccineRequirementsViewModelDefinition()(this, it) }
    viewModel { UnifiedHepBRequirementsViewModelDefinition()(this, it) }
    viewModel { Covid19InfoViewModelFactory(this, it) }
    viewModel { Covid19EligibleViewModelFactory(this, it) }
    viewModel { Covid19TestModalInfoViewModelDefinition()(this, it) }
    viewModel { CovidWebSchedulerViewModelDefinition()(this, it) }
}
