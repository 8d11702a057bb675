/*
 * Fills the mobile banner's four text views from the model's banner data and forwards clicks on
 * mkpBannerContainer to the OnClick listener together with the current model. setDataModel and
 * setListener set bits in mDirtyFlags and request a rebind. executeBindings takes those bits under
 * the lock, follows dataModel then bannerData with null checks, and sets the texts only when the
 * model bit or the full-rebind bit is set. The click callback is installed on a full rebind, the
 * first of which the constructor starts.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.marketplace.uimodel.MkpMobileBannerUiModel;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

public class ViewholderMkpMobileBannerUnitBindingImpl extends ViewholderMkpMobileBannerUnitBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views without expressions, found by id. Slot 0 is the CardView root and slots 1 to 5 are
        // the container and the four text views, giving nine slots in all.
        sViewsWithIds.put(R.id.mkp_iv_banner_card_bg_image, 6);
        sViewsWithIds.put(R.id.guideline, 7);
        sViewsWithIds.put(R.id.mkp_labels, 8);
    }

    /**
     * 0x1 means a new model, 0x2 a new listener and 0x4 a full rebind.
     */
    private long mDirtyFlags = -1L;
    /**
     * The only click callback, with source id 1, attached to mkpBannerContainer.
     */
    private final View.OnClickListener mCallback141;

    public ViewholderMkpMobileBannerUnitBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }private ViewholderMkpMobileBannerUnitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Guideline) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (androidx.cardview.widget.CardView) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                );
        this.mkpBannerContainer.setTag(null);
        this.mkpBannerSponsoredLabel.setTag(null);
        this.mkpSkinnyBanner.setTag(null);
        this.mkpTvBannerCardHeader.setTag(null);
        this.mkpTvBannerCardSubHeader.setTag(null);
        this.mkpTvBannerCardSubHeader1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback141 = new OnClickListener(this, 1);
        // Sets 0x4 so the first pass installs the click callback and applies the texts, which are
        // null until a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
        // 365 and 905 are the same ids the setters pass to notifyPropertyChanged. Unknown ids
        // return false.
        if (365 == variableId) {
            setDataModel((com.gg.uma.feature.marketplace.uimodel.MkpMobileBannerUiModel) variable);
        }
        else if (905 == variableId) {
            setListener((OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataModel(@Nullable MkpMobileBannerUiModel DataModel) {
        this.mDataModel = DataModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(365);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x2 is tested by neither mask in executeBindings, so no view is rebound. The click
            // handler reads mListener directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags under the lock means a setter that runs mid-pass leaves its bit for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.marketplace.uimodel.MkpMobileBannerUiModel dataModel = mDataModel;
        java.lang.String dataModelBannerDataCtaText = null;
        java.lang.String dataModelBannerDataBannerTitle = null;
        com.gg.uma.feature.marketplace.model.SellerResponseItems dataModelBannerData = null;
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.lang.String dataModelBannerDataDisclaimerText = null;
        java.lang.String dataModelBannerDataBannerBody = null;

        // Either 0x1 or 0x4 triggers the model reads. The container's click callback further down
        // is attached only on 0x4, before the texts are set.
        if ((dirtyFlags & 0x5L) != 0) {



                if (dataModel != null) {
                    // read dataModel.bannerData
                    dataModelBannerData = dataModel.getBannerData();
                }


                // A null model leaves bannerData null, and a null bannerData leaves all four
                // strings null. For example, setDataModel(null) sets 0x1; 0x1 & 0x5 is nonzero, so
                // each setText receives null.
                if (dataModelBannerData != null) {
                    // read dataModel.bannerData.ctaText
                    dataModelBannerDataCtaText = dataModelBannerData.getCtaText();
                    // read dataModel.bannerData.bannerTitle
                    dataModelBannerDataBannerTitle = dataModelBannerData.getBannerTitle();
                    // read dataModel.bannerData.disclaimerText
                    dataModelBannerDataDisclaimerText = dataModelBannerData.getDisclaimerText();
                    // read dataModel.bannerData.bannerBody
                    dataModelBannerDataBannerBody = dataModelBannerData.getBannerBody();
                }
        }
        // batch finished

        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            InstrumentationCallbacks.setOnClickListenerCalled(this.mkpBannerContainer, mCallback141);
        }
        // The title and body fill the header and the first subheader, the disclaimer fills the
        // sponsored label, and the CTA text fills mkpTvBannerCardSubHeader1.
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mkpBannerSponsoredLabel, dataModelBannerDataDisclaimerText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mkpTvBannerCardHeader, dataModelBannerDataBannerTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mkpTvBannerCardSubHeader, dataModelBannerDataBannerBody);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mkpTvBannerCardSubHeader1, dataModelBannerDataCtaText);
        }
    }

    /**
     * sourceId is ignored because mCallback141 is the only callback. The listener receives the
     * clicked view and the model as it is at click time, possibly null; if there is no listener,
     * the click is dropped.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {

                com.gg.uma.feature.marketplace.uimodel.MkpMobileBannerUiModel dataModel = mDataModel;

                com.gg.uma.base.listener.OnClick listener = mListener;
        if (listener != null) {





            listener.onClick(callbackArg_0, dataModel);

        }

    }

}
