/*
 * Holds typed references to the magic-moment layout's image container, image and text view, and
 * offers static factories that inflate or bind that layout. Every overload ends in inflateInternal
 * or bind with R.layout.fragment_my_list_magic_moment. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

/**
 * Abstract: a concrete subclass supplies the binding logic, while this type exposes the views.
 */
public abstract class FragmentMyListMagicMomentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clImageContainer;

  @NonNull
  public final AppCompatImageView imgMagicMoments;

  @NonNull
  public final AppCompatTextView tvMagicMomentText;

  /**
   * Receives views already found in the inflated tree; each is stored once in a final field.
   */
  protected FragmentMyListMagicMomentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clImageContainer, AppCompatImageView imgMagicMoments,
      AppCompatTextView tvMagicMomentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clImageContainer = clImageContainer;
    this.imgMagicMoments = imgMagicMoments;
    this.tvMagicMomentText = tvMagicMomentText;
  }

  /**
   * attachToRoot follows LayoutInflater: when true the new views are added to root, when false
   * root only supplies layout parameters.
   */
  @NonNull
  public static FragmentMyListMagicMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentMyListMagicMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyListMagicMomentBinding>inflateInternal(inflater, R.layout.fragment_my_list_magic_moment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static FragmentMyListMagicMomentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentMyListMagicMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyListMagicMomentBinding>inflateInternal(inflater, R.layout.fragment_my_list_magic_moment, null, false, component);
  }

  /**
   * Expects a view already inflated from this layout and returns its binding cast to this type.
   */
  public static FragmentMyListMagicMomentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentMyListMagicMomentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMyListMagicMomentBinding)bind(component, view, R.layout.fragment_my_list_magic_moment);
  }
}
