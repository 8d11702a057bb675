package com.dornerel.core.component.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dornerel.core.component.utils.SingleLiveDataEvent

/**
 * Activity-scoped link between the partner web view and the app: the page's requests (a token,
 * a deep link, navigation) go out through these events, and a refreshed token comes back through
 * refreshTokenLiveData. The events reach their observer once (SingleLiveDataEvent).
 */
class PartnerWebViewModel : ViewModel() {

    /**
     * The flow type ("refresh-flow") for which the app should fetch a new partner token.
     */
    val callAuthToken: MutableLiveData<String> = SingleLiveDataEvent()

    /**
     * The refreshed token handed back to the page; null or empty when none could be fetched.
     */
    val refreshTokenLiveData = MutableLiveData<String?>()

    /**
     * Hands a newly fetched token to the open page; callable from any thread.
     */
    fun setRefreshToken(token: String?) {
        refreshTokenLiveData.postValue(token)
    }

    /**
     * Signals that the page has started loading.
     */
    internal val webViewLoading = SingleLiveDataEvent<Unit>()

    val webViewDeepLink: MutableLiveData<String> = SingleLiveDataEvent()

    val popBackStackTillHome: MutableLiveData<Boolean> = SingleLiveDataEvent()

    val navigateToDealsTab: MutableLiveData<Boolean> = SingleLiveDataEvent()

    val navigateToFreshpass: MutableLiveData<Boolean> = SingleLiveDataEvent()

    val reloadPartnerConfigWebView: MutableLiveData<PartnerType> = SingleLiveDataEvent()

    /**
     * (copy the coupon, coupon code, URL) of a partner offer to open in the browser.
     */
    val navigateToPartnerOfferBrowser: MutableLiveData<Triple<Boolean, String, String>> = SingleLiveDataEvent()
}
