/*
 * Declares the binding handle for the regular collection layout: thirteen non-null fields and two
 * bindable variables, dataModel and listener. Five of the fields are nested bindings rather than
 * plain views: four AemCollectionCardLayoutBinding cards and one LabelLayoutLargeBannerBinding
 * label. Through these, the included layouts' own views and variables can be reached. The static
 * inflate and bind overloads all resolve to R.layout.viewholder_aem_zone_regular_collection, and
 * the variables are set through abstract setters whose values the getters read back.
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

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderAemZoneRegularCollectionBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundCardCollection;

  @NonNull
  public final View canvasBackground;

  @NonNull
  public final AppCompatImageView canvasCtaArrow;

  /**
   * Nested binding for an included card layout; all four card fields share this type, so only the
   * field name tells them apart.
   */
  @NonNull
  public final AemCollectionCardLayoutBinding cardFour;

  @NonNull
  public final AemCollectionCardLayoutBinding cardOne;

  @NonNull
  public final AemCollectionCardLayoutBinding cardThree;

  @NonNull
  public final AemCollectionCardLayoutBinding cardTwo;

  @NonNull
  public final ConstraintLayout clCanvasBody;

  @NonNull
  public final AppCompatImageView ivCanvas;

  /**
   * Nested binding for the included large-banner label layout; its views are reached through this
   * object, not through this class.
   */
  @NonNull
  public final LabelLayoutLargeBannerBinding labelLargeBanner;

  @NonNull
  public final ConstraintLayout regularCollectionParent;

  @NonNull
  public final AppCompatTextView txCanvasBody;

  @NonNull
  public final AppCompatTextView txCanvasTitle;

  /**
   * Holds the last model stored for setDataModel; getDataModel returns it unchanged, null
   * included.
   */
  @Bindable
  protected AEMZoneUiModel mDataModel;

  /**
   * Holds the last listener stored for setListener; getListener returns it unchanged, null
   * included.
   */
  @Bindable
  protected OnClick mListener;

  /**
   * Arguments are matched by position, and several pairs share a type: two View, two
   * AppCompatImageView, two ConstraintLayout, two AppCompatTextView and four card bindings. A
   * swapped pair compiles but wires the wrong view, and the cards arrive in the order four, one,
   * three, two.
   */
  protected ViewholderAemZoneRegularCollectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View backgroundCardCollection, View canvasBackground,
      AppCompatImageView canvasCtaArrow, AemCollectionCardLayoutBinding cardFour,
      AemCollectionCardLayoutBinding cardOne, AemCollectionCardLayoutBinding cardThree,
      AemCollectionCardLayoutBinding cardTwo, ConstraintLayout clCanvasBody,
      AppCompatImageView ivCanvas, LabelLayoutLargeBannerBinding labelLargeBanner,
      ConstraintLayout regularCollectionParent, AppCompatTextView txCanvasBody,
      AppCompatTextView txCanvasTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundCardCollection = backgroundCardCollection;
    this.canvasBackground = canvasBackground;
    this.canvasCtaArrow = canvasCtaArrow;
    this.cardFour = cardFour;
    this.cardOne = cardOne;
    this.cardThree = cardThree;
    this.cardTwo = cardTwo;
    this.clCanvasBody = clCanvasBody;
    this.ivCanvas = ivCanvas;
    this.labelLargeBanner = labelLargeBanner;
    this.regularCollectionParent = regularCollectionParent;
    this.txCanvasBody = txCanvasBody;
    this.txCanvasTitle = txCanvasTitle;
  }

  public abstract void setDataModel(@Nullable AEMZoneUiModel dataModel);

  @Nullable
  public AEMZoneUiModel getDataModel() {
    return mDataModel;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  @NonNull
  public static ViewholderAemZoneRegularCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; as with LayoutInflater, attachToRoot false uses
    // root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemZoneRegularCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderAemZoneRegularCollectionBinding>inflateInternal(inflater, R.layout.viewholder_aem_zone_regular_collection, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderAemZoneRegularCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemZoneRegularCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no parent layout parameters.
    return ViewDataBinding.<ViewholderAemZoneRegularCollectionBinding>inflateInternal(inflater, R.layout.viewholder_aem_zone_regular_collection, null, false, component);
  }

  public static ViewholderAemZoneRegularCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderAemZoneRegularCollectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view inflated from this layout, since bind looks up the binding
    // class by the layout id.
    return (ViewholderAemZoneRegularCollectionBinding)bind(component, view, R.layout.viewholder_aem_zone_regular_collection);
  }
}
