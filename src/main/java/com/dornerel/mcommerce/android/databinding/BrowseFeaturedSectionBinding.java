/*
 * Declares the typed view handles and model slot for the browse_featured_section layout, with
 * static factories that inflate or attach that layout. The inflate and bind overloads without a
 * component argument pass DataBindingUtil's default component to the overloads that take one.
 * Those overloads hand the layout id to the base class, and the object returned is the concrete
 * subclass, which fills the four view fields through the constructor. The model item is written
 * only through the abstract setter, so the subclass decides how a change reaches the views, and
 * the getter returns the last value stored.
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

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.AppConfigItem;

public abstract class BrowseFeaturedSectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAisleItemAvatar;

  @NonNull
  public final ImageView ivAisleItemExpand;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvAisleItemTitle;

  /**
   * Last item passed to setModelData; it is null until one is set, and getModelData reads it back
   * unchanged.
   */
  @Bindable
  protected AppConfigItem mModelData;

  protected BrowseFeaturedSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAisleItemAvatar, ImageView ivAisleItemExpand, View separator,
      TextView tvAisleItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAisleItemAvatar = ivAisleItemAvatar;
    this.ivAisleItemExpand = ivAisleItemExpand;
    this.separator = separator;
    this.tvAisleItemTitle = tvAisleItemTitle;
  }

  public abstract void setModelData(@Nullable AppConfigItem modelData);

  @Nullable
  public AppConfigItem getModelData() {
    return mModelData;
  }

  @NonNull
  public static BrowseFeaturedSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BrowseFeaturedSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BrowseFeaturedSectionBinding>inflateInternal(inflater, R.layout.browse_featured_section, root, attachToRoot, component);
  }

  @NonNull
  public static BrowseFeaturedSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BrowseFeaturedSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the layout is inflated detached and gets no layout params from
    // a parent.
    return ViewDataBinding.<BrowseFeaturedSectionBinding>inflateInternal(inflater, R.layout.browse_featured_section, null, false, component);
  }

  public static BrowseFeaturedSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BrowseFeaturedSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that has already been inflated; the cast holds only if that view came from
    // browse_featured_section.
    return (BrowseFeaturedSectionBinding)bind(component, view, R.layout.browse_featured_section);
  }
}
