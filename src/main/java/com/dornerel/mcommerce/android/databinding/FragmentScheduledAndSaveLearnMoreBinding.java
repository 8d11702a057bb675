/*
 * Declares the typed handle for the schedule-and-save learn-more layout. It holds one final field
 * per view with an id, plus two bindable variables: a MainActivityViewModel and a
 * ScheduleAndSaveLearnMoreFragment that receives clicks. Every static inflate and bind method
 * resolves R.layout.fragment_scheduled_and_save_learn_more through ViewDataBinding and returns the
 * binding instance. The abstract setters are implemented in the subclass, where storing a variable
 * schedules a rebind. Callers inflate or bind first and then set the variables; the getters only
 * return what was last set.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.saveandschedule.ui.ScheduleAndSaveLearnMoreFragment;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public abstract class FragmentScheduledAndSaveLearnMoreBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnClose1;

  @NonNull
  public final AppCompatButton btnGotIt;

  @NonNull
  public final ConstraintLayout btnGotItConstraintLayout;

  /**
   * Several views come in pairs, such as ivPicture and ivPicturePds. The subclass shows one view
   * of each pair and hides the other, according to the view model's isSnsPDSIntegrationEnabled
   * flag.
   */
  @NonNull
  public final ComposeView btnGotItPds;

  @NonNull
  public final AppCompatImageView ivPicture;

  @NonNull
  public final ComposeView ivPicturePds;

  @NonNull
  public final ConstraintLayout newSns;

  @NonNull
  public final RelativeLayout relIvPicture;

  @NonNull
  public final RecyclerView snsLearnMoreDetails;

  @NonNull
  public final AppCompatTextView textFaqLink;

  @NonNull
  public final ConstraintLayout textFaqTerms;

  @NonNull
  public final ComposeView textFaqTermsCompose;

  @NonNull
  public final AppCompatTextView tvSandsDetailDescription;

  @NonNull
  public final ComposeView tvSandsDetailDescriptionPds;

  @NonNull
  public final RelativeLayout tvSandsDetailDescriptionRelLayout;

  @NonNull
  public final AppCompatTextView tvSandsHeader;

  @NonNull
  public final RelativeLayout tvSandsHeaderLayout;

  @NonNull
  public final ComposeView tvSandsHeaderPds;

  @NonNull
  public final View viewBottomSheetHeadline;

  /**
   * Read during each binding pass to fill text, images, visibility and the details list. When it
   * is null, the flag reads as false, so the classic views show and their text is set to null.
   */
  @Bindable
  protected MainActivityViewModel mMainActivityViewModel;

  /**
   * Receives every click from the close button, the got-it button and the FAQ terms layout. It is
   * read at click time rather than bound to a view, so changing it needs no view update.
   */
  @Bindable
  protected ScheduleAndSaveLearnMoreFragment mOnClickListener;

  /**
   * Only stores views that the subclass has already located. _localFieldCount tells the base class
   * how many observable variables it may register for change tracking.
   */
  protected FragmentScheduledAndSaveLearnMoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView btnClose1, AppCompatButton btnGotIt,
      ConstraintLayout btnGotItConstraintLayout, ComposeView btnGotItPds,
      AppCompatImageView ivPicture, ComposeView ivPicturePds, ConstraintLayout newSns,
      RelativeLayout relIvPicture, RecyclerView snsLearnMoreDetails, AppCompatTextView textFaqLink,
      ConstraintLayout textFaqTerms, ComposeView textFaqTermsCompose,
      AppCompatTextView tvSandsDetailDescription, ComposeView tvSandsDetailDescriptionPds,
      RelativeLayout tvSandsDetailDescriptionRelLayout, AppCompatTextView tvSandsHeader,
      RelativeLayout tvSandsHeaderLayout, ComposeView tvSandsHeaderPds,
      View viewBottomSheetHeadline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose1 = btnClose1;
    this.btnGotIt = btnGotIt;
    this.btnGotItConstraintLayout = btnGotItConstraintLayout;
    this.btnGotItPds = btnGotItPds;
    this.ivPicture = ivPicture;
    this.ivPicturePds = ivPicturePds;
    this.newSns = newSns;
    this.relIvPicture = relIvPicture;
    this.snsLearnMoreDetails = snsLearnMoreDetails;
    this.textFaqLink = textFaqLink;
    this.textFaqTerms = textFaqTerms;
    this.textFaqTermsCompose = textFaqTermsCompose;
    this.tvSandsDetailDescription = tvSandsDetailDescription;
    this.tvSandsDetailDescriptionPds = tvSandsDetailDescriptionPds;
    this.tvSandsDetailDescriptionRelLayout = tvSandsDetailDescriptionRelLayout;
    this.tvSandsHeader = tvSandsHeader;
    this.tvSandsHeaderLayout = tvSandsHeaderLayout;
    this.tvSandsHeaderPds = tvSandsHeaderPds;
    this.viewBottomSheetHeadline = viewBottomSheetHeadline;
  }

  /**
   * The implementation also registers the model for change notifications before storing it and
   * scheduling a rebind.
   */
  public abstract void setMainActivityViewModel(@Nullable MainActivityViewModel mainActivityViewModel);

  @Nullable
  public MainActivityViewModel getMainActivityViewModel() {
    return mMainActivityViewModel;
  }

  public abstract void setOnClickListener(@Nullable ScheduleAndSaveLearnMoreFragment onClickListener);

  @Nullable
  public ScheduleAndSaveLearnMoreFragment getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Uses the default binding component. root supplies layout params even when attachToRoot is
   * false, following the usual LayoutInflater rule.
   */
  @NonNull
  public static FragmentScheduledAndSaveLearnMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form but with an explicit component object.
   */
  @NonNull
  @Deprecated
  public static FragmentScheduledAndSaveLearnMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentScheduledAndSaveLearnMoreBinding>inflateInternal(inflater, R.layout.fragment_scheduled_and_save_learn_more, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is not attached and gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentScheduledAndSaveLearnMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScheduledAndSaveLearnMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentScheduledAndSaveLearnMoreBinding>inflateInternal(inflater, R.layout.fragment_scheduled_and_save_learn_more, null, false, component);
  }

  /**
   * Wraps a view that was inflated from this same layout, using the default component.
   */
  public static FragmentScheduledAndSaveLearnMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScheduledAndSaveLearnMoreBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentScheduledAndSaveLearnMoreBinding)bind(component, view, R.layout.fragment_scheduled_and_save_learn_more);
  }
}
