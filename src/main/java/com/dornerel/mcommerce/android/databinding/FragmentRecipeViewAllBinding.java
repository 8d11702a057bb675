/*
 * Defines the binding type for the recipe view-all screen, holding final references to its header,
 * back button, title and recipe list, plus a bindable title whose setter subclasses implement.
 * Each static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with the
 * fragment_recipe_view_all layout. The overloads without a component pass DataBindingUtil's
 * default component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.mcommerce.android.R;

public abstract class FragmentRecipeViewAllBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final AppCompatImageView viewAllBack;

  @NonNull
  public final AppCompatTextView viewAllRecipeTitle;

  @NonNull
  public final RecyclerView viewAllRecipesSearchList;

  @Bindable
  protected String mTitle;

  /**
   * The views come in already located; _localFieldCount is the number of observable fields the
   * subclass registers.
   */
  protected FragmentRecipeViewAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout header, AppCompatImageView viewAllBack, AppCompatTextView viewAllRecipeTitle,
      RecyclerView viewAllRecipesSearchList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.viewAllBack = viewAllBack;
    this.viewAllRecipeTitle = viewAllRecipeTitle;
    this.viewAllRecipesSearchList = viewAllRecipesSearchList;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    // Returns whatever was last stored in mTitle, or null until a title is set.
    return mTitle;
  }

  @NonNull
  public static FragmentRecipeViewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecipeViewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<FragmentRecipeViewAllBinding>inflateInternal(inflater, R.layout.fragment_recipe_view_all, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecipeViewAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecipeViewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout parameters from a container are not applied.
    return ViewDataBinding.<FragmentRecipeViewAllBinding>inflateInternal(inflater, R.layout.fragment_recipe_view_all, null, false, component);
  }

  @NonNull
  public static FragmentRecipeViewAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecipeViewAllBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, or the cast fails.
    return (FragmentRecipeViewAllBinding)bind(component, view, R.layout.fragment_recipe_view_all);
  }
}
