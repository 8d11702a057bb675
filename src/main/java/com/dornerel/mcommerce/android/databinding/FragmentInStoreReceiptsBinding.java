/*
 * Holds a typed handle for the in-store receipts layout: one final reference per view the layout
 * exposes, plus a bindable view model field. The static inflate and bind methods all pass the
 * layout resource to the ViewDataBinding machinery, which builds the concrete binding and its view
 * array. The constructor only copies those views into the fields. Callers get an instance through
 * these factories and then call setViewModel, whose body lives in the subclass, to drive the bound
 * views.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.instorereceipts.viewmodel.InStoreReceiptsViewModel;
import com.dornerel.mcommerce.android.R;

/**
 * The class is abstract so that the subclass supplies setViewModel and all rebinding logic. Every
 * view field is final and marked non-null, so the layout has to contain each of these views.
 */
public abstract class FragmentInStoreReceiptsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backArrowInStoreReceipts;

  @NonNull
  public final View lineStoreReceipts;

  @NonNull
  public final RecyclerView rvNotificationStoreReceipts;

  @NonNull
  public final View sepLine1LineStoreReceipts;

  @NonNull
  public final View sepLine2StoreReceipts;

  @NonNull
  public final View sepLine3StoreReceipts;

  @NonNull
  public final View sepLine4StoreReceipts;

  @NonNull
  public final Space space;

  @NonNull
  public final SwitchCompat switchPaperlessStoreReceipts;

  @NonNull
  public final AppCompatTextView titleStoreReceipts;

  @NonNull
  public final AppCompatTextView tvGoPaperless;

  @NonNull
  public final AppCompatTextView tvGoPaperlessSubtext;

  @NonNull
  public final AppCompatTextView tvLegalTextStoreReceipts;

  @NonNull
  public final AppCompatTextView tvPaperlessInStoreSubtext;

  @NonNull
  public final AppCompatTextView tvPaperlessStoreReceipts;

  @NonNull
  public final AppCompatTextView tvReceiptNotification;

  @NonNull
  public final AppCompatTextView tvSmsDescStoreReceipts;

  @NonNull
  public final AppCompatTextView tvSmsDiscDescStoreReceipts;

  @NonNull
  public final AppCompatTextView tvSmsDiscTitleStoreReceipts;

  @Bindable
  protected InStoreReceiptsViewModel mViewModel;

  /**
   * Receives views that the subclass has already resolved from the layout's view array, in exactly
   * this parameter order. _localFieldCount tells the base class how many observable objects the
   * binding may register, and the subclass passes 1.
   */
  protected FragmentInStoreReceiptsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backArrowInStoreReceipts, View lineStoreReceipts,
      RecyclerView rvNotificationStoreReceipts, View sepLine1LineStoreReceipts,
      View sepLine2StoreReceipts, View sepLine3StoreReceipts, View sepLine4StoreReceipts,
      Space space, SwitchCompat switchPaperlessStoreReceipts, AppCompatTextView titleStoreReceipts,
      AppCompatTextView tvGoPaperless, AppCompatTextView tvGoPaperlessSubtext,
      AppCompatTextView tvLegalTextStoreReceipts, AppCompatTextView tvPaperlessInStoreSubtext,
      AppCompatTextView tvPaperlessStoreReceipts, AppCompatTextView tvReceiptNotification,
      AppCompatTextView tvSmsDescStoreReceipts, AppCompatTextView tvSmsDiscDescStoreReceipts,
      AppCompatTextView tvSmsDiscTitleStoreReceipts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrowInStoreReceipts = backArrowInStoreReceipts;
    this.lineStoreReceipts = lineStoreReceipts;
    this.rvNotificationStoreReceipts = rvNotificationStoreReceipts;
    this.sepLine1LineStoreReceipts = sepLine1LineStoreReceipts;
    this.sepLine2StoreReceipts = sepLine2StoreReceipts;
    this.sepLine3StoreReceipts = sepLine3StoreReceipts;
    this.sepLine4StoreReceipts = sepLine4StoreReceipts;
    this.space = space;
    this.switchPaperlessStoreReceipts = switchPaperlessStoreReceipts;
    this.titleStoreReceipts = titleStoreReceipts;
    this.tvGoPaperless = tvGoPaperless;
    this.tvGoPaperlessSubtext = tvGoPaperlessSubtext;
    this.tvLegalTextStoreReceipts = tvLegalTextStoreReceipts;
    this.tvPaperlessInStoreSubtext = tvPaperlessInStoreSubtext;
    this.tvPaperlessStoreReceipts = tvPaperlessStoreReceipts;
    this.tvReceiptNotification = tvReceiptNotification;
    this.tvSmsDescStoreReceipts = tvSmsDescStoreReceipts;
    this.tvSmsDiscDescStoreReceipts = tvSmsDiscDescStoreReceipts;
    this.tvSmsDiscTitleStoreReceipts = tvSmsDiscTitleStoreReceipts;
  }

  /**
   * Uses DataBindingUtil's default component. As with LayoutInflater, root supplies layout
   * parameters, and when attachToRoot is true the inflated view is added to it.
   */
  @NonNull
  public static FragmentInStoreReceiptsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates fragment_in_store_receipts directly through inflateInternal, passing the given
   * component, parent and attach flag through unchanged.
   */
  @Deprecated
  @NonNull
  public static FragmentInStoreReceiptsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInStoreReceiptsBinding>inflateInternal(inflater, R.layout.fragment_in_store_receipts, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container and is
   * not attached anywhere.
   */
  @NonNull
  public static FragmentInStoreReceiptsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInStoreReceiptsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the caller must add the returned binding's root
    // view to a hierarchy itself.
    return ViewDataBinding.<FragmentInStoreReceiptsBinding>inflateInternal(inflater, R.layout.fragment_in_store_receipts, null, false, component);
  }

  public static FragmentInStoreReceiptsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from fragment_in_store_receipts; binding a view from
   * another layout does not yield this type.
   */
  @Deprecated
  public static FragmentInStoreReceiptsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentInStoreReceiptsBinding)bind(component, view, R.layout.fragment_in_store_receipts);
  }

  /**
   * Returns whatever was last passed to setViewModel, or null if nothing has been set.
   */
  @Nullable
  public InStoreReceiptsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations store the model, observe it and schedule a rebind of the views that depend on
   * it.
   */
  public abstract void setViewModel(@Nullable InStoreReceiptsViewModel viewModel);
}
