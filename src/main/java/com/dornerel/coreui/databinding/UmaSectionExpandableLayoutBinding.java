/*
 * Declares typed fields for the eleven views of an expandable section and static entry points that
 * create or wrap its binding through the data binding library. The fields are final and set once
 * by the protected constructor, which a concrete subclass calls after it has located the views.
 * The layout holds a header group with image, titles and labels, an expandable area with a
 * separator and a RecyclerView, and a progress view. Every inflate and bind overload resolves to
 * R.layout.uma_section_expandable_layout.
 */
package com.dornerel.coreui.databinding;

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

import com.dornerel.coreui.R;
import com.dornerel.coreui.customviews.UMAProgressDialog;

public abstract class UmaSectionExpandableLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView expandableArrow;

  @NonNull
  public final RecyclerView expandableListView;

  @NonNull
  public final ConstraintLayout expandableView;

  @NonNull
  public final AppCompatImageView groupImage;

  @NonNull
  public final AppCompatTextView groupSubtitleTextView;

  @NonNull
  public final AppCompatTextView groupTitleTextView;

  @NonNull
  public final ConstraintLayout groupView;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View headerSeparator;

  @NonNull
  public final AppCompatTextView itemNewLabel;

  @NonNull
  public final UMAProgressDialog progressBar;

  @NonNull
  public final AppCompatTextView userProfileCompletionLabel;

  /**
   * Subclasses must pass the views in this parameter order. Swapping two arguments of the same
   * type would compile but bind the wrong views.
   */
  protected UmaSectionExpandableLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView expandableArrow, RecyclerView expandableListView,
      ConstraintLayout expandableView, AppCompatImageView groupImage,
      AppCompatTextView groupSubtitleTextView, AppCompatTextView groupTitleTextView,
      ConstraintLayout groupView, View headerSeparator, AppCompatTextView itemNewLabel,
      UMAProgressDialog progressBar, AppCompatTextView userProfileCompletionLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandableArrow = expandableArrow;
    this.expandableListView = expandableListView;
    this.expandableView = expandableView;
    this.groupImage = groupImage;
    this.groupSubtitleTextView = groupSubtitleTextView;
    this.groupTitleTextView = groupTitleTextView;
    this.groupView = groupView;
    this.headerSeparator = headerSeparator;
    this.itemNewLabel = itemNewLabel;
    this.progressBar = progressBar;
    this.userProfileCompletionLabel = userProfileCompletionLabel;
  }

  @NonNull
  public static UmaSectionExpandableLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so that callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UmaSectionExpandableLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated views are added to root right away. When it is
    // false, root is only used to size the layout parameters.
    return ViewDataBinding.<UmaSectionExpandableLayoutBinding>inflateInternal(inflater, R.layout.uma_section_expandable_layout, root, attachToRoot, component);
  }

  @NonNull
  public static UmaSectionExpandableLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UmaSectionExpandableLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Produces a parentless tree, which the caller must place into a container.
    return ViewDataBinding.<UmaSectionExpandableLayoutBinding>inflateInternal(inflater, R.layout.uma_section_expandable_layout, null, false, component);
  }

  public static UmaSectionExpandableLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UmaSectionExpandableLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that already exists. The layout id tells the library which binding to build,
    // and the cast narrows the result.
    return (UmaSectionExpandableLayoutBinding)bind(component, view, R.layout.uma_section_expandable_layout);
  }
}
