/*
 * Groupie item for a medical question with an unsure button and a free-text field. Typed text is
 * copied into the question model, the keyboard is hidden when the field loses focus, and unsure
 * taps go to the listener with the item's position.
 */
package com.dornerel.pharmacy.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.pharmacy.databinding.QuestionDontKnowBinding
import com.dornerel.pharmacy.model.MedicalQuestion
import com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel
import com.xwray.groupie.viewbinding.BindableItem

class MedicalQuestionItemDontKnow (
    private val question: MedicalQuestion.MedicalQuestionDontKnow,
    private val viewModel: MedicalQuestionnaireViewModel,
    private val listener : ItemSelected
    ) : BindableItem<QuestionDontKnowBinding>() {
      override fun bind(viewBinding: QuestionDontKnowBinding, position: Int) {
        viewBinding.medicalQuestionModel = question
        viewBinding.viewModel = viewModel

        (viewBinding.dontKnowText.tag as? TextWatcher)?.let { viewBinding.dontKnowText.removeTextChangedListener(it) }
        // Views are reused across binds, so the previous watcher is kept in the field's tag and
        // removed first. Without that, stacked watchers would keep writing text into questions
        // bound earlier.
        val textWatcher = object: TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable is stored as an empty string.
                question.additionalInfoValue = s?.toString() ?: ""
                // Makes the binding re-evaluate its expressions so that views bound to the model
                // reflect the new text.
                viewBinding.invalidateAll()
            }
        }
        viewBinding.dontKnowText.addTextChangedListener(textWatcher)
        // Saves the watcher so the next bind of this view can remove it.
        viewBinding.dontKnowText.tag = textWatcher

        viewBinding.dontKnowText.setOnFocusChangeListener{ view, focus->
            if(!focus){
                // Runs only when focus leaves the field, not when it is gained.
                CoreUIUtils.hideKeyboard(viewModel.context as Context, view)
            }
        }

        viewBinding.unsureButton.setOnClickListener{
            listener.onItemCheck(position, it)
        }
    }

    override fun getLayout() = question.viewInfo.layoutRes

    override fun initializeViewBinding(view: View) : QuestionDontKnowBinding = QuestionDontKnowBinding.bind(view)
}
