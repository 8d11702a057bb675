/*
 * Binds the enrolled banner's message text to SlotSelectorViewModel.getEnrolledBannerText().
 * Unlike a plain setter, setViewModel also registers the view model in observable slot 0, so a
 * property change reported by the view model marks the text dirty and triggers a rebind. Bit 0x1
 * means the view model or its properties changed, and bit 0x2 means a full refresh.
 * executeBindings copies and clears these bits under the lock and rewrites the text when either
 * bit is set.
 */
package com.dornerel.mcommerce.android.databinding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel;
import com.dornerel.mcommerce.android.R;

public class LayoutFpEnrolledBannerBindingImpl extends LayoutFpEnrolledBannerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // viewEnrolled has no binding expression, so it is located by its id and placed in slot 2.
    sViewsWithIds.put(R.id.viewEnrolled, 2);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public LayoutFpEnrolledBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: slot 0 is the root ConstraintLayout, slot 1 is the message view and slot 2 is
    // viewEnrolled.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private LayoutFpEnrolledBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves the single observation slot that setViewModel uses for the
    // view model.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[2]
        );
    // The root layout is kept privately because only its binding tag has to be cleared.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.txtEnrolledMsg.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 falls inside the 0x3 mask, so the first pass always sets the text.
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
    if (1888 == variableId) {
      setViewModel((SlotSelectorViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable SlotSelectorViewModel ViewModel) {
    // Moves observer slot 0 from the previous view model to the new one; with null, the slot no
    // longer observes anything.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1888);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((SlotSelectorViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(SlotSelectorViewModel ViewModel, int fieldId) {
    // Only a fieldId of 0, the id the data binding library uses for a change to all properties,
    // marks the text dirty. Any other property id returns false and causes no rebind.
    if (fieldId == 0) {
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SlotSelectorViewModel viewModel = mViewModel;
    SpannableStringBuilder viewModelEnrolledBannerText = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null view model, the text stays null and setText clears the message.
        if (viewModel != null) {
          // read viewModel.getEnrolledBannerText()
          viewModelEnrolledBannerText = viewModel.getEnrolledBannerText();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtEnrolledMsg, viewModelEnrolledBannerText);
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
