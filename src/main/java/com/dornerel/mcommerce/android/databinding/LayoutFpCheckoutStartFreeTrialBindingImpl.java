/*
 * Wires the start-free-trial layout to an OnClick listener. The constructor maps the views and
 * creates two click callbacks with source ids 1 and 2. On the first pass, executeBindings attaches
 * them to the trial button and the not-interested text. _internalCallbackOnClick then forwards
 * each click to the current listener with a fixed action string. Because the listener is read at
 * click time, setListener needs no view updates, and its bit 0x1 leads to a pass that changes
 * nothing.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class LayoutFpCheckoutStartFreeTrialBindingImpl extends LayoutFpCheckoutStartFreeTrialBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The footer has no binding tag, so it is found by id into slot 3 and keeps its tag.
    sViewsWithIds.put(R.id.bottom_sheet_footer, 3);
  }

  private final View.OnClickListener mCallback298;
  private final View.OnClickListener mCallback297;

  public LayoutFpCheckoutStartFreeTrialBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Slots: 0 root LinearLayout, 1 trial button, 2 not-interested text, 3 footer.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LayoutFpCheckoutStartFreeTrialBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[3]
        , (androidx.appcompat.widget.AppCompatButton) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        , (com.dornerel.coreui.customviews.ButtonAnnouncingTextView) bindings[2]
        );
    this.btnStartTrial.setTag(null);
    this.lytFreeTrial.setTag(null);
    this.tvNotInterested.setTag(null);
    setRootTag(root);
    // listeners
    mCallback298 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
    // Source id 1 belongs to the trial button and 2 to the not-interested text;
    // _internalCallbackOnClick switches on these ids, so changing one here means changing its case
    // there.
    mCallback297 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
    // Sets bit 0x2, so the first executeBindings attaches both click callbacks.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
      // Accepts only 905, the id setListener reports; other ids return false.
      if (905 == variableId) {
        setListener((com.gg.uma.base.listener.OnClick) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  /**
   * No view depends on the listener, so the 0x1 bit set here leads to a pass that skips the 0x2
   * block.
   */
  public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
    this.mListener = Listener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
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
    // localize variables for thread safety
    // Listener
    com.gg.uma.base.listener.OnClick listener = mListener;
    // Runs only after a full invalidate. Both views are made focusable, given their click callback
    // and set to announce as buttons, and the not-interested text is underlined.
    if ((dirtyFlags & 0x2L) != 0) {

      this.btnStartTrial.setFocusable(true);
      InstrumentationCallbacks.setOnClickListenerCalled(this.btnStartTrial, mCallback297);
      com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.btnStartTrial, true);
      this.tvNotInterested.setFocusable(true);
      InstrumentationCallbacks.setOnClickListenerCalled(this.tvNotInterested, mCallback298);
      com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvNotInterested, true);
      com.dornerel.mcommerce.android.util.CustomBindingAdapters.setUnderline(this.tvNotInterested, true);
    }
  }

  /**
   * A null listener makes both cases do nothing, and an unknown source id matches no case. For
   * example, tapping the trial button arrives with sourceId 1 and calls listener.onClick(view,
   * "FP_START_TRIAL").
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // Listener != null
    boolean listenerJavaLangObjectNull = false;
    // Listener
    com.gg.uma.base.listener.OnClick listener = mListener;



    // The listener is read at click time, so one set after the first binding still receives
    // clicks.
    switch(sourceId) {
      case 1: {
        // Listener != null
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            // Listener.onClick(callbackArg_0, "FP_START_TRIAL")
            listener.onClick(callbackArg_0, "FP_START_TRIAL");
        }
        break;
      }
      case 2: {
        // Listener != null
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            // Listener.onClick(callbackArg_0, "FP_NOT_INTERESTED")
            listener.onClick(callbackArg_0, "FP_NOT_INTERESTED");
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): Listener
      flag 1 (0x2L): null
  flag mapping end*/
}
