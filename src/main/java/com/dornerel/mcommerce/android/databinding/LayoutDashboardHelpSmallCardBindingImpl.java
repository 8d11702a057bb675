/*
 * Fills a card layout from a HelpService (header, sub-header, navigation text, icon and a button
 * description) and sends taps on the card root to an OnClick listener. Each setter stores its
 * value, sets one dirty bit under the object lock and requests a rebind. executeBindings then
 * takes and clears those bits and updates only the views whose bits match its masks. Bit 0x10 is
 * set only by invalidateAll, which the constructor runs, and it also drives the one-time listener
 * and announcement setup. At tap time, mCallback515 calls _internalCallbackOnClick, which reads
 * the listener, data and position as they are then.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;

/**
 * Implementing the callback Listener lets the OnClickListener wrapper call back into
 * _internalCallbackOnClick with the source id it was created with.
 */
public class LayoutDashboardHelpSmallCardBindingImpl extends LayoutDashboardHelpSmallCardBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, and sViewsWithIds is null, so mapBindings locates every bound view by
     * its binding tag and none by id alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Receives the combined content description built in executeBindings.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Receives the raw btnContentDescription from the data as its content description.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback515;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated tree into a 7-slot array: 0 card, 1 constraint layout, 2
     * icon, 3 header, 4 sub-header, 5 relative layout, 6 navigation text.
     */
    public LayoutDashboardHelpSmallCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutDashboardHelpSmallCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: this binding observes no objects, so onFieldChange is never given a
        // slot.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clears the tags mapBindings used to find each view, so later lookups of these views do
        // not mistake them for unbound ones.
        this.btnDashboardHelpNavigation.setTag(null);
        this.ivDashboardHelpStoreTypeLogo.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.tvDashboardHelpHeader.setTag(null);
        this.tvDashboardHelpSubHeader.setTag(null);
        setRootTag(root);
        // listeners
        mCallback515 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Replaces the initial all-ones flag value with 0x10, so the first executeBindings does
        // the full setup plus every data-driven update.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because 0x10 is in every mask
                // executeBindings tests: 0x10 & 0x12 = 0x10, so the data views are also rebound.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set; executeBindings resets the flags to 0, which makes this
     * false again.
     */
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
     * Routes a variable id to its typed setter; the ids match the ones each setter passes to
     * notifyPropertyChanged. An unknown id returns false, and a value of the wrong type fails at
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (362 == variableId) {
            setData((com.gg.uma.feature.dashboard.help.uimodel.HelpService) variable);
        }
        else if (734 == variableId) {
            setHelpUidata((com.gg.uma.feature.dashboard.help.uimodel.HelpUiModel) variable);
        }
        else if (851 == variableId) {
            setItemClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, which no mask in executeBindings includes, so no view changes; the position
     * only matters when a tap reads it.
     */
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2; 0x2 & 0x12 is non-zero, so every text, the icon and both content descriptions
     * are recomputed on the next pass.
     */
    public void setData(@Nullable com.gg.uma.feature.dashboard.help.uimodel.HelpService Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(362);
        super.requestRebind();
    }
    /**
     * Only stores the value: it sets no dirty bit, sends no notification and requests no rebind,
     * and executeBindings never reads it.
     */
    public void setHelpUidata(@Nullable com.gg.uma.feature.dashboard.help.uimodel.HelpUiModel HelpUidata) {
        this.mHelpUidata = HelpUidata;
    }
    /**
     * Sets bit 0x8, which no mask includes; the listener is read only when a tap arrives.
     */
    public void setItemClickListener(@Nullable com.gg.uma.base.listener.OnClick ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(851);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter that runs during this pass
        // sets its bit again and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        com.gg.uma.feature.dashboard.help.uimodel.HelpService data = mData;
        com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;

        java.lang.String stringFormatBtnActionDescription = null;
        java.lang.String dataNavigationText = null;
        java.lang.String dataSubHeaderText = null;
        java.lang.String dataBtnContentDescription = null;
        java.lang.String contentDescription = null;
        android.content.res.Resources mboundView1Res = null;
        java.lang.String stringFormatBtnActionDescriptionSubTitleStringFormatBtnActionDescriptionTitleStringFormatTapOnButtonDataNavigationTextNl = null;
        java.lang.String dataHeaderText = null;
        int dataIcon = 0;
        java.lang.String stringFormatBtnActionDescriptionTitleStringFormatTapOnButtonDataNavigationTextNl = null;
        java.lang.String stringFormatTapOnButtonDataNavigationTextNl = null;

        // Taken when data changed (0x2) or after invalidateAll (0x10). For example, setPosition
        // alone gives 0x1 & 0x12 = 0, so this block is skipped.
        if ((dirtyFlags & 0x12L) != 0) {



                // With null data, the four strings stay null and dataIcon stays 0, and those
                // values are what the adapters below receive.
                if (data != null) {
                    // read data.navigationText
                    dataNavigationText = data.getNavigationText();
                    // read data.subHeaderText
                    dataSubHeaderText = data.getSubHeaderText();
                    // read data.btnContentDescription
                    dataBtnContentDescription = data.getBtnContentDescription();
                    // read data.headerText
                    dataHeaderText = data.getHeaderText();
                    // read data.icon
                    dataIcon = data.getIcon();
                }
                // read mboundView1.getResources().getString(R.string.tap_on_button)
                mboundView1Res = mboundView1.getResources();
                // The resource string is the format pattern for String.format, with
                // dataBtnContentDescription as its one argument.
                contentDescription = mboundView1Res.getString(R.string.tap_on_button);


                // read String.format(mboundView1.getResources().getString(R.string.tap_on_button), data.btnContentDescription)
                stringFormatTapOnButtonDataNavigationTextNl = String.format(contentDescription, dataBtnContentDescription);
                // read (data.headerText) + ("\n")
                stringFormatBtnActionDescriptionTitleStringFormatTapOnButtonDataNavigationTextNl = (dataHeaderText) + ("\n");
                // read ((data.headerText) + ("\n")) + (data.subHeaderText)
                stringFormatBtnActionDescriptionSubTitleStringFormatBtnActionDescriptionTitleStringFormatTapOnButtonDataNavigationTextNl = ((stringFormatBtnActionDescriptionTitleStringFormatTapOnButtonDataNavigationTextNl) + (dataSubHeaderText));
                // read (((data.headerText) + ("\n")) + (data.subHeaderText)) + ("\n")
                stringFormatBtnActionDescriptionSubTitleStringFormatBtnActionDescriptionTitleStringFormatTapOnButtonDataNavigationTextNl = (stringFormatBtnActionDescriptionSubTitleStringFormatBtnActionDescriptionTitleStringFormatTapOnButtonDataNavigationTextNl) + ("\n");
                // read ((((data.headerText) + ("\n")) + (data.subHeaderText)) + ("\n")) + (String.format(mboundView1.getResources().getString(R.string.tap_on_button), data.btnContentDescription))
                stringFormatBtnActionDescriptionSubTitleStringFormatBtnActionDescriptionTitleStringFormatTapOnButtonDataNavigationTextNl = (stringFormatBtnActionDescriptionSubTitleStringFormatBtnActionDescriptionTitleStringFormatTapOnButtonDataNavigationTextNl) + (stringFormatTapOnButtonDataNavigationTextNl);
                // The result is headerText, "\n", subHeaderText, "\n", then the formatted tap
                // text. A header "Help" and sub-header "Chat" give "Help\nChat\n" followed by that
                // text.
                stringFormatBtnActionDescription = stringFormatBtnActionDescriptionSubTitleStringFormatBtnActionDescriptionTitleStringFormatTapOnButtonDataNavigationTextNl;


        }
        // Only invalidateAll sets 0x10, so the announcement and the click listener are attached
        // once per invalidation, not on each data change.
        if ((dirtyFlags & 0x10L) != 0) {

                CustomBindingAdaptersKt.addButtonAnnouncement(this.btnDashboardHelpNavigation, true);
                InstrumentationCallbacks.setOnClickListenerCalled(this.mboundView0, mCallback515);
        }

        if ((dirtyFlags & 0x12L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnDashboardHelpNavigation, dataNavigationText);
                com.gg.uma.databinding.DataBindingAdapter.setDrawableImage(this.ivDashboardHelpStoreTypeLogo, dataIcon);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDashboardHelpHeader, dataHeaderText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDashboardHelpSubHeader, dataSubHeaderText);
            // Content descriptions are applied only when the build SDK level is at least 4.
            if(getBuildSdkInt() >= 4) {
                this.mboundView1.setContentDescription(stringFormatBtnActionDescription);
                this.mboundView5.setContentDescription(dataBtnContentDescription);
            }
        }
    }
    /**
     * Tap handler for source id 1; the three fields are copied into locals once, so a single tap
     * uses one consistent set of values.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemClickListener
        com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;
        // data
        com.gg.uma.feature.dashboard.help.uimodel.HelpService data = mData;
        // position
        java.lang.Integer position = mPosition;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;



        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        // With no listener set, the tap is dropped without error.
        if (itemClickListenerJavaLangObjectNull) {




            // Passes the current data, the boxed position (which may be null) and an empty string,
            // plus the tapped view.
            itemClickListener.onClick(data, position, "", callbackArg_0);
        }
    }
    /**
     * No observed objects exist, so the switch has no cases and this always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
