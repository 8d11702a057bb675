/*
 * Fills in the deal-carousel binding: it maps the root and three id-bearing views into the base
 * fields and accepts the model and listener variables by id. The setters only store their values,
 * and executeBindings only clears the pending state. No view is updated from either variable here,
 * so any use of them happens outside this class. mDirtyFlags is read and written under the object
 * lock and drives hasPendingBindings.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel;
import com.dornerel.mcommerce.android.R;

public class ViewholderAemZoneDealCarouselBindingImpl extends ViewholderAemZoneDealCarouselBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Three children are found by id at indexes 1 to 3; index 0 is left for the tagged root.
    sViewsWithIds.put(R.id.section_header_compose_view, 1);
    sViewsWithIds.put(R.id.cv_dashboard_deals, 2);
    sViewsWithIds.put(R.id.boost_points_empty_state_cv, 3);
  }

  public ViewholderAemZoneDealCarouselBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the number of view slots: root plus the three id-bearing children.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ViewholderAemZoneDealCarouselBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.compose.ui.platform.ComposeView) bindings[3]
        , (android.widget.LinearLayout) bindings[0]
        , (com.dornerel.coreui.customviews.carousel.CarouselView) bindings[2]
        , (androidx.compose.ui.platform.ComposeView) bindings[1]
        );
    // Only the root carried a binding tag, so it is the only one cleared after mapping.
    this.clCarouselLayout.setTag(null);
    setRootTag(root);
    // Sets a pending flag so a first pass runs; that pass does nothing except clear the flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True from construction until executeBindings runs, since invalidateAll leaves the flag
    // non-zero.
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Two ids are recognised; any other returns false so the caller knows this layout has no such
    // variable.
    if (61 == variableId) {
      setAemZoneUiModel((com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel) variable);
    }
    else if (905 == variableId) {
      setListener((com.gg.uma.base.listener.OnClick) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setAemZoneUiModel(@Nullable AEMZoneUiModel AemZoneUiModel) {
    // Stores only: no dirty bit and no rebind request, and executeBindings reads nothing from it.
    this.mAemZoneUiModel = AemZoneUiModel;
  }
  public void setListener(@Nullable OnClick Listener) {
    // Stores only, like the model setter; nothing here wires it to a view.
    this.mListener = Listener;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change can mark anything dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing under the lock is the whole pass, which makes hasPendingBindings return false
      // afterwards.
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
