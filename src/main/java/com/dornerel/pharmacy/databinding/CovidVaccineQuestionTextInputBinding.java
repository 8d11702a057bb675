/*
 * Declares the binding type for a text-input question layout. It exposes the divider, a
 * UnifiedEditText input field and a description TextView, and holds the question variable. Static
 * inflate and bind factories create or attach an instance for covid_vaccine_question_text_input.
 * The overloads without a component pass DataBindingUtil's default component to the deprecated
 * variant. Setting the question and updating views is left to a concrete subclass.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.model.CovidVaccineQuestion;
import com.dornerel.pharmacy.util.ui.UnifiedEditText;

@SuppressWarnings("unused")
public abstract class CovidVaccineQuestionTextInputBinding extends ViewDataBinding {

    @NonNull
    public final View dividerLine;
    @NonNull
    public final UnifiedEditText textInfoField;
    @NonNull
    public final TextView tvDescription;

    @Bindable
    protected CovidVaccineQuestion mQuestion;

    /**
     * Arguments are assigned by position, so a subclass must pass the divider, input field and
     * description in this order. The field and description have different types, but the divider
     * is a plain View, so any view would be accepted in that position.
     */
    protected CovidVaccineQuestionTextInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View dividerLine, UnifiedEditText textInfoField, TextView tvDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerLine = dividerLine;
        this.textInfoField = textInfoField;
        this.tvDescription = tvDescription;
    }

    @NonNull
    public static CovidVaccineQuestionTextInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates to the four-argument overload using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CovidVaccineQuestionTextInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the parent only supplies layout parameters and the inflated
        // view is not added to it.
        return ViewDataBinding.<CovidVaccineQuestionTextInputBinding>inflateInternal(inflater, R.layout.covid_vaccine_question_text_input, root, attachToRoot, component);
    }

    @NonNull
    public static CovidVaccineQuestionTextInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CovidVaccineQuestionTextInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<CovidVaccineQuestionTextInputBinding>inflateInternal(inflater, R.layout.covid_vaccine_question_text_input, null, false, component);
    }

    public static CovidVaccineQuestionTextInputBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CovidVaccineQuestionTextInputBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from the text-input question layout, since the result is cast to this
        // type.
        return (CovidVaccineQuestionTextInputBinding)bind(component, view, R.layout.covid_vaccine_question_text_input);
    }

    public abstract void setQuestion(@Nullable CovidVaccineQuestion question);

    /**
     * Returns the last question passed to setQuestion, or null until one is set.
     */
    public CovidVaccineQuestion getQuestion() {
        return mQuestion;
    }
}
