/*
 * Binds the special-event banner: the model's image resource id is loaded into the banner image,
 * and a tap on the image hands the current model to the listener. The setters store their value,
 * OR a bit into mDirtyFlags under the binding's lock and request a rebind. executeBindings then
 * consumes the mask, reloading the image on a model change or a full rebind and attaching the
 * click wrapper only on a full rebind. The listener and the model are read again on every tap.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.SpecialEventsUiData;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

public class ViewholderSpecialEventBannerBindingImpl extends ViewholderSpecialEventBannerBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @Nullable
  private final View.OnClickListener mCallback330;

  public ViewholderSpecialEventBannerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // There is one slot: the banner image at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ViewholderSpecialEventBannerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , bindings[0] == null ? null : (androidx.appcompat.widget.AppCompatImageView) bindings[0]
        );
    this.ivSpecialEventBannerImg.setTag(null);
    setRootTag(root);
    // listeners
    mCallback330 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the full-rebind bit. Both masks tested in executeBindings, 0x5 and 0x4, include it,
      // so it alone runs every block.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 975 selects the model and 905 the listener; any other id is rejected with false.
    if (975 == variableId) {
      setModel((com.gg.uma.feature.dashboard.home.uimodel.SpecialEventsUiData) variable);
    }
    else if (905 == variableId) {
      setListener((com.gg.uma.base.listener.OnClick) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable SpecialEventsUiData Model) {
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(975);
    super.requestRebind();
  }

  @Override
  public void setListener(@Nullable OnClick Listener) {
    this.mListener = Listener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Bit 0x2 is tested by no block in executeBindings, because the listener is only read when a
    // tap arrives.
    notifyPropertyChanged(905);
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.gg.uma.feature.dashboard.home.uimodel.SpecialEventsUiData model = mModel;
    com.gg.uma.base.listener.OnClick listener = mListener;
    int modelImg = 0;

    // 0x5 covers a model change (0x1) or a full rebind (0x4). For example, after setListener alone
    // the mask is 0x2, 0x2 & 0x5 is 0, and the image is not reloaded.
    if ((dirtyFlags & 0x5L) != 0) {



        // With a null model the image id stays 0, and loadImage is still called with 0.
        if (model != null) {
          // read model.img
          modelImg = model.getImg();
        }
    }
    if ((dirtyFlags & 0x4L) != 0) {

      InstrumentationCallbacks.setOnClickListenerCalled(this.ivSpecialEventBannerImg, mCallback330);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      com.dornerel.coreui.customviews.CustomBindingAdaptersKt.loadImage(this.ivSpecialEventBannerImg, modelImg);
    }
  }
  // Listener Stub Implementations
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // model
    com.gg.uma.feature.dashboard.home.uimodel.SpecialEventsUiData model = mModel;
    // listener
    com.gg.uma.base.listener.OnClick listener = mListener;
    // listener != null
    boolean listenerJavaLangObjectNull = false;



    listenerJavaLangObjectNull = (listener) != (null);
    if (listenerJavaLangObjectNull) {




      // The model may be null here; only a null listener suppresses the callback.
      listener.onClick(callbackArg_0, model);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): listener
      flag 2 (0x4L): null
    flag mapping end*/
}
