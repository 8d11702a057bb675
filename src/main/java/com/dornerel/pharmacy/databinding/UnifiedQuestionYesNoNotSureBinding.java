/*
 * Holds typed references to the views of the yes/no/not-sure question layout and to the
 * MedicalQuestion it shows. It matches the yes/no binding but adds unsureButton, and it takes the
 * base MedicalQuestion type rather than a subtype. Every static factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.unified_question_yes_no_not_sure and
 * returns a concrete subclass that fills the final view fields through the protected constructor.
 * That subclass implements setMedicalQuestionModel, storing the model in mMedicalQuestionModel for
 * getMedicalQuestionModel and for the two-way binding of the three buttons.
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

public abstract class UnifiedQuestionYesNoNotSureBinding extends ViewDataBinding {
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
    public final AppCompatRadioButton unsureButton;
    @NonNull
    public final AppCompatRadioButton yesButton;
    /**
     * Typed as MedicalQuestion, so any subtype can be bound. The subclass reads the question text
     * and the three selected flags from it.
     */
    @Bindable
    protected MedicalQuestion mMedicalQuestionModel;

    /**
     * The seven views arrive in this fixed order from the subclass's casts. unsureButton sits
     * between radioGroup and yesButton, so a reordering there would put a button in the wrong
     * field.
     */
    protected UnifiedQuestionYesNoNotSureBinding(Object _bindingComponent, View _root,
            int _localFieldCount, View dividerLine, ConstraintLayout itemParentLayout,
            AppCompatRadioButton noButton, AppCompatTextView questionTextView,
            RadioGroup radioGroup, AppCompatRadioButton unsureButton, AppCompatRadioButton yesButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerLine = dividerLine;
        this.itemParentLayout = itemParentLayout;
        this.noButton = noButton;
        this.questionTextView = questionTextView;
        this.radioGroup = radioGroup;
        this.unsureButton = unsureButton;
        this.yesButton = yesButton;
    }

    @NonNull
    public static UnifiedQuestionYesNoNotSureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, which is null unless one has been registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UnifiedQuestionYesNoNotSureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a null root, attachToRoot has no effect and the view comes back detached.
        return ViewDataBinding.<UnifiedQuestionYesNoNotSureBinding>inflateInternal(inflater, R.layout.unified_question_yes_no_not_sure, root, attachToRoot, component);
    }

    @NonNull
    public static UnifiedQuestionYesNoNotSureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UnifiedQuestionYesNoNotSureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent. The caller must add the returned root to a hierarchy.
        return ViewDataBinding.<UnifiedQuestionYesNoNotSureBinding>inflateInternal(inflater, R.layout.unified_question_yes_no_not_sure, null, false, component);
    }

    public static UnifiedQuestionYesNoNotSureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UnifiedQuestionYesNoNotSureBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Reuses a view already inflated from this layout instead of inflating a new one.
        return (UnifiedQuestionYesNoNotSureBinding)bind(component, view, R.layout.unified_question_yes_no_not_sure);
    }

    /**
     * Null before the first setMedicalQuestionModel call or after it is called with null.
     */
    @Nullable
    public MedicalQuestion getMedicalQuestionModel() {
        return mMedicalQuestionModel;
    }

    public abstract void setMedicalQuestionModel(@Nullable MedicalQuestion medicalQuestionModel);
}
