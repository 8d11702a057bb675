/*
 * Binds the partner web view screen's layout. The static id table gives each view a slot in the
 * array that mapBindings fills from the root, and the private constructor casts those slots into
 * the parent binding's typed view fields. The one variable, a PartnerWebViewModel, sets a dirty
 * bit and requests a rebind. invalidateAll does the same. executeBindings later takes and clears
 * those bits under the object's lock, and hasPendingBindings reports whether any are still set.
 */
package com.dornerel.core.component.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PartnerWebviewFragmentBindingImpl extends PartnerWebviewFragmentBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each id gets a fixed slot in the bindings array. Slot 0 is the root LinearLayout, which has
    // no entry here, so mapBindings is asked for 9 slots.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.dornerel.core.component.R.id.toolbar_webview, 1);
    sViewsWithIds.put(com.dornerel.core.component.R.id.toolbar_button_left, 2);
    sViewsWithIds.put(com.dornerel.core.component.R.id.toolbar_text_left, 3);
    sViewsWithIds.put(com.dornerel.core.component.R.id.webview_tv_title, 4);
    sViewsWithIds.put(com.dornerel.core.component.R.id.toolbar_button_right, 5);
    sViewsWithIds.put(com.dornerel.core.component.R.id.toolbar_text_right, 6);
    sViewsWithIds.put(com.dornerel.core.component.R.id.partner_webview, 7);
    sViewsWithIds.put(com.dornerel.core.component.R.id.progress_layout, 8);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // variables
  // values
  // listeners
  // Inverse Binding Event Handlers

  public PartnerWebviewFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private PartnerWebviewFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the number of observed local fields, which is why onFieldChange has no cases.
    super(bindingComponent, root, 0
        , (android.webkit.WebView) bindings[7]
        , (android.widget.FrameLayout) bindings[8]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // setRootTag stores this binding on the root view so that it can be found from the view later.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs: flag 1 (0x2) marks a full rebind and replaces whatever bits
      // were pending.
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
    // 1888 is also the id that setViewModel notifies. Any other id leaves the binding unchanged
    // and returns false.
    if (1888 == variableId) {
      setViewModel((com.dornerel.core.component.viewmodel.PartnerWebViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.dornerel.core.component.viewmodel.PartnerWebViewModel ViewModel) {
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
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and resetting under the lock means a setter running at the same time raises its
      // bit for the next pass instead of losing it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // batch finished
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): viewModel
    flag 1 (0x2L): null
  flag mapping end*/
  //end
}
