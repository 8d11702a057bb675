/*
 * Abstract binding for the see_all_card layout. It holds four views and six bindable values:
 * model, showDrawableEnd, listener, isHiddenBorder, title and pos. The getters read the protected
 * fields directly, while the setters are abstract so that the subclass can record dirty bits and
 * schedule a rebind. The static inflate and bind overloads resolve to the see_all_card layout id,
 * and use the default component when none is given.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.deals.uimodel.DealUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class SeeAllCardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemParentLayoutSeeAll;

  @NonNull
  public final AppCompatImageView ivSeeAll;

  @NonNull
  public final CardView seeAllContainerLl;

  @NonNull
  public final AppCompatTextView tvSeeAll;

  /**
   * Read when deciding whether the arrow image shows, and passed to the listener on click.
   */
  @Bindable
  protected DealUiModel mModel;

  /**
   * Boxed, so a null value is possible; the subclass unboxes null as false, which leaves the arrow
   * image empty.
   */
  @Bindable
  protected Boolean mShowDrawableEnd;

  @Bindable
  protected OnClick mListener;

  /**
   * A null or false value lets the subclass apply the card border; only true removes it.
   */
  @Bindable
  protected Boolean mIsHiddenBorder;

  /**
   * When this is null, the subclass shows the default see_all string.
   */
  @Bindable
  protected String mTitle;

  /**
   * Used only when a click happens; a null value reaches the listener as 0.
   */
  @Bindable
  protected Integer mPos;

  protected SeeAllCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemParentLayoutSeeAll, AppCompatImageView ivSeeAll, CardView seeAllContainerLl,
      AppCompatTextView tvSeeAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemParentLayoutSeeAll = itemParentLayoutSeeAll;
    this.ivSeeAll = ivSeeAll;
    this.seeAllContainerLl = seeAllContainerLl;
    this.tvSeeAll = tvSeeAll;
  }

  @NonNull
  public static SeeAllCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeeAllCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SeeAllCardBinding>inflateInternal(inflater, R.layout.see_all_card, root, attachToRoot, component);
  }

  @NonNull
  public static SeeAllCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeeAllCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SeeAllCardBinding>inflateInternal(inflater, R.layout.see_all_card, null, false, component);
  }

  public static SeeAllCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeeAllCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (SeeAllCardBinding)bind(component, view, R.layout.see_all_card);
  }

  /**
   * The implementation stores the value, sets a dirty bit, notifies observers and requests a
   * rebind.
   */
  public abstract void setModel(@Nullable DealUiModel model);

  @Nullable
  public DealUiModel getModel() {
    return mModel;
  }

  public abstract void setShowDrawableEnd(@Nullable Boolean showDrawableEnd);

  @Nullable
  public Boolean getShowDrawableEnd() {
    return mShowDrawableEnd;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setIsHiddenBorder(@Nullable Boolean isHiddenBorder);

  @Nullable
  public Boolean getIsHiddenBorder() {
    return mIsHiddenBorder;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setPos(@Nullable Integer pos);

  @Nullable
  public Integer getPos() {
    return mPos;
  }
}
