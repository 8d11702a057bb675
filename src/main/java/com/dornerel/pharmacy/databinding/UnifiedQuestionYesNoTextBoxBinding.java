/*
 * Holds typed references to the views of the yes/no question layout with an added text field,
 * together with the MedicalQuestion.MedicalQuestionYesNoTextbox it displays. Callers use these
 * fields to reach the question text, radio group, the two radio buttons, textInfoField and the
 * divider directly. Every static factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.unified_question_yes_no_text_box and returns a concrete subclass that supplies the
 * views through the protected constructor. The model is stored through the abstract
 * setMedicalQuestionModel and read back through getMedicalQuestionModel from the shared
 * mMedicalQuestionModel field.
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
import com.dornerel.pharmacy.util.ui.UnifiedEditText;

public abstract class UnifiedQuestionYesNoTextBoxBinding extends ViewDataBinding {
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
    /**
     * Typed as UnifiedEditText, so the matching view in the layout must be that class, or the
     * subclass's cast into this field fails.
     */
    @NonNull
    public final UnifiedEditText textInfoField;
    @NonNull
    public final AppCompatRadioButton yesButton;
    @Bindable
    protected MedicalQuestion.MedicalQuestionYesNoTextbox mMedicalQuestionModel;

    /**
     * The subclass passes the seven views in this order. textInfoField comes between radioGroup
     * and yesButton, so the argument order must match exactly.
     */
    protected UnifiedQuestionYesNoTextBoxBinding(Object _bindingComponent, View _root,
            int _localFieldCount, View dividerLine, ConstraintLayout itemParentLayout,
            AppCompatRadioButton noButton, AppCompatTextView questionTextView,
            RadioGroup radioGroup, UnifiedEditText textInfoField, AppCompatRadioButton yesButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerLine = dividerLine;
        this.itemParentLayout = itemParentLayout;
        this.noButton = noButton;
        this.questionTextView = questionTextView;
        this.radioGroup = radioGroup;
        this.textInfoField = textInfoField;
        this.yesButton = yesButton;
    }

    @NonNull
    public static UnifiedQuestionYesNoTextBoxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component, which is null unless one has been
        // registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UnifiedQuestionYesNoTextBoxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A null root leaves the view detached regardless of attachToRoot. A non-null root also
        // provides the layout params.
        return ViewDataBinding.<UnifiedQuestionYesNoTextBoxBinding>inflateInternal(inflater, R.layout.unified_question_yes_no_text_box, root, attachToRoot, component);
    }

    @NonNull
    public static UnifiedQuestionYesNoTextBoxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UnifiedQuestionYesNoTextBoxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must place the returned root in
        // a hierarchy.
        return ViewDataBinding.<UnifiedQuestionYesNoTextBoxBinding>inflateInternal(inflater, R.layout.unified_question_yes_no_text_box, null, false, component);
    }

    public static UnifiedQuestionYesNoTextBoxBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UnifiedQuestionYesNoTextBoxBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return (UnifiedQuestionYesNoTextBoxBinding)bind(component, view, R.layout.unified_question_yes_no_text_box);
    }

    /**
     * Null until the setter is called, or after it is called with null.
     */
    @Nullable
    public MedicalQuestion.MedicalQuestionYesNoTextbox getMedicalQuestionModel() {
        return mMedicalQuestionModel;
    }

    /**
     * Implemented by the concrete subclass, which stores the model and schedules a rebind of the
     * views.
     */
    public abstract void setMedicalQuestionModel(
            @Nullable MedicalQuestion.MedicalQuestionYesNoTextbox medicalQuestionModel);
}
