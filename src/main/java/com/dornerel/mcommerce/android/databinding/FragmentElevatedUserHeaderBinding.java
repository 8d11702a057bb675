/*
 * Declares the typed view handle for the fragment_elevated_user_header layout. It holds seven view
 * fields fixed at construction, one @Bindable container view model with an abstract setter and a
 * getter, and static inflate and bind factories keyed to R.layout.fragment_elevated_user_header.
 * The elevated-user binding holds an instance as an included layout and pushes its container view
 * model here on a full refresh or when that model is set or changes.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentElevatedUserHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView headerBgBottomImage;

  @NonNull
  public final AppCompatImageView headerImage;

  @NonNull
  public final Space headerSpace;

  @NonNull
  public final AppCompatTextView headerSubtitle;

  @NonNull
  public final AppCompatTextView headerSubtitle2;

  @NonNull
  public final AppCompatImageView headerTextImage;

  @NonNull
  public final AppCompatTextView headerTitle;

  /**
   * Null until a setter runs; the getter returns whatever value was set last.
   */
  @Bindable
  protected ElevatedUserContainerViewModel mElevatedUserContainerViewModel;

  /**
   * The view fields are final, so each one keeps the view mapped at construction.
   */
  protected FragmentElevatedUserHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView headerBgBottomImage,
      AppCompatImageView headerImage, Space headerSpace, AppCompatTextView headerSubtitle,
      AppCompatTextView headerSubtitle2, AppCompatImageView headerTextImage,
      AppCompatTextView headerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBgBottomImage = headerBgBottomImage;
    this.headerImage = headerImage;
    this.headerSpace = headerSpace;
    this.headerSubtitle = headerSubtitle;
    this.headerSubtitle2 = headerSubtitle2;
    this.headerTextImage = headerTextImage;
    this.headerTitle = headerTitle;
  }

  /**
   * The outer binding calls this from its own executeBindings; null is accepted and passed
   * through.
   */
  public abstract void setElevatedUserContainerViewModel(
      @Nullable ElevatedUserContainerViewModel ElevatedUserContainerViewModel);

  @Nullable
  public ElevatedUserContainerViewModel getElevatedUserContainerViewModel() {
    return mElevatedUserContainerViewModel;
  }

  /**
   * Uses the default component and no parent, so the header root comes back detached.
   */
  @NonNull
  public static FragmentElevatedUserHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentElevatedUserHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives the root no layout params from a parent.
    return ViewDataBinding.<FragmentElevatedUserHeaderBinding>inflateInternal(inflater, R.layout.fragment_elevated_user_header, null, false, component);
  }

  @NonNull
  public static FragmentElevatedUserHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentElevatedUserHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentElevatedUserHeaderBinding>inflateInternal(inflater, R.layout.fragment_elevated_user_header, root, attachToRoot, component);
  }

  /**
   * The view must be the root of the header layout; this serves when the header is bound on its
   * own rather than through the outer binding.
   */
  @NonNull
  public static FragmentElevatedUserHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentElevatedUserHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the binding built for this layout id is a
    // FragmentElevatedUserHeaderBinding subtype.
    return (FragmentElevatedUserHeaderBinding)bind(component, view, R.layout.fragment_elevated_user_header);
  }
}
