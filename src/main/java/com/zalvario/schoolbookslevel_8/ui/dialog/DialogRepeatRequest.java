/*
 * Shows a message with OK and Cancel buttons bound through ButterKnife from dialog_repeat_request.
 * Cancel dismisses the dialog, and OK reports true to DialogListener. cancel is overridden with an
 * empty body, so the back key does not close the dialog.
 */
package com.zalvario.schoolbookslevel_8.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvario.schoolbookslevel_8.R;

public class DialogRepeatRequest extends AlertDialog {
    @BindView(R.id.dialog_text_body)
    TextView dialog_text_body;

    private DialogListener listener;

    public DialogRepeatRequest(Context context, String msg, DialogListener listener) {
        super(context);
        this.listener = listener;
        View view = getLayoutInflater().inflate(R.layout.dialog_repeat_request, null);
        ButterKnife.bind(this, view);

        dialog_text_body.setText(msg);

        setView(view);
    }

    @OnClick(R.id.dialog_cancel_press)
    public void clickCancel() {
        dismiss();
    }

    @OnClick(R.id.dialog_ok_press)
    public void clickOk() {
        // OK does not dismiss, so closing after a confirmation is left to the listener or the
        // Cancel button. With a null listener, OK does nothing.
        if (listener != null) {
            listener.clickOkListener(true);
        }
    }

    @Override
    public void cancel() {

    }

    public interface DialogListener {
        void clickOkListener(boolean isClick);
    }
}
