/*
 * Declares the binding for a new-member purchases item, with two image views, two text views and
 * an included order-status carousel binding, plus an OnClick listener and a
 * NewMemberPurchasesUiModel as bindable state. The inflate overloads and bind resolve to
 * ViewDataBinding.inflateInternal or bind for R.layout.item_new_member_purchases, and they use
 * DataBindingUtil.getDefaultComponent() when no component is given. The two setters are abstract,
 * so a subclass decides how a change reaches the views, and the getters return the protected
 * fields.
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
import com.gg.uma.feature.newmember.model.NewMemberPurchasesUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ItemNewMemberPurchasesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivItem;

  /**
   * The included layout is exposed as its own binding object rather than a view, so its inner
   * views are reached through ltOrderStatus.
   */
  @NonNull
  public final ViewholderOrderStatusCarouselBinding ltOrderStatus;

  @NonNull
  public final TextView tvItemSubtitle;

  @NonNull
  public final TextView tvItemTitle;

  /**
   * Both fields are protected so a subclass setter can store them, and the getters below read them
   * back.
   */
  @Bindable
  protected OnClick mListener;

  @Bindable
  protected NewMemberPurchasesUiModel mUiModel;

  /**
   * The views arrive already looked up, in this parameter order, and are kept as final fields.
   */
  protected ItemNewMemberPurchasesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivArrow, ImageView ivItem,
      ViewholderOrderStatusCarouselBinding ltOrderStatus, TextView tvItemSubtitle,
      TextView tvItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.ivItem = ivItem;
    this.ltOrderStatus = ltOrderStatus;
    this.tvItemSubtitle = tvItemSubtitle;
    this.tvItemTitle = tvItemTitle;
  }

  @NonNull
  public static ItemNewMemberPurchasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewMemberPurchasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated view is returned without being added to root.
    return ViewDataBinding.<ItemNewMemberPurchasesBinding>inflateInternal(inflater, R.layout.item_new_member_purchases, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewMemberPurchasesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewMemberPurchasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent, so no parent layout params are applied to its root
    // element.
    return ViewDataBinding.<ItemNewMemberPurchasesBinding>inflateInternal(inflater, R.layout.item_new_member_purchases, null, false, component);
  }

  public static ItemNewMemberPurchasesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewMemberPurchasesBinding bind(@NonNull View view, @Nullable Object component) {
    // bind is asked for this layout id and the result is cast, so the view must come from
    // item_new_member_purchases.
    return (ItemNewMemberPurchasesBinding)bind(component, view, R.layout.item_new_member_purchases);
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setUiModel(@Nullable NewMemberPurchasesUiModel uiModel);

  @Nullable
  public NewMemberPurchasesUiModel getUiModel() {
    return mUiModel;
  }
}
