/*
 * Checks the body text that DialogErrorHelper shows for each kind of Throwable. Each case builds
 * the dialog on a bare Activity, shows it and reads the R.id.dialog_text_body_done view. For HTTP
 * errors it expects the message field of a JSON body, the raw body when it is not JSON, and a
 * fixed string for 401. Typed exceptions map either to string resources or to their own message. A
 * timeout, or a Throwable without a message, also raises a toast.
 */
package com.zalvario.schoolbookslevel_8;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.zalvario.schoolbookslevel_8.api.model.exception.ApiException;
import com.zalvario.schoolbookslevel_8.api.model.exception.NoNetworkException;
import com.zalvario.schoolbookslevel_8.api.model.exception.UnauthorizedException;
import com.zalvario.schoolbookslevel_8.ui.dialog.DialogErrorHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class DialogErrorHelperTest {
    /**
     * Built per test instance, since JUnit creates a new instance for each test method.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private String bodyFor(Throwable throwable) {
        // The throwable's own message is always passed as the text. Any case whose expected body
        // differs from that message shows the helper choosing the text by type.
        DialogErrorHelper dialog = new DialogErrorHelper(activity, throwable.getMessage(), throwable);
        dialog.show();
        return ((TextView) dialog.findViewById(R.id.dialog_text_body_done)).getText().toString();
    }

    private static HttpException http(int code, String body) {
        // Response.error needs a code of 400 or more. The body is always sent with a JSON media
        // type, even when its content is not JSON.
        return new HttpException(Response.error(code,
                ResponseBody.create(MediaType.parse("application/json"), body)));
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void httpErrors() {
        assertEquals("Level closed", bodyFor(http(400, "{\"message\":\"Level closed\"}")));
        // Not JSON: the body's text is shown.
        assertEquals("Bad Gateway", bodyFor(http(500, "Bad Gateway")));
        assertEquals(text(R.string.api_data_user_not_valid), bodyFor(http(401, "{\"message\":\"Denied\"}")));
    }

    @Test
    public void typedErrors() {
        // An ApiException subclass with its own message shows that message, while a plain
        // ApiException falls back to the generic resource.
        assertEquals("Quota exceeded", bodyFor(new ApiException() {
            @Override
            public String getMessage() {
                return "Quota exceeded";
            }
        }));
        assertEquals(text(R.string.api_exception_message), bodyFor(new ApiException()));
        assertEquals(text(R.string.not_found_token_exception_message), bodyFor(new UnauthorizedException("x")));
        assertEquals(text(R.string.network_exception_message), bodyFor(new UnknownHostException("x")));
        assertEquals("Bad state", bodyFor(new IllegalStateException("Bad state")));
        assertEquals(text(R.string.no_network_message_title), bodyFor(new NoNetworkException("x")));
        assertEquals("Disk full", bodyFor(new Exception("Disk full")));
        // None of the typed cases above raises a toast.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void timeoutLeavesBodyEmptyAndToasts() {
        // A timeout leaves the body empty and reports through a toast instead.
        assertEquals("", bodyFor(new SocketTimeoutException("x")));
        assertEquals(text(R.string.server_error_exception_message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void throwableWithoutMessageShowsItsNameAndToasts() {
        // With no message, the class name is shown as the body.
        assertEquals("java.lang.Exception", bodyFor(new Exception()));
        assertEquals(text(R.string.server_error_exception_message), ShadowToast.getTextOfLatestToast());
    }
}
