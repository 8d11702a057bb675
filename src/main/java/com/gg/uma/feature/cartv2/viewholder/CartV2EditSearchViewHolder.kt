/*
 * Binds the cart edit search row: it clears any earlier alcohol disclaimer, shows one built from
 * the store's state name and limit amount when the model asks for it, shows the past-purchases
 * control and sends search-bar scan and search taps on to the listener. The disclaimer text comes
 * from an AEM preference message, with a string resource used if that fails. The state name is
 * read from a bundled JSON asset each time a row is bound.
 */
package com.gg.uma.feature.cartv2.viewholder

import android.view.View
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.cartv2.model.State
import com.gg.uma.feature.cartv2.uimodel.CartEditSearchV2UiModel
import com.gg.uma.feature.cartv2.viewmodel.EditCartViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dornerel.coreui.customviews.searchbar.UmaSearchBar
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderCartEditSearchV2Binding
import com.dornerel.mcommerce.android.preferences.AEMWebAppMessagesPreference
import com.dornerel.mcommerce.android.util.Settings

class CartV2EditSearchViewHolder(
    private val viewBinding: ViewholderCartEditSearchV2Binding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<BaseUiModel>(viewBinding.root) {

    companion object {
        private val TAG = CartV2EditSearchViewHolder::class.java.simpleName
    }

    override fun onBindData(data: BaseUiModel) {

        // The disclaimer is reset before any checks, so a previously bound item's disclaimer does
        // not stay visible when the new model has none.
        viewBinding.dugWADisclaimerVisibility = false
        viewBinding.dugWADisclaimer = ""
        viewBinding.umaSearchBar.setScanIconVisibility(View.GONE)

        val editSearchID: CartEditSearchV2UiModel? = data as? CartEditSearchV2UiModel
        if (editSearchID != null) {
            if (editSearchID.alcDisclamer == true) {
                // An unknown or missing state code gives an empty name rather than null, so the
                // text can still be formatted.
                val stateName: String = getStateName(editSearchID.storeStateCd).orEmpty()
                // A missing amount becomes an empty string, and the disclaimer is still shown.
                val alcoholLimit: String = if (editSearchID.alcDisclaimerAmt != null) {
                    editSearchID.alcDisclaimerAmt.toString()
                } else {
                    ""
                }

                viewBinding.dugWADisclaimer = getDugLegalAlertText(stateName, alcoholLimit)
                viewBinding.dugWADisclaimerVisibility = true
            }
        }

        // This second cast throws for a wrong model type, while the disclaimer block above just
        // skipped it.
        val viewModel =
            data as? CartEditSearchV2UiModel
                ?: throw RuntimeException("Expected data of type $TAG but instead received data of type ${data.javaClass.simpleName}")
        viewBinding.isPastPurchaseVisible = viewModel.hasPastPurchases
        viewBinding.onClickListener = onClick

        viewBinding.umaSearchBar.setOnClickListener(object : UmaSearchBar.OnClickListener {
            override fun onClick(action: UmaSearchBar.SearchBarAction, view: View) {

                when (action) {
                    UmaSearchBar.SearchBarAction.SCAN -> {
                        // Taps do anything only when the listener is an EditCartViewModel; with
                        // any other listener, scan and search are ignored.
                        if (onClick is EditCartViewModel) {
                            onClick.navigateToScan()
                        }
                    }

                    UmaSearchBar.SearchBarAction.SEARCH -> {
                        if (onClick is EditCartViewModel) {
                            onClick.navigateToSearch()
                        }
                    }

                    else -> {}
                }
            }
        })
        viewBinding.executePendingBindings()
    }

    private fun getDugLegalAlertText(
        state: String,
        alcDisclaimerAmt: String,
    ): String {
        // The state is passed twice, to fill the first and third placeholders. Any exception, such
        // as a message whose placeholders do not fit three string arguments, falls back to the
        // resource with the same arguments.
        return try {
            // The AEM message is turned into a format string by replacing "@" with "s"
            AEMWebAppMessagesPreference(Settings.GetSingltone().appContext).dugAlcoholLegalAsk.replace(
                "@",
                "s"
            ).format(state, alcDisclaimerAmt, state)
        } catch (e: Exception) {
            Settings.GetSingltone().appContext.getString(
                R.string.dug_alcohol_legal_alert_message,
                state,
                alcDisclaimerAmt,
                state
            )
        }
    }

    /**
     * The asset is opened and parsed again on every call. Codes match without regard to case, and
     * the first matching entry's name is returned, or null if none match.
     */
    private fun getStateName(code: String?): String? {
        val context = Settings.GetSingltone().appContext

        val inputStream = context.assets.open("states_list.json")
        val json = inputStream.bufferedReader().use { it.readText() }
        val type = object : TypeToken<ArrayList<State>>() {}.type
        val stateList = Gson().fromJson<ArrayList<State>>(json, type)
        return stateList.firstOrNull { state -> state.code.equals(code, true) }?.name
    }
}
