/*
 * Describes the store-associated header row as a data-binding class. It holds final references to
 * the row's views and keeps three bindable variables: position, store object and click listener.
 * It also offers static factories that inflate the viewholder_store_associated_details_header
 * layout or wrap an existing root of it. The setters are abstract, and
 * ViewholderStoreAssociatedDetailsHeaderBindingImpl implements them by storing the value and
 * scheduling a rebind. The getters here only return the stored fields, so callers inflate or bind
 * first, then set the variables, and the views refresh on the next binding pass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.storedetails.model.StoreAndAssociatedObj;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderStoreAssociatedDetailsHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgExpandStore;

  @NonNull
  public final LinearLayout imgExpandStoreLayout;

  @NonNull
  public final AppCompatImageView imgStoreServiceCall;

  @NonNull
  public final LinearLayout layoutStoreDetails;

  @NonNull
  public final LinearLayout layoutStoreServiceCall;

  @NonNull
  public final View storeServiceCall;

  @NonNull
  public final AppCompatTextView txtStoreAssociatedTitle;

  @NonNull
  public final AppCompatTextView txtStoreOpeningStatus;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDot;

  /**
   * Row index handed back to the click listener; it is null until setPosition runs, and the getter
   * returns whatever was last set.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Store data shown by the row; null until setStoreAssociated runs.
   */
  @Bindable
  protected StoreAndAssociatedObj mStoreAssociated;

  /**
   * Listener that receives clicks on the row's call view; while it is null those clicks are
   * dropped.
   */
  @Bindable
  protected OnClick mClickListener;

  /**
   * Receives the views already located by the subclass and fixes them in final fields; the field
   * count is passed straight on to ViewDataBinding.
   */
  protected ViewholderStoreAssociatedDetailsHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imgExpandStore, LinearLayout imgExpandStoreLayout,
      AppCompatImageView imgStoreServiceCall, LinearLayout layoutStoreDetails,
      LinearLayout layoutStoreServiceCall, View storeServiceCall,
      AppCompatTextView txtStoreAssociatedTitle, AppCompatTextView txtStoreOpeningStatus,
      View viewDivider, View viewDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgExpandStore = imgExpandStore;
    this.imgExpandStoreLayout = imgExpandStoreLayout;
    this.imgStoreServiceCall = imgStoreServiceCall;
    this.layoutStoreDetails = layoutStoreDetails;
    this.layoutStoreServiceCall = layoutStoreServiceCall;
    this.storeServiceCall = storeServiceCall;
    this.txtStoreAssociatedTitle = txtStoreAssociatedTitle;
    this.txtStoreOpeningStatus = txtStoreOpeningStatus;
    this.viewDivider = viewDivider;
    this.viewDot = viewDot;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setStoreAssociated(@Nullable StoreAndAssociatedObj storeAssociated);

  @Nullable
  public StoreAndAssociatedObj getStoreAssociated() {
    return mStoreAssociated;
  }

  public abstract void setClickListener(@Nullable OnClick clickListener);

  @Nullable
  public OnClick getClickListener() {
    return mClickListener;
  }

  /**
   * Inflates with the default binding component; when attachToRoot is false the root only supplies
   * layout parameters and the caller must add the view.
   */
  @NonNull
  public static ViewholderStoreAssociatedDetailsHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderStoreAssociatedDetailsHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderStoreAssociatedDetailsHeaderBinding>inflateInternal(inflater, R.layout.viewholder_store_associated_details_header, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller has to add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static ViewholderStoreAssociatedDetailsHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderStoreAssociatedDetailsHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderStoreAssociatedDetailsHeaderBinding>inflateInternal(inflater, R.layout.viewholder_store_associated_details_header, null, false, component);
  }

  /**
   * Wraps a view that is already the root of this layout, using the default binding component,
   * instead of inflating new views.
   */
  public static ViewholderStoreAssociatedDetailsHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderStoreAssociatedDetailsHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewholderStoreAssociatedDetailsHeaderBinding)bind(component, view, R.layout.viewholder_store_associated_details_header);
  }
}
