/*
 * Holds the views of the start-free-trial checkout layout and the click listener they report to.
 * It also provides static factories that inflate R.layout.layout_fp_checkout_start_free_trial or
 * bind an existing view of it. The concrete subclass implements setListener and routes clicks on
 * the trial button and the not-interested text to mListener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.dornerel.mcommerce.android.R;
import com.dornerel.coreui.customviews.ButtonAnnouncingTextView;

public abstract class LayoutFpCheckoutStartFreeTrialBinding extends ViewDataBinding {
  @NonNull
  public final View bottomSheetFooter;

  @NonNull
  public final AppCompatButton btnStartTrial;

  @NonNull
  public final LinearLayout lytFreeTrial;

  @NonNull
  public final ButtonAnnouncingTextView tvNotInterested;

  /**
   * Set through setListener and read when a button is clicked; while it is null, clicks are
   * ignored.
   */
  @Bindable
  protected OnClick mListener;

  /**
   * The four handles are final and assigned once here, from views the subclass has already
   * located.
   */
  protected LayoutFpCheckoutStartFreeTrialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomSheetFooter, AppCompatButton btnStartTrial,
      LinearLayout lytFreeTrial, ButtonAnnouncingTextView tvNotInterested) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetFooter = bottomSheetFooter;
    this.btnStartTrial = btnStartTrial;
    this.lytFreeTrial = lytFreeTrial;
    this.tvNotInterested = tvNotInterested;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  @NonNull
  public static LayoutFpCheckoutStartFreeTrialBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the inflated view is attached to nothing.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFpCheckoutStartFreeTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutFpCheckoutStartFreeTrialBinding>inflateInternal(inflater, R.layout.layout_fp_checkout_start_free_trial, null, false, component);
  }

  @NonNull
  public static LayoutFpCheckoutStartFreeTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the view is added to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFpCheckoutStartFreeTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFpCheckoutStartFreeTrialBinding>inflateInternal(inflater, R.layout.layout_fp_checkout_start_free_trial, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFpCheckoutStartFreeTrialBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFpCheckoutStartFreeTrialBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutFpCheckoutStartFreeTrialBinding)bind(component, view, R.layout.layout_fp_checkout_start_free_trial);
  }
}
