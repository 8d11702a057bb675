/*
 * Applies a MemberScanQrCodeUiModel to the QR-code bottom sheet: title text, QR image data, close
 * button description, text size, top margins and the visibility of the handle and bottom line. The
 * setter and the full invalidate each set one bit (0x1 and 0x2). If either is set, executeBindings
 * reads the model once and picks every dimension from qrCodeFromDeals, and the bottom line margin
 * from that flag combined with storePhoneNumber. A null model reads as qrCodeFromDeals false with
 * null strings.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class BottomSheetMemberCardIsmBindingImpl extends BottomSheetMemberCardIsmBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the subtitle has no binding expression, so it alone is found by id, in slot 7;
        // slots 0 to 6 are the bound views.
        sViewsWithIds.put(R.id.tv_member_qr_code_subtitle, 7);
    }

    public BottomSheetMemberCardIsmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BottomSheetMemberCardIsmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[6]
            );
        // The subtitle in slot 7 is left out because it was found by id rather than by tag.
        this.ivClose.setTag(null);
        this.ivMemberQrCode.setTag(null);
        this.lytRoot.setTag(null);
        this.tvMemberQrCodeHeader.setTag(null);
        this.tvPhoneNumber.setTag(null);
        this.viewBsHandle.setTag(null);
        this.viewHorizontalLineBottom.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone satisfies the 0x3 test in executeBindings, so a full invalidate
                // recomputes everything and also runs the header announce.
                mDirtyFlags = 0x2L;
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
        // 1374 is the id the setter reports to notifyPropertyChanged; a value of another type
        // under this id fails the cast.
        if (1374 == variableId) {
            setScanQrCodeUiModel((com.gg.uma.feature.loyaltyhub.deals.model.MemberScanQrCodeUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setScanQrCodeUiModel(@Nullable com.gg.uma.feature.loyaltyhub.deals.model.MemberScanQrCodeUiModel ScanQrCodeUiModel) {
        // Stored before the bit is set, so the next executeBindings reads the new model.
        this.mScanQrCodeUiModel = ScanQrCodeUiModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1374);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing together under the lock keeps a setter call made during this
            // pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.loyaltyhub.deals.model.MemberScanQrCodeUiModel scanQrCodeUiModel = mScanQrCodeUiModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxScanQrCodeUiModelQrCodeFromDeals = false;
        java.lang.String scanQrCodeUiModelQrCodeCloseBtnDescription = null;
        java.lang.String scanQrCodeUiModelQrCodeBitMapData = null;
        java.lang.String scanQrCodeUiModelQrCodeTitle = null;
        float phoneNumberValue = 0;
        boolean viewBsHandleVisibilityValue = false;
        float closeBtnValue = 0;
        float qrHeaderMarginTop = 0;
        float HorizontalLineMarginTop = 0;
        boolean phoneNumberVisibility = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model these locals keep false and null, so the not-from-deals sizes
                // apply and null text and image data go to the adapters.
                if (scanQrCodeUiModel != null) {
                    // read scanQrCodeUiModel.qrCodeFromDeals
                    androidxDatabindingViewDataBindingSafeUnboxScanQrCodeUiModelQrCodeFromDeals = scanQrCodeUiModel.isQrCodeFromDeals();
                    // read scanQrCodeUiModel.qrCodeCloseBtnDescription
                    scanQrCodeUiModelQrCodeCloseBtnDescription = scanQrCodeUiModel.getQrCodeCloseBtnDescription();
                    // read scanQrCodeUiModel.qrCodeBitMapData
                    scanQrCodeUiModelQrCodeBitMapData = scanQrCodeUiModel.getQrCodeBitMapData();
                    // read scanQrCodeUiModel.qrCodeTitle
                    scanQrCodeUiModelQrCodeTitle = scanQrCodeUiModel.getQrCodeTitle();
                }
            // These bits live only in the local copy and record the branch taken; 0x800 is tested
            // below, so storePhoneNumber is read only when qrCodeFromDeals is true.
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxScanQrCodeUiModelQrCodeFromDeals) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }


                // read tvPhoneNumber.getResources().getDimension(androidxDatabindingViewDataBindingSafeUnboxScanQrCodeUiModelQrCodeFromDeals ? R.dimen.text_size_16:R.dimen.text_size_24)
                phoneNumberValue = tvPhoneNumber.getResources().getDimension(androidxDatabindingViewDataBindingSafeUnboxScanQrCodeUiModelQrCodeFromDeals ? R.dimen.text_size_16 : R.dimen.text_size_24);
                // read !androidxDatabindingViewDataBindingSafeUnboxScanQrCodeUiModelQrCodeFromDeals
                viewBsHandleVisibilityValue = !androidxDatabindingViewDataBindingSafeUnboxScanQrCodeUiModelQrCodeFromDeals;
                // read ivClose.getResources().getDimension(androidxDatabindingViewDataBindingSafeUnboxScanQrCodeUiModelQrCodeFromDeals ? R.dimen.height_20: R.dimen.height_40)
                closeBtnValue = ivClose.getResources().getDimension(androidxDatabindingViewDataBindingSafeUnboxScanQrCodeUiModelQrCodeFromDeals ? R.dimen.height_20 : R.dimen.height_40);
                // read androidxDatabindingViewDataBindingSafeUnboxScanQrCodeUiModelQrCodeFromDeals ? tvMemberQrCodeHeader.getResources().getDimension(R.dimen.height_48): tvMemberQrCodeHeader.getResources().getDimension(R.dimen.height_35)
                qrHeaderMarginTop = androidxDatabindingViewDataBindingSafeUnboxScanQrCodeUiModelQrCodeFromDeals ? tvMemberQrCodeHeader.getResources().getDimension(R.dimen.height_48) : tvMemberQrCodeHeader.getResources().getDimension(R.dimen.height_35);
        }
        // read scanQrCodeUiModel.storePhoneNumber
        boolean scanQrCodeUiModelStorePhoneNumber = false;
        // Only the qrCodeFromDeals branch sets 0x800, so when the flag is false storePhoneNumber
        // is never read and stays false.
        if ((dirtyFlags & 0x800L) != 0) {

            if (scanQrCodeUiModel != null) {
                // read scanQrCodeUiModel.storePhoneNumber
                scanQrCodeUiModelStorePhoneNumber = scanQrCodeUiModel.getStorePhoneNumber();
            }
        }


        // phoneNumberVisibility is true only when qrCodeFromDeals and storePhoneNumber are both
        // true, and it selects margin_20 over margin_5 for the bottom line's top margin.
        if ((dirtyFlags & 0x3L) != 0) {
                // read androidxDatabindingViewDataBindingSafeUnboxScanQrCodeUiModelQrCodeFromDeals ? scanQrCodeUiModelStorePhoneNumber : false
                phoneNumberVisibility = androidxDatabindingViewDataBindingSafeUnboxScanQrCodeUiModelQrCodeFromDeals ? scanQrCodeUiModelStorePhoneNumber : false;
            if((dirtyFlags & 0x3L) != 0) {
                if(phoneNumberVisibility) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewHorizontalLineBottom.getResources().getDimension(phoneNumberVisibility ? R.dimen.margin_20: R.dimen.margin_5)
                HorizontalLineMarginTop = viewHorizontalLineBottom.getResources().getDimension(phoneNumberVisibility ? R.dimen.margin_20 : R.dimen.margin_5);
        }
        // Example: qrCodeFromDeals true gives text_size_16, a hidden handle, a visible bottom
        // line, and close and header margins from height_20 and height_48; false gives
        // text_size_24, a visible handle, a hidden line, height_40 and height_35, all as pixel
        // floats from getDimension.
        if ((dirtyFlags & 0x3L) != 0) {

            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setTopMargin(this.ivClose, closeBtnValue);
            com.gg.uma.feature.wallet.viewholder.WalletCardsViewHolderKt.setImageBitmap(this.ivMemberQrCode, scanQrCodeUiModelQrCodeBitMapData);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setTopMargin(this.tvMemberQrCodeHeader, qrHeaderMarginTop);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMemberQrCodeHeader, scanQrCodeUiModelQrCodeTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.tvPhoneNumber, phoneNumberValue);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.viewBsHandle, viewBsHandleVisibilityValue);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setTopMargin(this.viewHorizontalLineBottom, HorizontalLineMarginTop);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.viewHorizontalLineBottom, androidxDatabindingViewDataBindingSafeUnboxScanQrCodeUiModelQrCodeFromDeals);
            // setContentDescription exists from API level 4, so older platforms skip it.
            if (getBuildSdkInt() >= 4) {
                this.ivClose.setContentDescription(scanQrCodeUiModelQrCodeCloseBtnDescription);
            }
        }
        // Runs only on a full invalidate, since the setter sets 0x1 and never 0x2.
        if ((dirtyFlags & 0x2L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvMemberQrCodeHeader, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
