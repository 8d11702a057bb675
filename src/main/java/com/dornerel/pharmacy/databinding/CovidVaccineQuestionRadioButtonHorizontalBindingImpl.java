/*
 * Fills the question text of a horizontal yes/no row from a CovidVaccineQuestion and keeps a view
 * model reference. setQuestion sets a dirty bit and requests a rebind, and executeBindings then
 * writes questionText into the text view. The radio group, buttons and divider are located for the
 * fields but receive no values here. The view model is stored without affecting any view.
 */
package com.dornerel.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.model.CovidVaccineQuestion;
import com.dornerel.pharmacy.viewmodel.UnifiedCovidVaccineRequirementsViewModel;

public class CovidVaccineQuestionRadioButtonHorizontalBindingImpl extends CovidVaccineQuestionRadioButtonHorizontalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Places the views that have ids at indices 2 to 5 of the bindings array. The constructor
        // reads them back by these same indices, so a change here needs the matching change there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radio_group, 2);
        sViewsWithIds.put(R.id.yes_Button, 3);
        sViewsWithIds.put(R.id.no_Button, 4);
        sViewsWithIds.put(R.id.divider_line, 5);
    }

    /**
     * Bit 0x1 means a view model property change, 0x2 a new question, and 0x4 a full invalidate.
     * The constructor's invalidateAll call replaces this starting value.
     */
    private long mDirtyFlags = -1L;

    public CovidVaccineQuestionRadioButtonHorizontalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CovidVaccineQuestionRadioButtonHorizontalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observer slot. The indices map to divider 5, container 0, no button 4, text
        // view 1, radio group 2 and yes button 3.
        super(bindingComponent, root, 1
            , (View) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (AppCompatRadioButton) bindings[4]
            , (TextView) bindings[1]
            , (RadioGroup) bindings[2]
            , (AppCompatRadioButton) bindings[3]
            );
        // Clears the layout tags of the two views that mapBindings found by tag rather than by id.
        this.itemParentLayout.setTag(null);
        this.questionTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Accepts viewModel and question; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((UnifiedCovidVaccineRequirementsViewModel) variable);
        }
        else if (BR.question == variableId) {
            setQuestion((CovidVaccineQuestion) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable UnifiedCovidVaccineRequirementsViewModel ViewModel) {
        // Stores the reference only: no dirty bit is set and no rebind is requested, so this call
        // changes nothing on screen.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setQuestion(@Nullable CovidVaccineQuestion Question) {
        this.mQuestion = Question;
        synchronized(this) {
            // Bit 0x2 falls within mask 0x6, so the next pass rewrites the question text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.question);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 routes to the view model handler; other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((UnifiedCovidVaccineRequirementsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(UnifiedCovidVaccineRequirementsViewModel ViewModel, int fieldId) {
        // An any-property notice sets 0x1 and returns true. executeBindings tests only 0x6, so
        // this bit is cleared on the next pass without any view update.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change made during binding sets bits for
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String questionQuestionText = null;
        CovidVaccineQuestion question = mQuestion;

        // Example: after setQuestion the flags are 0x2, and 0x2 & 0x6 is nonzero, so the text is
        // read and written. After only a view model change the flags are 0x1, and 0x1 & 0x6 is
        // zero, so nothing runs. A null question writes null text.
        if ((dirtyFlags & 0x6L) != 0) {


            if (question != null) {
                // read question.questionText
                questionQuestionText = question.getQuestionText();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.questionTextView, questionQuestionText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): question
        flag 2 (0x4L): null
    flag mapping end*/
}
