/*
 * Holds typed references to the views of the yes/no question layout and to the
 * MedicalQuestion.MedicalQuestionYesNo shown in it, so callers reach the question text, radio
 * group, both radio buttons and divider without looking them up. Every static factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.unified_question_yes_no. The object they
 * return is a concrete subclass that fills these fields through the protected constructor. The
 * model goes in through the abstract setMedicalQuestionModel, whose subclass stores it in
 * mMedicalQuestionModel and schedules a rebind; getMedicalQuestionModel reads the same field back.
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

import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.model.MedicalQuestion;

public abstract class UnifiedQuestionYesNoBinding extends ViewDataBinding {
    @NonNull
    public final View dividerLine;
    @NonNull
    public final ConstraintLayout itemParentLayout;
    @NonNull
    public final AppCompatRadioButton noButton;
    @NonNull
    public final AppCompatTextView questionTextView;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final AppCompatRadioButton yesButton;
    @Bindable
    protected MedicalQuestion.MedicalQuestionYesNo mMedicalQuestionModel;

    /**
     * The subclass casts these views out of its mapped bindings array and passes them in this
     * fixed order, so the order of the casts there must match the order of these parameters.
     */
    protected UnifiedQuestionYesNoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View dividerLine, ConstraintLayout itemParentLayout, AppCompatRadioButton noButton,
            AppCompatTextView questionTextView, RadioGroup radioGroup, AppCompatRadioButton yesButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerLine = dividerLine;
        this.itemParentLayout = itemParentLayout;
        this.noButton = noButton;
        this.questionTextView = questionTextView;
        this.radioGroup = radioGroup;
        this.yesButton = yesButton;
    }

    @NonNull
    public static UnifiedQuestionYesNoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component, which is null when none has been
        // registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UnifiedQuestionYesNoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is null the view is not attached, whatever attachToRoot says. With a root, the
        // root also supplies the layout params.
        return ViewDataBinding.<UnifiedQuestionYesNoBinding>inflateInternal(inflater, R.layout.unified_question_yes_no, root, attachToRoot, component);
    }

    @NonNull
    public static UnifiedQuestionYesNoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UnifiedQuestionYesNoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the root view gets no container layout params and the caller
        // must add it to a hierarchy itself.
        return ViewDataBinding.<UnifiedQuestionYesNoBinding>inflateInternal(inflater, R.layout.unified_question_yes_no, null, false, component);
    }

    public static UnifiedQuestionYesNoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UnifiedQuestionYesNoBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated from this layout instead of inflating a new one.
        return (UnifiedQuestionYesNoBinding)bind(component, view, R.layout.unified_question_yes_no);
    }

    /**
     * Null until setMedicalQuestionModel is called, and null again after it is called with null.
     */
    @Nullable
    public MedicalQuestion.MedicalQuestionYesNo getMedicalQuestionModel() {
        return mMedicalQuestionModel;
    }

    public abstract void setMedicalQuestionModel(
            @Nullable MedicalQuestion.MedicalQuestionYesNo medicalQuestionModel);
}
