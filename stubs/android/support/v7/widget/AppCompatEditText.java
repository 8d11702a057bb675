// Stand-in for the pre-AndroidX support class android.support.v7.widget.AppCompatEditText, which
// materialedittext 2.1.4 (served as built against the support library) extends. The support library
// is not on the class path; as the AndroidX migration tool would, this maps it to the AndroidX
// class that replaced it.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class AppCompatEditText extends androidx.appcompat.widget.AppCompatEditText {

    public AppCompatEditText(Context context) {
        super(context);
    }

    public AppCompatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppCompatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
