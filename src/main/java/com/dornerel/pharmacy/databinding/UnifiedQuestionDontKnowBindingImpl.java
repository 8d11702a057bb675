/*
 * Keeps a question row with a free-text field and an unsure radio button in step with a
 * MedicalQuestionDontKnow model, in both directions. setMedicalQuestionModel stores the model,
 * raises a dirty bit and requests a rebind. executeBindings later takes and clears the bits under
 * the lock, reads the question, hint, text value and unsure state, and pushes them into the views.
 * Two inverse listeners, attached only on a full invalidation, copy edits in the text field and
 * the button's checked state back into the model. Nothing on the model is observed, so direct
 * changes to it reach the views only when it is set again or everything is invalidated.
 */
package com.dornerel.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.model.MedicalQuestion;
import com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt;

public class UnifiedQuestionDontKnowBindingImpl extends UnifiedQuestionDontKnowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the radio group and divider line fixed slots 4 and 5 in the six-slot array that
        // mapBindings fills; the private constructor casts those slots to the views it passes up.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radio_group, 4);
        sViewsWithIds.put(R.id.divider_line, 5);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener dontKnowTextunifiedValueAttrChanged = new InverseBindingListener() {
        // Runs when the text field reports a change. It reads the field's current value and stores
        // it in the model. While no model is set the value is dropped, so text typed before
        // setMedicalQuestionModel is kept in no model.
        @Override
        public void onChange() {
            // Inverse of medicalQuestionModel.textFieldValue
            //         is medicalQuestionModel.setTextFieldValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = UnifiedEditTextBindingsKt.getUnifiedValue(dontKnowText);
            // medicalQuestionModel
            MedicalQuestion.MedicalQuestionDontKnow medicalQuestionModel = mMedicalQuestionModel;

            if (medicalQuestionModel != null) {
                medicalQuestionModel.setTextFieldValue(callbackArg_0);
            }
        }
    };
    private InverseBindingListener unsureButtonandroidCheckedAttrChanged = new InverseBindingListener() {
        // Copies the button's checked state into the model whenever it changes; a null model drops
        // the value, as with the text field.
        @Override
        public void onChange() {
            // Inverse of medicalQuestionModel.unsureButtonSelected
            //         is medicalQuestionModel.setUnsureButtonSelected((boolean) callbackArg_0)
            boolean callbackArg_0 = unsureButton.isChecked();
            // medicalQuestionModel
            MedicalQuestion.MedicalQuestionDontKnow medicalQuestionModel = mMedicalQuestionModel;

            if (medicalQuestionModel != null) {
                medicalQuestionModel.setUnsureButtonSelected(callbackArg_0);
            }
        }
    };

    public UnifiedQuestionDontKnowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root layout 0, question text 1, unsure button 2, text field 3, and the two
        // id-mapped views 4 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UnifiedQuestionDontKnowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero matches onFieldChange always returning false, since no
        // observable is registered.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (com.dornerel.pharmacy.util.ui.UnifiedEditText) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.RadioGroup) bindings[4]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[2]
            );
        this.dontKnowText.setTag(null);
        this.itemParentLayout.setTag(null);
        this.questionTextView.setTag(null);
        this.unsureButton.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings also attaches the inverse listeners
        // and sets the content description.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, yet the model blocks in executeBindings test mask 0x3, so a
                // full invalidation also refreshes every model-driven view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit not yet consumed by executeBindings means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the medicalQuestionModel variable is recognised; any other id returns false so the
        // caller can tell it was not applied.
        if (BR.medicalQuestionModel == variableId) {
            setMedicalQuestionModel((com.dornerel.pharmacy.model.MedicalQuestion.MedicalQuestionDontKnow) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMedicalQuestionModel(@Nullable com.dornerel.pharmacy.model.MedicalQuestion.MedicalQuestionDontKnow MedicalQuestionModel) {
        this.mMedicalQuestionModel = MedicalQuestionModel;
        synchronized(this) {
            // Bit 0x1 alone refreshes the model-driven views but leaves the listeners and content
            // description as they are. A null model still rebinds and writes the defaults below:
            // hint 0, null text and question, unchecked.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock keeps any bit raised during this pass
            // for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.pharmacy.model.MedicalQuestion.MedicalQuestionDontKnow medicalQuestionModel = mMedicalQuestionModel;
        boolean medicalQuestionModelUnsureButtonSelected = false;
        java.lang.String medicalQuestionModelDontKnowTextUnifiedValue = null;
        java.lang.String medicalQuestionModelInfoText = null;
        int medicalQuestionModelHint = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model the default values declared above stay in place and are still
                // written to the views.
                if (medicalQuestionModel != null) {
                    // read MedicalQuestionModel.unsureButtonSelected
                    medicalQuestionModelUnsureButtonSelected = medicalQuestionModel.getUnsureButtonSelected();
                    // read MedicalQuestionModel.Hint
                    medicalQuestionModelHint = medicalQuestionModel.getHint();
                    // read MedicalQuestionModel.textFieldValue
                    medicalQuestionModelDontKnowTextUnifiedValue = medicalQuestionModel.getTextFieldValue();
                    // read MedicalQuestionModel.question
                    medicalQuestionModelInfoText = medicalQuestionModel.getQuestion();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setQuestionHint(this.dontKnowText, medicalQuestionModelHint);
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setUnifiedValue(this.dontKnowText, medicalQuestionModelDontKnowTextUnifiedValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionTextView, medicalQuestionModelInfoText);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.unsureButton, medicalQuestionModelUnsureButtonSelected);
        }
        // Only on a full invalidation: error display is forced off and both inverse listeners are
        // attached. Replacing the model does not reattach them.
        if ((dirtyFlags & 0x2L) != 0) {

            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setShowError(this.dontKnowText, false);
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setValueChanged(this.dontKnowText, dontKnowTextunifiedValueAttrChanged);
            // No plain checked-change listener is passed; only the inverse listener is attached.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.unsureButton, (android.widget.CompoundButton.OnCheckedChangeListener)null, unsureButtonandroidCheckedAttrChanged);
            if (getBuildSdkInt() >= 4) {
                // The description is the "unsure" string followed by x_of_n_desc formatted with 1 and
                // 2, i.e. option 1 of 2.
                this.unsureButton.setContentDescription(this.unsureButton.getResources().getString(R.string.un_sure).concat(this.unsureButton.getResources().getString(R.string.x_of_n_desc, 1, 2)));
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): medicalQuestionModel
        flag 1 (0x2L): all bindings (set by invalidateAll)
    flag mapping end*/
}
