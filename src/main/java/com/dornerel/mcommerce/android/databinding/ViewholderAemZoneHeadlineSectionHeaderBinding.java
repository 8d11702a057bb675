/*
 * Declares the headline section header binding: a ConstraintLayout container, a header
 * ComposeView, and three text views for eyebrow, title and subtitle, plus one bindable
 * AEMZoneUiModel. A subclass implements setModel, and getModel returns whatever was last stored.
 * The static inflate and bind methods create or attach an instance for the headline header layout,
 * and the variants without a component use DataBindingUtil's default.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderAemZoneHeadlineSectionHeaderBinding extends ViewDataBinding {

  /**
   * All view fields are final and assigned once in the constructor, from views the subclass has
   * already mapped.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ComposeView headlineSectionHeaderComposeView;

  @NonNull
  public final AppCompatTextView tvEyebrow;

  @NonNull
  public final AppCompatTextView tvHeadlineSubtitle;

  @NonNull
  public final AppCompatTextView tvHeadlineTitle;

  /**
   * Holds the model last given to setModel; it may be null.
   */
  @Bindable
  protected AEMZoneUiModel mModel;

  protected ViewholderAemZoneHeadlineSectionHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, ComposeView headlineSectionHeaderComposeView,
      AppCompatTextView tvEyebrow, AppCompatTextView tvHeadlineSubtitle,
      AppCompatTextView tvHeadlineTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.headlineSectionHeaderComposeView = headlineSectionHeaderComposeView;
    this.tvEyebrow = tvEyebrow;
    this.tvHeadlineSubtitle = tvHeadlineSubtitle;
    this.tvHeadlineTitle = tvHeadlineTitle;
  }

  /**
   * Subclasses store the model and decide how it reaches the views; null is allowed.
   */
  public abstract void setModel(@Nullable AEMZoneUiModel model);

  @Nullable
  public AEMZoneUiModel getModel() {
    return mModel;
  }

  @NonNull
  public static ViewholderAemZoneHeadlineSectionHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the header views are added to root; otherwise root may only supply
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemZoneHeadlineSectionHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding
        .<ViewholderAemZoneHeadlineSectionHeaderBinding>inflateInternal(inflater, R.layout.viewholder_aem_zone_headline_section_header, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderAemZoneHeadlineSectionHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemZoneHeadlineSectionHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the new header comes back detached.
    return ViewDataBinding
        .<ViewholderAemZoneHeadlineSectionHeaderBinding>inflateInternal(inflater, R.layout.viewholder_aem_zone_headline_section_header, null, false, component);
  }

  @NonNull
  public static ViewholderAemZoneHeadlineSectionHeaderBinding bind(@NonNull View view) {
    // Wraps a header view that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemZoneHeadlineSectionHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewholderAemZoneHeadlineSectionHeaderBinding)bind(component, view, R.layout.viewholder_aem_zone_headline_section_header);
  }
}
