/*
 * Declares handles for eight views of the item_profile_itemview layout: title and subtitle texts,
 * two verified-status texts, an add label, a plain view and two image views. It also declares four
 * bindable variables: two nullable Boolean flags, a click listener and a ProfileItemUiModel.
 * Static inflate and bind methods create an instance for that layout. The four setters are
 * abstract, and each getter returns its protected field as it is.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.newmember.model.ProfileItemUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ItemProfileItemviewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView birthdayInfo;

  @NonNull
  public final AppCompatTextView ipAddLabel;

  @NonNull
  public final AppCompatTextView ipLowerVerifiedStatus;

  @NonNull
  public final AppCompatTextView ipUpperVerifiedStatus;

  /**
   * Typed as a plain View rather than a text or image view, so callers get only View methods
   * without a cast.
   */
  @NonNull
  public final View itemNewLabel;

  @NonNull
  public final AppCompatImageView navButton;

  @NonNull
  public final AppCompatTextView subTitleTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * A boxed Boolean, so it has three states: true, false, and null, which is its value until a
   * setter stores something.
   */
  @Bindable
  protected Boolean mBirthdayInfoIcon;

  /**
   * The same three-state Boolean as mBirthdayInfoIcon, so code that unboxes it must handle null
   * first.
   */
  @Bindable
  protected Boolean mBirthdayNavButton;

  @Bindable
  protected OnClick mListener;

  @Bindable
  protected ProfileItemUiModel mUiModel;

  /**
   * The eight views arrive in alphabetical order of their field names and are stored unchanged. A
   * subclass must pass them in exactly this order, because several share a type and a mix-up would
   * still compile.
   */
  protected ItemProfileItemviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView birthdayInfo, AppCompatTextView ipAddLabel,
      AppCompatTextView ipLowerVerifiedStatus, AppCompatTextView ipUpperVerifiedStatus,
      View itemNewLabel, AppCompatImageView navButton, AppCompatTextView subTitleTextView,
      AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.birthdayInfo = birthdayInfo;
    this.ipAddLabel = ipAddLabel;
    this.ipLowerVerifiedStatus = ipLowerVerifiedStatus;
    this.ipUpperVerifiedStatus = ipUpperVerifiedStatus;
    this.itemNewLabel = itemNewLabel;
    this.navButton = navButton;
    this.subTitleTextView = subTitleTextView;
    this.titleTextView = titleTextView;
  }

  /**
   * Declared without a body, so how a new value reaches the views is left to the subclass.
   * getBirthdayInfoIcon returns the stored field, null until set.
   */
  public abstract void setBirthdayInfoIcon(@Nullable Boolean BirthdayInfoIcon);

  @Nullable
  public Boolean getBirthdayInfoIcon() {
    return mBirthdayInfoIcon;
  }

  public abstract void setBirthdayNavButton(@Nullable Boolean BirthdayNavButton);

  @Nullable
  public Boolean getBirthdayNavButton() {
    return mBirthdayNavButton;
  }

  public abstract void setListener(@Nullable OnClick Listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setUiModel(@Nullable ProfileItemUiModel UiModel);

  @Nullable
  public ProfileItemUiModel getUiModel() {
    return mUiModel;
  }

  @NonNull
  public static ItemProfileItemviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. The variants that take a component are deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProfileItemviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProfileItemviewBinding>inflateInternal(inflater, R.layout.item_profile_itemview, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProfileItemviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProfileItemviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and attachToRoot false, so the caller must add the root to
    // a hierarchy.
    return ViewDataBinding.<ItemProfileItemviewBinding>inflateInternal(inflater, R.layout.item_profile_itemview, null, false, component);
  }

  public static ItemProfileItemviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProfileItemviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view by this layout's id. The cast assumes item_profile_itemview produced
    // the view.
    return (ItemProfileItemviewBinding)bind(component, view, R.layout.item_profile_itemview);
  }
}
