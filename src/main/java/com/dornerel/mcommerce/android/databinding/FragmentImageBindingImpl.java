/*
 * Maps the image layout to its binding object and accepts an image URL and a placeholder value.
 * mapBindings fills three slots from the static table, and the private constructor passes the
 * ComposeView and toolbar to the superclass. setVariable routes the two ids to setters that only
 * store their values, and executeBindings binds nothing and clears the flags.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class FragmentImageBindingImpl extends FragmentImageBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // The toolbar takes slot 1 and the ComposeView slot 2, even though the superclass lists the
    // ComposeView first.
    sViewsWithIds.put(R.id.toolbarChat, 1);
    sViewsWithIds.put(R.id.imageComposeView, 2);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // variables
  // values
  // listeners
  // Inverse Binding Event Handlers

  public FragmentImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[2] comes first because the superclass constructor takes the ComposeView before the
    // toolbar; swapping the indices would throw ClassCastException.
    super(bindingComponent, root, 0
        , (androidx.compose.ui.platform.ComposeView) bindings[2]
        , (android.widget.Toolbar) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only 0x4; bits 0x1 and 0x2, mapped to imageUrl and placeHolderImage, stay clear.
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
    // Two ids are accepted; any other id returns false, and a value of the wrong type throws
    // ClassCastException at the cast.
    if (com.dornerel.mcommerce.android.BR.imageUrl == variableId) {
      setImageUrl((java.lang.String) variable);
    }
    else if (com.dornerel.mcommerce.android.BR.placeHolderImage == variableId) {
      setPlaceHolderImage((java.lang.Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setImageUrl(@Nullable java.lang.String ImageUrl) {
    // Only stores the value; the dirty flags are left unchanged, so hasPendingBindings is not
    // affected.
    this.mImageUrl = ImageUrl;
  }
  public void setPlaceHolderImage(@Nullable java.lang.Integer PlaceHolderImage) {
    this.mPlaceHolderImage = PlaceHolderImage;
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
      dirtyFlags = mDirtyFlags;
      // Copy and clear happen under one lock so an invalidation in between is not lost.
      mDirtyFlags = 0;
    }
    // batch finished
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): imageUrl
    flag 1 (0x2L): placeHolderImage
    flag 2 (0x4L): null
  flag mapping end*/
  //end
}
