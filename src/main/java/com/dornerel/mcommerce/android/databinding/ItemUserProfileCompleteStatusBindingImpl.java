/*
 * Binds a UserProfileCompleteStatusUIModel and an OnClick listener to a card layout. Each setter
 * stores its value, sets a dirty bit and requests a rebind; executeBindings later takes and clears
 * those bits under the same lock. When the model bit or the full-rebind bit is set, it copies the
 * model's image, title, subtitle and content description into the views. The click listener and
 * the button announcement are installed only on a full rebind, and a click passes the clicked view
 * and the current model to the listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class ItemUserProfileCompleteStatusBindingImpl extends ItemUserProfileCompleteStatusBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions get fixed slots 4 and 5 in the six-slot bindings
        // array; slots 0 to 3 are filled from the tagged views that take expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.user_profile_cl, 4);
        sViewsWithIds.put(R.id.user_profile_percentage_indicator, 5);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback334;
    private long mDirtyFlags = -1L;

    public ItemUserProfileCompleteStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an array of 6 views, which the
        // private constructor casts by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemUserProfileCompleteStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.compose.ui.platform.ComposeView) bindings[5]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clearing the tags used during mapping leaves the views' tag slots free; the root keeps a
        // tag from setRootTag so the binding can be found from the view.
        this.mboundView0.setTag(null);
        this.userProfileAdd.setTag(null);
        this.userProfileHeaderSubtitle.setTag(null);
        this.userProfileHeaderTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback334 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Marks the binding for a full first pass, so the model is bound and the click listener is
        // attached before the first draw.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-rebind bit and also passes the 0x5 model check, so the model
                // is rebound; the listener bit is not needed because the listener is read at click
                // time.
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
        // 1826 and 905 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false so a caller can tell the variable is not in this layout.
        if (1826 == variableId) {
            setUiModel((com.gg.uma.feature.newmember.model.UserProfileCompleteStatusUIModel) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUiModel(@Nullable com.gg.uma.feature.newmember.model.UserProfileCompleteStatusUIModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            // Bit 0x1 marks the model; the lock pairs with the snapshot in executeBindings so a
            // bit set during binding is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1826);
        super.requestRebind();
    }
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 marks the listener, but no branch in executeBindings tests it. After only
            // setListener the flags are 0x2, 0x2 & 0x5 and 0x2 & 0x4 are both 0, and nothing is
            // rewritten; hasPendingBindings still reports true until that pass runs.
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
        synchronized(this) {
            // Taking and zeroing the flags in one locked step lets a setter called during this
            // pass schedule a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.newmember.model.UserProfileCompleteStatusUIModel uiModel = mUiModel;
        com.gg.uma.base.listener.OnClick listener = mListener;
        // These stay null when uiModel is null, so a null model clears the texts and passes a null
        // image to the adapter.
        java.lang.Integer uiModelImage = null;
        java.lang.String uiModelTitle = null;
        java.lang.String uiModelBtnContentDescription = null;
        java.lang.String uiModelSubTitle = null;

        if ((dirtyFlags & 0x5L) != 0) {



                if (uiModel != null) {
                    // read uiModel.image
                    uiModelImage = uiModel.getImage();
                    // read uiModel.title
                    uiModelTitle = uiModel.getTitle();
                    // read uiModel.btnContentDescription
                    uiModelBtnContentDescription = uiModel.getBtnContentDescription();
                    // read uiModel.subTitle
                    uiModelSubTitle = uiModel.getSubTitle();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setImageViewResource(this.userProfileAdd, uiModelImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userProfileHeaderSubtitle, uiModelSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userProfileHeaderTitle, uiModelTitle);
            // setContentDescription needs API level 4 or later, hence the build-version guard.
            if (getBuildSdkInt() >= 4) {
                this.userProfileAdd.setContentDescription(uiModelBtnContentDescription);
            }
        }
        // The callback object never changes, so the listener is attached only on a full rebind and
        // not on every model change.
        if ((dirtyFlags & 0x4L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.userProfileAdd, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.userProfileAdd, mCallback334);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // uiModel
        com.gg.uma.feature.newmember.model.UserProfileCompleteStatusUIModel uiModel = mUiModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // A null listener makes the click a no-op; the model may be null and is passed as is.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onClick(callbackArg_0, uiModel);
        }
    }
}
