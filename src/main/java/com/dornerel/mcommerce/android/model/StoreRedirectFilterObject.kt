/*
 * Keeps a static table of filtered zip codes, each paired with a message title, a message text and
 * a link, and builds it once on first use of the companion. The two checkForFilteredZip overloads
 * clear the filtered flag and zip on a DeliveryTypePreferences, then set them when a listed zip is
 * found. redirectUser then shows a dialog for a matched entry. The init reads app strings through
 * Settings, so the application context must be set before the companion is first touched.
 */
package com.dornerel.mcommerce.android.model

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import org.json.JSONArray

/**
 * One filter entry: the value matched against (a zip code for ZIP_CODE), the dialog title and
 * text, and the link opened by the default positive button.
 */
class StoreRedirectFilterObject(var value: String, var type: Type, var msgTitle: String, var msgText: String, var redirectLink: String) {

    enum class Type {
        ZIP_CODE
    }

    companion object {
        @JvmStatic
        val ERROR_CODE = "StoreRedirectFilterObject"

        private const val LAKE_POWELL = "86040"

        @JvmStatic
        var LIST = HashMap<String, StoreRedirectFilterObject>()

        /**
         * Runs once, on first companion access, and keys the entry by its own zip so that
         * doesZipExist can find it.
         */
        init {
            val zipCode = LAKE_POWELL
            val type = Type.ZIP_CODE

            val title  = Settings.GetSingltone().appContext.getString(R.string.store_redirect_title_86040)
            val body   = Settings.GetSingltone().appContext.getString(R.string.store_redirect_body_86040)
            val link   = "https://shop.example/lakepowell"

            val lp = StoreRedirectFilterObject(zipCode, type, title, body, link)

            LIST[zipCode] = lp
        }

        /**
         * Check if delivery zip code is on filter list
         */
        @JvmStatic
        fun checkForFilteredZip(dp: DeliveryTypePreferences?, jsonArray: JSONArray?) {
            if (dp == null || jsonArray == null)
                return

            // Flags are cleared before the loop so an earlier result never survives; a null
            // argument returns before this and leaves them as they were.
            dp.isDeliveryZipFiltered = false
            dp.filteredZip = ""

            // A hit needs a listed zip and a ServiceType whose Name is "Delivery"; entries without
            // ServiceType are skipped, and if several match, the last one wins.
            for (i in 0 until jsonArray.length()) {
                val zipObject = jsonArray.optJSONObject(i)

                val zipCode = zipObject.optString("ZipCode")
                if (zipCode != null && doesZipExist(zipCode)) {
                    val serviceType = zipObject.optJSONObject("ServiceType") ?: continue

                    val serviceName = serviceType.optString("Name")
                    if (serviceName != null && serviceName == "Delivery") {
                        dp.isDeliveryZipFiltered = true
                        dp.filteredZip = zipCode
                    }
                }
            }
        }

        @JvmStatic
        fun checkForFilteredZip(dp: DeliveryTypePreferences, deliveryZipCode: String) {
            // Same clear-then-set as the JSON overload, but with no service-type check.
            dp.isDeliveryZipFiltered = false
            dp.filteredZip = ""

            if (doesZipExist(deliveryZipCode)) {
                dp.isDeliveryZipFiltered = true
                dp.filteredZip = deliveryZipCode
            }
        }

        /**
         * Checks if the zip code exists on the filter list
         */
        @JvmStatic
        fun doesZipExist(zipCode: String): Boolean {
            // True only when the zip is a key and its entry's type is ZIP_CODE; "86040" gives
            // true, and any other string gives false.
            if (LIST.containsKey(zipCode)) {
                val filterObject = LIST[zipCode]!!
                if (filterObject.type == Type.ZIP_CODE) {
                    return true
                }
            }
            return false
        }

        /**
         * Holds the dialog from the latest redirectUser call; each call replaces it.
         */
        var dialog: AlertDialog? = null

        /**
         * Redirect the user to a different location
         */
        @JvmStatic
        fun redirectUser(activity: Activity, redirectFilterObject: StoreRedirectFilterObject, btnNegative: DialogButton, btnPositive: DialogButton?) {
            // A caller's positive button is used as is; otherwise a default one dismisses the
            // dialog and opens redirectLink through an ACTION_VIEW intent.
            var btn = btnPositive
            if (btnPositive == null) {
                val btnText = Settings.GetSingltone().appContext!!.getString(R.string.store_redirect_shop_now)
                val listener = DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()

                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(redirectFilterObject.redirectLink)
                    activity.startActivity(intent)
                }
                btn = DialogButton(btnText, listener)
            }

            dialog = Utils.showMessageDialog(redirectFilterObject.msgTitle, redirectFilterObject.msgText, btn, btnNegative, null, 3)
        }
    }
}
