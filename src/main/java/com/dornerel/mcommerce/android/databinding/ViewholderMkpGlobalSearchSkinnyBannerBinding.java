/*
 * Exposes the views of R.layout.viewholder_mkp_global_search_skinny_banner as public final fields
 * and offers static factories that either inflate that layout or bind to a view already inflated
 * from it. The overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads, which hand the layout id to ViewDataBinding. The class declares no
 * bindable variables.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class ViewholderMkpGlobalSearchSkinnyBannerBinding extends ViewDataBinding {
  @NonNull
  public final CardView item;

  @NonNull
  public final AppCompatImageView ivMkpLogo;

  @NonNull
  public final TextView tvMkpFaq;

  @NonNull
  public final TextView tvMkpHeader;

  /**
   * _localFieldCount is the number of observed fields.
   * ViewholderMkpGlobalSearchSkinnyBannerBindingImpl passes 0.
   */
  protected ViewholderMkpGlobalSearchSkinnyBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView item, AppCompatImageView ivMkpLogo, TextView tvMkpFaq,
      TextView tvMkpHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
    this.ivMkpLogo = ivMkpLogo;
    this.tvMkpFaq = tvMkpFaq;
    this.tvMkpHeader = tvMkpHeader;
  }

  @NonNull
  public static ViewholderMkpGlobalSearchSkinnyBannerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderMkpGlobalSearchSkinnyBannerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching. The parent-taking overload below lets the
    // caller supply a ViewGroup for layout params.
    return ViewDataBinding.<ViewholderMkpGlobalSearchSkinnyBannerBinding>inflateInternal(inflater, R.layout.viewholder_mkp_global_search_skinny_banner, null, false, component);
  }

  @NonNull
  public static ViewholderMkpGlobalSearchSkinnyBannerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderMkpGlobalSearchSkinnyBannerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderMkpGlobalSearchSkinnyBannerBinding>inflateInternal(inflater, R.layout.viewholder_mkp_global_search_skinny_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderMkpGlobalSearchSkinnyBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderMkpGlobalSearchSkinnyBannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated. The cast requires that the view came from the skinny
    // banner layout.
    return (ViewholderMkpGlobalSearchSkinnyBannerBinding)bind(component, view, R.layout.viewholder_mkp_global_search_skinny_banner);
  }
}
