// Stand-in for the Embrace SDK's ViewSwazzledHooks (io.embrace:embrace-android-sdk), which no
// registry serves. The app calls these hooks where the SDK's build plugin would have injected them,
// before its own click handling; they record nothing and leave the click to the listener.
package io.embrace.android.embracesdk;

import android.view.View;

public final class ViewSwazzledHooks {

    private ViewSwazzledHooks() {
    }

    public static final class OnClickListener {

        private OnClickListener() {
        }

        public static void _preOnClick(View.OnClickListener listener, View view) {
        }
    }

    public static final class OnLongClickListener {

        private OnLongClickListener() {
        }

        public static void _preOnLongClick(View.OnLongClickListener listener, View view) {
        }
    }
}
