/*
 * Concrete binding for the large sticky banner layout, which has no variables. It maps eighteen
 * views into a bindings array, passes seventeen of them (slots 1 to 17) to the superclass
 * constructor, and keeps the root LinearLayout in slot 0 privately. setVariable always reports
 * false and executeBindings only clears the dirty flags. Its use is to give callers typed view
 * references, among them five ComposeViews, three FrameLayouts and a CoordinatorLayout.
 */
package com.dornerel.coreui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.imageview.ShapeableImageView;

public class UmaCoreUiLargeStickyBannerBindingImpl extends UmaCoreUiLargeStickyBannerBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Every listed view has an id. The ids are numbered 1 to 17 in the order the superclass
    // constructor takes them, and slot 0, the root, is not listed.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.dornerel.coreui.R.id.FLLargeImageContainer, 1);
    sViewsWithIds.put(com.dornerel.coreui.R.id.btnClippedDeals, 2);
    sViewsWithIds.put(com.dornerel.coreui.R.id.clLargeStickyBannerContainer, 3);
    sViewsWithIds.put(com.dornerel.coreui.R.id.cvCtaButton, 4);
    sViewsWithIds.put(com.dornerel.coreui.R.id.cvDisclaimerText, 5);
    sViewsWithIds.put(com.dornerel.coreui.R.id.cvSubtitle, 6);
    sViewsWithIds.put(com.dornerel.coreui.R.id.cvTextBadge, 7);
    sViewsWithIds.put(com.dornerel.coreui.R.id.cvTitle, 8);
    sViewsWithIds.put(com.dornerel.coreui.R.id.flCtaButtonContainer, 9);
    sViewsWithIds.put(com.dornerel.coreui.R.id.flSmallImageContainer, 10);
    sViewsWithIds.put(com.dornerel.coreui.R.id.ivCloseButton, 11);
    sViewsWithIds.put(com.dornerel.coreui.R.id.ivLargeImage, 12);
    sViewsWithIds.put(com.dornerel.coreui.R.id.ivSmallImageIllustration, 13);
    sViewsWithIds.put(com.dornerel.coreui.R.id.ivSmallImagePhoto, 14);
    sViewsWithIds.put(com.dornerel.coreui.R.id.ivTopInnerCurve, 15);
    sViewsWithIds.put(com.dornerel.coreui.R.id.ivTopOuterCurve, 16);
    sViewsWithIds.put(com.dornerel.coreui.R.id.textPlateBg, 17);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // variables
  // values
  // listeners
  // Inverse Binding Event Handlers

  public UmaCoreUiLargeStickyBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 18 slots: the root at 0 plus the seventeen ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private UmaCoreUiLargeStickyBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view type in the layout; a mismatch throws ClassCastException while
    // the binding is built.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
        , (AppCompatButton) bindings[2]
        , (CoordinatorLayout) bindings[3]
        , (ComposeView) bindings[4]
        , (ComposeView) bindings[5]
        , (ComposeView) bindings[6]
        , (ComposeView) bindings[7]
        , (ComposeView) bindings[8]
        , (FrameLayout) bindings[9]
        , (FrameLayout) bindings[10]
        , (AppCompatImageView) bindings[11]
        , (AppCompatImageView) bindings[12]
        , (ShapeableImageView) bindings[13]
        , (ShapeableImageView) bindings[14]
        , (AppCompatImageView) bindings[15]
        , (AppCompatImageView) bindings[16]
        , (View) bindings[17]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root is the only view whose tag is cleared; every other view is reached through its id.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // With no variables, flag 0 (0x1) is the only flag, and it just marks that a pass is due.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True only between invalidateAll and the next executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // This layout has no variable ids, so every id is rejected, known or not.
    variableSet = false;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable field is ever registered and this always
    // returns false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // There is nothing to bind; the pass only consumes the flags so that hasPendingBindings
      // turns false.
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
    flag 0 (0x1L): null
  flag mapping end*/
  //end
}
