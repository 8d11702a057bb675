/*
 * Declares the view references and bindable variables for a yes/no/unsure question row with a date
 * field, and offers static inflate and bind factories for the question_yes_no_unsure_date layout.
 * Subclasses provide the setters that store the model and the view model and schedule rebinding;
 * the getters here just return the stored values. The non-deprecated factories pass
 * DataBindingUtil's default component to the deprecated overloads, which do the actual inflating
 * or binding.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.customviews.FormEditText;
import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.model.MedicalQuestion;
import com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel;

public abstract class QuestionYesNoUnsureDateBinding extends ViewDataBinding {
    /**
     * Each view reference is assigned once in the constructor and is declared non-null.
     */
    @NonNull
    public final View dividerLine;
    @NonNull
    public final ConstraintLayout itemParentLayout;
    @NonNull
    public final AppCompatRadioButton noButton;
    @NonNull
    public final AppCompatTextView questionTextPrompt;
    @NonNull
    public final AppCompatTextView questionTextView;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final FormEditText tvDate;
    @NonNull
    public final AppCompatRadioButton unsureButton;
    @NonNull
    public final AppCompatRadioButton yesButton;
    /**
     * Protected so the subclass setters can store the question model, which the subclass binding
     * pass then reads.
     */
    @Bindable
    protected MedicalQuestion.MedicalQuestionYesNoUnsureDate mMedicalQuestionModel;
    @Bindable
    protected MedicalQuestionnaireViewModel mViewModel;

    /**
     * _localFieldCount sizes the observed-object slots, and the view arguments must come in the
     * order the subclass casts them from its bindings array.
     */
    protected QuestionYesNoUnsureDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View dividerLine, ConstraintLayout itemParentLayout, AppCompatRadioButton noButton,
            AppCompatTextView questionTextPrompt, AppCompatTextView questionTextView, RadioGroup radioGroup,
            FormEditText tvDate, AppCompatRadioButton unsureButton, AppCompatRadioButton yesButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerLine = dividerLine;
        this.itemParentLayout = itemParentLayout;
        this.noButton = noButton;
        this.questionTextPrompt = questionTextPrompt;
        this.questionTextView = questionTextView;
        this.radioGroup = radioGroup;
        this.tvDate = tvDate;
        this.unsureButton = unsureButton;
        this.yesButton = yesButton;
    }

    @Nullable
    public MedicalQuestion.MedicalQuestionYesNoUnsureDate getMedicalQuestionModel() {
        return mMedicalQuestionModel;
    }

    /**
     * Implementations are expected to store the model and schedule a rebind.
     */
    public abstract void setMedicalQuestionModel(@Nullable MedicalQuestion.MedicalQuestionYesNoUnsureDate medicalQuestionModel);

    @Nullable
    public MedicalQuestionnaireViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable MedicalQuestionnaireViewModel viewModel);

    @NonNull
    public static QuestionYesNoUnsureDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a parent with attachToRoot false lets the root view take its layout params from
        // that parent without being added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static QuestionYesNoUnsureDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        return ViewDataBinding.<QuestionYesNoUnsureDateBinding>inflateInternal(inflater, R.layout.question_yes_no_unsure_date, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static QuestionYesNoUnsureDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static QuestionYesNoUnsureDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with no parent and unattached, so the root's layout params are not resolved
        // against any container.
        return ViewDataBinding.<QuestionYesNoUnsureDateBinding>inflateInternal(inflater, R.layout.question_yes_no_unsure_date, null, false, bindingComponent);
    }

    @NonNull
    public static QuestionYesNoUnsureDateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static QuestionYesNoUnsureDateBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Binds a view that was already inflated from this layout and casts the result to this
        // binding type.
        return (QuestionYesNoUnsureDateBinding)bind(bindingComponent, view, R.layout.question_yes_no_unsure_date);
    }
}
