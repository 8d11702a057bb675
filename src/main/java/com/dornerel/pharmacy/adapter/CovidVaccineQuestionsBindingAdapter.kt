/*
 * A data binding adapter that fills a RecyclerView with one Groupie item per question and picks
 * the item class from the question's subtype. The adapter and a linear layout manager that stacks
 * from the end are created only on the first call. Later calls only update the item list, which
 * GroupieAdapter diffs against the current one. After each update, the enclosing scroll view is
 * scrolled toward the bottom of the list.
 */
package com.dornerel.pharmacy.adapter

import androidx.core.widget.NestedScrollView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dornerel.pharmacy.model.CovidVaccineQuestion
import com.dornerel.pharmacy.model.CovidVaccineQuestionViewType
import com.xwray.groupie.GroupieAdapter

/**
 * Because requireAll is true, data binding calls this only when both attributes are set.
 */
@BindingAdapter(value = ["covidQuestionData", "listener"], requireAll = true)
fun RecyclerView.setCovidQuestionData(
    covidQuestionData: List<CovidVaccineQuestion>?,
    listener: ItemSelected
) {
    if (this.adapter == null) {
        this.adapter = GroupieAdapter()
        layoutManager = LinearLayoutManager(context)
        (layoutManager as LinearLayoutManager).stackFromEnd = true
    }
    // A null list skips both the update and the scroll.
    covidQuestionData?.map { covidVaccineQuestion ->
        when (covidVaccineQuestion) {
            is CovidVaccineQuestion.CovidVaccineQuestionRadioVertical -> {
                // Radio-vertical questions use the row item only for the RADIO_VERTICAL view type;
                // any other view type gets the embedded variant.
                if (covidVaccineQuestion.viewType == CovidVaccineQuestionViewType.RADIO_VERTICAL)
                    CovidVaccineQuestionItemRadioVertical(covidVaccineQuestion, listener)
                else
                    CovidVaccineQuestionEmbeddedRadioVertical(covidVaccineQuestion, listener)
            }
            is CovidVaccineQuestion.CovidVaccineQuestionRadioHorizontal -> {
                CovidVaccineQuestionItemRadioHorizontal(covidVaccineQuestion, listener)
            }
            is CovidVaccineQuestion.CovidVaccineQuestionDate -> {
                CovidVaccineQuestionItemDate(covidVaccineQuestion)
            }
            is CovidVaccineQuestion.CovidVaccineQuestionText -> {
                CovidVaccineQuestionItemText(covidVaccineQuestion)
            }
            is CovidVaccineQuestion.CovidVaccineQuestionCheckBox -> {
                // The checkbox item also receives the whole question list.
                CovidVaccineQuestionItemCheckBox(
                    question = covidVaccineQuestion,
                    listener = listener,
                    list = covidQuestionData
                )
            }
            else -> {
                // Any other subtype is shown as a paragraph.
                CovidVaccineQuestionItemParagraph(covidVaccineQuestion)
            }
        }
    }?.let {
        (this.adapter as? GroupieAdapter)?.update(it)
        // Posted so the scroll runs after layout, once bottom reflects the new items. It runs only
        // with more than one child and scrolls the list's grandparent to 100 pixels below the
        // list's bottom edge.
        this.post {
            if (this.childCount > 1) {
                (this.parent.parent as NestedScrollView).smoothScrollTo(0, this.bottom + 100)
            }
        }
    }
}
