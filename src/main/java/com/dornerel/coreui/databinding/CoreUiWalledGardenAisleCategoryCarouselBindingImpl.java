/*
 * Binds a WalledGardenAisleHeader to a layout that has a title, a CTA text, a see-all text and a
 * carousel RecyclerView, and it forwards see-all clicks to the header's view-all action. Setters
 * and invalidateAll record pending work as bits in mDirtyFlags under the binding's lock and then
 * request a rebind. executeBindings later takes and clears those bits and pushes the header's
 * values into the views. Bit 0x1 marks a new header and bit 0x2 a full refresh. Text, visibility
 * and content descriptions update on either bit, but the see-all announcement and the debounced
 * click listener are attached only on the full-refresh bit.
 */
package com.dornerel.coreui.databinding;

import android.view.View;
import android.widget.TextView;

import com.dornerel.coreui.BR;
import com.dornerel.coreui.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class CoreUiWalledGardenAisleCategoryCarouselBindingImpl extends CoreUiWalledGardenAisleCategoryCarouselBinding implements com.dornerel.coreui.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the RecyclerView is located by its id, and it lands at index 4 of the five-slot
        // array that mapBindings fills; the root and the three text views take the other slots.
        sViewsWithIds.put(R.id.carousel_list, 4);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback3;

    public CoreUiWalledGardenAisleCategoryCarouselBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the inflated root and returns five views indexed 0 to 4, which the
        // private constructor casts into place.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CoreUiWalledGardenAisleCategoryCarouselBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are registered, so onFieldChange never has a field to
        // handle.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags after mapping removes the markers that were used to locate these
        // views.
        this.mboundView0.setTag(null);
        this.walledGardenAisleCta.setTag(null);
        this.walledGardenAisleSeeall.setTag(null);
        this.walledGardenAisleTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.dornerel.coreui.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial value with the full-refresh bit alone, so the first
        // executeBindings both binds the header and installs the see-all listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x2 alone already passes both the 0x3 and
                // 0x2 tests in executeBindings, so a pending 0x1 adds nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the one set during construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.dornerel.coreui.customviews.walledgarden.model.WalledGardenAisleHeader) variable);
        }
        else {
            // Unknown variable ids return false, so a caller that sets variables generically can
            // tell this layout lacks them.
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@androidx.annotation.Nullable com.dornerel.coreui.customviews.walledgarden.model.WalledGardenAisleHeader Data) {
        this.mData = Data;
        synchronized(this) {
            // The OR keeps a pending 0x2, so a header set right after invalidateAll still gets the
            // listener attached in the same pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        // The views are not touched here; they are updated only when executeBindings runs.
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
            // Copying and zeroing the flags under the lock means a setter that runs during this
            // pass sets fresh bits and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dataCtaTitleVisibility = false;
        java.lang.String dataTitle = null;
        java.lang.String dataAnnounceTitleHeading = null;
        java.lang.String dataAnnounceCTATitleAsButton = null;
        java.lang.String dataCtaTitle = null;
        boolean dataSeeAllVisibility = false;
        boolean dataTitleVisibility = false;
        com.dornerel.coreui.customviews.walledgarden.model.WalledGardenAisleHeader data = mData;
        java.lang.String dataViewSeeAllTextFormatDataTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null header, every string stays null and every visibility stays false,
                // and those values are still pushed to the three text views.
                if (data != null) {
                    // read data.ctaTitleVisibility
                    dataCtaTitleVisibility = data.getCtaTitleVisibility();
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.announceTitleHeading()
                    dataAnnounceTitleHeading = data.announceTitleHeading();
                    // read data.announceCTATitleAsButton()
                    dataAnnounceCTATitleAsButton = data.announceCTATitleAsButton();
                    // read data.ctaTitle
                    dataCtaTitle = data.getCtaTitle();
                    // read data.seeAllVisibility
                    dataSeeAllVisibility = data.getSeeAllVisibility();
                    // read data.titleVisibility
                    dataTitleVisibility = data.getTitleVisibility();
                }


                // format data.title into the see-all content description
                java.lang.String dataViewSeeAllTextFormatDataTitleWalledGardenAisleSeeallResourcesGetStringWalledGardenAisleSeeallAndroidStringSeeAllCtaContentDescriptionDataTitle = java.lang.String.format(walledGardenAisleSeeall.getResources().getString(R.string.see_all_cta_content_description), dataTitle);

                dataViewSeeAllTextFormatDataTitle = dataViewSeeAllTextFormatDataTitleWalledGardenAisleSeeallResourcesGetStringWalledGardenAisleSeeallAndroidStringSeeAllCtaContentDescriptionDataTitle;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // setContentDescription is only called when the build SDK level is 4 or later.
            if (getBuildSdkInt() >= 4) {
                this.walledGardenAisleCta.setContentDescription(dataAnnounceCTATitleAsButton);
                this.walledGardenAisleSeeall.setContentDescription(dataViewSeeAllTextFormatDataTitle);
                this.walledGardenAisleTitle.setContentDescription(dataAnnounceTitleHeading);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.walledGardenAisleCta, dataCtaTitle);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.walledGardenAisleCta, dataCtaTitleVisibility);
            // The see-all view shows the CTA title, the same string as the CTA view, not the
            // header title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.walledGardenAisleSeeall, dataCtaTitle);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.walledGardenAisleSeeall, dataSeeAllVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.walledGardenAisleTitle, dataTitle);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.walledGardenAisleTitle, dataTitleVisibility);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only on a full refresh, so the announcement and the debounced listener are
            // applied at construction and after invalidateAll, not on each setData.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.walledGardenAisleSeeall, true);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.walledGardenAisleSeeall, mCallback3);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Data
        com.dornerel.coreui.customviews.walledgarden.model.WalledGardenAisleHeader Data = mData;
        // Data != null
        boolean DataJavaLangObjectNull = false;



        // mData is read once into a local so that a concurrent setData cannot swap it between the
        // null check and the action lookup. A null header or a null action makes the click do
        // nothing, and the sourceId argument is never examined.
        DataJavaLangObjectNull = (Data) != (null);
        if (DataJavaLangObjectNull) {
            Function0<Unit> dataViewAllAction = Data.getViewAllAction();
            if (dataViewAllAction != null) {
                dataViewAllAction.invoke();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
