/*
 * Concrete binding for a new-member item, which fills the title, subtitle, image, new-label
 * visibility and a combined content description from a NewMemberUiModel and routes clicks on the
 * inner ConstraintLayout to an OnClick listener. The setters set a dirty bit (0x1 for the model,
 * 0x2 for the listener) and request a rebind. executeBindings takes the bits under the lock and
 * applies the model values when 0x1 or the invalidate bit 0x4 is set, while the click wiring runs
 * only on a 0x4 pass. The listener is never written into a view; _internalCallbackOnClick reads
 * mListener and mUiModel at click time.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

public class ItemNewMemberBindingImpl extends ItemNewMemberBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // item_new_label and iv_arrow have no bound values and are found by id into slots 5 and 6,
        // while slots 0 to 4 are found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_new_label, 5);
        sViewsWithIds.put(R.id.iv_arrow, 6);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback121;

    public ItemNewMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has seven slots: 0 CardView, 1 ConstraintLayout, 2 title, 3 subtitle, 4 image,
        // 5 label and 6 arrow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemNewMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Only the tagged views, the ones that receive bound values, have their tags cleared.
        this.ivItem.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvItemSubtitle.setTag(null);
        this.tvItemTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback121 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that triggers the click setup in executeBindings, so the
                // first pass has to include it.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Two ids are accepted: 1826 goes to setUiModel and 905 to setListener, and any other id
        // returns false.
        if (1826 == variableId) {
            setUiModel((com.gg.uma.feature.newmember.model.NewMemberUiModel) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUiModel(@Nullable com.gg.uma.feature.newmember.model.NewMemberUiModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1826);
        // Bit 0x1 drives every model-derived view update in executeBindings.
        super.requestRebind();
    }
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(905);
        // Bit 0x2 matches no mask in executeBindings, so the rebind it requests only clears the
        // bit; a new listener is picked up at the next click.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.newmember.model.NewMemberUiModel uiModel = mUiModel;
        java.lang.Integer uiModelImage = null;
        java.lang.String uiModelTitle = null;
        java.lang.String uiModelTitleUiModelSubTitle = null;
        java.lang.String uiModelSubTitle = null;
        boolean uiModelNewLabelVisible = false;
        com.gg.uma.base.listener.OnClick listener = mListener;
        int ivNewLabelAndroidVisibi = 0;

        // The mask 0x5 covers a model change and the invalidate pass, so a change to the listener
        // alone (0x2) skips this block.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null model the image, title and subtitle stay null and the label
                // visibility becomes GONE.
                if (uiModel != null) {
                    // read uiModel.image
                    uiModelImage = uiModel.getImage();
                    // read uiModel.title
                    uiModelTitle = uiModel.getTitle();
                    // read uiModel.subTitle
                    uiModelSubTitle = uiModel.getSubTitle();
                    // read uiModel.newLabelVisible
                    uiModelNewLabelVisible = uiModel.isNewLabelVisible();
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(uiModelNewLabelVisible) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
            // read ((uiModel.title) + (" ")) + (uiModel.subTitle)
            uiModelTitleUiModelSubTitle = ((uiModelTitle) + (" ")) + (uiModelSubTitle);


                // read uiModel.newLabelVisible ? View.VISIBLE : View.GONE
                ivNewLabelAndroidVisibi = ((uiModelNewLabelVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.itemNewLabel.setVisibility(ivNewLabelAndroidVisibi);
            // uiModelImage is a boxed Integer, so a null image reaches the adapter as null rather
            // than 0.
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setImageViewResource(this.ivItem, uiModelImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemSubtitle, uiModelSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemTitle, uiModelTitle);
            if(getBuildSdkInt() >= 4) {
                // The container gets the combined text as its content description, so
                // accessibility services read the item as one label; this only happens when the
                // build SDK int is at least 4.
                this.mboundView1.setContentDescription(uiModelTitleUiModelSubTitle);
            }
        }
        // This runs only on passes that include 0x4, the bit invalidateAll sets: it marks the
        // container for button announcements and attaches mCallback121 through
        // InstrumentationCallbacks.
        if ((dirtyFlags & 0x4L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.mboundView1, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.mboundView1, mCallback121);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // uiModel
        com.gg.uma.feature.newmember.model.NewMemberUiModel uiModel = mUiModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        // The listener and the model are read into locals at click time, so the ones current at
        // that moment are used, and a null listener makes the click do nothing.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            // sourceId is not checked, because mCallback121 is the only callback this class
            // creates.
            listener.onClick(callbackArg_0, uiModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uiModel
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
        flag 3 (0x8L): uiModel.newLabelVisible ? View.VISIBLE : View.GONE
        flag 4 (0x10L): uiModel.newLabelVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
