/*
 * Drives the bank-account linking details screen: it exposes a bindable heading, sub-text and link
 * colour, turns clicks into CALLBACK values on the event LiveData, and runs the enrollment flow.
 * fetchFDToken posts SHOW_PROGRESS, requests a token through GetFDTokenRepository and, when the
 * response carries security data, passes it to initCPSDK. initCPSDK writes preferences, builds the
 * CPSDK and its configuration, and requests a PWMB enrollment workflow. Each branch of the
 * response handling ends by posting HIDE_PROGRESS, either directly or from an SDK callback. The
 * activity passed to fetchFDToken is held by the observer and callback until the workflow can be
 * started on it.
 */
package com.android.safeway.andwallet.viewmodel

import android.app.Application
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.Bindable
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.android.safeway.andwallet.BR
import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.model.FDTokenRequest
import com.android.safeway.andwallet.model.FDTokenResponse
import com.android.safeway.andwallet.model.Security
import com.android.safeway.andwallet.preferences.WalletPreferences
import com.android.safeway.andwallet.repository.GetFDTokenRepository
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.WalletLogger
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.obrelia.cpsdk.external.ACHConfiguration
import com.obrelia.cpsdk.external.CPConfiguration
import com.obrelia.cpsdk.external.CPSDK
import com.obrelia.cpsdk.external.CPSDKError
import com.obrelia.cpsdk.external.ConfigurationCallback
import com.obrelia.cpsdk.external.EnrollmentRequest
import com.obrelia.cpsdk.external.PWMBEnrollment
import com.google.gson.Gson
import com.dornerel.core.component.data.DataWrapper

class LinkAccountDetailsViewModel internal constructor(
    val settings: WalletSettings,
    application: Application
) : BaseObservableViewModel(application) {
    /**
     * NONE is the initial event value. OK, the LEARN_MORE values and TERMS come from click
     * handlers, and SHOW_PROGRESS and HIDE_PROGRESS come from the enrollment flow.
     */
    enum class CALLBACK {
        NONE, OK, LEARN_MORE_SECURE, LEARN_MORE_OTP, TERMS, SHOW_PROGRESS, HIDE_PROGRESS, LEARN_MORE_FAST_FORWARD
    }

    companion object {
        /**
         * Layout XML must set both the application and text_color attributes. color is a colour
         * resource id resolved through the application context, such as linkColor.
         */
        @BindingAdapter(requireAll = true, value = ["application", "text_color"])
        @JvmStatic
        fun setTextColor(view: TextView, application: Application, color: Int) {
            view.setTextColor(ContextCompat.getColor(application, color))
        }
    }

    /**
     * Holds a colour resource id rather than an ARGB value; setTextColor resolves it. Observers
     * are notified on every assignment.
     */
    @get:Bindable
    var linkColor = R.color.uma_primary_1
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.linkColor)
        }

    @get:Bindable
    var heading: String = getApplication<Application>().getString(R.string.wallet_link_bank_account)
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.heading)
        }

    @get:Bindable
    var subText: String =
        getApplication<Application>().getString(R.string.wallet_otp_details)
            .replace("@title", settings.title, false)
        set(value) {
            field = value
            notifyPropertyChanged(BR.subText)
        }

    /**
     * Like the home factory, it ignores modelClass, and the unchecked cast requires the caller to
     * request LinkAccountDetailsViewModel.
     */
    class Factory internal constructor(
        private val settings: WalletSettings,
        private val application: Application
    ) :
        ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return LinkAccountDetailsViewModel(settings, application) as T
        }
    }

    /**
     * The repository is built here from settings, so the factory needs only settings and the
     * application.
     */
    private val getFDTokenRepository: GetFDTokenRepository = GetFDTokenRepository(settings)
    /**
     * Click handlers use setValue, which must run on the main thread. The fetch and SDK paths use
     * postValue, which can run on any thread and delivers later on the main thread, so several
     * posts made before delivery keep only the last.
     */
    val event = MutableLiveData<CALLBACK>(CALLBACK.NONE)

    fun onOkClicked() {
        event.setValue(CALLBACK.OK)
    }

    fun onSecurityLearnMoreClicked() {
        event.setValue(CALLBACK.LEARN_MORE_SECURE)
    }

    fun onOTPLearnMoreClicked() {
        event.setValue(CALLBACK.LEARN_MORE_OTP)
    }

    fun onPrivacyPolicyClicked() {
        event.setValue(CALLBACK.TERMS)
    }

    fun onFastForwardClicked() {
        event.setValue(CALLBACK.LEARN_MORE_FAST_FORWARD)
    }

    fun fetchFDToken(
        activity: AppCompatActivity,
        FDTokenRequest: FDTokenRequest
    ) {
        // SHOW_PROGRESS is posted before the request starts, so every later branch must post
        // HIDE_PROGRESS to clear it.
        event.postValue(CALLBACK.SHOW_PROGRESS)
        val obsFDToken =
            getFDTokenRepository.fetchFDToken(FDTokenRequest)
        obsFDToken.observeForever { fdTokenResponse: DataWrapper<FDTokenResponse> ->
            run {
                // HIDE_PROGRESS is posted from the SDK callbacks in initCPSDK, and from the other
                // branches here.
                if (fdTokenResponse.status == DataWrapper.STATUS.SUCCESS) {
                    val data = fdTokenResponse.data
                    if (data != null) {
                        // With security data present, the progress indicator stays up until the
                        // SDK callback in initCPSDK posts HIDE_PROGRESS.
                        if (data.security != null) {
                            initCPSDK(activity, data.security!!)
                        } else {
                            event.postValue(CALLBACK.HIDE_PROGRESS)
                            WalletLogger.print(fdTokenResponse)
                        }
                    } else {
                        // A SUCCESS response with no data hides progress without logging anything.
                        event.postValue(CALLBACK.HIDE_PROGRESS)
                    }
                } else {
                    event.postValue(CALLBACK.HIDE_PROGRESS)
                    WalletLogger.print(fdTokenResponse)
                }
            }
        }
    }

    private fun initCPSDK(
        appCompatActivity: AppCompatActivity,
        fdTokenResponse: Security
    ) {
        // The service type and the initialized flag are written before the SDK is built, so they
        // stay set even if enrollment later fails.
        val preference = WalletPreferences(context = getApplication())
        preference.serviceType = "bankEnroll"
        preference.isFirstDataSdkInitialized = true
        // A missing tokenID is passed to the ACH configuration as an empty string rather than
        // null.
        val cpSDK = CPSDK(
            settings.environment.uPayEnv.connectPayApiKey,
            settings.environment.uPayEnv.connectPayEnv, getApplication(), true,
            ACHConfiguration(
                settings.environment.uPayEnv.connectPayApiKey,
                settings.environment.uPayEnv.connectPaySecret,
                settings.environment.uPayEnv.achSubscriberId,
                fdTokenResponse.tokenID ?: ""
            )
        )
        // A missing fdCustomerId, tokenID or publicKey becomes an empty string. The feature map is
        // derived from the name of the configured environment through Utils.
        val configuration = CPConfiguration(
            settings.environment.uPayEnv.fdConfigID.getBankEnrollmentBannerKey(),
            fdTokenResponse.fdCustomerId ?: "",
            fdTokenResponse.tokenID ?: "", fdTokenResponse.publicKey ?: "",
            settings.environment.uPayEnv.connectPayApiKey,
            null, "",
            null,
            Utils.fdConfigFeatureMap(Utils.fdEnvCheck(settings.environment.uPayEnv.connectPayEnv.name))
        )
        // The request is built by serializing a one-entry map to JSON and parsing it back as
        // EnrollmentRequest, so the key must match a field or serialized name Gson maps on that
        // class. A missing stored payment number is sent as an empty string.
        val map: MutableMap<String, String> = HashMap()
        map["connectPayPaymentNumber"] = preference.connectPayNumber ?: ""
        val enrollmentRequest: EnrollmentRequest = Gson().fromJson(
            Gson().toJson(map), EnrollmentRequest::class.java
        )
        cpSDK.pwmbEnrollment(configuration, enrollmentRequest,
            object : ConfigurationCallback<PWMBEnrollment> {
                override fun onSuccess(workflow: PWMBEnrollment) {
                    // The workflow is started on the supplied activity before progress is hidden.
                    workflow.start(appCompatActivity)
                    event.postValue(CALLBACK.HIDE_PROGRESS)
                }

                override fun onError(sdkError: CPSDKError) {
                    event.postValue(CALLBACK.HIDE_PROGRESS)
                    // The message and code are concatenated without a separator into a single log
                    // entry.
                    WalletLogger.print(sdkError.message + sdkError.code)
                }
            })
    }

}
