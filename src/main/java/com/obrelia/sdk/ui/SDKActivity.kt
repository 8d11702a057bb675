/*
 * Hosts the SDK's navigation graph in one activity and tints its toolbar and root view from the
 * client branding in the configuration. Both back and up presses go through handleNavigation. A
 * registered back listener is notified before that navigation. An OAuth listener receives the URI
 * delivered to onNewIntent once and is then cleared. One progress dialog is kept and reused or
 * recreated on each show, and results go back to the caller through finishWithBundle.
 */
package com.obrelia.sdk.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.findNavController

import com.afollestad.materialdialogs.MaterialDialog
import com.obrelia.sdk.DISABLE_ACTION_BAR
import com.obrelia.sdk.R
import com.obrelia.sdk.di.getKoin
import com.obrelia.sdk.singleton.ConfigurationManager
import com.obrelia.util.utils.FDLogger
import com.obrelia.util.utils.createAndShowProgressDialog
import com.obrelia.util.utils.dismissProgress
import com.obrelia.util.utils.showProgress

import kotlin.random.Random

/**
 * Activity class for SDK.
 */

open class SDKActivity : AppCompatActivity() {

    /**
     * Resolved lazily from the root Koin scope; the first access happens in onCreate, when
     * branding is read.
     */
    val configurationManager: ConfigurationManager by lazy { getKoin()._scopeRegistry.rootScope.get<ConfigurationManager>() }

    var listener: OnBackPressedListener? = null
    var oAuthListener: OnOAuthListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val llSDKContainer = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val rootView = llSDKContainer.inflate(R.layout.activity_sdk, null)
        setContentView(rootView)

        val mainScreenConfiguration = configurationManager.mainScreenConfiguration
        if (mainScreenConfiguration?.branding != null) {
            val branding = mainScreenConfiguration.branding
            if (branding.clientBranding != null) {
                branding.clientBranding.apply {
                    //Toolbar
                    this.navigationBarBgColor?.let {
                        // Branding colours are stored without the hash, so e.g. "FF0000" is parsed
                        // as "#FF0000"; a malformed value makes Color.parseColor throw inside
                        // onCreate.
                        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(Color.parseColor("#$it"))
                    }
                    this.navigationBarTextColor?.let {
                        findViewById<Toolbar>(R.id.toolbar).setTitleTextColor(Color.parseColor("#$it"))
                    }
                    //Background
                    this.backgroundColor?.let {
                        rootView.setBackgroundColor(Color.parseColor("#$it"))
                    }
                }
            }
        }

        // Only when the action bar is enabled does the toolbar become the support action bar with
        // an up arrow, whose press reaches onSupportNavigateUp.
        if (!DISABLE_ACTION_BAR) {
            setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val action = intent?.action;
        val data = intent?.data;
        FDLogger.d("TEMP_DEBUG", "action = $action");
        FDLogger.d("TEMP_DEBUG", "data received = ${data != null}");
        if (data != null) {
            oAuthListener?.onOAuthCompleted(data.toString())
        }
        // Cleared even when no data arrived, so each registration gets at most one callback and
        // must be set again before the next OAuth flow.
        oAuthListener = null
    }

    override fun onSupportNavigateUp(): Boolean {
        return handleNavigation()
    }

    fun finishWithBundle(bundle: Bundle) {
        val intent = Intent()
        intent.putExtras(bundle)
        // RESULT_OK with the bundle as extras is set before finish so the calling activity
        // receives it.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    fun handleNavigation(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment)
        // When there is no earlier destination to pop to, the activity finishes; e.g. back on the
        // start destination leaves the SDK. True is returned in every case.
        if (!navController.navigateUp()) {
            this.finish()
        }
        if (navController.currentDestination == null) {
            this.finish()
        }
        return true
    }

    override fun onBackPressed() {
        // The listener runs before navigation, not instead of it, so it cannot cancel the back
        // step.
        listener?.onBackPressed()
        handleNavigation()
    }

    var progressDialog: MaterialDialog? = null

    fun dismissProgress() {
        progressDialog?.let {
            if (it.isShowing) {
                progressDialog.dismissProgress()
            }
        }
    }

    fun showProgress() {
        // A dialog already showing is dismissed and replaced by a new one, a hidden one is shown
        // again, and with none a new one is created.
        progressDialog?.let {
            if (!it.isShowing) {
                progressDialog.showProgress()
            } else {
                progressDialog.dismissProgress()
                progressDialog = createAndShowProgressDialog()
            }
        } ?: run {
            progressDialog = createAndShowProgressDialog()
        }
    }

    override fun setTitle(aTitle: CharSequence?) {

        Random.nextInt(0, 100).run {

        }
        // A null or empty title falls back to the app name resource.
        val title = if (aTitle != null && aTitle.isNotEmpty()) aTitle.toString() else getString(R.string.app_name)
        super.setTitle(title)
    }

    interface OnBackPressedListener {
        fun onBackPressed()
    }

    fun setOnBackPressedListener(listener: OnBackPressedListener?) {
        this.listener = listener
    }

    fun setOnOAuthListener(oAuthListener: OnOAuthListener?) {
        this.oAuthListener = oAuthListener
    }

    interface OnOAuthListener {
        fun onOAuthCompleted(url: String)
    }
}
