/*
 * Keeps the header's text view in step with a SellerSearchHeaderUiModel. setData stores the model,
 * sets dirty bit 0x2 and requests a rebind. executeBindings copies and clears the flags, then
 * writes the model's title when bit 0x2 or the full-refresh bit 0x4 is set. It applies
 * addHeaderAnnounce to the same text view only when 0x4 is set. setViewmodel only stores the
 * reference.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gg.uma.feature.marketplace.uimodel.SellerSearchHeaderUiModel;
import com.gg.uma.feature.marketplace.viewmodel.SellerSearchViewModel;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;

@SuppressWarnings("unchecked")
public class ViewholderSellerSearchSuggestionHeaderBindingImpl extends ViewholderSellerSearchSuggestionHeaderBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView1;

  /**
   * Starts with every bit set until the constructor's invalidateAll narrows it to 0x4.
   */
  private long mDirtyFlags = -1L;

  public ViewholderSellerSearchSuggestionHeaderBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ViewholderSellerSearchSuggestionHeaderBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 reserves observable slot 0, which onFieldChange routes to onChangeViewmodel.
    super(bindingComponent, root, 1);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // On the first pass after construction, 0x4 both sets the title and applies the header
      // announcement.
      mDirtyFlags = 0x4L;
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
    // Unknown ids return false so the caller can tell that this layout did not take the variable.
    if (362 == variableId) {
      setData((SellerSearchHeaderUiModel) variable);
    } else if (1892 == variableId) {
      setViewmodel((SellerSearchViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable SellerSearchHeaderUiModel Data) {
    this.mData = Data;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(362);
    super.requestRebind();
  }

  @Override
  public void setViewmodel(@Nullable SellerSearchViewModel Viewmodel) {
    // Only the field is written: no dirty bit is set and no rebind is requested.
    this.mViewmodel = Viewmodel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeViewmodel((SellerSearchViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewmodel(SellerSearchViewModel Viewmodel, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SellerSearchHeaderUiModel data = mData;
    java.lang.String dataTitle = null;
    // 0x6 is 0x2 | 0x4. For example, flags of 0x2 after setData update only the title, while flags
    // of 0x4 after invalidateAll update the title and also enter the 0x4 block below.
    if ((dirtyFlags & 0x6L) != 0) {
      // read data != null ? data.title : null
      dataTitle = (data != null) ? data.getTitle() : null;
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // A null model leaves dataTitle null, and that null goes to the text adapter unchanged.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataTitle);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // Runs only on a full refresh because its argument is the constant true and does not depend
      // on data.
      CustomBindingAdaptersKt.addHeaderAnnounce(this.mboundView1, true);
    }
  }

}
