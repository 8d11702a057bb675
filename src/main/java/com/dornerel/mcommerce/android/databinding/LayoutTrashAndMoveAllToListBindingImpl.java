/*
 * Binds the trash-and-move-all-to-list layout to one OnClick listener. On a full invalidation it
 * attaches debounced click callbacks to the empty-cart and move-all-to-list containers and marks
 * two text views for button announcements. Each tap goes through _internalCallbackOnClick, which
 * reads the current listener and forwards the clicked view with a null second argument. The
 * listener is not pushed into any view: setting it only flags bit 0x1 and requests a rebind.
 * Nothing is observed, so onFieldChange never reports a change.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutTrashAndMoveAllToListBindingImpl extends LayoutTrashAndMoveAllToListBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView4;

  @Nullable
  private final android.view.View.OnClickListener mCallback67;

  @Nullable
  private final android.view.View.OnClickListener mCallback68;

  // Holds the computed dirty flags for all of the dirty fields.
  private long mDirtyFlags = -1L;

  @SuppressWarnings("unchecked")
  public LayoutTrashAndMoveAllToListBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots, all filled from views found by binding tags, since the include and id maps are
    // null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private LayoutTrashAndMoveAllToListBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable fields; slot order is root 0, empty-cart container 1, its text 2, move-all
    // container 3, other text 4.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        );
    this.btnEmptyCart.setTag(null);
    this.layoutEmptyCartBtn.setTag(null);
    this.layoutMoveAllToListBtn.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    // listeners
    mCallback67 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
    mCallback68 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only bit executeBindings tests, so it alone drives the full setup.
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
    if (905 == variableId) {
      setListener((com.gg.uma.base.listener.OnClick) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
    this.mListener = Listener;
    synchronized(this) {
      // This bit does not pass the 0x2 test, so no view is touched; a new listener takes effect at
      // the next tap.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(905);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Empty switch: with no observed fields, every call returns false.
    switch (localFieldId) {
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
    com.gg.uma.base.listener.OnClick listener = mListener;

    // Example: the first pass after construction sees flags 0x2, so all four adapters run; a later
    // setListener alone gives 0x1 and this block is skipped.
    if ((dirtyFlags & 0x2L) != 0) {

      com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.btnEmptyCart, true);
      com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.layoutEmptyCartBtn, this.mCallback67);
      com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.layoutMoveAllToListBtn, this.mCallback68);
      com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.mboundView4, true);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // listener
    com.gg.uma.base.listener.OnClick listener = mListener;
    // listener != null
    boolean listenerAndroidxDatabindingViewDataBindingSafeUnboxListener = false;

    // Case 1 comes from the empty-cart container and case 2 from the move-all-to-list container;
    // both forward the tapped view, so the listener tells them apart by that view, and a null
    // listener makes either tap a no-op.
    switch(sourceId) {
      case 1: {
        // listener != null
        listenerAndroidxDatabindingViewDataBindingSafeUnboxListener = (listener) != (null);
        if (listenerAndroidxDatabindingViewDataBindingSafeUnboxListener) {

          listener.onClick(callbackArg_0, null);
        }
        break;
      }
      case 2: {
        // listener != null
        listenerAndroidxDatabindingViewDataBindingSafeUnboxListener = (listener) != (null);
        if (listenerAndroidxDatabindingViewDataBindingSafeUnboxListener) {

          listener.onClick(callbackArg_0, null);
        }
        break;
      }
    }
  }
  /* flag mapping
      flag 0 (0x1L): listener
      flag 1 (0x2L): null
  flag mapping end*/
}
