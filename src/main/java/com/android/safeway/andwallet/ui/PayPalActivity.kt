/*
 * Starts a Braintree PayPal vault flow as soon as the activity is created and hands the outcome
 * back to the caller through setResult before finishing. The client authorization comes from the
 * "paypaltoken" intent extra. PayPalListener callbacks deliver the result. On success the
 * PayPalAccountNonce is put under "payPalBundle" with RESULT_OK. On failure the string "cancel" or
 * "error" is put under the same key with RESULT_CANCELED. Each lifecycle and touch override
 * reports the event to InstrumentationCallbacks before calling the default implementation.
 */
package com.android.safeway.andwallet.ui

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.util.Utils
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.PayPalAccountNonce
import com.braintreepayments.api.PayPalClient
import com.braintreepayments.api.PayPalListener
import com.braintreepayments.api.PayPalVaultRequest
import com.braintreepayments.api.UserCanceledException

class PayPalActivity : AppCompatActivity(), PayPalListener {
    private lateinit var braintreeClient: BraintreeClient
    private val tag = PayPalActivity::class.java.simpleName
    private lateinit var payPalClient: PayPalClient
    /**
     * Set only in tokenizePayPalAccountWithVaultMethod, from the launching intent.
     */
    var payPalToken: String = ""

     override fun onCreate(savedInstanceState: Bundle?) {
        InstrumentationCallbacks.onCreateCalled(this, savedInstanceState)
         super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_pal)
        // The progress dialog opened here stays up during the PayPal flow and is dismissed in both
        // listener callbacks.
        Utils.showProgressDialog(PayPalActivity@ this)
        tokenizePayPalAccountWithVaultMethod()

    }

    override fun onPayPalSuccess(payPalAccountNonce: PayPalAccountNonce) {
        Log.d("onPayPalSuccess", "paypal onPayPalSuccess" +payPalAccountNonce.payerId)
        Utils.showProgressDialog(PayPalActivity@ this)
        val returnIntent = Intent()
        val bundle = Bundle()
        // The nonce is Parcelable, so the caller reads it back with the same "payPalBundle" key.
        bundle.putParcelable("payPalBundle", payPalAccountNonce)
        returnIntent.putExtras(bundle)
        setResult(Activity.RESULT_OK, returnIntent)
        Utils.dismissProgressDialog()
        this@PayPalActivity.finish()
    }

    override fun onPayPalFailure(error: java.lang.Exception) {
        Log.d("onPayPalFailure", "paypal "+error)
        val returnIntent = Intent()
        val bundle = Bundle()
        // Both failure kinds return RESULT_CANCELED, so the caller can tell a user cancel from an
        // error only by this string.
        if(error is UserCanceledException )
        bundle.putString("payPalBundle", "cancel")
        else
            bundle.putString("payPalBundle", "error")
        returnIntent.putExtras(bundle)
        setResult(Activity.RESULT_CANCELED, returnIntent)
        Utils.dismissProgressDialog()
        this@PayPalActivity.finish()
    }

    override  fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
        // Replaces the stored intent, so later reads of intent see the latest delivered Intent
        // rather than the one that started the activity.
        setIntent(newIntent)
    }

     private fun tokenizePayPalAccountWithVaultMethod(){
        // Concatenating with an empty string turns the nullable extra into the non-null String
        // passed as the BraintreeClient authorization.
        payPalToken=""+intent.getStringExtra("paypaltoken")
        braintreeClient = BraintreeClient(this,payPalToken)
        payPalClient = PayPalClient(this, braintreeClient)
        // The listener is registered before tokenizing, so the success or failure callback reaches
        // this activity.
        payPalClient.setListener(this)
        val payPalVaultRequest = PayPalVaultRequest()
         payPalClient.tokenizePayPalAccount(this, payPalVaultRequest)

     }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        InstrumentationCallbacks.dispatchTouchEventCalled(this, event)
        return super.dispatchTouchEvent(event)
    }

    override fun onConfigurationChanged(configuration: Configuration) {
        InstrumentationCallbacks.onConfigurationChangedCalled(this, configuration)
        super.onConfigurationChanged(configuration)
    }

    override fun onDestroy() {
        InstrumentationCallbacks.onDestroyCalled(this)
        super.onDestroy()
    }

    override fun onPause() {
        InstrumentationCallbacks.onPauseCalled(this)
        super.onPause()
    }

    override fun onRestart() {
        InstrumentationCallbacks.onRestartCalled(this)
        super.onRestart()
    }

    override fun onResume() {
        InstrumentationCallbacks.onResumeCalled(this)
        super.onResume()
    }

    override fun onStart() {
        InstrumentationCallbacks.onStartCalled(this)
        super.onStart()
    }

    override fun onStop() {
        InstrumentationCallbacks.onStopCalled(this)
        super.onStop()
    }

}
