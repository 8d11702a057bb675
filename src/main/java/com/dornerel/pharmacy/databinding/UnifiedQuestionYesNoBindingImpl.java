/*
 * Fills the yes/no question views with data from a MedicalQuestion.MedicalQuestionYesNo. Of those
 * views, executeBindings writes only to questionTextView; the radio group, buttons and divider are
 * just located so the fields can be filled. A bit mask records pending work: 0x1 when a new model
 * is set and 0x2 when everything is invalidated, and both paths request a rebind. executeBindings
 * then takes and clears the mask under the object lock and copies the model's question into the
 * text view whenever either bit is set. The model is not observed, so changes inside it reach the
 * view only through a new set call or an invalidation.
 */
package com.dornerel.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.model.MedicalQuestion;

public class UnifiedQuestionYesNoBindingImpl extends UnifiedQuestionYesNoBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots in the bindings array: radio group 2, yes 3, no 4, divider 5. Slots 0
     * and 1, the parent layout and the question text, are not listed here; the constructor clears
     * the tags on those two views after mapping.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radio_group, 2);
        sViewsWithIds.put(R.id.yes_Button, 3);
        sViewsWithIds.put(R.id.no_Button, 4);
        sViewsWithIds.put(R.id.divider_line, 5);
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public UnifiedQuestionYesNoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 is the size of the bindings array, slots 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private UnifiedQuestionYesNoBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatRadioButton) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (android.widget.RadioGroup) bindings[2]
                , (androidx.appcompat.widget.AppCompatRadioButton) bindings[3]
        );
        this.itemParentLayout.setTag(null);
        this.questionTextView.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings so the text view shows the current model, or null,
        // before any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than OR-ing it in; executeBindings reacts to 0x1 and 0x2 in
                // the same way, so any dropped 0x1 changes nothing.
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
        if (BR.medicalQuestionModel == variableId) {
            setMedicalQuestionModel((com.dornerel.pharmacy.model.MedicalQuestion.MedicalQuestionYesNo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMedicalQuestionModel(
            @Nullable MedicalQuestion.MedicalQuestionYesNo medicalQuestionModel) {
        // The field is written before the flag is raised, so the rebind reads the new model.
        this.mMedicalQuestionModel = medicalQuestionModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.medicalQuestionModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a setter call that lands during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String medicalQuestionModelQuestion = null;
        com.dornerel.pharmacy.model.MedicalQuestion.MedicalQuestionYesNo medicalQuestionModel = mMedicalQuestionModel;

        // 0x3 covers both the new-model and invalidate bits. For example, after only
        // setMedicalQuestionModel the mask is 0x1, and 0x1 & 0x3 = 1, so the text is refreshed.
        if ((dirtyFlags & 0x3L) != 0) {



                if (medicalQuestionModel != null) {
                    // read medicalQuestionModel.question
                    medicalQuestionModelQuestion = medicalQuestionModel.getQuestion();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // When the model is null, the text is set from null rather than keeping the old
            // question.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionTextView, medicalQuestionModelQuestion);
        }
    }
}
