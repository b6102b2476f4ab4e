/*
 * Shows an error message in a dialog with a single OK button. The constructor reads six messages
 * from the app resources, and when a Throwable is given, parceThrowable replaces the passed text
 * with one chosen by exception type. The result goes into the body TextView of dialog_base_layout,
 * which ButterKnife binds. Some branches also show a Toast. cancel is overridden with an empty
 * body, so cancelling through the back key does not close the dialog, and only the OK button's
 * dismiss does.
 */
package com.zalvario.schoolbookslevel_8.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvario.schoolbookslevel_8.App;
import com.zalvario.schoolbookslevel_8.R;
import com.zalvario.schoolbookslevel_8.api.model.exception.ApiException;
import com.zalvario.schoolbookslevel_8.api.model.exception.NoNetworkException;
import com.zalvario.schoolbookslevel_8.api.model.exception.UnauthorizedException;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.HttpException;

public class DialogErrorHelper extends AlertDialog {
    private final String TAG = getClass().getName();
    @BindView(R.id.dialog_select_date_title_done)
    TextView dialog_select_date_title_done;
    @BindView(R.id.dialog_text_body_done)
    TextView dialog_text_body_done;

    String mDataUserNotValid;
    String mApiExceptionMessage;
    String mServerErrorExceptionMessage;
    String mNotFoundTokenExceptionMessage;
    String mNetworkExceptionMessage;
    String mNoNetworkMessageTitle;

    private Throwable throwable;
    private String msg;
    private Context context;
    /**
     * Starts at 200 and changes only when an HttpException's response is read.
     */
    private int code = 200;

    public DialogErrorHelper(Context context, String msg, Throwable throwable) {
        super(context);
        // The messages are read through App.getContext(), not through the context passed in.
        mDataUserNotValid = App.getContext().getString(R.string.api_data_user_not_valid);
        mApiExceptionMessage = App.getContext().getString(R.string.api_exception_message);
        mServerErrorExceptionMessage = App.getContext().getString(R.string.server_error_exception_message);
        mNotFoundTokenExceptionMessage = App.getContext().getString(R.string.not_found_token_exception_message);
        mNetworkExceptionMessage = App.getContext().getString(R.string.network_exception_message);
        mNoNetworkMessageTitle = App.getContext().getString(R.string.no_network_message_title);

        this.context = context;
        this.throwable = throwable;
        if (throwable != null) {
            // A non-null throwable overrides msg entirely; after a SocketTimeoutException the body
            // text becomes null.
            msg = parceThrowable();
        }
        this.msg = msg;

        // Inflated without a parent because setView attaches it to the dialog afterwards.
        View view = getLayoutInflater().inflate(R.layout.dialog_base_layout, null);
        ButterKnife.bind(this, view);

        dialog_text_body_done.setText(msg);

        setView(view);
    }

    @OnClick(R.id.dialog_press_ok_done_question)
    public void clickBack() {
        dismiss();
    }

    /**
     * The checks run in order, so the RuntimeException branch takes every unchecked exception not
     * matched above it. The NoNetworkException branch after it applies only if that type is not a
     * RuntimeException.
     */
    private String parceThrowable() {
        String out = "";
        if (throwable instanceof HttpException) {
            ResponseBody body = ((HttpException) throwable).response().errorBody();

            // The body's text is the fallback. It is replaced only if it parses as JSON with a
            // "message" field.
            out = body.source().toString();
            try {
                // For example, a body of {"message":"Wrong id"} yields "Wrong id". A plain-text
                // body makes the JSON parse fail, so out keeps that raw text.
                out = body.string();
                JSONObject jObjError = new JSONObject(out);
                out = jObjError.getString("message");
            } catch (Exception e) {
                Log.d("ERROR", e.getMessage());
            }

            code = ((HttpException) throwable).response().code();

            // A 401 replaces whatever the body said with the invalid-user-data message.
            if (code == 401) {
                out = mDataUserNotValid;
            }
            Log.d("ERROR_READ", "" + body.toString());
            Log.d("ERROR_READ", "errorMessage " + out);

        } else if (throwable instanceof ApiException) {
            out = throwable.getMessage();
            if (TextUtils.isEmpty(out)) {
                out = mApiExceptionMessage;
            }
        } else if (throwable instanceof SocketTimeoutException) {
            // Timeouts report through a Toast instead, leaving the dialog body null.
            out = null;
            Toast.makeText(context, mServerErrorExceptionMessage, Toast.LENGTH_SHORT).show();
        } else if (throwable instanceof UnauthorizedException) {
            out = mNotFoundTokenExceptionMessage;
        } else if (throwable instanceof UnknownHostException) {
            out = mNetworkExceptionMessage;
        } else if (throwable instanceof RuntimeException) {
            out = throwable.getMessage();
        } else if (throwable instanceof NoNetworkException) {
            out = mNoNetworkMessageTitle;
        } else {
            // Any other exception shows its message when it has one; otherwise it shows toString()
            // plus a server-error Toast.
            if (throwable.getMessage() != null && !throwable.getMessage().isEmpty()) {
                out = throwable.getMessage();
            } else {
                out = throwable.toString();
                Toast.makeText(context, mServerErrorExceptionMessage, Toast.LENGTH_SHORT).show();
            }
        }
        return out;
    }

    @Override
    public void cancel() {

    }
}
