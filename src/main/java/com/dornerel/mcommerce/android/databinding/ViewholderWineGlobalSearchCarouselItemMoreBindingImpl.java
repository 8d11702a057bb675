/*
 * Wires clicks on an extra carousel card to the supplied listener. The setters record the data
 * model and listener and set dirty bits, yet executeBindings acts only on the full-refresh bit, so
 * the views are set up once, on the first bind and after later full invalidations. Each click then
 * reads the current fields, so later calls to setListener or setDataModel take effect without any
 * rebind.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class ViewholderWineGlobalSearchCarouselItemMoreBindingImpl extends ViewholderWineGlobalSearchCarouselItemMoreBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // tv_seeall is found by id, into slot 2; slots 0 and 1 come from tagged views, whose tags the
    // constructor clears.
    sViewsWithIds.put(R.id.tv_seeall, 2);
  }

  /**
   * Created once with callback id 1 and reused on every bind.
   */
  @NonNull
  private final android.view.View.OnClickListener mCallback187;

  /**
   * Bits: 0x1 data model, 0x2 listener, 0x4 full refresh; invalidateAll in the constructor
   * replaces this initial value with 0x4.
   */
  private long mDirtyFlags = -1L;

  public ViewholderWineGlobalSearchCarouselItemMoreBindingImpl(
      @NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings gathers 3 views into an array indexed by slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ViewholderWineGlobalSearchCarouselItemMoreBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observed fields: neither variable is watched for its own changes.
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    this.cardview.setTag(null);
    this.itemParentLayout.setTag(null);
    setRootTag(root);
    // listeners
    mCallback187 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
    // Schedules the first full bind, which is the only path that wires the click handler.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment to 0x4 alone, the only bit executeBindings tests.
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
    // Unknown ids return false, so a caller can tell that the variable is not part of this layout.
    if (365 == variableId) {
      setDataModel((com.gg.uma.feature.wineshop.uimodel.WineShopProductUiModel) variable);
    }
    else if (905 == variableId) {
      setListener((com.gg.uma.base.listener.OnClick) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setDataModel(
      @Nullable com.gg.uma.feature.wineshop.uimodel.WineShopProductUiModel DataModel) {
    this.mDataModel = DataModel;
    synchronized(this) {
      // No branch tests 0x1; the data model is read only when a click happens.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(365);
    super.requestRebind();
  }

  public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
    this.mListener = Listener;
    synchronized(this) {
      // 0x2 is also untested, so replacing the listener needs no rebind.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(905);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change ever requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.gg.uma.feature.wineshop.uimodel.WineShopProductUiModel dataModel = mDataModel;
    com.gg.uma.base.listener.OnClick listener = mListener;

    // Runs only on a full refresh; attaching the click callback and ripple again on later passes
    // is unnecessary, because they do not depend on either variable.
    if ((dirtyFlags & 0x4L) != 0) {

        InstrumentationCallbacks.setOnClickListenerCalled(this.itemParentLayout, mCallback187);
        com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addRipple(this.itemParentLayout, true);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    com.gg.uma.feature.wineshop.uimodel.WineShopProductUiModel dataModel = mDataModel;
    com.gg.uma.base.listener.OnClick listener = mListener;

    // sourceId is not checked, because id 1 is the only callback, and a null listener makes the
    // click do nothing.
    if (listener != null) {
      listener.onClick(callbackArg_0, dataModel);
    }
  }
}
