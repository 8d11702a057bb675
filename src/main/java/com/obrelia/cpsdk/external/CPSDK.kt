/*
 * Starts one of nine account workflows through one public method each. Every method checks that
 * the instance is live and online, resets shared request state, copies the caller's configuration
 * into a shared internal object and fetches a remote page configuration asynchronously. On success
 * the page JSON is loaded, the cipher it names is set up and its widget keys are checked against
 * the workflow. The outcome then goes to a workflow-specific Runnable posted on a Handler,
 * sometimes after a customer-info fetch. Every instance resolves its collaborators from the Koin
 * application held in KoinContext, so a call started before an earlier one finishes resets state
 * that the earlier call still reads.
 */
package com.obrelia.cpsdk.external

import android.app.Application
import android.os.Handler
import com.obrelia.cpsdk.CPConfigurationInternal
import com.obrelia.cpsdk.CPDevConstant
import com.obrelia.cpsdk.CPSDKErrorCode
import com.obrelia.cpsdk.ConfigurationResponse
import com.obrelia.cpsdk.Crypto
import com.obrelia.cpsdk.CryptoAlgorithm
import com.obrelia.cpsdk.CustomerInfoFetchConfig
import com.obrelia.cpsdk.WidgetType
import com.obrelia.cpsdk.getErrorJson
import com.obrelia.cpsdk.loadCustomerInfo
import com.obrelia.cpsdk.singleton.CPApiClient
import com.obrelia.sdk.clearAndAdd
import com.obrelia.sdk.di.KoinContext
import com.obrelia.sdk.model.MainScreenConfiguration
import com.obrelia.sdk.singleton.ConfigurationManager
import com.obrelia.sdk.ui.ApiValues
import com.obrelia.util.network.NetworkCallback
import com.obrelia.util.network.NetworkException
import com.obrelia.util.network.NetworkResult
import com.obrelia.util.utils.FDLogger
import java.security.Security
import kotlin.reflect.KClass
import kotlin.reflect.full.createInstance
import org.koin.dsl.koinApplication
import org.spongycastle.jce.provider.BouncyCastleProvider

/**
 * Constructing an instance installs the crypto provider, configures logging and the
 * test-environment flag, and resolves collaborators from Koin. The apiKey, environment and
 * application arguments reach Koin only through CPSDKKoinConfiguration, and only when no Koin
 * application exists yet. A second instance built before destroy() therefore reuses the first
 * one's setup and ignores its own values for those arguments. Per-call settings, including the API
 * key actually sent, come from each CPConfiguration instead.
 */
class CPSDK(
    apiKey: String,
    environment: Environment,
    application: Application,
    loggingEnabled: Boolean,
    achConfiguration: ACHConfiguration? = null
) {
    companion object {
        /**
         * Tag passed to FDLogger.initLogger on each construction.
         */
        private const val TAG = "CPSDK"
    }

    /**
     * Set only by destroy() and never cleared, so a destroyed instance stays unusable and a new
     * CPSDK has to be built. Every public workflow method checks it first and answers
     * SDK_INSTANCE_DESTROYED synchronously.
     */
    private var destroyed: Boolean = false
    /**
     * Resolved from the Koin root scope. Each workflow call empties and refills it in place
     * through clearAndAdd instead of replacing the reference, so any other holder of this same
     * object sees the new request's entries.
     */
    private lateinit var dataMap: MutableMap<String, String>
    /**
     * Holds the parsed page configuration in mainScreenConfiguration. Workflow calls set that to
     * null before fetching, and the success callbacks read it right after loadConfiguration. This
     * is why those reads use ?. and the validity check uses !!.
     */
    private lateinit var configurationManager: ConfigurationManager
    /**
     * Shared internal settings. Each workflow call overwrites its customer, token, key, URL,
     * deep-link, data map, account, API key and feature fields plus workflowName. It also reads
     * environment from here when building the configuration request.
     */
    private lateinit var cpConfigurationInternal: CPConfigurationInternal
    /**
     * Network client used for the connectivity check, the configuration request and, through
     * loadCustomerInfo, the customer-info request. Internal visibility lets module code that holds
     * a CPSDK reference reach it, such as the this@CPSDK handed to the error reporters and network
     * callbacks.
     */
    internal lateinit var cpApiClient: CPApiClient
    /**
     * Network errors, widget mismatches and the direct workflow-creation path are delivered by
     * posting a Runnable here, so they run on this Handler's looper thread rather than on the
     * thread that ran the network callback. Errors found before the request is sent go straight to
     * onError on the caller's thread instead.
     */
    internal lateinit var handler: Handler

    init {
        // Position 1 makes this provider the first choice for JCA lookups by algorithm name. If a
        // provider with the same name is already installed, for example on a second construction,
        // insertProviderAt returns -1 and leaves the list as it was, so repeated construction does
        // not stack providers.
        Security.insertProviderAt(BouncyCastleProvider(), 1)

        // This runs on every construction, even when Koin is reused, so FDLogger receives the
        // loggingEnabled value of the latest instance.
        FDLogger.initLogger(
            TAG,
            loggingEnabled,
            CPSDKReporter()
        )

        // Any environment other than PROD sets the global test flag. Nothing here sets it back to
        // false, so once a non-PROD instance has been created the flag stays true even if a PROD
        // instance is built later.
        if (environment != Environment.PROD) {
            CPDevConstant.IS_TEST_ENV = true
        }

        // An existing Koin application, left by an earlier instance that was not destroyed, is
        // reused as it is. A new one is built from this constructor's arguments only when none
        // exists.
        var koinApplication = KoinContext.koinApplication

        if (koinApplication == null) {
            // koinApplication(...) from the Koin DSL builds an application that is not started as
            // the global Koin instance, so this class reaches it only through the KoinContext
            // reference.
            koinApplication =
                koinApplication(CPSDKKoinConfiguration(loggingEnabled, application, apiKey, environment))
        }

        // Stored so later constructors reuse it and destroy() can close it. When the application
        // was reused, this assigns the same object again and changes nothing.
        KoinContext.koinApplication = koinApplication

        // Each get() is typed by the property it assigns, so the declared field type selects the
        // Koin definition. Changing a field's type changes which binding is looked up. A missing
        // definition makes get() throw here and construction fails.
        dataMap = koinApplication.koin._scopeRegistry.rootScope.get()
        configurationManager = koinApplication.koin._scopeRegistry.rootScope.get()
        cpConfigurationInternal = koinApplication.koin._scopeRegistry.rootScope.get()
        cpApiClient = koinApplication.koin._scopeRegistry.rootScope.get()
        handler = koinApplication.koin._scopeRegistry.rootScope.get()
    }

    /**
     * Marks this instance as destroyed, closes the shared Koin application and clears KoinContext,
     * so the next constructor builds a fresh one. Other instances built on the same application
     * keep their own destroyed flag false and the objects they resolved earlier. Requests already
     * enqueued are not cancelled, and their success and error callbacks do not check destroyed, so
     * they can still post results after this call.
     */
    fun destroy() {
        destroyed = true

        KoinContext.koinApplication?.close()

        KoinContext.koinApplication = null
    }

    @JvmOverloads
    fun manualEnrollment(
        cpConfiguration: CPConfiguration,
        request: EnrollmentRequest? = null,
        configurationCallback: ConfigurationCallback<ManualEnrollment>
    ) {
        // convertToDataMap runs before the destroyed and connectivity checks, so the request is
        // converted even when the call ends in an immediate error. This local shadows the dataMap
        // field, so the bare name dataMap further down means this converted map.
        val dataMap = convertToDataMap(request)

        // The call is rejected synchronously through onError and nothing is reset or fetched, so
        // state from an earlier call is left as it was.
        if (destroyed) {
            configurationCallback.onError(
                CPSDKError(
                    CPSDKErrorCode.SDK_INSTANCE_DESTROYED,
                    CPSDKErrorCode.SDK_INSTANCE_DESTROYED.getErrorJson()
                )
            )

            return
        }

        // This is checked before any shared state is reset, so an offline call keeps the previous
        // workflow's data and reports NO_NETWORK_ERROR at once.
        if (!cpApiClient.hasInternetConnectivity()) {
            configurationCallback.onError(
                CPSDKError(
                    CPSDKErrorCode.NO_NETWORK_ERROR,
                    CPSDKErrorCode.NO_NETWORK_ERROR.getErrorJson()
                )
            )

            return
        }

        // State from any earlier workflow is discarded before the request: the shared map takes
        // the new entries, ApiValues is emptied, and mainScreenConfiguration is set to null so no
        // stale page configuration can be read while this request is in flight.
        this.dataMap.clearAndAdd(dataMap)
        ApiValues.apiValues.clear()
        configurationManager.mainScreenConfiguration = null

        // Inside with, this.dataMap is the property of cpConfigurationInternal, and the right-hand
        // dataMap is the local converted map, not the shared field. Likewise apiKey is the
        // internal property, set from the per-call configuration rather than the constructor
        // argument.
        with(cpConfigurationInternal) {
            fdCustomerId = cpConfiguration.fdCustomerId
            tokenId = cpConfiguration.tokenId
            publicKey = cpConfiguration.publicKey
            postUrl = cpConfiguration.postUrl
            deepLinkPath = cpConfiguration.deepLinkPath
            this.dataMap = dataMap
            fdAccountID = cpConfiguration.fdAccountID
            apiKey = cpConfiguration.apiKey
            configurableFeatures = cpConfiguration.configurableFeatures
        }
        // The sandbox flag defaults to false. Null features or a map without
        // "feature_pwmb_sandbox" give false, and {"feature_pwmb_sandbox": true} gives true. It is
        // reassigned on every workflow call, not only on PWMB ones.
        CPDevConstant.IS_PWMB_SANDBOX = getPWMBSandBox(cpConfiguration.configurableFeatures)

        // The workflow name is the class's simple name, here "ManualEnrollment".
        // isConfigurationValid compares against the same simpleName values, so the stored name and
        // the widget rules stay matched.
        cpConfigurationInternal.workflowName = ManualEnrollment::class.java.simpleName

        // The request uses the per-call tokenId, configId and apiKey together with the environment
        // already held by the internal configuration.
        val configuration = cpApiClient.getConfiguration(
            tokenId = cpConfiguration.tokenId,
            configId = cpConfiguration.configId,
            environment = cpConfigurationInternal.environment,
            apiKey = cpConfiguration.apiKey
        )

        // The request runs asynchronously and the method returns right after enqueueing. The
        // outcome reaches configurationCallback only through a Runnable posted below or through
        // the customer-info callback.
        configuration.enqueue(object : NetworkCallback<ConfigurationResponse> {
            // Transport failures are passed, with this instance, the caller's callback and the
            // exception, to ManualEnrollmentConnectivityErrorReporter, which runs on the handler.
            override fun error(networkException: NetworkException) {
                handler.post(
                    ManualEnrollmentConnectivityErrorReporter(
                        this@CPSDK,
                        configurationCallback,
                        networkException
                    )
                )
            }

            // The body is cast to ConfigurationResponse before its pageJson is loaded into the
            // configuration manager. A null body makes the cast throw inside this callback.
            override fun success(networkResult: NetworkResult<out ConfigurationResponse>) {
                configurationManager.loadConfiguration((networkResult.body as ConfigurationResponse).pageJson)

                // skipWelcomeWidget is applied only when loading produced a configuration, and
                // before the widget check reads the widgets.
                configurationManager.mainScreenConfiguration?.let { mainScreenConfiguration ->
                    mainScreenConfiguration.skipWelcomeWidget()
                }

                // Crypto is set to the algorithm the page configuration names. It falls back to
                // CryptoAlgorithm.DEFAULT.version when the configuration, its encryption block or
                // its algorithm is null. Initialisation happens before any customer-info request
                // is sent.
                Crypto.init(configurationManager.mainScreenConfiguration?.encryption?.algorithm
                    ?: CryptoAlgorithm.DEFAULT.version)

                // The !! throws inside this callback if loadConfiguration left
                // mainScreenConfiguration null, because it was cleared before the request.
                if (
                    isConfigurationValid(
                        ManualEnrollment::class.java.simpleName, configurationManager.mainScreenConfiguration!!
                    )
                ) {
                    // For this workflow the first operand is false, since "ManualEnrollment" is
                    // not "UpdateEnrollment", so EWS.enable decides. A value of true fetches
                    // customer info first; false or a missing EWS block goes straight to workflow
                    // creation.
                    if (
                        (ManualEnrollment::class.matchWorkflow(UpdateEnrollment::class) &&
                                isEWSEnabled(cpConfiguration.configurableFeatures)) ||
                        configurationManager.mainScreenConfiguration?.EWS?.enable == true
                    ) {
                        // A missing EWS block or masked value defaults to "Y" in the customer-info
                        // request.
                        val masked =
                            configurationManager.mainScreenConfiguration?.EWS?.masked ?: "Y"

                        // createInstance builds the workflow through reflection and needs a
                        // constructor whose parameters are all optional, otherwise it throws
                        // IllegalArgumentException. The network callback receives the workflow,
                        // this instance and the caller's callback.
                        loadCustomerInfo(
                            CustomerInfoFetchConfig(masked = masked),
                            cpApiClient,
                            ManualEnrollmentNetworkCallback(
                                ManualEnrollment::class.createInstance(),
                                this@CPSDK,
                                configurationCallback
                            )
                        )
                    } else {
                        // Without the customer-info step, ManualEnrollmentWorkflowCreator is
                        // posted with only the caller's callback.
                        handler.post(
                            ManualEnrollmentWorkflowCreator(configurationCallback)
                        )
                    }
                } else {
                    // When no accepted widget key is present, ManualEnrollmentMismatchReporter is
                    // posted and no customer info is fetched.
                    handler.post(
                        ManualEnrollmentMismatchReporter(configurationCallback)
                    )
                }
            }
        })
    }

    /**
     * Starts account validation from an optional AccountValidationRequest, using the same steps as
     * manualEnrollment. The configuration is valid only if it contains a CPAccountValidationWidget
     * key.
     */
    @JvmOverloads
    fun accountValidation(
        cpConfiguration: CPConfiguration,
        request: AccountValidationRequest? = null,
        configurationCallback: ConfigurationCallback<AccountValidation>
    ) {
        val dataMap = convertToDataMap(request)

        if (destroyed) {
            configurationCallback.onError(
                CPSDKError(
                    CPSDKErrorCode.SDK_INSTANCE_DESTROYED,
                    CPSDKErrorCode.SDK_INSTANCE_DESTROYED.getErrorJson()
                )
            )

            return
        }

        if (!cpApiClient.hasInternetConnectivity()) {
            configurationCallback.onError(
                CPSDKError(
                    CPSDKErrorCode.NO_NETWORK_ERROR,
                    CPSDKErrorCode.NO_NETWORK_ERROR.getErrorJson()
                )
            )

            return
        }

        this.dataMap.clearAndAdd(dataMap)
        ApiValues.apiValues.clear()
        configurationManager.mainScreenConfiguration = null

        with(cpConfigurationInternal) {
            fdCustomerId = cpConfiguration.fdCustomerId
            tokenId = cpConfiguration.tokenId
            publicKey = cpConfiguration.publicKey
            postUrl = cpConfiguration.postUrl
            deepLinkPath = cpConfiguration.deepLinkPath
            this.dataMap = dataMap
            fdAccountID = cpConfiguration.fdAccountID
            apiKey = cpConfiguration.apiKey
            configurableFeatures = cpConfiguration.configurableFeatures
        }
        CPDevConstant.IS_PWMB_SANDBOX = getPWMBSandBox(cpConfiguration.configurableFeatures)

        cpConfigurationInternal.workflowName = AccountValidation::class.java.simpleName

        val configuration = cpApiClient.getConfiguration(
            tokenId = cpConfiguration.tokenId,
            configId = cpConfiguration.configId,
            environment = cpConfigurationInternal.environment,
            apiKey = cpConfiguration.apiKey
        )

        configuration.enqueue(object : NetworkCallback<ConfigurationResponse> {
            // Transport failures go to AccountValidationNoNetworkRunnable, which carries the
            // exception as well as the callback.
            override fun error(networkException: NetworkException) {
                handler.post(
                    AccountValidationNoNetworkRunnable(
                        this@CPSDK,
                        configurationCallback,
                        networkException
                    )
                )
            }

            override fun success(networkResult: NetworkResult<out ConfigurationResponse>) {
                configurationManager.loadConfiguration((networkResult.body as ConfigurationResponse).pageJson)

                configurationManager.mainScreenConfiguration?.let { mainScreenConfiguration ->
                    mainScreenConfiguration.skipWelcomeWidget()
                }

                Crypto.init(configurationManager.mainScreenConfiguration?.encryption?.algorithm
                    ?: CryptoAlgorithm.DEFAULT.version)

                if (
                    isConfigurationValid(
                        AccountValidation::class.java.simpleName,
                        configurationManager.mainScreenConfiguration!!
                    )
                ) {
                    // "AccountValidation" never matches "UpdateEnrollment", so only EWS.enable ==
                    // true leads to the customer-info fetch with AccountValidationNetworkCallback.
                    // The feature map is not consulted.
                    if (
                        (AccountValidation::class.matchWorkflow(UpdateEnrollment::class) &&
                                isEWSEnabled(cpConfiguration.configurableFeatures)) ||
                        configurationManager.mainScreenConfiguration?.EWS?.enable == true
                    ) {
                        val masked =
                            configurationManager.mainScreenConfiguration?.EWS?.masked ?: "Y"

                        loadCustomerInfo(
                            CustomerInfoFetchConfig(masked = masked),
                            cpApiClient,
                            AccountValidationNetworkCallback(
                                AccountValidation::class.createInstance(),
                                this@CPSDK,
                                configurationCallback
                            )
                        )
                    } else {
                        // AccountValidationCreateRunnable handles the path without customer info,
                        // and AccountValidationMismatchRunnable below handles a configuration that
                        // lacks the widget.
                        handler.post(
                            AccountValidationCreateRunnable(configurationCallback)
                        )
                    }
                } else {
                    handler.post(
                        AccountValidationMismatchRunnable(configurationCallback)
                    )
                }
            }
        })
    }

    /**
     * Starts PWMB enrollment from an optional EnrollmentRequest. Validity depends on keys equal to
     * the enum names of WidgetType.CPBankOnlyWidget, CPPWMBWidget or CPAllDataWidget rather than
     * on string literals.
     */
    @JvmOverloads
    fun pwmbEnrollment(
        cpConfiguration: CPConfiguration,
        request: EnrollmentRequest? = null,
        configurationCallback: ConfigurationCallback<PWMBEnrollment>
    ) {
        val dataMap = convertToDataMap(request)

        if (destroyed) {
            configurationCallback.onError(
                CPSDKError(
                    CPSDKErrorCode.SDK_INSTANCE_DESTROYED,
                    CPSDKErrorCode.SDK_INSTANCE_DESTROYED.getErrorJson()
                )
            )

            return
        }

        if (!cpApiClient.hasInternetConnectivity()) {
            configurationCallback.onError(
                CPSDKError(
                    CPSDKErrorCode.NO_NETWORK_ERROR,
                    CPSDKErrorCode.NO_NETWORK_ERROR.getErrorJson()
                )
            )

            return
        }

        this.dataMap.clearAndAdd(dataMap)
        ApiValues.apiValues.clear()
        configurationManager.mainScreenConfiguration = null

        with(cpConfigurationInternal) {
            fdCustomerId = cpConfiguration.fdCustomerId
            tokenId = cpConfiguration.tokenId
            publicKey = cpConfiguration.publicKey
            postUrl = cpConfiguration.postUrl
            deepLinkPath = cpConfiguration.deepLinkPath
            this.dataMap = dataMap
            fdAccountID = cpConfiguration.fdAccountID
            apiKey = cpConfiguration.apiKey
            configurableFeatures = cpConfiguration.configurableFeatures
        }
        CPDevConstant.IS_PWMB_SANDBOX = getPWMBSandBox(cpConfiguration.configurableFeatures)

        cpConfigurationInternal.workflowName = PWMBEnrollment::class.java.simpleName

        val configuration = cpApiClient.getConfiguration(
            tokenId = cpConfiguration.tokenId,
            configId = cpConfiguration.configId,
            environment = cpConfigurationInternal.environment,
            apiKey = cpConfiguration.apiKey
        )

        configuration.enqueue(object : NetworkCallback<ConfigurationResponse> {
            // Transport failures go to PwmbEnrollmentConnectivityErrorReporter along with this
            // instance and the exception.
            override fun error(networkException: NetworkException) {
                handler.post(
                    PwmbEnrollmentConnectivityErrorReporter(
                        this@CPSDK,
                        configurationCallback,
                        networkException
                    )
                )
            }

            override fun success(networkResult: NetworkResult<out ConfigurationResponse>) {
                configurationManager.loadConfiguration((networkResult.body as ConfigurationResponse).pageJson)

                configurationManager.mainScreenConfiguration?.let { mainScreenConfiguration ->
                    mainScreenConfiguration.skipWelcomeWidget()
                }

                Crypto.init(configurationManager.mainScreenConfiguration?.encryption?.algorithm
                    ?: CryptoAlgorithm.DEFAULT.version)

                if (
                    isConfigurationValid(
                        PWMBEnrollment::class.java.simpleName, configurationManager.mainScreenConfiguration!!
                    )
                ) {
                    // As in the other workflows that are not UpdateEnrollment, only EWS.enable
                    // routes to PwmbEnrollmentNetworkCallback. Otherwise
                    // PwmbEnrollmentWorkflowCreator is posted, or PwmbEnrollmentMismatchReporter
                    // when the widget check fails.
                    if (
                        (PWMBEnrollment::class.matchWorkflow(UpdateEnrollment::class) &&
                                isEWSEnabled(cpConfiguration.configurableFeatures)) ||
                        configurationManager.mainScreenConfiguration?.EWS?.enable == true
                    ) {
                        val masked =
                            configurationManager.mainScreenConfiguration?.EWS?.masked ?: "Y"

                        loadCustomerInfo(
                            CustomerInfoFetchConfig(masked = masked),
                            cpApiClient,
                            PwmbEnrollmentNetworkCallback(
                                PWMBEnrollment::class.createInstance(),
                                this@CPSDK,
                                configurationCallback
                            )
                        )
                    } else {
                        handler.post(
                            PwmbEnrollmentWorkflowCreator(configurationCallback)
                        )
                    }
                } else {
                    handler.post(
                        PwmbEnrollmentMismatchReporter(configurationCallback)
                    )
                }
            }
        })
    }

    /**
     * Starts the close-account workflow from an optional CloseAccountRequest. The configuration is
     * valid only if it contains a CPCloseAccountWidget key.
     */
    @JvmOverloads
    fun closeAccount(
        cpConfiguration: CPConfiguration,
        request: CloseAccountRequest? = null,
        configurationCallback: ConfigurationCallback<CloseAccount>
    ) {
        val dataMap = convertToDataMap(request)

        if (destroyed) {
            configurationCallback.onError(
                CPSDKError(
                    CPSDKErrorCode.SDK_INSTANCE_DESTROYED,
                    CPSDKErrorCode.SDK_INSTANCE_DESTROYED.getErrorJson()
                )
            )

            return
        }

        if (!cpApiClient.hasInternetConnectivity()) {
            configurationCallback.onError(
                CPSDKError(
                    CPSDKErrorCode.NO_NETWORK_ERROR,
                    CPSDKErrorCode.NO_NETWORK_ERROR.getErrorJson()
                )
            )

            return
        }

        this.dataMap.clearAndAdd(dataMap)
        ApiValues.apiValues.clear()
        configurationManager.mainScreenConfiguration = null

        with(cpConfigurationInternal) {
            fdCustomerId = cpConfiguration.fdCustomerId
            tokenId = cpConfiguration.tokenId
            publicKey = cpConfiguration.publicKey
            postUrl = cpConfiguration.postUrl
            deepLinkPath = cpConfiguration.deepLinkPath
            this.dataMap = dataMap
            fdAccountID = cpConfiguration.fdAccountID
            apiKey = cpConfiguration.apiKey
            configurableFeatures = cpConfiguration.configurableFeatures
        }
        CPDevConstant.IS_PWMB_SANDBOX = getPWMBSandBox(cpConfiguration.configurableFeatures)

        cpConfigurationInternal.workflowName = CloseAccount::class.java.simpleName

        val configuration = cpApiClient.getConfiguration(
            tokenId = cpConfiguration.tokenId,
            configId = cpConfiguration.configId,
            environment = cpConfigurationInternal.environment,
            apiKey = cpConfiguration.apiKey
        )

        configuration.enqueue(object : NetworkCallback<ConfigurationResponse> {
            // Transport failures go to CloseAccountNoNetworkRunnable, which also receives this
            // instance and the exception.
            override fun error(networkException: NetworkException) {
                handler.post(
                    CloseAccountNoNetworkRunnable(
                        this@CPSDK,
                        configurationCallback,
                        networkException
                    )
                )
            }

            override fun success(networkResult: NetworkResult<out ConfigurationResponse>) {
                configurationManager.loadConfiguration((networkResult.body as ConfigurationResponse).pageJson)

                configurationManager.mainScreenConfiguration?.let { mainScreenConfiguration ->
                    mainScreenConfiguration.skipWelcomeWidget()
                }

                Crypto.init(configurationManager.mainScreenConfiguration?.encryption?.algorithm
                    ?: CryptoAlgorithm.DEFAULT.version)

                if (
                    isConfigurationValid(
                        CloseAccount::class.java.simpleName, configurationManager.mainScreenConfiguration!!
                    )
                ) {
                    // EWS.enable == true sends a CloseAccount instance through
                    // CloseAccountNetworkCallback. Otherwise CloseAccountCreateRunnable is posted,
                    // or CloseAccountMismatchRunnable when the widget check fails.
                    if (
                        (CloseAccount::class.matchWorkflow(UpdateEnrollment::class) &&
                                isEWSEnabled(cpConfiguration.configurableFeatures)) ||
                        configurationManager.mainScreenConfiguration?.EWS?.enable == true
                    ) {
                        val masked =
                            configurationManager.mainScreenConfiguration?.EWS?.masked ?: "Y"

                        loadCustomerInfo(
                            CustomerInfoFetchConfig(masked = masked),
                            cpApiClient,
                            CloseAccountNetworkCallback(
                                CloseAccount::class.createInstance(),
                                this@CPSDK,
                                configurationCallback
                            )
                        )
                    } else {
                        handler.post(
                            CloseAccountCreateRunnable(configurationCallback)
                        )
                    }
                } else {
                    handler.post(
                        CloseAccountMismatchRunnable(configurationCallback)
                    )
                }
            }
        })
    }

    /**
     * Starts a manual deposit. It takes an AccountValidationRequest, the same request type as
     * accountValidation, and is valid only with a CPManualDepositWidget key. That key also
     * satisfies the manualEnrollment check, so one configuration can pass both.
     */
    @JvmOverloads
    fun manualDeposit(
        cpConfiguration: CPConfiguration,
        request: AccountValidationRequest? = null,
        configurationCallback: ConfigurationCallback<ManualDeposit>
    ) {
        val dataMap = convertToDataMap(request)

        if (destroyed) {
            configurationCallback.onError(
                CPSDKError(
                    CPSDKErrorCode.SDK_INSTANCE_DESTROYED,
                    CPSDKErrorCode.SDK_INSTANCE_DESTROYED.getErrorJson()
                )
            )

            return
        }

        if (!cpApiClient.hasInternetConnectivity()) {
            configurationCallback.onError(
                CPSDKError(
                    CPSDKErrorCode.NO_NETWORK_ERROR,
                    CPSDKErrorCode.NO_NETWORK_ERROR.getErrorJson()
                )
            )

            return
        }

        this.dataMap.clearAndAdd(dataMap)
        ApiValues.apiValues.clear()
        configurationManager.mainScreenConfiguration = null

        with(cpConfigurationInternal) {
            fdCustomerId = cpConfiguration.fdCustomerId
            tokenId = cpConfiguration.tokenId
            publicKey = cpConfiguration.publicKey
            postUrl = cpConfiguration.postUrl
            deepLinkPath = cpConfiguration.deepLinkPath
            this.dataMap = dataMap
            fdAccountID = cpConfiguration.fdAccountID
            apiKey = cpConfiguration.apiKey
            configurableFeatures = cpConfiguration.configurableFeatures
        }
        CPDevConstant.IS_PWMB_SANDBOX = getPWMBSandBox(cpConfiguration.configurableFeatures)

        cpConfigurationInternal.workflowName = ManualDeposit::class.java.simpleName

        val configuration = cpApiClient.getConfiguration(
            tokenId = cpConfiguration.tokenId,
            configId = cpConfiguration.configId,
            environment = cpConfigurationInternal.environment,
            apiKey = cpConfiguration.apiKey
        )

        configuration.enqueue(object : NetworkCallback<ConfigurationResponse> {
            // Transport failures go to ManualDepositConnectivityErrorReporter with this instance,
            // the callback and the exception.
            override fun error(networkException: NetworkException) {
                handler.post(
                    ManualDepositConnectivityErrorReporter(
                        this@CPSDK,
                        configurationCallback,
                        networkException
                    )
                )
            }

            override fun success(networkResult: NetworkResult<out ConfigurationResponse>) {
                configurationManager.loadConfiguration((networkResult.body as ConfigurationResponse).pageJson)

                configurationManager.mainScreenConfiguration?.let { mainScreenConfiguration ->
                    mainScreenConfiguration.skipWelcomeWidget()
                }

                Crypto.init(configurationManager.mainScreenConfiguration?.encryption?.algorithm
                    ?: CryptoAlgorithm.DEFAULT.version)

                if (
                    isConfigurationValid(
                        ManualDeposit::class.java.simpleName, configurationManager.mainScreenConfiguration!!
                    )
                ) {
                    // EWS.enable alone decides here. Customer info goes to
                    // ManualDepositNetworkCallback; otherwise ManualDepositWorkflowCreator is
                    // posted, or ManualDepositMismatchReporter when the widget check fails.
                    if (
                        (ManualDeposit::class.matchWorkflow(UpdateEnrollment::class) &&
                                isEWSEnabled(cpConfiguration.configurableFeatures)) ||
                        configurationManager.mainScreenConfiguration?.EWS?.enable == true
                    ) {
                        val masked =
                            configurationManager.mainScreenConfiguration?.EWS?.masked ?: "Y"

                        loadCustomerInfo(
                            CustomerInfoFetchConfig(masked = masked),
                            cpApiClient,
                            ManualDepositNetworkCallback(
                                ManualDeposit::class.createInstance(),
                                this@CPSDK,
                                configurationCallback
                            )
                        )
                    } else {
                        handler.post(
                            ManualDepositWorkflowCreator(configurationCallback)
                        )
                    }
                } else {
                    handler.post(
                        ManualDepositMismatchReporter(configurationCallback)
                    )
                }
            }
        })
    }

    /**
     * Starts the update-enrollment workflow. The configuration is valid when any of the five
     * CPUpdate widget keys listed in isConfigurationValid is present. This is the only method
     * whose class matches UpdateEnrollment, so only here does the feature map also steer the
     * customer-info fetch.
     */
    @JvmOverloads
    fun updateEnrollment(
        cpConfiguration: CPConfiguration,
        request: EnrollmentRequest? = null,
        configurationCallback: ConfigurationCallback<UpdateEnrollment>
    ) {
        val dataMap = convertToDataMap(request)

        if (destroyed) {
            configurationCallback.onError(
                CPSDKError(
                    CPSDKErrorCode.SDK_INSTANCE_DESTROYED,
                    CPSDKErrorCode.SDK_INSTANCE_DESTROYED.getErrorJson()
                )
            )

            return
        }

        if (!cpApiClient.hasInternetConnectivity()) {
            configurationCallback.onError(
                CPSDKError(
                    CPSDKErrorCode.NO_NETWORK_ERROR,
                    CPSDKErrorCode.NO_NETWORK_ERROR.getErrorJson()
                )
            )

            return
        }

        this.dataMap.clearAndAdd(dataMap)
        ApiValues.apiValues.clear()
        configurationManager.mainScreenConfiguration = null

        with(cpConfigurationInternal) {
            fdCustomerId = cpConfiguration.fdCustomerId
            tokenId = cpConfiguration.tokenId
            publicKey = cpConfiguration.publicKey
            postUrl = cpConfiguration.postUrl
            deepLinkPath = cpConfiguration.deepLinkPath
            this.dataMap = dataMap
            fdAccountID = cpConfiguration.fdAccountID
            apiKey = cpConfiguration.apiKey
            configurableFeatures = cpConfiguration.configurableFeatures
        }
        CPDevConstant.IS_PWMB_SANDBOX = getPWMBSandBox(cpConfiguration.configurableFeatures)

        cpConfigurationInternal.workflowName = UpdateEnrollment::class.java.simpleName

        val configuration = cpApiClient.getConfiguration(
            tokenId = cpConfiguration.tokenId,
            configId = cpConfiguration.configId,
            environment = cpConfigurationInternal.environment,
            apiKey = cpConfiguration.apiKey
        )

        configuration.enqueue(object : NetworkCallback<ConfigurationResponse> {
            // Transport failures go to UpdateEnrollmentNetworkErrorRunnable with this instance,
            // the callback and the exception.
            override fun error(networkException: NetworkException) {
                handler.post(
                    UpdateEnrollmentNetworkErrorRunnable(
                        this@CPSDK,
                        configurationCallback,
                        networkException
                    )
                )
            }

            override fun success(networkResult: NetworkResult<out ConfigurationResponse>) {
                configurationManager.loadConfiguration((networkResult.body as ConfigurationResponse).pageJson)

                configurationManager.mainScreenConfiguration?.let { mainScreenConfiguration ->
                    mainScreenConfiguration.skipWelcomeWidget()
                }

                Crypto.init(configurationManager.mainScreenConfiguration?.encryption?.algorithm
                    ?: CryptoAlgorithm.DEFAULT.version)

                if (
                    isConfigurationValid(
                        UpdateEnrollment::class.java.simpleName, configurationManager.mainScreenConfiguration!!
                    )
                ) {
                    // matchWorkflow is true here, so isEWSEnabled decides whenever EWS.enable is
                    // not true. Null features, or a map without "feature_ews_enable", give true
                    // and customer info is fetched. {"feature_ews_enable": false} skips the fetch
                    // unless the configuration's EWS.enable is true.
                    if (
                        (UpdateEnrollment::class.matchWorkflow(UpdateEnrollment::class) &&
                                isEWSEnabled(cpConfiguration.configurableFeatures)) ||
                        configurationManager.mainScreenConfiguration?.EWS?.enable == true
                    ) {
                        val masked =
                            configurationManager.mainScreenConfiguration?.EWS?.masked ?: "Y"

                        loadCustomerInfo(
                            CustomerInfoFetchConfig(masked = masked),
                            cpApiClient,
                            UpdateEnrollmentNetworkCallback(
                                UpdateEnrollment::class.createInstance(),
                                this@CPSDK,
                                configurationCallback
                            )
                        )
                    } else {
                        // UpdateEnrollmentCreateRunnable handles the path without customer info,
                        // and UpdateEnrollmentMismatchRunnable below handles a configuration
                        // without any update widget.
                        handler.post(
                            UpdateEnrollmentCreateRunnable(configurationCallback)
                        )
                    }
                } else {
                    handler.post(
                        UpdateEnrollmentMismatchRunnable(configurationCallback)
                    )
                }
            }
        })
    }

    /**
     * Starts the combined enrollment from an optional EnrollmentRequest. The configuration must
     * contain the key named by WidgetType.CPEnrollmentOptionWidget.
     */
    @JvmOverloads
    fun bothEnrollment(
        cpConfiguration: CPConfiguration,
        request: EnrollmentRequest? = null,
        configurationCallback: ConfigurationCallback<BothEnrollment>
    ) {
        val dataMap = convertToDataMap(request)

        if (destroyed) {
            configurationCallback.onError(
                CPSDKError(
                    CPSDKErrorCode.SDK_INSTANCE_DESTROYED,
                    CPSDKErrorCode.SDK_INSTANCE_DESTROYED.getErrorJson()
                )
            )

            return
        }

        if (!cpApiClient.hasInternetConnectivity()) {
            configurationCallback.onError(
                CPSDKError(
                    CPSDKErrorCode.NO_NETWORK_ERROR,
                    CPSDKErrorCode.NO_NETWORK_ERROR.getErrorJson()
                )
            )

            return
        }

        this.dataMap.clearAndAdd(dataMap)
        ApiValues.apiValues.clear()
        configurationManager.mainScreenConfiguration = null

        with(cpConfigurationInternal) {
            fdCustomerId = cpConfiguration.fdCustomerId
            tokenId = cpConfiguration.tokenId
            publicKey = cpConfiguration.publicKey
            postUrl = cpConfiguration.postUrl
            deepLinkPath = cpConfiguration.deepLinkPath
            this.dataMap = dataMap
            fdAccountID = cpConfiguration.fdAccountID
            apiKey = cpConfiguration.apiKey
            configurableFeatures = cpConfiguration.configurableFeatures
        }
        CPDevConstant.IS_PWMB_SANDBOX = getPWMBSandBox(cpConfiguration.configurableFeatures)

        cpConfigurationInternal.workflowName = BothEnrollment::class.java.simpleName

        val configuration = cpApiClient.getConfiguration(
            tokenId = cpConfiguration.tokenId,
            configId = cpConfiguration.configId,
            environment = cpConfigurationInternal.environment,
            apiKey = cpConfiguration.apiKey
        )

        configuration.enqueue(object : NetworkCallback<ConfigurationResponse> {
            // Transport failures go to BothEnrollmentNoNetworkRunnable with this instance, the
            // callback and the exception.
            override fun error(networkException: NetworkException) {
                handler.post(
                    BothEnrollmentNoNetworkRunnable(
                        this@CPSDK,
                        configurationCallback,
                        networkException
                    )
                )
            }

            override fun success(networkResult: NetworkResult<out ConfigurationResponse>) {
                configurationManager.loadConfiguration((networkResult.body as ConfigurationResponse).pageJson)

                configurationManager.mainScreenConfiguration?.let { mainScreenConfiguration ->
                    mainScreenConfiguration.skipWelcomeWidget()
                }

                Crypto.init(configurationManager.mainScreenConfiguration?.encryption?.algorithm
                    ?: CryptoAlgorithm.DEFAULT.version)

                if (
                    isConfigurationValid(
                        BothEnrollment::class.java.simpleName, configurationManager.mainScreenConfiguration!!
                    )
                ) {
                    // EWS.enable alone decides here. Customer info goes to
                    // BothEnrollmentNetworkCallback; otherwise BothEnrollmentCreateRunnable is
                    // posted, or BothEnrollmentMismatchRunnable when the widget check fails.
                    if (
                        (BothEnrollment::class.matchWorkflow(UpdateEnrollment::class) &&
                                isEWSEnabled(cpConfiguration.configurableFeatures)) ||
                        configurationManager.mainScreenConfiguration?.EWS?.enable == true
                    ) {
                        val masked =
                            configurationManager.mainScreenConfiguration?.EWS?.masked ?: "Y"

                        loadCustomerInfo(
                            CustomerInfoFetchConfig(masked = masked),
                            cpApiClient,
                            BothEnrollmentNetworkCallback(
                                BothEnrollment::class.createInstance(),
                                this@CPSDK,
                                configurationCallback
                            )
                        )
                    } else {
                        handler.post(
                            BothEnrollmentCreateRunnable(configurationCallback)
                        )
                    }
                } else {
                    handler.post(
                        BothEnrollmentMismatchRunnable(configurationCallback)
                    )
                }
            }
        })
    }

    /**
     * Starts streamlined enrollment. The configuration is valid if it contains any of the enum
     * names WidgetType.CPStreamlinedEnrollmentWidget, CPVerifyManuallyWidget or CPBankListWidget
     * as a key.
     */
    @JvmOverloads
    fun streamLinedEnrollment(
        cpConfiguration: CPConfiguration,
        request: EnrollmentRequest? = null,
        configurationCallback: ConfigurationCallback<StreamLinedEnrollment>
    ) {
        val dataMap = convertToDataMap(request)

        if (destroyed) {
            configurationCallback.onError(
                CPSDKError(
                    CPSDKErrorCode.SDK_INSTANCE_DESTROYED,
                    CPSDKErrorCode.SDK_INSTANCE_DESTROYED.getErrorJson()
                )
            )

            return
        }

        if (!cpApiClient.hasInternetConnectivity()) {
            configurationCallback.onError(
                CPSDKError(
                    CPSDKErrorCode.NO_NETWORK_ERROR,
                    CPSDKErrorCode.NO_NETWORK_ERROR.getErrorJson()
                )
            )

            return
        }

        this.dataMap.clearAndAdd(dataMap)
        ApiValues.apiValues.clear()
        configurationManager.mainScreenConfiguration = null

        with(cpConfigurationInternal) {
            fdCustomerId = cpConfiguration.fdCustomerId
            tokenId = cpConfiguration.tokenId
            publicKey = cpConfiguration.publicKey
            postUrl = cpConfiguration.postUrl
            deepLinkPath = cpConfiguration.deepLinkPath
            this.dataMap = dataMap
            fdAccountID = cpConfiguration.fdAccountID
            apiKey = cpConfiguration.apiKey
            configurableFeatures = cpConfiguration.configurableFeatures
        }
        CPDevConstant.IS_PWMB_SANDBOX = getPWMBSandBox(cpConfiguration.configurableFeatures)

        // The stored name is "StreamLinedEnrollment", with a capital L, and isConfigurationValid
        // tests for exactly this string.
        cpConfigurationInternal.workflowName =
            StreamLinedEnrollment::class.java.simpleName

        val configuration = cpApiClient.getConfiguration(
            tokenId = cpConfiguration.tokenId,
            configId = cpConfiguration.configId,
            environment = cpConfigurationInternal.environment,
            apiKey = cpConfiguration.apiKey
        )

        configuration.enqueue(object : NetworkCallback<ConfigurationResponse> {
            // Transport failures go to StreamLinedEnrollmentNetworkErrorRunnable with this
            // instance, the callback and the exception.
            override fun error(networkException: NetworkException) {
                handler.post(
                    StreamLinedEnrollmentNetworkErrorRunnable(
                        this@CPSDK,
                        configurationCallback,
                        networkException
                    )
                )
            }

            override fun success(networkResult: NetworkResult<out ConfigurationResponse>) {
                configurationManager.loadConfiguration((networkResult.body as ConfigurationResponse).pageJson)

                configurationManager.mainScreenConfiguration?.let { mainScreenConfiguration ->
                    mainScreenConfiguration.skipWelcomeWidget()
                }

                Crypto.init(configurationManager.mainScreenConfiguration?.encryption?.algorithm
                    ?: CryptoAlgorithm.DEFAULT.version)

                if (
                    isConfigurationValid(
                        StreamLinedEnrollment::class.java.simpleName, configurationManager.mainScreenConfiguration!!
                    )
                ) {
                    // EWS.enable alone decides here. Customer info goes to
                    // StreamLinedEnrollmentNetworkCallback; otherwise
                    // StreamLinedEnrollmentCreateRunnable is posted, or
                    // StreamLinedEnrollmentMismatchRunnable when the widget check fails.
                    if (
                        (StreamLinedEnrollment::class.matchWorkflow(UpdateEnrollment::class) &&
                                isEWSEnabled(cpConfiguration.configurableFeatures)) ||
                        configurationManager.mainScreenConfiguration?.EWS?.enable == true
                    ) {
                        val masked =
                            configurationManager.mainScreenConfiguration?.EWS?.masked ?: "Y"

                        loadCustomerInfo(
                            CustomerInfoFetchConfig(masked = masked),
                            cpApiClient,
                            StreamLinedEnrollmentNetworkCallback(
                                StreamLinedEnrollment::class.createInstance(),
                                this@CPSDK,
                                configurationCallback
                            )
                        )
                    } else {
                        handler.post(
                            StreamLinedEnrollmentCreateRunnable(configurationCallback)
                        )
                    }
                } else {
                    handler.post(
                        StreamLinedEnrollmentMismatchRunnable(configurationCallback)
                    )
                }
            }
        })
    }

    /**
     * Starts the relink workflow from an optional RelinkAccountRequest. The configuration must
     * contain the key named by WidgetType.CPRelinkWidget.
     */
    @JvmOverloads
    fun relinkAccount(
        cpConfiguration: CPConfiguration,
        request: RelinkAccountRequest? = null,
        configurationCallback: ConfigurationCallback<RelinkAccount>
    ) {
        val dataMap = convertToDataMap(request)

        if (destroyed) {
            configurationCallback.onError(
                CPSDKError(
                    CPSDKErrorCode.SDK_INSTANCE_DESTROYED,
                    CPSDKErrorCode.SDK_INSTANCE_DESTROYED.getErrorJson()
                )
            )

            return
        }

        if (!cpApiClient.hasInternetConnectivity()) {
            configurationCallback.onError(
                CPSDKError(
                    CPSDKErrorCode.NO_NETWORK_ERROR,
                    CPSDKErrorCode.NO_NETWORK_ERROR.getErrorJson()
                )
            )

            return
        }

        this.dataMap.clearAndAdd(dataMap)
        ApiValues.apiValues.clear()
        configurationManager.mainScreenConfiguration = null

        with(cpConfigurationInternal) {
            fdCustomerId = cpConfiguration.fdCustomerId
            tokenId = cpConfiguration.tokenId
            publicKey = cpConfiguration.publicKey
            postUrl = cpConfiguration.postUrl
            deepLinkPath = cpConfiguration.deepLinkPath
            this.dataMap = dataMap
            fdAccountID = cpConfiguration.fdAccountID
            apiKey = cpConfiguration.apiKey
            configurableFeatures = cpConfiguration.configurableFeatures
        }
        CPDevConstant.IS_PWMB_SANDBOX = getPWMBSandBox(cpConfiguration.configurableFeatures)

        cpConfigurationInternal.workflowName = RelinkAccount::class.java.simpleName

        val configuration = cpApiClient.getConfiguration(
            tokenId = cpConfiguration.tokenId,
            configId = cpConfiguration.configId,
            environment = cpConfigurationInternal.environment,
            apiKey = cpConfiguration.apiKey
        )

        configuration.enqueue(object : NetworkCallback<ConfigurationResponse> {
            // Transport failures go to RelinkAccountConnectivityErrorReporter with this instance,
            // the callback and the exception.
            override fun error(networkException: NetworkException) {
                handler.post(
                    RelinkAccountConnectivityErrorReporter(
                        this@CPSDK,
                        configurationCallback,
                        networkException
                    )
                )
            }

            override fun success(networkResult: NetworkResult<out ConfigurationResponse>) {
                configurationManager.loadConfiguration((networkResult.body as ConfigurationResponse).pageJson)

                configurationManager.mainScreenConfiguration?.let { mainScreenConfiguration ->
                    mainScreenConfiguration.skipWelcomeWidget()
                }

                Crypto.init(configurationManager.mainScreenConfiguration?.encryption?.algorithm
                    ?: CryptoAlgorithm.DEFAULT.version)

                if (
                    isConfigurationValid(
                        RelinkAccount::class.java.simpleName, configurationManager.mainScreenConfiguration!!
                    )
                ) {
                    // EWS.enable alone decides here. Customer info goes to
                    // RelinkAccountNetworkCallback; otherwise RelinkAccountCreateRunnable is
                    // posted, or RelinkAccountMismatchRunnable when the widget check fails.
                    if (
                        (RelinkAccount::class.matchWorkflow(UpdateEnrollment::class) &&
                                isEWSEnabled(cpConfiguration.configurableFeatures)) ||
                        configurationManager.mainScreenConfiguration?.EWS?.enable == true
                    ) {
                        val masked =
                            configurationManager.mainScreenConfiguration?.EWS?.masked ?: "Y"

                        loadCustomerInfo(
                            CustomerInfoFetchConfig(masked = masked),
                            cpApiClient,
                            RelinkAccountNetworkCallback(
                                RelinkAccount::class.createInstance(),
                                this@CPSDK,
                                configurationCallback
                            )
                        )
                    } else {
                        handler.post(
                            RelinkAccountCreateRunnable(configurationCallback)
                        )
                    }
                } else {
                    handler.post(
                        RelinkAccountMismatchRunnable(configurationCallback)
                    )
                }
            }
        })
    }

    /**
     * Generic form of the workflow start, parameterised by a reified Workflow type. It takes an
     * already converted map instead of a request object. T::class supplies the stored workflow
     * name, the name compared with UpdateEnrollment and the instance made for the customer-info
     * callback. Because T::class is read at run time, the function has to be inline with reified
     * T. Outcomes go to the LoadConfiguration runnables and LoadConfigurationNetworkCallback.
     */
    private inline fun <reified T : Workflow> loadConfiguration(
        cpConfiguration: CPConfiguration,
        dataMap: Map<String, String>,
        configurationCallback: ConfigurationCallback<T>
    ) {
        if (destroyed) {
            configurationCallback.onError(
                CPSDKError(
                    CPSDKErrorCode.SDK_INSTANCE_DESTROYED,
                    CPSDKErrorCode.SDK_INSTANCE_DESTROYED.getErrorJson()
                )
            )

            return
        }

        if (!cpApiClient.hasInternetConnectivity()) {
            configurationCallback.onError(
                CPSDKError(
                    CPSDKErrorCode.NO_NETWORK_ERROR,
                    CPSDKErrorCode.NO_NETWORK_ERROR.getErrorJson()
                )
            )

            return
        }

        this.dataMap.clearAndAdd(dataMap)
        ApiValues.apiValues.clear()
        configurationManager.mainScreenConfiguration = null

        with(cpConfigurationInternal) {
            fdCustomerId = cpConfiguration.fdCustomerId
            tokenId = cpConfiguration.tokenId
            publicKey = cpConfiguration.publicKey
            postUrl = cpConfiguration.postUrl
            deepLinkPath = cpConfiguration.deepLinkPath
            this.dataMap = dataMap
            fdAccountID = cpConfiguration.fdAccountID
            apiKey = cpConfiguration.apiKey
            configurableFeatures = cpConfiguration.configurableFeatures
        }
        CPDevConstant.IS_PWMB_SANDBOX = getPWMBSandBox(cpConfiguration.configurableFeatures)

        // For T = RelinkAccount this is "RelinkAccount". A Workflow subtype whose name
        // isConfigurationValid does not list always ends on the mismatch path.
        cpConfigurationInternal.workflowName = T::class.java.simpleName

        val configuration = cpApiClient.getConfiguration(
            tokenId = cpConfiguration.tokenId,
            configId = cpConfiguration.configId,
            environment = cpConfigurationInternal.environment,
            apiKey = cpConfiguration.apiKey
        )

        configuration.enqueue(object : NetworkCallback<ConfigurationResponse> {
            // Transport failures go to LoadConfigurationErrorRunnable, which is built with the
            // same three arguments as the named workflows' error runnables.
            override fun error(networkException: NetworkException) {
                handler.post(
                    LoadConfigurationErrorRunnable(
                        this@CPSDK,
                        configurationCallback,
                        networkException
                    )
                )
            }

            override fun success(networkResult: NetworkResult<out ConfigurationResponse>) {
                configurationManager.loadConfiguration((networkResult.body as ConfigurationResponse).pageJson)

                configurationManager.mainScreenConfiguration?.let { mainScreenConfiguration ->
                    mainScreenConfiguration.skipWelcomeWidget()
                }

                Crypto.init(configurationManager.mainScreenConfiguration?.encryption?.algorithm
                    ?: CryptoAlgorithm.DEFAULT.version)

                if (
                    isConfigurationValid(
                        T::class.java.simpleName, configurationManager.mainScreenConfiguration!!
                    )
                ) {
                    // Customer info is fetched first when EWS is on for the update flow or in the configuration
                    if (
                        (T::class.matchWorkflow(UpdateEnrollment::class) &&
                                isEWSEnabled(cpConfiguration.configurableFeatures)) ||
                        configurationManager.mainScreenConfiguration?.EWS?.enable == true
                    ) {
                        val masked =
                            configurationManager.mainScreenConfiguration?.EWS?.masked ?: "Y"

                        // T::class.createInstance() needs a constructor whose parameters are all
                        // optional. An abstract T, or one that needs arguments, throws here inside
                        // the success callback.
                        loadCustomerInfo(
                            CustomerInfoFetchConfig(masked = masked),
                            cpApiClient,
                            LoadConfigurationNetworkCallback(
                                T::class.createInstance(),
                                this@CPSDK,
                                configurationCallback
                            )
                        )
                    } else {
                        // LoadConfigurationWorkflowCreator handles the path without customer info,
                        // and LoadConfigurationMismatchReporter below handles a failed widget
                        // check.
                        handler.post(
                            LoadConfigurationWorkflowCreator(configurationCallback)
                        )
                    }
                } else {
                    handler.post(
                        LoadConfigurationMismatchReporter(configurationCallback)
                    )
                }
            }
        })
    }

    /**
     * Looks up a feature switch. A present key gives whether its value is true; a null map or a
     * missing key gives defaultStatus. For example, {"x": false} with key "x" gives false even
     * when the default is true, and null features with default true gives true.
     */
    private fun getFeatureStatus(
        featureKey: String,
        features: HashMap<String, Boolean>?,
        defaultStatus: Boolean? = false
    ) =
        if (features != null && features.containsKey(featureKey)) {
            // Only a stored true counts, so any other stored value reads as off even when the
            // default would be on.
            features[featureKey] == true
        } else {
            // The !! throws if a caller passes defaultStatus = null and the key is missing. Both
            // callers here pass non-null defaults.
            defaultStatus!!
        }

    /**
     * PWMB sandbox switch: off unless the feature map stores true for "feature_pwmb_sandbox".
     */
    private fun getPWMBSandBox(features: HashMap<String, Boolean>?) =
        getFeatureStatus("feature_pwmb_sandbox", features)

    /**
     * EWS switch: on unless the feature map stores something other than true for
     * "feature_ews_enable". Through matchWorkflow it affects only UpdateEnrollment.
     */
    private fun isEWSEnabled(features: HashMap<String, Boolean>?) =
        getFeatureStatus("feature_ews_enable", features, true)

    /**
     * Compares simple class names, not class identity. UpdateEnrollment::class gives
     * "UpdateEnrollment" == "UpdateEnrollment", which is true; ManualDeposit::class gives false.
     * The parameter type admits only UpdateEnrollment, so this only answers whether the receiver
     * is that workflow by name.
     */
    private fun <T : Workflow> KClass<T>.matchWorkflow(
        matchWorkflow: KClass<UpdateEnrollment>
    ) =
        this.java.simpleName.contentEquals(matchWorkflow.java.simpleName)

    // A workflow is valid when the configuration contains at least one of its widgets
    private fun isConfigurationValid(
        workflowName: String, mainScreenConfiguration: MainScreenConfiguration
    ): Boolean {
        // find returns the first key the predicate accepts, or null when none does, and the ?.let
        // / ?: run pair turns that into true or false. An empty widgets map gives false for every
        // workflow. For example, "CloseAccount" with keys {"CPManualDepositWidget",
        // "CPCloseAccountWidget"} stops at the second key and returns true.
        mainScreenConfiguration.widgets.keys.find { key ->
            if (workflowName == UpdateEnrollment::class.java.simpleName) {
                // For each key, the workflow name selects which set of keys is accepted.
                // UpdateEnrollment accepts any one of five CPUpdate keys; the trailing comma
                // before -> is allowed in when branches and changes nothing.
                when (key) {
                    "CPUpdatePersonalInformationWidget",
                    "CPUpdateBankDetailsWidget",
                    "CPUpdatePinWidget",
                    "CPUpdateSecurityQuestionWidget",
                    "CPUpdateOtherDetailsWidget",
                    -> true

                    else -> false
                }
            } else if (workflowName == AccountValidation::class.java.simpleName) {
                when (key) {
                    "CPAccountValidationWidget" -> true
                    else -> false
                }
            } else if (workflowName == ManualEnrollment::class.java.simpleName) {
                // ManualEnrollment accepts three keys, one of which, CPManualDepositWidget, is
                // also the only key ManualDeposit accepts.
                when (key) {
                    "CPManualDepositWidget",
                    "CPManualOnlyWidget",
                    "CPEnrollmentAccountDetailsWidget",
                    -> true

                    else -> false
                }
            } else if (workflowName == ManualDeposit::class.java.simpleName) {
                when (key) {
                    "CPManualDepositWidget" -> true
                    else -> false
                }
            } else if (workflowName == PWMBEnrollment::class.java.simpleName) {
                when (key) {
                    // These keys are matched against the names of WidgetType enum constants, so
                    // renaming those constants changes which configuration keys are accepted,
                    // while the string literals in the other branches stay fixed.
                    WidgetType.CPBankOnlyWidget.name,
                    WidgetType.CPPWMBWidget.name,
                    WidgetType.CPAllDataWidget.name,
                    -> true

                    else -> false
                }
            } else if (workflowName == CloseAccount::class.java.simpleName) {
                when (key) {
                    "CPCloseAccountWidget" -> true
                    else -> false
                }
            } else if (workflowName == BothEnrollment::class.java.simpleName) {
                when (key) {
                    // BothEnrollment accepts only the CPEnrollmentOptionWidget enum name.
                    WidgetType.CPEnrollmentOptionWidget.name -> true
                    else -> false
                }
            } else if (workflowName == StreamLinedEnrollment::class.java.simpleName) {
                when (key) {
                    // StreamLinedEnrollment accepts any of three enum names, and any one of them
                    // is enough.
                    WidgetType.CPStreamlinedEnrollmentWidget.name,
                    WidgetType.CPVerifyManuallyWidget.name,
                    WidgetType.CPBankListWidget.name,
                    -> true

                    else -> false
                }
            } else if (workflowName == RelinkAccount::class.java.simpleName) {
                when (key) {
                    // RelinkAccount accepts only the CPRelinkWidget enum name.
                    WidgetType.CPRelinkWidget.name -> true
                    else -> false
                }
            } else {
                // Any other workflow name never matches, so such a workflow always takes the
                // mismatch path.
                false
            }
        }?.let {
            // let and run are inline, so these returns leave isConfigurationValid itself, not just
            // the lambdas.
            return true
        } ?: kotlin.run {
            return false
        }
    }
}
