/*
 * Declares the binding for a new-member list item, with five views exposed as fields and an
 * OnClick listener and a NewMemberUiModel as bindable state. Every inflate and bind overload ends
 * in inflateInternal or bind for R.layout.item_new_member, and those without a component use
 * DataBindingUtil.getDefaultComponent(). setListener and setUiModel are abstract, so
 * ItemNewMemberBindingImpl decides how a change reaches the views. The getters return the
 * protected fields.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.newmember.model.NewMemberUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ItemNewMemberBinding extends ViewDataBinding {
  /**
   * This is typed as a plain View because the Impl only changes its visibility.
   */
  @NonNull
  public final View itemNewLabel;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final TextView tvItemSubtitle;

  @NonNull
  public final TextView tvItemTitle;

  /**
   * The listener and the model are stored apart, so either can be replaced alone; on a click the
   * Impl passes the view and the model to this listener.
   */
  @Bindable
  protected OnClick mListener;

  @Bindable
  protected NewMemberUiModel mUiModel;

  /**
   * _localFieldCount is the number of observed fields, and the Impl passes 0; the view arguments
   * must arrive in this order.
   */
  protected ItemNewMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View itemNewLabel, ImageView ivArrow, ImageView ivItem, TextView tvItemSubtitle,
      TextView tvItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemNewLabel = itemNewLabel;
    this.ivArrow = ivArrow;
    this.ivItem = ivItem;
    this.tvItemSubtitle = tvItemSubtitle;
    this.tvItemTitle = tvItemTitle;
  }

  @NonNull
  public static ItemNewMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the parent for layout params, and with attachToRoot false the view is returned
    // unattached.
    return ViewDataBinding.<ItemNewMemberBinding>inflateInternal(inflater, R.layout.item_new_member, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNewMemberBinding>inflateInternal(inflater, R.layout.item_new_member, null, false, component);
  }

  public static ItemNewMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // bind is asked for this layout id and the result is cast, so the view must come from
    // item_new_member.
    return (ItemNewMemberBinding)bind(component, view, R.layout.item_new_member);
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setUiModel(@Nullable NewMemberUiModel uiModel);

  @Nullable
  public NewMemberUiModel getUiModel() {
    return mUiModel;
  }
}
