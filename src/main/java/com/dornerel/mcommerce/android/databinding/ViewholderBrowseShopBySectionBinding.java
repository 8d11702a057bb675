/*
 * Declares the binding for a section layout that holds a ComposeView header and a RecyclerView.
 * Both views are exposed as final fields, and a click listener and a zone model are held as
 * bindable variables. The getters return the stored fields, and the abstract setters are left to
 * the subclass. The static inflate and bind methods build an instance for the
 * viewholder_browse_shop_by_section layout, and the shorter overloads pass DataBindingUtil's
 * default component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderBrowseShopBySectionBinding extends ViewDataBinding {
  /**
   * The list view in this layout; its adapter and content are set outside this binding.
   */
  @NonNull
  public final RecyclerView rvRecipes;

  /**
   * The header is a ComposeView, so its content is supplied as composable code rather than through
   * bound expressions.
   */
  @NonNull
  public final ComposeView sectionHeaderComposeView;

  /**
   * Only stored here; whether a setter does anything more depends on the subclass.
   */
  @Bindable
  protected OnClick mListener;

  @Bindable
  protected AEMZoneUiModel mModel;

  /**
   * The RecyclerView comes before the ComposeView in this signature, and the subclass passes them
   * in that order.
   */
  protected ViewholderBrowseShopBySectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvRecipes, ComposeView sectionHeaderComposeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRecipes = rvRecipes;
    this.sectionHeaderComposeView = sectionHeaderComposeView;
  }

  public abstract void setListener(@Nullable OnClick Listener);

  public abstract void setModel(@Nullable AEMZoneUiModel Model);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  @Nullable
  public AEMZoneUiModel getModel() {
    return mModel;
  }

  @NonNull
  public static ViewholderBrowseShopBySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component; attachToRoot decides whether the inflated
    // root is added to root right away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderBrowseShopBySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderBrowseShopBySectionBinding>inflateInternal(inflater, R.layout.viewholder_browse_shop_by_section, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderBrowseShopBySectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderBrowseShopBySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderBrowseShopBySectionBinding>inflateInternal(inflater, R.layout.viewholder_browse_shop_by_section, null, false, component);
  }

  @NonNull
  public static ViewholderBrowseShopBySectionBinding bind(@NonNull View view) {
    // The view must be the root of this layout for bind to match the layout resource.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderBrowseShopBySectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewholderBrowseShopBySectionBinding)bind(component, view, R.layout.viewholder_browse_shop_by_section);
  }
}
