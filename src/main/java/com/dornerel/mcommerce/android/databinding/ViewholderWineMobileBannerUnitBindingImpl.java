/*
 * Implements the mobile banner binding. It resolves six view slots and keeps a dirty bit mask for
 * its two variables plus a full refresh. On rebind it copies the zone item's title, body and alt
 * text into the header, sub header and root card description. The click callback is attached to
 * container only on a full refresh, and taps reach _internalCallbackOnClick, which passes the view
 * and the current model to whatever listener is set at that moment. Setters store, mark and
 * request a rebind; executeBindings takes and clears the mask under the instance lock.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class ViewholderWineMobileBannerUnitBindingImpl extends ViewholderWineMobileBannerUnitBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only the image and guideline are listed, at slots 4 and 5. Slots 0 to 3 (card, container,
     * header and sub header) carry binding expressions and are found through their layout tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_aem_card_bg_image, 4);
        sViewsWithIds.put(R.id.guideline, 5);
    }
    /**
     * The single click callback, created once with source id 1 and reused; it calls back into
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback64;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewholderWineMobileBannerUnitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count, indices 0 to 5, matching the highest slot 5 in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewholderWineMobileBannerUnitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root CardView in slot 0 becomes skinnyBanner, container comes from slot 1, and the
        // image view from slot 4.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the binding tags on the four expression views after mapBindings has resolved
        // them.
        this.container.setTag(null);
        this.skinnyBanner.setTag(null);
        this.tvAemCardHeader.setTag(null);
        this.tvAemCardSubHeader.setTag(null);
        setRootTag(root);
        // listeners
        mCallback64 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Ensures the first pass runs every branch, including the one that attaches the click
        // callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns exactly 0x4 (full refresh), replacing the all-ones start value; the
                // model branch still runs because its mask 0x5 contains 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, even the listener bit 0x2 that no branch acts on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 365 and 905 are handled; for any other id nothing changes and false is
        // returned.
        if (365 == variableId) {
            setDataModel((com.gg.uma.common.walledgarden.uimodel.WalledGardenCarouselUiModel) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataModel(@Nullable com.gg.uma.common.walledgarden.uimodel.WalledGardenCarouselUiModel DataModel) {
        // The field is written before marking 0x1, so the scheduled pass reads the new model.
        this.mDataModel = DataModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(365);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        // Bit 0x2 is never tested in executeBindings, so a new listener alters no view and is used
        // from the next tap on.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked block lets a concurrent setter's bit survive for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.common.walledgarden.uimodel.WalledGardenCarouselUiModel dataModel = mDataModel;
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.lang.String ivAemCardBgImageAndroidStringIvAemCardBgImageContentDescription = null;
        com.gg.uma.api.model.aem_parity.ZoneItems dataModelZoneItem = null;
        java.lang.String dataModelZoneItemBannerBody = null;
        java.lang.String dataModelZoneItemBannerTitle = null;

        // Both a null model and a model without a zone item leave all three strings null. For
        // example, setDataModel(null) after the first pass sets 0x1, and 0x1 & 0x5 is non-zero, so
        // null is written to both text views and the description.
        if ((dirtyFlags & 0x5L) != 0) {



                    if (dataModel != null) {
                        // read DataModel.zoneItem
                        dataModelZoneItem = dataModel.getZoneItem();
                    }


                    // All three strings come from the single zone item read above.
                    if (dataModelZoneItem != null) {
                        // read DataModel.zoneItem.bannerBody
                        dataModelZoneItemBannerBody = dataModelZoneItem.getBannerBody();
                        // read DataModel.zoneItem.imageAltText
                        ivAemCardBgImageAndroidStringIvAemCardBgImageContentDescription = dataModelZoneItem.getImageAltText();
                        // read DataModel.zoneItem.bannerTitle
                        dataModelZoneItemBannerTitle = dataModelZoneItem.getBannerTitle();
                    }
        }
        // Full refresh only: 0x1 & 0x4 = 0, so a model change keeps the attached callback.
        if ((dirtyFlags & 0x4L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.container, mCallback64);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            if (getBuildSdkInt() >= 4) {
                // The zone item's alt text becomes the description of the root card, not of the
                // image view.
                this.skinnyBanner.setContentDescription(ivAemCardBgImageAndroidStringIvAemCardBgImageContentDescription);
            }
            // The data binding text adapter skips the write when the new text equals the current
            // one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAemCardHeader, dataModelZoneItemBannerTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAemCardSubHeader, dataModelZoneItemBannerBody);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // dataModel
        com.gg.uma.common.walledgarden.uimodel.WalledGardenCarouselUiModel dataModel = mDataModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;



        // Fields are copied to locals at tap time. sourceId is ignored since only one callback
        // exists. A null listener turns the tap into a no-op, and a null model is forwarded as-is.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onClick(callbackArg_0, dataModel);
        }
    }
    /* flag mapping
        flag 0 (0x1L): dataModel
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
