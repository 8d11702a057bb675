/*
 * Fills the dashboard help big card from a help service entry and forwards taps on its navigation
 * row to an item click listener. Setting position, data or the listener stores the value, marks a
 * dirty bit and requests a rebind, while helpUidata and tag are only stored. executeBindings reads
 * the card's images, header, sub header and navigation text from the data and builds accessibility
 * descriptions. It attaches the click listener only on a full refresh. A tap calls back into
 * _internalCallbackOnClick, which reads the current listener, data and position at that moment.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class LayoutDashboardHelpBigCardBindingImpl extends LayoutDashboardHelpBigCardBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the arrow is found by id, in slot 8. The other bound views fill slots 0 to 7 by
        // tag.
        sViewsWithIds.put(R.id.iv_dashboard_help_img_card_right_arrow, 8);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Built once in the constructor with source id 1 and reused by every bind pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback291;

    public LayoutDashboardHelpBigCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutDashboardHelpBigCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so updates arrive only through the
        // setters.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.ivDashboardHelpImgCardBgImage.setTag(null);
        this.ivDashboardHelpImgCardBlurImage.setTag(null);
        this.llDashboardHelpImgCardNavigation.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvDashboardHelpImgCardHeader.setTag(null);
        this.tvDashboardHelpImgCardOpenApp.setTag(null);
        this.tvDashboardHelpImgCardSubHeader.setTag(null);
        setRootTag(root);
        // listeners
        mCallback291 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 discards any pending bits. That loses nothing, because 0x20
                // selects every block in executeBindings.
                mDirtyFlags = 0x20L;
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
        // binding ids: position, data, helpUidata, tag, itemClickListener
        if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (362 == variableId) {
            setData((com.gg.uma.feature.dashboard.help.uimodel.HelpService) variable);
        }
        else if (734 == variableId) {
            setHelpUidata((com.gg.uma.feature.dashboard.help.uimodel.HelpUiModel) variable);
        }
        else if (1775 == variableId) {
            setTag((com.gg.uma.feature.dashboard.help.uimodel.HelpCardType) variable);
        }
        else if (851 == variableId) {
            setItemClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            // Unknown ids return false, so a caller can tell that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // No block in executeBindings tests bit 0x1, so a position change updates no view. The
            // new position is picked up when a click reads mPosition.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.gg.uma.feature.dashboard.help.uimodel.HelpService Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 selects the 0x22 block, which rereads all card text and images.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(362);
        super.requestRebind();
    }
    @Override
    public void setHelpUidata(@Nullable com.gg.uma.feature.dashboard.help.uimodel.HelpUiModel HelpUidata) {
        this.mHelpUidata = HelpUidata;
    }
    @Override
    public void setTag(@Nullable com.gg.uma.feature.dashboard.help.uimodel.HelpCardType Tag) {
        this.mTag = Tag;
    }
    @Override
    public void setItemClickListener(@Nullable com.gg.uma.base.listener.OnClick ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // Bit 0x10 lies outside both masks. The click callback reads mItemClickListener on
            // every tap, so a new listener takes effect on the next tap without rebinding views.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(851);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the mask together means bits set during this pass schedule a
        // further rebind rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        com.gg.uma.feature.dashboard.help.uimodel.HelpService data = mData;
        int datumBgImg = 0;
        java.lang.String datumSubHeaderText = null;
        java.lang.String datumNavigationText = null;
        int datumBlurBgImg = 0;
        java.lang.String datumHeaderText = null;
        java.lang.String datumBtnContentDescription = null;
        java.lang.String tapOnButtonText = null;
        java.lang.String cardContentDescription = null;

        // For example, setData alone sets 0x2. Since 0x2 & 0x22 is nonzero this block runs, but
        // 0x2 & 0x20 is zero, so the click listener is not attached again.
        if ((dirtyFlags & 0x22L) != 0) {

                // When data is null the getters are skipped, so both images pass 0 and all texts
                // stay null when handed to the adapters.
                if (data != null) {
                    // read Data.navigationText
                    datumNavigationText = data.getNavigationText();
                    // read Data.subHeaderText
                    datumSubHeaderText = data.getSubHeaderText();
                    // read Data.bgImg
                    datumBgImg = data.getBgImg();
                    // read Data.btnContentDescription
                    datumBtnContentDescription = data.getBtnContentDescription();
                    // read Data.blurBgImg
                    datumBlurBgImg = data.getBlurBgImg();
                    // read Data.headerText
                    datumHeaderText = data.getHeaderText();
                }
                // read java.lang.String.format(@string/tap_on_button, Data.btnContentDescription)
                tapOnButtonText = java.lang.String.format(mboundView1.getResources().getString(R.string.tap_on_button), datumBtnContentDescription);
                // header, sub header and button hint, one per line
                cardContentDescription = datumHeaderText + "\n" + datumSubHeaderText + "\n" + tapOnButtonText;
        }

        if ((dirtyFlags & 0x22L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.setDrawableImage(this.ivDashboardHelpImgCardBgImage, datumBgImg);
            com.gg.uma.databinding.DataBindingAdapter.setDrawableImage(this.ivDashboardHelpImgCardBlurImage, datumBlurBgImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDashboardHelpImgCardHeader, datumHeaderText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDashboardHelpImgCardOpenApp, datumNavigationText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDashboardHelpImgCardSubHeader, datumSubHeaderText);
            // Content descriptions are set only when the build SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {
                // The card container is described by header, sub header and tap hint on separate
                // lines, while the navigation text uses only the button description.
                this.mboundView1.setContentDescription(cardContentDescription);
                this.tvDashboardHelpImgCardOpenApp.setContentDescription(datumBtnContentDescription);
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Runs only on a full refresh (bit 0x20), since the shared callback never changes.
            // InstrumentationCallbacks receives both the navigation row and the callback.
            InstrumentationCallbacks.setOnClickListenerCalled(this.llDashboardHelpImgCardNavigation, mCallback291);
            // The argument is a constant, so the button announcement is set once per full refresh.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvDashboardHelpImgCardOpenApp, true);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        java.lang.Integer position = mPosition;
        com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;
        com.gg.uma.feature.dashboard.help.uimodel.HelpService data = mData;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;

        // The only callback has source id 1, so sourceId is not checked. A null listener makes the
        // tap do nothing.
        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {

            // Passes the data and position as they are at tap time, an empty string, and the
            // tapped view.
            itemClickListener.onClick(data, position, "", callbackArg_0);
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x20.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
