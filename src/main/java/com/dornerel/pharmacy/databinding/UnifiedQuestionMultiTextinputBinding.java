/*
 * Declares typed handles for the five views of the unified_question_multi_textinput layout and the
 * MedicalQuestionMultiSelectWithTextBox model bound to them. Static helpers inflate the layout or
 * bind an already-inflated view. Subclasses implement setMedicalQuestionModel, while the getter
 * returns whatever was last stored, possibly null. Each helper ends in
 * ViewDataBinding.inflateInternal or bind with this layout id, and the short overloads supply
 * DataBindingUtil's default component.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.model.MedicalQuestion;
import com.dornerel.pharmacy.util.ui.UnifiedEditText;

public abstract class UnifiedQuestionMultiTextinputBinding extends ViewDataBinding {
    /**
     * No binding expression writes to this container; it is only exposed as a handle.
     */
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat checkboxParentLayout;
    @NonNull
    public final View dividerLine;
    @NonNull
    public final ConstraintLayout itemParentLayout;
    @NonNull
    public final AppCompatTextView questionTextView;
    /**
     * The subclass binds values into this field and also attaches an inverse listener that copies
     * its text back into the model.
     */
    @NonNull
    public final UnifiedEditText textInfoField;
    @Bindable
    protected MedicalQuestion.MedicalQuestionMultiSelectWithTextBox mMedicalQuestionModel;

    /**
     * _localFieldCount tells the base class how many observable slots to track; the subclass
     * passes 1 for the nested text model.
     */
    protected UnifiedQuestionMultiTextinputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.LinearLayoutCompat checkboxParentLayout, View dividerLine, ConstraintLayout itemParentLayout, AppCompatTextView questionTextView
        , UnifiedEditText textInfoField
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkboxParentLayout = checkboxParentLayout;
        this.dividerLine = dividerLine;
        this.itemParentLayout = itemParentLayout;
        this.questionTextView = questionTextView;
        this.textInfoField = textInfoField;
    }
    public abstract void setMedicalQuestionModel(@Nullable MedicalQuestion.MedicalQuestionMultiSelectWithTextBox MedicalQuestionModel);

    @Nullable
    public MedicalQuestion.MedicalQuestionMultiSelectWithTextBox getMedicalQuestionModel() {
        return mMedicalQuestionModel;
    }

    @NonNull
    public static UnifiedQuestionMultiTextinputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UnifiedQuestionMultiTextinputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Uses DataBindingUtil's default component when called through the three-argument overload
        // above.
        return (UnifiedQuestionMultiTextinputBinding)ViewDataBinding.inflateInternal(inflater, R.layout.unified_question_multi_textinput, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static UnifiedQuestionMultiTextinputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UnifiedQuestionMultiTextinputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent or attachment, so the caller adds the returned root itself.
        return (UnifiedQuestionMultiTextinputBinding)ViewDataBinding.inflateInternal(inflater, R.layout.unified_question_multi_textinput, null, false, bindingComponent);
    }
    @NonNull
    public static UnifiedQuestionMultiTextinputBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UnifiedQuestionMultiTextinputBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return (UnifiedQuestionMultiTextinputBinding)bind(bindingComponent, view, R.layout.unified_question_multi_textinput);
    }
}
