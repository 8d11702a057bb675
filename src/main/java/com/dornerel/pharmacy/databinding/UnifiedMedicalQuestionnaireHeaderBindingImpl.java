/*
 * Maps the header layout's views into an array and passes them to the abstract parent. On each
 * rebind it sets the header's content description from the questionnaire title string. A bit mask
 * of dirty flags, guarded by synchronizing on the binding, records what must be refreshed.
 * invalidateAll sets the mask and schedules a rebind, and executeBindings takes and clears the
 * mask before applying changes.
 */
package com.dornerel.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel;

public class UnifiedMedicalQuestionnaireHeaderBindingImpl extends UnifiedMedicalQuestionnaireHeaderBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps ids to array slots for views that have ids but no binding expressions; slots 0 and 1, the
   * root and the header, carry binding tags instead.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.medicalHeaderIcon, 2);
    sViewsWithIds.put(R.id.divider_line, 3);
    sViewsWithIds.put(R.id.subHeaderTitle, 4);
    sViewsWithIds.put(R.id.subDescription, 5);
    sViewsWithIds.put(R.id.notice, 6);
    sViewsWithIds.put(R.id.infoIcon, 7);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public UnifiedMedicalQuestionnaireHeaderBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Array size 8 covers slots 0 to 7: the root, the header and the six ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private UnifiedMedicalQuestionnaireHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 matches the single observed slot, the view model, which onFieldChange
    // handles as case 0.
    super(bindingComponent, root, 1
        , (android.view.View) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[2]
        , (android.view.View) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    // The root and header carried binding tags only so they could be found; the tags are cleared
    // once the views are mapped.
    this.header.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the constant-expression bit 0x2, which is what executeBindings tests, so a
        // full invalidation re-applies the content description.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including the all-ones starting value, means a rebind is still owed.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any id other than viewModel returns false, telling the caller this layout has no such
    // variable.
    if (BR.viewModel == variableId) {
      setViewModel((MedicalQuestionnaireViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable MedicalQuestionnaireViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((MedicalQuestionnaireViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(MedicalQuestionnaireViewModel ViewModel, int fieldId) {
    // Only a whole-object change (BR._all) marks the view model dirty; single-property changes
    // return false.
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
      // Copying and zeroing the mask under the lock means changes that arrive during this pass set
      // fresh bits for a later pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {

        if (getBuildSdkInt() >= 4) {
            // Appends the literal " heading" to the localized title; for example, a title of
            // Health questions becomes Health questions heading for screen readers.
            this.header.setContentDescription(header.getResources().getString(com.dornerel.pharmacy.R.string.medical_questionnaire_title) + " heading");
        }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
