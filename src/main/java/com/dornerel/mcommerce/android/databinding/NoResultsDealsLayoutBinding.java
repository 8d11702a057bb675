package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

/**
 * Binding for R.layout.no_results_deals_layout. It has three bindable variables: title, body and
 * the visibility of the root view.
 */
public abstract class NoResultsDealsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView noDealsResultParagraph;

  @NonNull
  public final TextView noDealsResultTitle;

  @Bindable
  protected String mBody;

  @Bindable
  protected String mTitle;

  /**
   * The value goes straight to View.setVisibility, so it should be View.VISIBLE, INVISIBLE or
   * GONE. It reads 0 until it is first set.
   */
  @Bindable
  protected int mVisibility;

  /**
   * The view references are final and assigned once. The superclass constructor must run first.
   */
  protected NoResultsDealsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        TextView noDealsResultParagraph, TextView noDealsResultTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDealsResultParagraph = noDealsResultParagraph;
    this.noDealsResultTitle = noDealsResultTitle;
  }

  /**
   * An implementation must store the value in mBody and schedule a rebind, since getBody returns
   * that field.
   */
  public abstract void setBody(@Nullable String body);

  @Nullable
  public String getBody() {
    return mBody;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * This sets a bindable variable. It is separate from the visibility of the binding's own root
   * view, which changes only after the rebind runs.
   */
  public abstract void setVisibility(int visibility);

  public int getVisibility() {
    return mVisibility;
  }

  @NonNull
  public static NoResultsDealsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This inflated view automatically initialized the binding. However, if the root has a parent,
   * then the binding will not be initialized and {@link DataBindingUtil#bind(View)} must be called
   * explicitly.
   * 
   * @deprecated  use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static NoResultsDealsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NoResultsDealsLayoutBinding>inflateInternal(inflater, R.layout.no_results_deals_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NoResultsDealsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This inflated view automatically initialized the binding. However, if the root has a parent,
   * then the binding will not be initialized and {@link DataBindingUtil#bind(View)} must be called
   * explicitly.
   * 
   * @deprecated  use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static NoResultsDealsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and not attached, so the caller must add the root view
    // to a container.
    return ViewDataBinding.<NoResultsDealsLayoutBinding>inflateInternal(inflater, R.layout.no_results_deals_layout, null, false, component);
  }

  /**
   * Expects a view inflated from no_results_deals_layout.
   */
  public static NoResultsDealsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated  use {@link #bind(View)}
   */
  @Deprecated
  public static NoResultsDealsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (NoResultsDealsLayoutBinding)bind(component, view, R.layout.no_results_deals_layout);
  }
}
