/*
 * Declares the view handles and bindable variables for the launchpad deals pill: a
 * ConstraintLayout container, an icon and a label. It also provides static factories that inflate
 * or bind R.layout.fragment_launchpad_deals_pill. The three setters are abstract, and
 * FragmentLaunchpadDealsPillBindingImpl implements them by storing into the protected fields,
 * which the getters return.
 */
package com.dornerel.mcommerce.android.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentLaunchpadDealsPillBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout btnLaunchpad;

  @NonNull
  public final AppCompatImageView launchpadPillIcon;

  @NonNull
  public final AppCompatTextView launchpadPillText;

  /**
   * The concrete setters write these values, and the concrete binding reads them during its next
   * rebind.
   */
  @Bindable
  protected Drawable mButtonIcon;

  @Bindable
  protected OnClick mListener;

  @Bindable
  protected String mButtonText;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The view arguments
   * arrive already cast from the mapped bindings array.
   */
  protected FragmentLaunchpadDealsPillBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout btnLaunchpad, AppCompatImageView launchpadPillIcon,
      AppCompatTextView launchpadPillText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLaunchpad = btnLaunchpad;
    this.launchpadPillIcon = launchpadPillIcon;
    this.launchpadPillText = launchpadPillText;
  }

  public abstract void setButtonIcon(@Nullable Drawable buttonIcon);

  @Nullable
  public Drawable getButtonIcon() {
    return mButtonIcon;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setButtonText(@Nullable String buttonText);

  @Nullable
  public String getButtonText() {
    return mButtonText;
  }

  @NonNull
  public static FragmentLaunchpadDealsPillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component pass DataBindingUtil's default component on to the
    // deprecated variants.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLaunchpadDealsPillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the pill layout, optionally attaches it to root, and returns the
    // binding created for it.
    return ViewDataBinding.<FragmentLaunchpadDealsPillBinding>inflateInternal(inflater, R.layout.fragment_launchpad_deals_pill, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLaunchpadDealsPillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLaunchpadDealsPillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false produces a detached view whose layout params are not
    // taken from any parent.
    return ViewDataBinding.<FragmentLaunchpadDealsPillBinding>inflateInternal(inflater, R.layout.fragment_launchpad_deals_pill, null, false, component);
  }

  public static FragmentLaunchpadDealsPillBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLaunchpadDealsPillBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that has already been inflated. The cast relies on that view having been
    // inflated from the pill layout.
    return (FragmentLaunchpadDealsPillBinding)bind(component, view, R.layout.fragment_launchpad_deals_pill);
  }
}
