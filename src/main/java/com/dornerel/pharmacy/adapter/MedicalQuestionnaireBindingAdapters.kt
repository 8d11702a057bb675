/*
 * Fills a RecyclerView with one Groupie item per medical question. The layout supplies the
 * question list, the view model and the listener. Each subtype maps to its own item class, and the
 * unified-flow flag picks between two item families. The mapped list then replaces the adapter's
 * contents in one update call, so every call rebuilds the whole item list from the questions
 * given.
 */
package com.dornerel.pharmacy.adapter

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.pharmacy.model.MedicalQuestion
import com.dornerel.pharmacy.util.PharmacyFlowHelper
import com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.viewbinding.BindableItem

/**
 * With requireAll set, data binding calls this adapter only when the layout sets all three
 * attributes.
 */
@BindingAdapter(
    value = ["questionnaireData", "viewModel","accessibilityListener" ], requireAll = true
)
fun RecyclerView.setQuestionnaireData(
    questionsList: List<MedicalQuestion>, viewModel: MedicalQuestionnaireViewModel,accessibilityListener: ItemSelected
) {
    // The first call attaches a GroupieAdapter and a vertical LinearLayoutManager, and later calls
    // keep them. If some other adapter is already attached, the safe cast at the end yields null
    // and no items are shown.
    if (adapter == null) {
        adapter = GroupieAdapter()
        layoutManager = LinearLayoutManager(context)
    }
    val listOfItems = questionsList.map { question ->
        if (PharmacyFlowHelper.isUnifiedFlow != null && PharmacyFlowHelper.isUnifiedFlow != false) {
            // Among the unified items, only the Covid, unsure-date and multi-select
            // yes/no/not-sure items and the main header get the view model. The others get just
            // the question and the listener. Any subtype not matched here becomes a main header.
            when (question) {
                is MedicalQuestion.MedicalQuestionHeader -> UnifiedMedicalQuestionItemHeader(question)
                is MedicalQuestion.MedicalQuestionYesNo -> UnifiedMedicalQuestionItemYesNo(
                    question,
                    accessibilityListener
                )
                is MedicalQuestion.MedicalQuestionYesNoNotSure -> UnifiedMedicalQuestionItemYesNoNotSure(
                    question,
                    accessibilityListener
                )
                is MedicalQuestion.MedicalQuestionDontKnow -> UnifiedQuestionItemDontKnow(
                    question,
                    accessibilityListener
                )
                is MedicalQuestion.MedicalQuestionYesNoTextbox -> UnifiedMedicalQuestionItemYesNoTextBox(
                    question,
                    accessibilityListener
                )
                is MedicalQuestion.MedicalQuestionCovid -> UnifiedMedicalQuestionItemCovid(question,viewModel,accessibilityListener)
                is MedicalQuestion.MedicalQuestionYesNoUnsureDate -> UnifiedQuestionMultiSelectItemYesNoUnsureDate(question,viewModel,accessibilityListener)
                is MedicalQuestion.MedicalQuestionMultiSelectWithTextBox -> UnifiedQuestionItemMultiSelectTextInput(question,accessibilityListener)
                is MedicalQuestion.MedicalQuestionMultiSelectWithYesNoNotSureTextBox -> UnifiedQuestionItemMultiSelectYesNoNotSureDateText(question,viewModel,accessibilityListener)
                else -> UnifiedMedicalQuestionMainHeader(question, viewModel)
            }
        } else {
            // Every standard item except the plain header gets both the view model and the
            // listener. Unmatched subtypes again fall back to the main header item.
            when (question) {
                is MedicalQuestion.MedicalQuestionHeader -> MedicalQuestionItemHeader(question)
                is MedicalQuestion.MedicalQuestionYesNo -> MedicalQuestionItemYesNo(question, viewModel,accessibilityListener)
                is MedicalQuestion.MedicalQuestionYesNoNotSure -> MedicalQuestionItemYesNoNotSure(question, viewModel,accessibilityListener)
                is MedicalQuestion.MedicalQuestionDontKnow -> MedicalQuestionItemDontKnow(question, viewModel,accessibilityListener)
                is MedicalQuestion.MedicalQuestionYesNoTextbox -> MedicalQuestionItemYesNoTextBox(question, viewModel,accessibilityListener)
                is MedicalQuestion.MedicalQuestionCovid -> MedicalQuestionItemCovid(question, viewModel,accessibilityListener)
                is MedicalQuestion.MedicalQuestionYesNoUnsureDate -> MedicalQuestionItemYesNoUnsureDate(question, viewModel,accessibilityListener)
                is MedicalQuestion.MedicalQuestionMultiSelectWithTextBox -> MedicalQuestionItemMultiSelectTextBox(question, viewModel,accessibilityListener)
                is MedicalQuestion.MedicalQuestionMultiSelectWithYesNoNotSureTextBox -> MedicalQuestionItemMultiSelectYesNoNotSureDateText(question, viewModel,accessibilityListener)
                else -> MedicalQuestionItemMainHeader(question, viewModel)
            }
        }
    }
    (adapter as? GroupieAdapter)?.update(listOfItems)
}
