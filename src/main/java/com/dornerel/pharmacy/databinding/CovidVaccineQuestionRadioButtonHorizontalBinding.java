/*
 * Declares the binding type for a horizontal yes/no question row. It exposes the container,
 * question text view, radio group, both radio buttons and the divider as fields, and holds the
 * question and view model variables. Static inflate and bind factories create or attach an
 * instance for covid_vaccine_question_radio_button_horizontal. The overloads without a component
 * pass DataBindingUtil's default component along. Setting either variable is left to the concrete
 * subclass, while the getters here return what was last stored.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.model.CovidVaccineQuestion;
import com.dornerel.pharmacy.viewmodel.UnifiedCovidVaccineRequirementsViewModel;

@SuppressWarnings("unused")
public abstract class CovidVaccineQuestionRadioButtonHorizontalBinding extends ViewDataBinding {

    @NonNull
    public final View dividerLine;
    @NonNull
    public final ConstraintLayout itemParentLayout;
    @NonNull
    public final AppCompatRadioButton noButton;
    @NonNull
    public final TextView questionTextView;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final AppCompatRadioButton yesButton;

    @Bindable
    protected CovidVaccineQuestion mQuestion;
    @Bindable
    protected UnifiedCovidVaccineRequirementsViewModel mViewModel;

    /**
     * Arguments are assigned by position, so a subclass must pass the six views in the declared
     * order. Swapping two views of the same type, such as the yes and no buttons, still compiles
     * but puts each widget in the wrong field.
     */
    protected CovidVaccineQuestionRadioButtonHorizontalBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View dividerLine, ConstraintLayout itemParentLayout, AppCompatRadioButton noButton, TextView questionTextView,
            RadioGroup radioGroup, AppCompatRadioButton yesButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerLine = dividerLine;
        this.itemParentLayout = itemParentLayout;
        this.noButton = noButton;
        this.questionTextView = questionTextView;
        this.radioGroup = radioGroup;
        this.yesButton = yesButton;
    }

    @NonNull
    public static CovidVaccineQuestionRadioButtonHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates to the four-argument overload using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CovidVaccineQuestionRadioButtonHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the parent only supplies layout parameters and the row is not
        // added to it.
        return ViewDataBinding.<CovidVaccineQuestionRadioButtonHorizontalBinding>inflateInternal(inflater, R.layout.covid_vaccine_question_radio_button_horizontal, root, attachToRoot, component);
    }

    @NonNull
    public static CovidVaccineQuestionRadioButtonHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CovidVaccineQuestionRadioButtonHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<CovidVaccineQuestionRadioButtonHorizontalBinding>inflateInternal(inflater, R.layout.covid_vaccine_question_radio_button_horizontal, null, false, component);
    }

    public static CovidVaccineQuestionRadioButtonHorizontalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CovidVaccineQuestionRadioButtonHorizontalBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from the horizontal radio layout, since the result is cast to this
        // type.
        return (CovidVaccineQuestionRadioButtonHorizontalBinding)bind(component, view, R.layout.covid_vaccine_question_radio_button_horizontal);
    }

    public abstract void setQuestion(@Nullable CovidVaccineQuestion question);

    /**
     * Returns the last question passed to setQuestion, or null until one is set.
     */
    public CovidVaccineQuestion getQuestion() {
        return mQuestion;
    }

    public abstract void setViewModel(@Nullable UnifiedCovidVaccineRequirementsViewModel viewModel);

    /**
     * Returns the last view model passed to setViewModel, or null until one is set.
     */
    public UnifiedCovidVaccineRequirementsViewModel getViewModel() {
        return mViewModel;
    }
}
