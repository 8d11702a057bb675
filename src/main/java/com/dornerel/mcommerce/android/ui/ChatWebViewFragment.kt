/*
 * Shows the chat web page inside a StaticWebViewFragment and sends the page the user's auth
 * details through JavaScript. newInstance builds the chat URL from stored preferences and puts it,
 * with a title, into the arguments. onCreate builds the view model and records the chat session.
 * setUpUserAuthEnvironment registers UserAuthWebAppInterface so the page can call in: a logged-in
 * user gets a refreshed token, which tokenObserver turns into a script, while a guest gets a
 * script built with no token straight away. Each script uses one of two formats, picked by the
 * view model's chat-v2 flag, and loadJavaScriptToWebView runs it on the main thread.
 */
package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.appendParametersFromUrl
import com.dornerel.mcommerce.android.viewmodel.ChatWebViewViewModel
import java.util.HashMap

class ChatWebViewFragment : StaticWebViewFragment() {

    /**
     * Created in onCreate, so the JavaScript interface and tokenObserver depend on onCreate having
     * run before the page calls in.
     */
    private lateinit var viewModel: ChatWebViewViewModel
    private lateinit var loginPreferences: LoginPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kept as a field because injectUserAuthDetails reads the login state again on every call
        // from the page.
        loginPreferences = LoginPreferences(context)
        val tokenRepository = TokenRepository(requireContext())
        // The factory gives the fragment-scoped view model the token repository and the three
        // preference stores it reads from.
        viewModel = ViewModelProvider(
            this,
            ChatWebViewViewModel.Factory(
                tokenRepository,
                loginPreferences, UserPreferences(context),
                DeliveryTypePreferences(context)
            )
        ).get(ChatWebViewViewModel::class.java)

        // Runs on every creation of the fragment, so the session event and the used-chat flag are
        // recorded each time the chat opens.
        AnalyticsReporter.reportAction(AnalyticsAction.APPSFLYER_CHAT_SESSION, null, null)
        UserPreferences(context).setHasUsedChatBot(true)

    }

    companion object {
        private const val CCAI_CHAT = "ccai_chat"
        private const val ANDROID_CCAI_JS_INJECT_METHOD = "initiateChat"


        /**
         * A missing chat URL or customer GUID falls back to an empty string. customerguid is sent
         * only when logged in, and ccai_chat only when chat v2 is on. For example, appversion
         * "2025.11.0" becomes "2025_11_0".
         */
        private fun getChatUrl(): String {
            val chatUrl =
                AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext).chatUrl ?: ""
            val bannerName = Settings.GetSingltone().appBanner.hostName
            val safeCustGuid = UserPreferences(Settings.GetSingltone().appContext).safeCustGuID ?: ""
            val params = HashMap<String, String>()
            if (LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn) {
                params["customerguid"] = safeCustGuid
            }
            params["appversion"] = "2025.11.0".replace(".", "_")
            params["uma"] = "true"
            params["banner"] = bannerName
            if (UtilFeatureFlagRetriever.isChatV2Enabled()) {
                params[CCAI_CHAT] = "true"
            }
            return chatUrl.appendParametersFromUrl(params)
        }

        /**
         * The URL is computed here, so the login state at creation time decides whether
         * customerguid is included.
         */
        @JvmStatic
        fun newInstance() = ChatWebViewFragment().apply {
            arguments = Bundle().apply {
                putString("URL", getChatUrl())
                putString(
                    "TITLE",
                    BannerUtils.getString(R.string.chat)
                )
            }
        }
    }


    override fun setUpUserAuthEnvironment() {
        super.setUpUserAuthEnvironment()
        // Attached to webViewSignUp under the name the chat page's scripts call.
        webViewSignUp.addJavascriptInterface(
            UserAuthWebAppInterface(),
            "ABSShopApp"
        )
    }


    // Exposed to the chat page's JavaScript; answers with the user's auth details.
    inner class UserAuthWebAppInterface {
        /**
         * Android calls JavascriptInterface methods on a WebView background thread, not the main
         * thread.
         */
        @JavascriptInterface
        fun getActiveSessionUser() {
            injectUserAuthDetails()
        }

        @JavascriptInterface
        fun refreshToken() {
            injectUserAuthDetails()
        }

        /**
         * Logged-in users are handled on the main looper because LiveData.observe must be called
         * on the main thread. The view check is needed because viewLifecycleOwner throws when
         * there is no view. Guests get a script built from a null token.
         */
        private fun injectUserAuthDetails() {
            if (loginPreferences.isLoggedIn) {
                try {
                    val handler = Handler(Looper.getMainLooper())
                    handler.post {
                        if (view != null) {
                            viewModel.refreshAndGetNewToken()
                                .observe(viewLifecycleOwner, tokenObserver)
                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            } else {
                // Chat v2 calls initiateChat through the CCAI format. Otherwise the getToken
                // custom event is fired.
                if (viewModel.isChatV2Enabled()) {
                    val js = viewModel.setUpCCAIJavaScriptCall(
                        ANDROID_CCAI_JS_INJECT_METHOD,
                        viewModel.getUserAuthTokenDetailsForCCAIChat(null)
                    )
                    js?.let { loadJavaScriptToWebView(it) }
                } else {
                    val js = viewModel.setUpJavaScriptCall(
                        "Inq.fireCustomEvent", "getToken",
                        viewModel.getUserAuthTokenDetails(null)
                    )
                    js?.let { loadJavaScriptToWebView(it) }
                }

            }
        }
    }

    /**
     * Hides the modify-order view while the chat is on screen.
     */
    override fun onResume() {
        super.onResume()
        activity.showModiyOrderView(false)
    }

    /**
     * Passes the token only when the status is SUCCESS. On any other status it passes null, so the
     * page gets the same null-token details a guest gets.
     */
    private val tokenObserver: Observer<DataWrapper<OktaAccessToken>> = Observer {
        if (viewModel.isChatV2Enabled()) {
            val js = viewModel.setUpCCAIJavaScriptCall(
                ANDROID_CCAI_JS_INJECT_METHOD,
                viewModel.getUserAuthTokenDetailsForCCAIChat(
                    if (it.status == DataWrapper.STATUS.SUCCESS) {
                        it.data
                    } else {
                        null
                    }
                )
            )
            loadJavaScriptToWebView(js ?: "")
        } else {
            val js = viewModel.setUpJavaScriptCall(
                "Inq.fireCustomEvent", "getToken",
                viewModel.getUserAuthTokenDetails(
                    if (it.status == DataWrapper.STATUS.SUCCESS) {
                        it.data
                    } else {
                        null
                    }
                )
            )
            loadJavaScriptToWebView(js ?: "")
        }
    }

    /**
     * The script is loaded through loadUrl, posted to the main thread because WebView must be used
     * there. The second null check covers a view destroyed before the post runs.
     */
    private fun loadJavaScriptToWebView(data: String) {
        if (webViewSignUp != null) {
            val handler = Handler(Looper.getMainLooper())
            handler.post(Runnable {
                if (webViewSignUp != null) {
                    webViewSignUp!!.loadUrl(data)
                }
            })
        }
    }
}
