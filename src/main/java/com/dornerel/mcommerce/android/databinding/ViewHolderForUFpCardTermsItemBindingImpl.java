/*
 * Binds the card-terms item to an FPDisclaimerUiModel. It shows the model's title and makes the
 * title clickable only when the model reports a link. The model is not observed, because the local
 * field count is 0 and setModel registers no listener. Changes inside the same model object
 * therefore show only after setModel or invalidateAll is called again. A null model clears the
 * title and makes it non-clickable.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gg.uma.feature.member.uimodel.FPDisclaimerUiModel;

public class ViewHolderForUFpCardTermsItemBindingImpl extends ViewHolderForUFpCardTermsItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because both views are located by their binding tags: the root at slot 0 and the title at
   * slot 1.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  public ViewHolderForUFpCardTermsItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ViewHolderForUFpCardTermsItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The item container is taken from slot 0, the root, so layoutFPCardItem and the root view are
    // the same object.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (AppCompatTextView) bindings[1]
        );
    this.layoutFPCardItem.setTag(null);
    this.textViewTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 alone still passes the 0x3 mask, so the title is rebound.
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
    // 975: binding id of model
    if (975 == variableId) {
      setModel((FPDisclaimerUiModel) variable);
    }
    else {
      // Ids other than the model are ignored and reported as not set.
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the model without registering for its property changes.
   */
  public void setModel(@Nullable FPDisclaimerUiModel Model) {
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(975);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no observable is ever registered, so no field change can mark this
    // item dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These defaults apply when the model is null: not clickable and null text.
    boolean modelIsLink = false;
    java.lang.String modelTitle = null;
    FPDisclaimerUiModel model = mModel;
    if ((dirtyFlags & 0x3L) != 0) {
      if (model != null) {
        // read model.isLink
        modelIsLink = model.isLink();
        // read model.title
        modelTitle = model.getTitle();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Only the clickable flag is set here; no click listener is attached in this class.
      this.textViewTitle.setClickable(modelIsLink);
      TextViewBindingAdapter.setText(this.textViewTitle, modelTitle);
    }
  }
  /**
   * Starts with every bit set, and the constructor's invalidateAll replaces it with 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): null
    flag mapping end*/
}
