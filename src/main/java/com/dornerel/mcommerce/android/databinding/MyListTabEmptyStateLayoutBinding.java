/*
 * Declares the binding type for the my-list empty-state layout: four view references, two bindable
 * variables (a Boolean visibility switch and a MyListViewModel) and static factories that inflate
 * or bind my_list_tab_empty_state_layout. Setting either variable goes through the abstract
 * setters, whose concrete versions record dirty bits and request a rebind, while the getters just
 * return the stored field. Factories without a component argument use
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
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.mylist.viewmodel.MyListViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class MyListTabEmptyStateLayoutBinding extends ViewDataBinding {

      // variables
    @Bindable
    protected Boolean mIsVisible;
    /**
     * Stored by setViewModel, which also observes it; mIsVisible, by contrast, is only stored.
     */
    @Bindable
    protected MyListViewModel mViewModel;
    @NonNull
  public final AppCompatImageView ivEmptyListIcon;
    @NonNull
  public final RecyclerView rvInspireBuildList;
    @NonNull
  public final AppCompatTextView tvEmptyHeader;
    @NonNull
  public final AppCompatTextView tvEmptySubtext;

  /**
   * The views arrive already located by the subclass's mapBindings call.
   */
  protected MyListTabEmptyStateLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView ivEmptyListIcon, RecyclerView rvInspireBuildList, AppCompatTextView tvEmptyHeader, AppCompatTextView tvEmptySubtext) {
        super(_bindingComponent, _root, _localFieldCount);
            this.ivEmptyListIcon = ivEmptyListIcon;
            this.rvInspireBuildList = rvInspireBuildList;
            this.tvEmptyHeader = tvEmptyHeader;
            this.tvEmptySubtext = tvEmptySubtext;
  }

  @NonNull
  public static MyListTabEmptyStateLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static MyListTabEmptyStateLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // inflateInternal both inflates the layout and creates its binding. The cast assumes that
        // binding is this type.
        return (MyListTabEmptyStateLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.my_list_tab_empty_state_layout, parent, attachToParent, bindingComponent);
  }
  @NonNull
  public static MyListTabEmptyStateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static MyListTabEmptyStateLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (MyListTabEmptyStateLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.my_list_tab_empty_state_layout, null, false, bindingComponent);
  }
  @NonNull
  public static MyListTabEmptyStateLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static MyListTabEmptyStateLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (MyListTabEmptyStateLayoutBinding)bind(bindingComponent, view, R.layout.my_list_tab_empty_state_layout);
  }

  /**
   * The concrete setter marks dirty bits and requests a rebind. Writing mIsVisible directly skips
   * both, so the views would not update.
   */
  public abstract void setIsVisible(@Nullable Boolean IsVisible);
  @Nullable
  public Boolean getIsVisible() {
    return mIsVisible;
  }
  public abstract void setViewModel(@Nullable MyListViewModel ViewModel);
  @Nullable
  public MyListViewModel getViewModel() {
    return mViewModel;
  }

}
