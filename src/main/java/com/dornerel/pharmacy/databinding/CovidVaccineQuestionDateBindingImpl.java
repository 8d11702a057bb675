/*
 * Keeps a date question layout in step with a CovidVaccineQuestion in both directions. The
 * question text and error resource flow to a TextView and a DateUnifiedEditText, and edits in that
 * field flow back into the question's date field model. Setters and observed-property callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes a snapshot of the
 * bits and pushes only the values whose bits are set. The date field model sits in observer slot
 * 0, so its showError and unifiedValue changes arrive through onFieldChange.
 */
package com.dornerel.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.model.CovidVaccineQuestion;
import com.dornerel.pharmacy.util.DateUnifiedEditTextBindingsKt;
import com.dornerel.pharmacy.util.ui.DateUnifiedEditText;
import com.dornerel.pharmacy.util.ui.DateUnifiedEditTextModel;

public class CovidVaccineQuestionDateBindingImpl extends CovidVaccineQuestionDateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    // listeners
    private InverseBindingListener textInfoFieldunifiedValueAttrChanged = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Inverse of question.dateField.unifiedValue
            String daf = DateUnifiedEditTextBindingsKt.getUnifiedValue(textInfoField);
            // question.dateField
            DateUnifiedEditTextModel questionDateField = null;
            // question
            CovidVaccineQuestion question = mQuestion;

            if ((question) != (null)) {
                questionDateField = question.getDateField();


                if ((questionDateField) != (null)) {
                    questionDateField.setUnifiedValue(daf);
                }
            }
        }
    };
    /**
     * Set of pending update bits, touched only under the instance lock; the bit meanings are
     * listed at the end of the class. The constructor's invalidateAll call replaces this starting
     * value.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings delivers the views by index: root at 0, text view at 1, date field at 2. The 1
     * passed to super reserves the single observer slot used for the date field.
     */
    private CovidVaccineQuestionDateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , bindings[2] == null ? null : (DateUnifiedEditText) bindings[2]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.textInfoField.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, which fills the views and attaches the inverse listener.
        invalidateAll();
    }

    public CovidVaccineQuestionDateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x10. Every mask in executeBindings includes 0x10, so all values are
            // rebound, and the listener step, guarded by 0x10 alone, also runs.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.question == variableId) {
            setQuestion((CovidVaccineQuestion) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setQuestion(@Nullable CovidVaccineQuestion Question) {
        this.mQuestion = Question;
        synchronized (this) {
            // Bit 0x2 matches masks 0x12, 0x17 and 0x1b. A new question therefore refreshes the
            // text, error resource, error visibility and value, but does not reattach the
            // listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.question);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the date field registered in executeBindings. Any other slot is ignored and
        // reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeQuestionDateField((DateUnifiedEditTextModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeQuestionDateField(DateUnifiedEditTextModel QuestionDateField, int fieldId) {
        // A true return marks the binding dirty. The _all notice sets 0x1, which reaches showError
        // and unifiedValue through masks 0x17 and 0x1b but not the question text under 0x12.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.showError) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.unifiedValue) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a change arriving during binding
            // sets new bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String questionQuestionText = null;
        Integer questionErrorStringRes = null;
        CovidVaccineQuestion Question = mQuestion;
        boolean booleanRes = false;
        String questionDateFieldUnifiedValue = null;
        DateUnifiedEditTextModel QuestionDateField = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Question text and error resource are read only when the question itself changed or
            // on a full invalidate.
            if (((dirtyFlags & 0x12L) != 0)) {

                if (Question != null) {
                    // read question.questionText
                    questionQuestionText = Question.getQuestionText();
                    // read question.errorStringRes
                    questionErrorStringRes = Question.getErrorStringRes();
                }
            }
            // The date field is read and re-registered on every pass that has any bit in 0x1f, so
            // replacing the question moves observation to the new date field. A null date field
            // leaves slot 0 watching nothing.
            if (Question != null) {
                // read question.dateField
                QuestionDateField = Question.getDateField();
            }
            updateRegistration(0, QuestionDateField);


            // Example: if only showError changed, the flags are 0x4. 0x4 & 0x17 is nonzero, while
            // 0x4 & 0x12 and 0x4 & 0x1b are zero, so setShowError is the only view update.
            if (((dirtyFlags & 0x17L) != 0)) {

                if (QuestionDateField != null) {
                    // read question.dateField.showError
                    booleanRes = QuestionDateField.getShowError();
                }
            }
            if (((dirtyFlags & 0x1bL) != 0)) {

                if (QuestionDateField != null) {
                    // read question.dateField.unifiedValue
                    questionDateFieldUnifiedValue = QuestionDateField.getUnifiedValue();
                }
            }
        }
        // With a null question, the null defaults declared above are what get pushed to the views.
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, questionQuestionText);
            DateUnifiedEditTextBindingsKt.setUnifiedErrorTextResId(this.textInfoField, questionErrorStringRes);
        }
        if ((dirtyFlags & 0x17L) != 0) {
            DateUnifiedEditTextBindingsKt.setShowError(this.textInfoField, booleanRes);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            DateUnifiedEditTextBindingsKt.setUnifiedValue(this.textInfoField, questionDateFieldUnifiedValue);
        }
        // Only a full invalidation carries 0x10, so the listener is set on the first bind and not
        // on each question change.
        if ((dirtyFlags & 0x10L) != 0) {
            DateUnifiedEditTextBindingsKt.setValueChanged(this.textInfoField, textInfoFieldunifiedValueAttrChanged);
        }
    }

    /* flag mapping
        flag 0 (0x1L): question.dateField
        flag 1 (0x2L): question
        flag 2 (0x4L): question.dateField.showError
        flag 3 (0x8L): question.dateField.unifiedValue
        flag 4 (0x10L): null
    flag mapping end*/
}
