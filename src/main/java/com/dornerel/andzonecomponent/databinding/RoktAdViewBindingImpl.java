/*
 * Implements the binding for the widget ad layout. showShimmer drives the shimmer placeholder
 * directly and the outer card through its negation, while the widget gets no binding. Setters
 * record a dirty bit and request a rebind. executeBindings then takes and clears the bits under
 * the lock and applies both values through the shared setVisibility adapter.
 */
package com.dornerel.andzonecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.andzonecomponent.BR;
import com.dornerel.andzonecomponent.R;

public class RoktAdViewBindingImpl extends RoktAdViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The widget is found by its view id and placed in slot 3, after the three tagged slots, which
    // is why mapBindings is asked for four slots.
    sViewsWithIds.put(R.id.roktWidget, 3);
  }

  @NonNull
  private final FrameLayout mboundView0;

  /**
   * Bit 0x1 marks a showShimmer change and 0x2 a full refresh. The initial -1 keeps
   * hasPendingBindings true until the first pass runs.
   */
  private long mDirtyFlags = -1L;

  public RoktAdViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private RoktAdViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 is the card, slot 3 the widget and slot 2 the shimmer; slot 0 is the root
    // FrameLayout.
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[1]
        , (com.raltetia.roktsdk.Widget) bindings[3]
        , (com.dornerel.coreui.customviews.shimmerview.ShimmerContainer) bindings[2]
        );
    // Only the three tagged views have their tags cleared, and the widget, located by id, is left
    // alone.
    this.adViewParentRokt.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.shimmerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2;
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
    if (BR.showShimmer == variableId) {
      setShowShimmer((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setShowShimmer(@Nullable Boolean ShowShimmer) {
    this.mShowShimmer = ShowShimmer;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.showShimmer);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the flags in one locked step keeps a concurrent setter's bit for the next
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean showShimmer = mShowShimmer;
    boolean showShimmerNotShowShimmerLocalRoktAdViewVisibilityAndroidViewVisibility = false;
    boolean showShimmerLocalRoktAdViewVisibilityAndroidViewVisibility = false;
    boolean notShowShimmer = false;

    // Example: a null showShimmer unboxes to false, so the shimmer view gets false and the card
    // gets true. TRUE reverses both.
    if ((dirtyFlags & 0x3L) != 0) {



        // read ShowShimmer
        showShimmerNotShowShimmerLocalRoktAdViewVisibilityAndroidViewVisibility = (androidx.databinding.ViewDataBinding.safeUnbox(showShimmer));
        // read !ShowShimmer
        showShimmerLocalRoktAdViewVisibilityAndroidViewVisibility = !(showShimmerNotShowShimmerLocalRoktAdViewVisibilityAndroidViewVisibility);
        // read androidx.databinding.ViewDataBinding.safeUnbox(!ShowShimmer)
        notShowShimmer = (androidx.databinding.ViewDataBinding.safeUnbox(showShimmerLocalRoktAdViewVisibilityAndroidViewVisibility));
    }
    if ((dirtyFlags & 0x3L) != 0) {

      com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.adViewParentRokt, notShowShimmer);
      com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.shimmerView, showShimmerNotShowShimmerLocalRoktAdViewVisibilityAndroidViewVisibility);
    }
  }

  /**
   * No observable fields are tracked, since the local field count is 0, so this always reports no
   * change.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
