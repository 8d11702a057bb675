/*
 * Shows AllDataWidgetAction.bankList in a RecyclerView with dividers and turns a tap on a bank
 * into navigation to singleWidgetFragment.
 */
package com.obrelia.cpsdk.widget

import android.os.Bundle
import android.view.View

import androidx.navigation.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import com.obrelia.cpsdk.AllDataWidgetAction
import com.obrelia.cpsdk.FiInfo
import com.obrelia.cpsdk.R
import com.obrelia.cpsdk.WidgetType
import com.obrelia.sdk.ui.BaseWidgetView
import com.obrelia.sdk.ui.SDKActivity

class CPBankListWidgetView constructor(private val activity: SDKActivity): BaseWidgetView(activity) {

    init {
        addView(View.inflate(context, R.layout.banklist_layout, null))
         with (findViewById<RecyclerView>(R.id.bank_list)){
             addItemDecoration(DividerItemDecoration(this@CPBankListWidgetView.context, DividerItemDecoration.VERTICAL))
             adapter = BankListAdapter(AllDataWidgetAction.bankList) { bank -> onClickItem(bank)}
         }
    }

    private fun onClickItem(bank: FiInfo){
        var widgetId = WidgetType.CPAllDataWidget.name
        // A bank whose sdkAction is "bankLogin" stores its fiid in
        // AllDataWidgetAction.deepLinkingFiId and opens CPAllDataWidget above this list. Any other
        // value first pops the current back-stack entry and then opens CPTransparentWidget.
        if (bank.sdkAction == "bankLogin") {
            AllDataWidgetAction.deepLinkingFiId = bank.fiid
        } else {
            findNavController().popBackStack()
            widgetId = WidgetType.CPTransparentWidget.name
        }
        findNavController().navigate(R.id.singleWidgetFragment, Bundle().apply { putString("WIDGET_ID", widgetId) })
    }
}
