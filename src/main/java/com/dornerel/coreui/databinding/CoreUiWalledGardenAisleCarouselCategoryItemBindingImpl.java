/*
 * Implements the aisle carousel item by recording changed inputs as bits in mDirtyFlags and
 * applying only the affected updates in executeBindings, while clicks go through one callback
 * object that reads the current inputs at click time. Bit 0x1 marks the listener, 0x2 the aisle
 * data and 0x4 a full refresh. The data drives the title text and the container's content
 * description; the container is handed mCallback1 once per full refresh, and
 * _internalCallbackOnClick forwards a click with the link, the link type and the title. Setters
 * and executeBindings share the instance lock for the flags.
 */
package com.dornerel.coreui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.coreui.BR;
import com.dornerel.coreui.R;

public class CoreUiWalledGardenAisleCarouselCategoryItemBindingImpl extends CoreUiWalledGardenAisleCarouselCategoryItemBinding implements com.dornerel.coreui.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the browse icon is found by id, in slot 2; the container in slot 0 and the title in
        // slot 1 are found through their view tags.
        sViewsWithIds.put(R.id.iv_browse_aisle, 2);
    }
    // click listener for the container
    private final View.OnClickListener mCallback1;

    public CoreUiWalledGardenAisleCarouselCategoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CoreUiWalledGardenAisleCarouselCategoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.aisleCarouselContainer.setTag(null);
        this.textAisleName.setTag(null);
        setRootTag(root);
        // The callback carries id 1 and points back to this binding; it is created before
        // invalidateAll so it exists when the first rebind hands it to the container.
        mCallback1 = new com.dornerel.coreui.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone stands for every update and replaces the all-ones starting value.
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

    /**
     * Unknown ids return false; a value of the wrong type for the matched id fails the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((com.dornerel.coreui.customviews.walledgarden.ui.WalledGardenAisleCarouselView.WalledGardenAisleClickListener) variable);
        }
        else if (BR.aisleData == variableId) {
            setAisleData((com.dornerel.coreui.customviews.walledgarden.model.WalledGardenAisleUiData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.dornerel.coreui.customviews.walledgarden.ui.WalledGardenAisleCarouselView.WalledGardenAisleClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // A listener change sets 0x1, which no branch of executeBindings tests, because the
            // click callback reads mListener when the click happens and no view needs updating.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setAisleData(@Nullable com.dornerel.coreui.customviews.walledgarden.model.WalledGardenAisleUiData AisleData) {
        this.mAisleData = AisleData;
        synchronized(this) {
            // 0x2 falls inside the 0x6 mask, so the next pass refreshes the title and the content
            // description.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.aisleData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so a concurrent setter's bit survives for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.coreui.customviews.walledgarden.ui.WalledGardenAisleCarouselView.WalledGardenAisleClickListener listener = mListener;
        com.dornerel.coreui.customviews.walledgarden.model.WalledGardenAisleUiData aisleData = mAisleData;
        java.lang.String aisleDataTitleName = null;
        java.lang.String aisleDataAnnounceTitleAsButton = null;

        // 0x6 means the data changed or a full refresh is pending; with null data both strings
        // stay null and the label and description are cleared.
        if ((dirtyFlags & 0x6L) != 0) {



                if (aisleData != null) {
                    // read aisleData.announceTitleAsButton()
                    aisleDataAnnounceTitleAsButton = aisleData.announceTitleAsButton();
                    // read aisleData.titleName
                    aisleDataTitleName = aisleData.getTitleName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Only the content description is behind the build SDK check; setText below runs
            // regardless.
            if (getBuildSdkInt() >= 4) {
                this.aisleCarouselContainer.setContentDescription(aisleDataAnnounceTitleAsButton);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textAisleName, aisleDataTitleName);
        }
        // Example: after construction flags are 0x4, and a setAisleData makes them 0x6, so this
        // pass sets text, description and click handler; a later setAisleData alone gives 0x2 and
        // leaves the click handler as it is.
        if ((dirtyFlags & 0x4L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.aisleCarouselContainer, mCallback1);
        }
    }
    /**
     * Reached through mCallback1; sourceId is not checked because callback 1 is the only one. The
     * fields are copied to locals first, so a setter running meanwhile cannot change them between
     * the null checks and the call.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.dornerel.coreui.customviews.walledgarden.ui.WalledGardenAisleCarouselView.WalledGardenAisleClickListener listener = mListener;
        // aisleData
        com.dornerel.coreui.customviews.walledgarden.model.WalledGardenAisleUiData aisleData = mAisleData;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // aisleData.getCtaLinkType()
        java.lang.String aisleDataGetCtaLinkType = null;
        // aisleData != null
        boolean aisleDataJavaLangObjectNull = false;
        // aisleData.getCtaLink()
        java.lang.Object aisleDataGetCtaLink = null;
        // aisleData.getTitleName()
        java.lang.String aisleDataGetTitleName = null;



        aisleDataJavaLangObjectNull = (aisleData) != (null);
        listenerJavaLangObjectNull = (listener) != (null);
        // The click is dropped unless both the listener and the data are set, and the data getters
        // are read only in that case.
        if (listenerJavaLangObjectNull) {




            if (aisleDataJavaLangObjectNull) {


                aisleDataGetCtaLink = aisleData.getCtaLink();
                aisleDataGetCtaLinkType = aisleData.getCtaLinkType();
                aisleDataGetTitleName = aisleData.getTitleName();

                listener.onClick(aisleDataGetCtaLink, aisleDataGetCtaLinkType, aisleDataGetTitleName);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): aisleData
        flag 2 (0x4L): null
        flag mapping end*/
}
