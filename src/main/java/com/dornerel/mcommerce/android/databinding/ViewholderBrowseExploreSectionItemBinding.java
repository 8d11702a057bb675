/*
 * Describes the binding for a list item that shows an image, a "new" label and a name text, all
 * inside a clickable container. The three views are exposed as final fields, set once by the
 * constructor. Four bindable variables (position, list size, click listener and model) are held in
 * protected fields. Reads go through plain getters, while writes go through abstract setters, so
 * the subclass decides how a change reaches the views. The static inflate and bind methods build
 * an instance for the viewholder_browse_explore_section_item layout, and the shorter overloads
 * pass DataBindingUtil's default component.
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
import com.gg.uma.feature.dashboard.home.uimodel.HaloItemUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderBrowseExploreSectionItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivExploreItem;

  @NonNull
  public final AppCompatTextView newLabel;

  @NonNull
  public final AppCompatTextView textExploreItemName;

  /**
   * Stays null until setListPosition is called; the subclass unboxes a null here to 0 before using
   * it.
   */
  @Bindable
  protected Integer mListPosition;

  @Bindable
  protected Integer mListSize;

  @Bindable
  protected OnClick mListener;

  @Bindable
  protected HaloItemUiModel mModel;

  /**
   * The three views arrive already resolved from the inflated layout, so they are never null once
   * built.
   */
  protected ViewholderBrowseExploreSectionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivExploreItem, AppCompatTextView newLabel,
      AppCompatTextView textExploreItemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivExploreItem = ivExploreItem;
    this.newLabel = newLabel;
    this.textExploreItemName = textExploreItemName;
  }

  /**
   * The subclass marks its own dirty bit and requests a rebind, so views change on the next
   * binding pass rather than at once.
   */
  public abstract void setListPosition(@Nullable Integer ListPosition);

  public abstract void setListSize(@Nullable Integer ListSize);

  public abstract void setListener(@Nullable OnClick Listener);

  public abstract void setModel(@Nullable HaloItemUiModel Model);

  @Nullable
  public Integer getListPosition() {
    return mListPosition;
  }

  @Nullable
  public Integer getListSize() {
    return mListSize;
  }

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  @Nullable
  public HaloItemUiModel getModel() {
    return mModel;
  }

  @NonNull
  public static ViewholderBrowseExploreSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout params, which is how a list adapter
    // needs it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderBrowseExploreSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, cast to this type.
    return ViewDataBinding.<ViewholderBrowseExploreSectionItemBinding>inflateInternal(inflater, R.layout.viewholder_browse_explore_section_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderBrowseExploreSectionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderBrowseExploreSectionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderBrowseExploreSectionItemBinding>inflateInternal(inflater, R.layout.viewholder_browse_explore_section_item, null, false, component);
  }

  @NonNull
  public static ViewholderBrowseExploreSectionItemBinding bind(@NonNull View view) {
    // The view must be the root of this layout; bind looks up the binding for that layout
    // resource.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderBrowseExploreSectionItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewholderBrowseExploreSectionItemBinding)bind(component, view, R.layout.viewholder_browse_explore_section_item);
  }
}
