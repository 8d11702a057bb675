// Stand-in for PayWithMyBankView of the PayWithMyBank (Trustly) Android SDK, which no registry
// serves: the view that runs the online-banking payment flow for the data it is established with.
// There is no bank service behind it, so it shows nothing: establish keeps the data and then, on
// the main thread, tells the cancel listener that the flow ended without a payment.
package com.paywithmybank.android.sdk.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.FrameLayout;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class PayWithMyBankView extends FrameLayout {

    private Map<String, String> establishData = Collections.emptyMap();
    private Callback returnListener;
    private Callback cancelListener;

    public PayWithMyBankView(Context context) {
        super(context);
    }

    public PayWithMyBankView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PayWithMyBankView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Hears how the payment flow ended, with the values it returned. */
    public interface Callback {
        void handle(PayWithMyBankView view, Map<String, String> data);
    }

    public PayWithMyBankView establish(Map<String, String> data) {
        establishData = new HashMap<>(data);
        post(() -> {
            if (cancelListener != null) {
                cancelListener.handle(this, Collections.emptyMap());
            }
        });
        return this;
    }

    public PayWithMyBankView onReturn(Callback listener) {
        returnListener = listener;
        return this;
    }

    public PayWithMyBankView onCancel(Callback listener) {
        cancelListener = listener;
        return this;
    }

    /** The flow is not waiting for a bank login, so there is nothing to go on with. */
    public void proceedToChooseAccount() {
    }

    /** No web page is shown. */
    public WebView getWebView() {
        return null;
    }

    public void destroyWebView() {
    }
}
