/*
 * Declares the view references and bindable state for the large-banner label layout, along with
 * the static entry points that inflate or bind it. setModel, setIsVisible and setListener are left
 * to a subclass such as LabelLayoutLargeBannerBindingImpl, which stores each value and schedules a
 * rebind. The getters return those protected fields as last set. Every inflate overload ends in
 * inflateInternal with R.layout.label_layout_large_banner, and the bind overloads cast the binding
 * returned for that layout.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class LabelLayoutLargeBannerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView disclaimerLargeBannerLabel;

  @NonNull
  public final LinearLayout labelsLargeBanner;

  @Bindable
  protected boolean mIsVisible;

  @Bindable
  protected OnClick mListener;

  @Bindable
  protected AEMZoneUiModel mModel;

  /**
   * The view references are final and are set once here, so they point at the same views for the
   * life of the binding.
   */
  protected LabelLayoutLargeBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView disclaimerLargeBannerLabel,
      LinearLayout labelsLargeBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.disclaimerLargeBannerLabel = disclaimerLargeBannerLabel;
    this.labelsLargeBanner = labelsLargeBanner;
  }

  public abstract void setModel(@Nullable AEMZoneUiModel model);

  public abstract void setIsVisible(boolean isVisible);

  public abstract void setListener(@Nullable OnClick listener);

  public boolean getIsVisible() {
    return mIsVisible;
  }

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  @Nullable
  public AEMZoneUiModel getModel() {
    return mModel;
  }

  @NonNull
  public static LabelLayoutLargeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short overloads pass DataBindingUtil's default component on to the deprecated overloads
    // that do the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LabelLayoutLargeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LabelLayoutLargeBannerBinding>inflateInternal(inflater, R.layout.label_layout_large_banner, root, attachToRoot, component);
  }

  @NonNull
  public static LabelLayoutLargeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LabelLayoutLargeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // view to a parent itself.
    return ViewDataBinding.<LabelLayoutLargeBannerBinding>inflateInternal(inflater, R.layout.label_layout_large_banner, null, false, component);
  }

  public static LabelLayoutLargeBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LabelLayoutLargeBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from label_layout_large_banner.
    return (LabelLayoutLargeBannerBinding)bind(component, view, R.layout.label_layout_large_banner);
  }
}
