/*
 * Fills the title layout from an UnavailableItem. The text view gets the model's itemDescription,
 * and both the container and the text view become VISIBLE or GONE from the model's visibile
 * ObservableBoolean. setModel and the observable callback set bits in mDirtyFlags (0x2 new model,
 * 0x1 visibile changed, 0x4 full invalidation) and request a rebind. executeBindings swaps the
 * bits out under the lock and applies only the work those bits cover.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dornerel.mcommerce.android.model.fulfilment.UnavailableItem;

public class LayoutUnavailableItemsTitleBindingImpl extends LayoutUnavailableItemsTitleBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }


  /**
   * Starts at -1, so everything is dirty until the constructor's invalidateAll sets 0x4.
   */
  private long mDirtyFlags = -1L;

  public LayoutUnavailableItemsTitleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two views are mapped: index 0 is the container and index 1 is the text view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LayoutUnavailableItemsTitleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
    , (ConstraintLayout) bindings[0]
    , (TextView) bindings[1]
    );

    this.layoutUnavailableItemTitle.setTag(null);
    this.textViewUnavailableItemTitle.setTag(null);
    setRootTag(root);

    // The first pass runs even with no model; visibility then resolves to GONE and the text to
    // null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // 0x4 passes both the 0x7 and 0x6 masks, so this one bit refreshes both the text and the
          // visibility.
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
    // model
    if (975 == variableId) {
      setModel((UnavailableItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable UnavailableItem Model) {
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(975);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeModelVisibile((ObservableBoolean) object, fieldId);
    }
    return false;
  }

  private boolean onChangeModelVisibile(ObservableBoolean ModelVisibile, int fieldId) {
    // Bit 0x1 alone passes the 0x7 mask but not 0x6, so a visibile toggle updates visibility
    // without re-reading the description.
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
    java.lang.String androidTextModelItemDescription = null;
    androidx.databinding.ObservableBoolean modelVisibile = null;
    boolean modelVisibileGet = false;
    com.dornerel.mcommerce.android.model.fulfilment.UnavailableItem model = mModel;
    int modelVisibileGetViewVISIBLEViewGONE = 0;

    if ((dirtyFlags & 0x7L) != 0) {

        // The description is read only when the model changed or everything was invalidated. On a
        // visibile-only pass it stays null, but the 0x6 mask also skips the text setter, so the
        // shown text is kept.
        if ((dirtyFlags & 0x6L) != 0 && model != null) {
          // read model.itemDescription
          androidTextModelItemDescription = model.getItemDescription();
        }
        if (model != null) {
          // read model.visibile
          modelVisibile = model.getVisibile();
        }
        // Registering on every pass moves the listener to the current model's observable. Slot 0
        // is cleared when the model or its visibile is null.
        updateRegistration(0, modelVisibile);

        if (modelVisibile != null) {
          // read model.visibile.get()
          modelVisibileGet = modelVisibile.get();
        }
      if((dirtyFlags & 0x7L) != 0) {
        if(modelVisibileGet) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }


        // read model.visibile.get() ? View.VISIBLE : View.GONE
        modelVisibileGetViewVISIBLEViewGONE = ((modelVisibileGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Example: visibile true gives View.VISIBLE for both views. False, or a null model, gives
    // View.GONE, which also removes them from layout.
    if ((dirtyFlags & 0x7L) != 0) {
      this.layoutUnavailableItemTitle.setVisibility(modelVisibileGetViewVISIBLEViewGONE);
      this.textViewUnavailableItemTitle.setVisibility(modelVisibileGetViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.textViewUnavailableItemTitle, androidTextModelItemDescription);
    }
  }
}
