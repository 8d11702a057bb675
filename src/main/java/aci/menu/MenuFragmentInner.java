/*
 * A React Native fragment that mounts the "MenuSDK" JS component through the host shared by
 * MenuSdk, with empty launch options and Fabric turned off. It registers itself with the image
 * picker package when constructed. It reuses the delegate's root view when one already exists, and
 * forwards activity results into the running React context.
 */
package aci.menu;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.ReactFragment;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.ReactContext;
import com.velrezo.ivpusic.imagepicker.PickerPackage;

public class MenuFragmentInner extends ReactFragment {
    public MenuFragmentInner() {
        // ReactFragment reads these argument keys to choose the component, its launch options and
        // the renderer.
        Bundle bundle = new Bundle();
        bundle.putString("arg_component_name", "MenuSDK");
        bundle.putBundle("arg_launch_options", new Bundle());
        bundle.putBoolean("arg_fabric_enabled", false);
        PickerPackage.register(this);
        super.setArguments(bundle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returning the delegate's existing root view keeps the already loaded React tree when the
        // view is rebuilt, rather than letting the superclass create another.
        ReactRootView view = getReactDelegate().getReactRootView();

        if (view != null) {
            return view;
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    @Override
    protected ReactNativeHost getReactNativeHost() {
        return MenuSdk.getReactNativeHost(requireActivity().getApplication());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results reach JS only while a React context is running; otherwise they are dropped.
        ReactContext reactContext = getReactDelegate().getReactRootView().getCurrentReactContext();
        if (reactContext != null) {
            reactContext.onActivityResult(getActivity(), requestCode, resultCode, data);
        }
    }
}
