/*
 * Keeps checkout state in a single SharedPreferences file that is opened from the Settings app
 * context when the object is built. Strings default to null and the basket minimum defaults to
 * MINIMUM_AMOUNT. The previous zip code never reads as null, and the banner timestamp defaults to
 * 0. Every setter commits with apply, so writes are queued asynchronously.
 */
package com.dornerel.mcommerce.android.preferences

import android.content.Context
import android.content.SharedPreferences
import com.dornerel.mcommerce.android.util.Settings

class CheckOutPreferences {
    private val TAG = "CheckOutPreferences"
    private val PREFERENCE_CHECKOUT = "paymentInfourl"
    private val DELIVERY_INFO_URL = "deliveryInfoUrl"
    private val PAYMENT_INFO_URL = "paymentInfourl"
    private val ORDER_EDIT_INFO = "orderEdit"
    private val CHECKOUT_COOKIES = "checkoutcookies"
    private val DELIVERY_DATE_AND_TIME = "deliverydatetime"

    private val MINIMUM_BASKET_VALUE = "minimumbasket"
    /**
     * The fallback for getCartMinimumBasketValue, so it returns 30 until setCartMinimumBasketValue
     * stores another value.
     */
    val MINIMUM_AMOUNT: Int = 30

    val MINIMUM_FREE_DELIVERY_AMOUNT: Int = 150

    private val CHECKOUT_PREVIOUS_SAVED_ZIP_CODE = "checkout_previous_saved_zip_code"

    private val FP_CHECKOUT_BANNER_TS = "fp_checkout_banner_ts"
    /**
     * Expressed in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000, one day.
     */
    val FP_CHECKOUT_BANNER_HIDE_TIME_DURATION: Int = 24 * 60 * 60 * 1000

    private var settings: SharedPreferences
    init {
        // The file opens here, so the Settings app context must already be available when this
        // class is instantiated.
        settings = Settings.GetSingltone().getAppContext()
            .getSharedPreferences(PREFERENCE_CHECKOUT, Context.MODE_PRIVATE)
    }
    fun clear() {
        settings.edit()?.clear()?.apply()
    }

    fun getDeliveryInfoUrl() = settings.getString(DELIVERY_INFO_URL, null)

    fun setDeliveryInfoUrl(deliveryInfoUrl: String?) {
        settings.edit()?.putString(DELIVERY_INFO_URL, deliveryInfoUrl)?.apply()
    }

    fun getPaymentInfourl() = settings.getString(PAYMENT_INFO_URL, null)

    fun setPaymentInfourl(paymentInfourl: String?) {
        settings.edit()?.putString(PAYMENT_INFO_URL, paymentInfourl)?.apply()
    }


    fun getOrderEditInfo() = settings.getString(ORDER_EDIT_INFO, null)

    fun setOrderEditInfo(orderEditInfo: String?) {
        settings.edit()?.putString(ORDER_EDIT_INFO, orderEditInfo)?.apply()
    }

    fun setCheckoutCookies(checkoutCookies: Set<String>?) {
        settings.edit()?.putStringSet(CHECKOUT_COOKIES, checkoutCookies)?.apply()
    }

    /**
     * Returns null when no cookie set has been saved.
     */
    fun getCheckoutCookies(): Set<String>? = settings.getStringSet(CHECKOUT_COOKIES, null)

    fun getDeliveryDateAndTime() = settings.getString(DELIVERY_DATE_AND_TIME, null)

    fun setDeliveryDateAndTime(deliveryDateAndTime: String?) {
        settings.edit()?.putString(DELIVERY_DATE_AND_TIME, deliveryDateAndTime)?.apply()
    }

    fun getCartMinimumBasketValue(): Int = settings.getInt(MINIMUM_BASKET_VALUE, MINIMUM_AMOUNT)

    fun setCartMinimumBasketValue(minimumBasketValue: Int) {
        settings.edit()?.putInt(MINIMUM_BASKET_VALUE, minimumBasketValue)?.apply()
    }

    /**
     * Never null: an absent key or a null result becomes an empty string.
     */
    fun getPreviousZipCode() = settings.getString(CHECKOUT_PREVIOUS_SAVED_ZIP_CODE, "") ?: ""


    /**
     * Reads 0 when no timestamp has ever been saved.
     */
    var fpCheckoutBannerTimeStamp: Long
        get() = settings.getLong(FP_CHECKOUT_BANNER_TS, 0)
        set(bannerTimeStamp) {
            settings.edit()?.putLong(FP_CHECKOUT_BANNER_TS, bannerTimeStamp)?.apply()
        }
    /**
     * Writes the key that getPreviousZipCode reads.
     */
    fun setPreviousZipCode(deliveryDateAndTime: String?) {
        settings.edit()?.putString(CHECKOUT_PREVIOUS_SAVED_ZIP_CODE, deliveryDateAndTime)?.apply()
    }

}
