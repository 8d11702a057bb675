/*
 * Binds one question row whose root LinearLayout holds a description text, a text field and a
 * divider, found as slots 0 to 3 of the mapped view array. Three bits of mDirtyFlags record what
 * changed: setQuestion sets 0x1, a change in the observed question.textField model sets 0x2, and
 * invalidateAll sets 0x4. executeBindings copies and clears those bits, reads only the values the
 * set bits call for, and pushes them to the views through the UnifiedEditTextBindingsKt adapters.
 * In the other direction, edits in the field reach the model through the inverse listener, which
 * is installed only on a full invalidation.
 */
package com.dornerel.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds a free-text question: its text (question.questionText) above the field, the field's hint
 * (question.hint) and error text (question.errorStringRes), and the field two-way with
 * question.textField (unifiedValue, showError).
 */
public class CovidVaccineQuestionTextInputBindingImpl extends CovidVaccineQuestionTextInputBinding {

    /**
     * Null because this layout has no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the dividerLine id to slot 3 so that mapBindings puts that view at bindings[3] for the
     * super constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.pharmacy.R.id.dividerLine, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener textInfoFieldunifiedValueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of question.textField.unifiedValue
            //         is question.textField.setUnifiedValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.getUnifiedValue(textInfoField);
            // localize variables for thread safety
            // question
            com.dornerel.pharmacy.model.CovidVaccineQuestion question = mQuestion;
            // question.textField
            com.dornerel.pharmacy.util.ui.UnifiedEditTextModel questionTextField = null;
            if ((question) != (null)) {
                questionTextField = question.getTextField();
                if ((questionTextField) != (null)) {
                    questionTextField.setUnifiedValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public CovidVaccineQuestionTextInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of slots in the mapped view array: the root, the text field, the
        // description and the divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CovidVaccineQuestionTextInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable local fields; its one slot, 0, is question.textField,
        // registered in executeBindings.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (com.dornerel.pharmacy.util.ui.UnifiedEditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The tags are cleared once mapBindings has used them to find these views.
        this.textInfoField.setTag(null);
        this.tvDescription.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties this binding to the root view so a later bind on that view can find it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, but both read masks (0x5 and 0x7) include it, so a full
                // pass refreshes every view and also installs the inverse listener. Calling this
                // from the constructor replaces the initial all-ones value of mDirtyFlags.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a new question, a model change or a full invalidation,
            // counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the question variable is known here; any other id leaves the binding unchanged and
        // returns false.
        if (com.dornerel.pharmacy.BR.question == variableId) {
            setQuestion((com.dornerel.pharmacy.model.CovidVaccineQuestion) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuestion(@Nullable com.dornerel.pharmacy.model.CovidVaccineQuestion Question) {
        this.mQuestion = Question;
        synchronized(this) {
            // Bit 0x1 falls under both masks, 0x5 and 0x7, so a new question re-reads its own
            // texts and its textField, but it does not reinstall the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dornerel.pharmacy.BR.question);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, the textField model attached by
        // updateRegistration(0, ...).
        switch (localFieldId) {
            case 0 :
                return onChangeQuestionTextField((com.dornerel.pharmacy.util.ui.UnifiedEditTextModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQuestionTextField(com.dornerel.pharmacy.util.ui.UnifiedEditTextModel QuestionTextField, int fieldId) {
        // _all, unifiedValue and showError all set the same 0x2 bit, so any of them refreshes both
        // field values. Any other property returns false and triggers no rebind.
        if (fieldId == com.dornerel.pharmacy.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.pharmacy.BR.unifiedValue) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.pharmacy.BR.showError) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change made while this pass runs
        // sets new bits and gets a pass of its own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.pharmacy.model.CovidVaccineQuestion question = mQuestion;
        java.lang.String questionQuestionText = null;
        // These defaults are what the views receive when question or its textField is null: null
        // texts, hint 0 and showError false.
        int questionHint = 0;
        java.lang.Integer questionErrorStringRes = null;
        java.lang.String questionTextFieldUnifiedValue = null;
        boolean questionTextFieldShowError = false;

        // Mask 0x5 means either a new question or a full invalidation; a textField change alone
        // (0x2) skips re-reading the question's own texts.
        if ((dirtyFlags & 0x5L) != 0) {
            if (question != null) {
                // read question.questionText
                questionQuestionText = question.getQuestionText();
                // read question.hint
                questionHint = question.getHint();
                // read question.errorStringRes
                questionErrorStringRes = question.getErrorStringRes();
            }
        }
        // Mask 0x7 covers every bit, so the textField values are re-read on any change.
        if ((dirtyFlags & 0x7L) != 0) {
            com.dornerel.pharmacy.util.ui.UnifiedEditTextModel questionTextField = null;
            if (question != null) {
                // read question.textField
                questionTextField = question.getTextField();
            }
            // Moves observation of slot 0 to the current textField, so a model left behind by an
            // earlier question no longer triggers rebinds; a null model leaves slot 0 with nothing
            // to observe.
            updateRegistration(0, questionTextField);
            if (questionTextField != null) {
                // read question.textField.unifiedValue
                questionTextFieldUnifiedValue = questionTextField.getUnifiedValue();
                // read question.textField.showError
                questionTextFieldShowError = questionTextField.getShowError();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, questionQuestionText);
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setQuestionHint(this.textInfoField, questionHint);
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setUnifiedErrorTextResId(this.textInfoField, questionErrorStringRes);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setUnifiedValue(this.textInfoField, questionTextFieldUnifiedValue);
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setShowError(this.textInfoField, questionTextFieldShowError);
        }
        // Only a full invalidation (0x4) sets the listener, so it is installed in the first pass
        // from the constructor and not again for later question or model changes.
        if ((dirtyFlags & 0x4L) != 0) {
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setValueChanged(this.textInfoField, (androidx.databinding.InverseBindingListener)textInfoFieldunifiedValueAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): question
        flag 1 (0x2L): questionTextField
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
