/*
 * Gives typed access to the member purchases screen's back arrow, title text, purchases list and
 * title bar, without bindable variables. All factories resolve R.layout.fragment_member_purchases.
 * Inflate overloads create a new view tree through ViewDataBinding.inflateInternal, and bind
 * overloads wrap an existing root. Each form without a component argument supplies
 * DataBindingUtil's default.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.mcommerce.android.R;

public abstract class FragmentMemberPurchasesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backArrowPurchases;

  @NonNull
  public final AppCompatTextView purchasesTitle;

  @NonNull
  public final RecyclerView rvPurchases;

  @NonNull
  public final ConstraintLayout titleBar;

  /**
   * Each view is assigned once to a final field, and callers read them directly after inflate or
   * bind returns.
   */
  protected FragmentMemberPurchasesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView backArrowPurchases,
      AppCompatTextView purchasesTitle, RecyclerView rvPurchases, ConstraintLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrowPurchases = backArrowPurchases;
    this.purchasesTitle = purchasesTitle;
    this.rvPurchases = rvPurchases;
    this.titleBar = titleBar;
  }

  @NonNull
  public static FragmentMemberPurchasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMemberPurchasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view is added to root; when false, root only provides
    // layout parameters.
    return ViewDataBinding.<FragmentMemberPurchasesBinding>inflateInternal(inflater, R.layout.fragment_member_purchases, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMemberPurchasesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMemberPurchasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root view gets no parent layout parameters and is not attached.
    return ViewDataBinding.<FragmentMemberPurchasesBinding>inflateInternal(inflater, R.layout.fragment_member_purchases, null, false, component);
  }

  public static FragmentMemberPurchasesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMemberPurchasesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root of an inflated fragment_member_purchases view. The runtime picks the
    // binding by layout id and the result is cast.
    return (FragmentMemberPurchasesBinding)bind(component, view, R.layout.fragment_member_purchases);
  }
}
