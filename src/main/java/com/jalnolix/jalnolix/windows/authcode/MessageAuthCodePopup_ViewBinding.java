/*
 * Connects the auth-code popup's fields and click handling to its inflated layout. The constructor
 * finds each required view in the source view, stores the field-backed ones in the popup, and
 * attaches listeners that forward every click to the popup's onClick. The views that have
 * listeners are also kept here, so unbind can detach them and clear the popup's fields. unbind can
 * run only once.
 */
package com.jalnolix.jalnolix.windows.authcode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolix.jalnolix.R;

public class MessageAuthCodePopup_ViewBinding implements Unbinder {

    /**
     * The popup being bound; it becomes null in unbind, which marks this binding as cleared.
     */
    private MessageAuthCodePopup target;

    /**
     * Views that carry listeners are stored here so unbind can remove them, including the complete
     * and clear views, which have no field in the popup.
     */
    private View popCancelView;
    private View sendCodeView;
    private View completeView;
    private View clearView;

    @UiThread
    public MessageAuthCodePopup_ViewBinding(final MessageAuthCodePopup target, View source) {
        this.target = target;

        // findRequiredView fails if the id is missing from the layout; the description text names
        // the field and method in that error.
        View view = Utils.findRequiredView(source, R.id.popCancel, "field 'popCancel' and method 'onClick'");
        target.popCancel = view;
        popCancelView = view;
        // The debouncing listener drops a click that follows another one too closely, which keeps
        // double taps from, for example, sending two code requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.mMobileTv = Utils.findRequiredViewAsType(source, R.id.message_auto_code_mobile, "field 'mMobileTv'", TextView.class);

        view = Utils.findRequiredView(source, R.id.get_message_auth_code, "field 'mSendTv' and method 'onClick'");
        // castView checks that the found view really is a TextView before assigning it to the
        // field.
        target.mSendTv = Utils.castView(view, R.id.get_message_auth_code, "field 'mSendTv'", TextView.class);
        sendCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.message_auth_code, "field 'mCodeEt'", EditText.class);

        // Complete and clear get only a click listener, because the popup declares no field for
        // them.
        view = Utils.findRequiredView(source, R.id.message_auth_complete, "method 'onClick'");
        completeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.message_auth_code_clear, "method 'onClick'");
        clearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageAuthCodePopup target = this.target;
        // A second unbind throws, because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.popCancel = null;

        target.mMobileTv = null;

        target.mSendTv = null;

        target.mCodeEt = null;

        // Detaching the listeners drops the anonymous listeners, each of which captures the popup.
        popCancelView.setOnClickListener(null);
        popCancelView = null;

        sendCodeView.setOnClickListener(null);
        sendCodeView = null;

        completeView.setOnClickListener(null);
        completeView = null;

        clearView.setOnClickListener(null);
        clearView = null;
    }
}
