/*
 * Concrete binding for the vertical hepatitis B question item, copying the label and description
 * from a question's HepBAdditionalInfoUI into two TextViews. setQuestion and invalidateAll set
 * bits in a dirty-flag word while holding this object's lock and request a rebind. executeBindings
 * takes and clears those bits and rewrites both texts when either bit is set. The RadioGroup is
 * mapped but receives no bound values here.
 */
package com.dornerel.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.R;

public class HepbRadioButtonsVerticalBindingImpl extends HepbRadioButtonsVerticalBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The RadioGroup is the only view mapped by ID alone, at slot 3; slots 0 to 2 hold the views
    // that carry binding tags.
    sViewsWithIds.put(R.id.radio_group, 3);
  }

  public HepbRadioButtonsVerticalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots cover indices 0 through 3, which the constructor casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private HepbRadioButtonsVerticalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        , (android.widget.RadioGroup) bindings[3]
        );
    // Clears the layout-processing tags on the three views tagged for binding, after which
    // setRootTag tags the root with this binding.
    this.descriptionTextView.setTag(null);
    this.itemParentLayout.setTag(null);
    this.questionTextView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 1 (0x2) makes executeBindings rewrite both texts even when the question has not
        // changed.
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the question variable is accepted; any other ID returns false.
    if (BR.question == variableId) {
      setQuestion((com.dornerel.pharmacy.model.HepBVaccineQuestion) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setQuestion(@Nullable com.dornerel.pharmacy.model.HepBVaccineQuestion Question) {
    this.mQuestion = Question;
    synchronized(this) {
      // ORing in flag 0 keeps any other pending bit, such as 0x2 from invalidateAll.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.question);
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
      // Flags are taken and cleared under the lock, so a setQuestion that lands during binding
      // schedules a fresh pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dornerel.pharmacy.model.HepBVaccineQuestion question = mQuestion;
    java.lang.String questionHepBAdditionalInfoUILabel = null;
    com.dornerel.pharmacy.model.HepBAdditionalInfoUI questionHepBAdditionalInfoUI = null;
    java.lang.String questionHepBAdditionalInfoUIDescription = null;

    // The 0x3 mask matches a question change or a full invalidation. For example, with only 0x2
    // pending, 0x2 & 0x3 is nonzero, so both texts are read again.
    if ((dirtyFlags & 0x3L) != 0) {

        if (question != null) {
            // read question.hepBAdditionalInfoUI
            questionHepBAdditionalInfoUI = question.getHepBAdditionalInfoUI();
        }

        // A null question and a question whose HepBAdditionalInfoUI is null both leave label and
        // description null.
        if (questionHepBAdditionalInfoUI != null) {
            // read question.hepBAdditionalInfoUI.label
            questionHepBAdditionalInfoUILabel = questionHepBAdditionalInfoUI.getLabel();
            // read question.hepBAdditionalInfoUI.description
            questionHepBAdditionalInfoUIDescription = questionHepBAdditionalInfoUI.getDescription();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // Both texts go through the data-binding TextViewBindingAdapter, receiving null when
        // either object in the chain is missing.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionTextView, questionHepBAdditionalInfoUIDescription);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionTextView, questionHepBAdditionalInfoUILabel);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): question
      flag 1 (0x2L): null
    flag mapping end*/
}
