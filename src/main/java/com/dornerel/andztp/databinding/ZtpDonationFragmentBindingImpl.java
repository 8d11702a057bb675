/*
 * Keeps the donation screen's views in step with a DonationViewModel. A long of dirty bits records
 * what changed, and executeBindings later pushes only the affected values into the views. Setting
 * a model registers it as local field 0, so its property change events arrive in onFieldChange,
 * which maps each tracked property id to one bit. The constructor calls invalidateAll, so the
 * first pass sets every value and attaches both click listeners. Clicks on the back and next
 * buttons return through _internalCallbackOnClick with source ids 1 and 2.
 */
package com.dornerel.andztp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.andztp.BR;
import com.dornerel.andztp.R;

public class ZtpDonationFragmentBindingImpl extends ZtpDonationFragmentBinding implements com.dornerel.andztp.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the ids of views that are only looked up by id to slots 6 to 11 of the bindings array.
   * Slots 0 to 5 hold the root and the views whose tags the constructor clears.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  @Nullable
  private final android.view.View.OnClickListener mCallback2;

  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

  @NonNull
  private final TextView mboundView3;

  /**
   * Bit meanings: 0x1 means the model was replaced or all of its properties changed, 0x2
   * donationCode, 0x4 donationBarCodeData, 0x8 donationText, and 0x10 a full invalidate. The -1
   * start value keeps hasPendingBindings true until the constructor's invalidateAll replaces it.
   */
  private long mDirtyFlags = -1L;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.cl_checkout_qr_code_flow, 6);
    sViewsWithIds.put(R.id.rl_qr_code_header_redeem, 7);
    sViewsWithIds.put(R.id.iv_close_discount_code, 8);
    sViewsWithIds.put(R.id.cl_discount_code_qr_code, 9);
    sViewsWithIds.put(R.id.imgDonationSubHeader, 10);
    sViewsWithIds.put(R.id.iv_line, 11);
  }

  public ZtpDonationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is the size of the bindings array: one slot for each view index used below, 0 through 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ZtpDonationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of observed objects; the only one is the view model at local field 0.
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[4]
        , (android.widget.Button) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[11]
        , (android.widget.RelativeLayout) bindings[7]
        , (android.widget.TextView) bindings[2]
        );
    // Views taken from tagged slots have their tags cleared before setRootTag marks the root as
    // belonging to this binding.
    this.btnBack.setTag(null);
    this.btnNext.setTag(null);
    this.imgDonationCode.setTag(null);
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.txtBarcode.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new com.dornerel.andztp.generated.callback.OnClickListener(this, 1);
    mCallback2 = new com.dornerel.andztp.generated.callback.OnClickListener(this, 2);
    // Sets the invalidate bit so the first executeBindings fills every view and attaches both
    // listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs because 0x10 is part of every mask executeBindings tests
        // (0x13, 0x15, 0x19 and 0x1f).
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.dornerel.andztp.viewmodel.DonationViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * The observed object at local field 0 is swapped before the model is stored, so events from a
   * previous model no longer reach onFieldChange. Bit 0x1 then refreshes all three view values on
   * the next pass.
   */
  public void setViewModel(@Nullable com.dornerel.andztp.viewmodel.DonationViewModel ViewModel) {
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.dornerel.andztp.viewmodel.DonationViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Returns true only for the property ids it tracks, which tells the base class that a rebind is
   * needed. For example, a donationText change sets only 0x8, and any other id returns false.
   */
  private boolean onChangeViewModel(com.dornerel.andztp.viewmodel.DonationViewModel ViewModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.donationCode) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == BR.donationBarCodeData) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == BR.donationText) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared under the lock, so a change made while the views are
    // updating sets fresh bits and schedules another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        java.lang.String viewModelDonationBarCodeData = null;
        java.lang.String viewModelDonationText = null;
        android.graphics.Bitmap viewModelDonationCode = null;
        android.text.Spanned donationTextViewModelAndroidTextHtmlFromDonationText = null;
        com.dornerel.andztp.viewmodel.DonationViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {

                // 0x15 combines the invalidate, model and barcode bits. A change to donationText
                // alone (0x8) gives 0x8 & 0x15 = 0, so this read is skipped.
                if ((dirtyFlags & 0x15L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.donationBarCodeData
                            viewModelDonationBarCodeData = viewModel.getDonationBarCodeData();
                        }
                }

                // 0x19 combines the invalidate, model and donationText bits. The text is parsed as
                // HTML here, so the TextView receives a Spanned value rather than a raw string.
                if ((dirtyFlags & 0x19L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.donationText
                            viewModelDonationText = viewModel.getDonationText();
                        }
                        // read android.text.Html.fromHtml(viewModel.donationText)
                        donationTextViewModelAndroidTextHtmlFromDonationText = android.text.Html.fromHtml(viewModelDonationText);
                }

                if ((dirtyFlags & 0x13L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.donationCode
                            viewModelDonationCode = viewModel.getDonationCode();
                        }
                }
      }
    // Listeners are attached only on a full invalidate. The callbacks read mViewModel at click
    // time, so a new model needs no re-wiring.
    if ((dirtyFlags & 0x10L) != 0) {
      InstrumentationCallbacks.setOnClickListenerCalled(this.btnBack, mCallback1);
      InstrumentationCallbacks.setOnClickListenerCalled(this.btnNext, mCallback2);
    }
    if ((dirtyFlags & 0x13L) != 0) {
      // The bitmap is handed, together with imgDonationCode, to QRCodePayViewModel.loadImage; the
      // bitmap is null when no model is set.
      com.dornerel.andztp.viewmodel.QRCodePayViewModel.loadImage(this.imgDonationCode, viewModelDonationCode);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, donationTextViewModelAndroidTextHtmlFromDonationText);
    }
    if ((dirtyFlags & 0x15L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtBarcode, viewModelDonationBarCodeData);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Source id 1 is mCallback1 on btnBack and 2 is mCallback2 on btnNext. If no model is set, a
    // click does nothing.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        com.dornerel.andztp.viewmodel.DonationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.backClicked();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        com.dornerel.andztp.viewmodel.DonationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.nextClicked();
        }
        break;
      }
    }
  }

}
