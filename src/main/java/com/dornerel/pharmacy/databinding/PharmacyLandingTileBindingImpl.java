/*
 * Binds a single landing tile. It maps the six views of the tile layout, shows or hides the
 * divider from showDivider, sets the title and body text from the tile model's resource ids, and
 * forwards a tap on the container to the click listener along with the current tile. Each setter
 * sets one bit in mDirtyFlags and requests a rebind. executeBindings takes and clears the bits
 * under the lock and updates only the views those bits cover. Nothing is observed, so the tile
 * refreshes only when a setter (directly or through setVariable) or invalidateAll is called.
 */
package com.dornerel.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.R;

public class PharmacyLandingTileBindingImpl extends PharmacyLandingTileBinding implements com.dornerel.pharmacy.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are no included layouts. Only the two icons are found by id, in slots 4 and 5.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tile_icon, 4);
    sViewsWithIds.put(R.id.tile_nav_icon, 5);
  }
  // views
  @NonNull
  private final android.view.View mboundView3;
  // listeners
  private final View.OnClickListener mCallback39;

  public PharmacyLandingTileBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Slots are 0 container, 1 title, 2 body, 3 divider view, 4 icon and 5 navigation icon, as
    // cast in the constructor below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private PharmacyLandingTileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, so nothing is observed and onFieldChange has nothing to handle.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView3 = (android.view.View) bindings[3];
    this.mboundView3.setTag(null);
    this.tileBody.setTag(null);
    this.tileLayout.setTag(null);
    this.vaccinationsTitle.setTag(null);
    setRootTag(root);
    // listeners
    mCallback39 = new com.dornerel.pharmacy.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Bits: 0x1 showDivider, 0x2 clickListener, 0x4 tile, 0x8 everything. 0x8 alone is
            // enough because every mask in executeBindings includes it.
            mDirtyFlags = 0x8L;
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
    // Returns false for any id other than showDivider, clickListener or tile.
    if (BR.showDivider == variableId) {
      setShowDivider((java.lang.Boolean) variable);
    }
    else if (BR.clickListener == variableId) {
      setClickListener((com.dornerel.pharmacy.model.PharmacyLandingTileClickListener) variable);
    }
    else if (BR.tile == variableId) {
      setTile((com.dornerel.pharmacy.model.PharmacyLandingPageLinks) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setShowDivider(@Nullable Boolean ShowDivider) {
    this.mShowDivider = ShowDivider;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.showDivider);
    super.requestRebind();
  }
  @Override
  public void setClickListener(@Nullable com.dornerel.pharmacy.model.PharmacyLandingTileClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      // No mask in executeBindings tests 0x2. The click callback reads mClickListener at tap time,
      // so a new listener takes effect without rebinding any view.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }
  @Override
  public void setTile(@Nullable com.dornerel.pharmacy.model.PharmacyLandingPageLinks Tile) {
    this.mTile = Tile;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.tile);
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
      // Taking and clearing the flags together under the lock lets a setter that runs mid-bind
      // leave its bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean showDivider = mShowDivider;
    com.dornerel.pharmacy.model.PharmacyLandingTileClickListener clickListener = mClickListener;
    com.dornerel.pharmacy.model.PharmacyLandingPageLinks tile = mTile;
    boolean booleanValueUnboxShowDividerViewVISIBLEViewGONE = false;
    int tileTileTitle = 0;
    int tileTileBody = 0;

    // 0x9 means showDivider changed or full invalidation. A null showDivider leaves the value
    // false, so false is passed to setVisibility.
    if ((dirtyFlags & 0x9L) != 0) {



        if (showDivider != null) {
          // read safeUnbox(showDivider)
          booleanValueUnboxShowDividerViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(showDivider);
        }
    }
    // 0xc means tile changed or full invalidation. For example, setTile alone leaves the flags at
    // 0x4, so 0x4 & 0xc runs the text branch, while 0x4 & 0x9 and 0x4 & 0x8 are zero and the
    // divider and click handler are left alone.
    if ((dirtyFlags & 0xcL) != 0) {



        if (tile != null) {
          // read tile.tileTitle
          tileTileTitle = tile.getTileTitle();
          // read tile.tileBody
          tileTileBody = tile.getTileBody();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x9L) != 0) {

      com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.mboundView3, booleanValueUnboxShowDividerViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0xcL) != 0) {

      // The ints go to TextView.setText(int), which treats them as string resource ids.
      this.tileBody.setText(tileTileBody);
      this.vaccinationsTitle.setText(tileTileTitle);
    }
    if ((dirtyFlags & 0x8L) != 0) {

      // The click handler is attached on the container view, and only on full invalidation.
      InstrumentationCallbacks.setOnClickListenerCalled(this.tileLayout, mCallback39);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // clickListener != null
    boolean clickListenerJavaLangObjectNull = false;
    // The listener and tile are read at tap time, so the tile passed on is the latest one set, or
    // null if none has been set.
    com.dornerel.pharmacy.model.PharmacyLandingTileClickListener clickListener = mClickListener;
    // tile
    com.dornerel.pharmacy.model.PharmacyLandingPageLinks tile = mTile;



    clickListenerJavaLangObjectNull = (clickListener) != (null);
    // With no listener set, the tap is ignored.
    if (clickListenerJavaLangObjectNull) {



      clickListener.onLinkClicked(tile);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
