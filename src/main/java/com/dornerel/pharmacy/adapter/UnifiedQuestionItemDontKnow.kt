/*
 * Shows a don't-know medical question with a free-text field as a list row. Typed text flows
 * through a TextWatcher into the question's additionalInfoValue, and the binding is then
 * refreshed. The unsure button reports its click and row position to the ItemSelected listener.
 * Losing focus on the text field hides the keyboard.
 */
package com.dornerel.pharmacy.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.pharmacy.databinding.UnifiedQuestionDontKnowBinding
import com.dornerel.pharmacy.model.MedicalQuestion
import com.xwray.groupie.viewbinding.BindableItem

class UnifiedQuestionItemDontKnow(
    private val question: MedicalQuestion.MedicalQuestionDontKnow,
    private val listener: ItemSelected
) : BindableItem<UnifiedQuestionDontKnowBinding>() {

    override fun bind(viewBinding: UnifiedQuestionDontKnowBinding, position: Int) {
        viewBinding.medicalQuestionModel = question

        // The previous bind's watcher is kept in the EditText tag and removed here, so a recycled
        // row stops writing into an older question.
        val editText = viewBinding.dontKnowText.editText
        (editText.tag as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                // A null editable is stored as an empty string.
                question.additionalInfoValue = editable?.toString() ?: ""
                viewBinding.invalidateAll()

            }
        }
        editText.addTextChangedListener(watcher)
        // The watcher is stored in the tag so the next bind can find and remove it.
        editText.tag = watcher

        viewBinding.dontKnowText.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus)
                CoreUIUtils.hideKeyboard(viewBinding.root.context, v)
        }

        viewBinding.unsureButton.setOnClickListener {
            listener.onItemCheck(position, it)
        }
    }

    override fun getLayout(): Int {
        return question.viewInfo.layoutRes
    }

    override fun initializeViewBinding(view: View): UnifiedQuestionDontKnowBinding {
        return UnifiedQuestionDontKnowBinding.bind(view)
    }
}
