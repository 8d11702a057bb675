/*
 * Shows an over-the-counter offer dialog whose text comes from a JSON string inside the offer
 * data, and lets the user pick a count. Typing or the increment and decrement controls change the
 * counter field. A text watcher then enables Continue for valid counts. Every exit button
 * dismisses the dialog and reports the parsed count to the listener.
 */
package com.dornerel.pharmacy.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.databinding.DialogfragOtcBinding
import com.dornerel.pharmacy.model.OTCHandler
import com.dornerel.pharmacy.model.OfferResponseData
import com.dornerel.pharmacy.model.VaccinesListFragHandler
import org.json.JSONObject

/**
 * The listener receives the chosen count on every exit; data is read once in onViewCreated to fill
 * the labels.
 */
class OTCDialogFragment(val listener: VaccinesListFragHandler, val data: OfferResponseData) :
    DialogFragment(), OTCHandler {

    private lateinit var binding: DialogfragOtcBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false for attachToRoot leaves attaching the inflated view to the fragment, which
        // takes it from the return value.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialogfrag_otc, container, false)
        // Setting the handler lets the layout's click bindings call the onClick methods below on
        // this instance.
        binding.handler = this

        // The dialog is null when the fragment is not shown as a dialog, so the custom window
        // background is only applied in dialog mode.
        if (dialog != null) {
            dialog!!.window?.setBackgroundDrawable(
                ResourcesCompat.getDrawable(
                    resources, R.drawable.background_consent, null
                )
            )
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The value is a JSON string; each getString below throws JSONException if its key is
        // absent.
        val jsonContainerString = data.root?.responsivegrid?.abs_generic_list?.container?.item0?.value

        val jsonContainer = JSONObject(jsonContainerString)
        val price: String = jsonContainer.getString("price")
        val vaccineType: String = jsonContainer.getString("vaccineType")
        val tests: String = jsonContainer.getString("tests")
        val text: String = jsonContainer.getString("text")
        val question: String = jsonContainer.getString("question")
        val conti: String = jsonContainer.getString("continue")
        val decline: String = jsonContainer.getString("decline")
        val mention: String = jsonContainer.getString("mention")

        binding.priceTxt.setText(price)
        binding.vaccineType.setText(vaccineType)
        binding.testTxt.setText(tests)
        binding.contentTxt.setText(text)
        binding.questionTxt.setText(question)
        binding.continueButton.setText(conti)
        binding.noThanksTxt.setText(decline)
        binding.coveredTxt.setText(mention)

        // Starts disabled because the watcher only runs after the first text change, so the
        // initial state must be set here.
        binding.continueButton.isEnabled = false
        binding.counterEdt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Empty or non-digit text disables the button.
            override fun afterTextChanged(s: Editable?) {
                // Continue is only allowed for a count between 1 and 8
                if (s.toString().count()>0 && TextUtils.isDigitsOnly(s.toString())) {
                    val value = s.toString().toInt()
                    // For example, "3" enables Continue, while "0" or "9" disables it.
                    binding.continueButton.isEnabled = value in 1..8
                } else {
                    binding.continueButton.isEnabled = false
                }
            }
        })
    }

    override fun onClickClose() {
        dismiss()
        // Close, continue and decline all dismiss first, then send the same parsed counter value,
        // or 0 when the field is empty.
        listener.setOTCValue(binding.counterEdt.text.toString().toIntOrNull() ?: 0)
    }

    override fun onClickContinue() {
        dismiss()
        listener.setOTCValue(binding.counterEdt.text.toString().toIntOrNull() ?: 0)
    }

    override fun onClickNoThank() {
        dismiss()
        listener.setOTCValue(binding.counterEdt.text.toString().toIntOrNull() ?: 0)
    }

    /**
     * Steps the count by one, capped at 8 going up and 0 going down; an empty field is left
     * unchanged. Each setText fires the watcher, so "1" decremented to "0" also disables Continue.
     */
    override fun onClickIncDec(v: View?) {
        when (v?.id) {
            binding.increTxt.id -> {
                val editText = binding.counterEdt.text.toString()
                if (editText.count()>0 && editText.toInt()<8){
                    val newValue = editText.toInt() + 1
                    binding.counterEdt.setText("$newValue")
                }

            }

            binding.decreTxt.id -> {
                val editText = binding.counterEdt.text.toString()
                if (editText.count()>0 && editText.toInt()>0){
                    val newValue = editText.toInt() - 1
                    binding.counterEdt.setText("$newValue")
                }
            }
        }
    }
}
