/*
 * Concrete binding that keeps the question TextView in step with the CovidVaccineQuestion
 * variable. setQuestion stores the value and sets dirty bit 0x1, and invalidateAll sets bit 0x2.
 * executeBindings takes and clears the bits, and it reads getQuestionText only when either bit is
 * set. The RadioGroup is only exposed to callers, and no bound expression touches it.
 */
package com.dornerel.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds a vertical radio question's text (question.questionText); the item fills the option rows.
 */
public class CovidVaccineRadioButtonsVerticalBindingImpl extends CovidVaccineRadioButtonsVerticalBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The RadioGroup is found by its id and placed in slot 2. Slots 0 and 1 (the root
        // LinearLayout and the question TextView) are found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.pharmacy.R.id.radio_group, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CovidVaccineRadioButtonsVerticalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 is the question text and 2 is the RadioGroup.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CovidVaccineRadioButtonsVerticalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the question object is not observed. A change inside it shows only
        // after setQuestion is called again.
        super(bindingComponent, root, 0
            , (android.widget.RadioGroup) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clears the tag that mapBindings matched on, now that the views are held in fields.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. It replaces the current bits rather than adding to
                // them, because a full refresh rereads the question anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.question returns false, so a caller that sets variables by id can
        // tell this layout does not have that variable.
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
            // Bit 0x1 is set under the lock before requestRebind, so the scheduled executeBindings
            // sees the change. notifyPropertyChanged lets observers of this binding's question
            // property react.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dornerel.pharmacy.BR.question);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.pharmacy.model.CovidVaccineQuestion question = mQuestion;
        java.lang.String questionQuestionText = null;

        // Mask 0x3 covers both bits: flags are 0x1 after setQuestion and 0x2 after invalidateAll,
        // and either passes. A null question leaves questionQuestionText null, and that null goes
        // to the TextView.
        if ((dirtyFlags & 0x3L) != 0) {
            if (question != null) {
                // read question.questionText
                questionQuestionText = question.getQuestionText();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, questionQuestionText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): question
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
