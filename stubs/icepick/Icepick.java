// Stand-in for Icepick (frankiesardo:icepick), which Maven Central does not serve. Icepick saves the
// fields marked @State; the app marks none, so there is nothing to save or restore.
package icepick;

import android.os.Bundle;

public final class Icepick {

    private Icepick() {
    }

    public static <T> void saveInstanceState(T target, Bundle state) {
    }

    public static <T> void restoreInstanceState(T target, Bundle state) {
    }
}
