/*
 * Shows the React-backed menu inside a full-screen frame, with a spinner on top until the
 * JavaScript side reports that it has loaded. onCreateView builds the frame, then reuses or adds
 * the inner fragment under the tag "menu". It then either hides the spinner at once when
 * MenuSdk.loaded is already true, or parks a hide callback in the shared MenuSdk.onLoaded slot for
 * MenuModule.onLoaded to run later. Back presses go to the inner fragment, and each lifecycle call
 * is reported to the instrumentation callbacks before the superclass runs.
 */
package aci.menu;

import android.graphics.LightingColorFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import java.lang.ref.WeakReference;

public class MenuFragment extends Fragment {
    private MenuFragmentInner menu;
    private ProgressBar loading;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(requireContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(layoutParams);
        // After recreation the child manager can still hold the inner fragment, so its container
        // id is reused to let it reattach into this new frame; a fresh view id is generated only
        // when no such fragment is found.
        Fragment existing = getChildFragmentManager().findFragmentByTag("menu");
        int layoutId = existing != null ? existing.getId() : View.generateViewId();
        layout.setId(layoutId);

        loading = new ProgressBar(requireContext(), null, android.R.attr.progressBarStyle);
        FrameLayout.LayoutParams loadingParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        loadingParams.gravity = Gravity.CENTER;
        loading.setLayoutParams(loadingParams);
        loading.setIndeterminate(true);
        // LightingColorFilter multiplies RGB by zero and adds getLoadingColor, so the spinner
        // draws in that flat colour and ignores its own; the default 0xFF00FF00 gives green.
        loading.getIndeterminateDrawable().setColorFilter(new LightingColorFilter(0xFF000000, getLoadingColor()));
        layout.addView(loading);

        // A new inner fragment is committed only when none exists; commit is asynchronous, so the
        // fragment attaches after this layout has been returned.
        if (existing instanceof MenuFragmentInner) {
            menu = (MenuFragmentInner) existing;
        } else {
            menu = new MenuFragmentInner();
            getChildFragmentManager().
                    beginTransaction().
                    add(layoutId, menu, "menu").
                    commit();
        }

        // The weak reference stops the stored callback from keeping the spinner, and through it
        // this view tree, alive after the view is destroyed; once cleared, the callback does
        // nothing.
        WeakReference<ProgressBar> loadingRef = new WeakReference<>(loading);
        Runnable onLoadHandler = () -> {
            ProgressBar spinner = loadingRef.get();
            if (spinner != null) {
                spinner.setVisibility(View.GONE);
            }
        };

        // There is only one MenuSdk.onLoaded slot, so a fragment created before loading replaces
        // any callback an earlier one registered. MenuModule already runs the callback on the main
        // thread.
        if (MenuSdk.loaded) {
            onLoadHandler.run();
        } else {
            MenuSdk.onLoaded = onLoadHandler;
        }

        return layout;
    }

    /**
     * Returns the inner fragment's own back handling result; menu is assigned only in
     * onCreateView, so this must be called after the view exists.
     */
    public boolean invokeDefaultOnBackPressed() {
        return menu.onBackPressed();
    }

    /**
     * Override to change the spinner colour; the filter ignores the alpha byte, so only RGB
     * matters.
     */
    @ColorInt
    protected int getLoadingColor() {
        return 0xFF00FF00;
    }

    /**
     * Each lifecycle override notifies the instrumentation callbacks first and then calls the
     * superclass.
     */
    @Override
    public void onPause() {
        InstrumentationCallbacks.onPauseCalled(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        InstrumentationCallbacks.onResumeCalled(this);
        super.onResume();
    }

    @Override
    public void onStart() {
        InstrumentationCallbacks.onStartCalled(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        InstrumentationCallbacks.onStopCalled(this);
        super.onStop();
    }
}
