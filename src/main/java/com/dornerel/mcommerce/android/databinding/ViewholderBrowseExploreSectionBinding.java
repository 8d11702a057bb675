/*
 * Declares the three view handles and the listener and model variables of the explore section
 * layout. The setters are abstract and left to a subclass, while the getters return the stored
 * values. The constructor fixes the view fields from the views the subclass passes in. The inflate
 * and bind overloads all reach the library with the explore section layout resource and cast the
 * result to this type, and the shorter ones supply the default binding component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.HaloNavUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderBrowseExploreSectionBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView moreWaysSectionHeaderComposeView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvExplore;

  /**
   * Written only through the abstract setters. It may be null, and the getter returns it as
   * stored.
   */
  @Bindable
  protected OnClick mListener;

  @Bindable
  protected HaloNavUiModel mModel;

  protected ViewholderBrowseExploreSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider,
      androidx.compose.ui.platform.ComposeView moreWaysSectionHeaderComposeView,
      androidx.recyclerview.widget.RecyclerView rvExplore) {
    // The subclass passes 0 here because neither variable is observed field by field.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.moreWaysSectionHeaderComposeView = moreWaysSectionHeaderComposeView;
    this.rvExplore = rvExplore;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setModel(@Nullable HaloNavUiModel model);

  @Nullable
  public HaloNavUiModel getModel() {
    return mModel;
  }

  @NonNull
  public static ViewholderBrowseExploreSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the application-wide default binding component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderBrowseExploreSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the parent layout params, and attachToRoot decides whether the new view is
    // also added to root.
    return (ViewholderBrowseExploreSectionBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_browse_explore_section, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderBrowseExploreSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderBrowseExploreSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the view is detached and gets no parent layout params.
    return (ViewholderBrowseExploreSectionBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_browse_explore_section, null, false, component);
  }

  @NonNull
  public static ViewholderBrowseExploreSectionBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderBrowseExploreSectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to a view already inflated from this layout instead of inflating a new one.
    return (ViewholderBrowseExploreSectionBinding)bind(component, view, R.layout.viewholder_browse_explore_section);
  }
}
