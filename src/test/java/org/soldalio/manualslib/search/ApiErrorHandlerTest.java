/*
 * Feeds ApiErrorHandler hand-built Retrofit error responses and flattens each result to 'code
 * message' strings. A JSON array body gives one ApiError per element, both from an HttpException
 * and from the error that handleVoidResponse emits. A body that is not such an array gives a
 * single error with the HTTP status and the default network message.
 */
package org.soldalio.manualslib.search;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.soldalio.manualslib.R;
import org.soldalio.manualslib.host.Device;
import org.soldalio.manualslib.mvp.service.ApiError;
import org.soldalio.manualslib.mvp.service.ApiErrorHandler;

import retrofit2.HttpException;
import retrofit2.Response;

/** The server's error body (a JSON array) becomes the messages every screen shows. */
@RunWith(RobolectricTestRunner.class)
public class ApiErrorHandlerTest {

    /**
     * Builds a failed Retrofit response with this status and a JSON body.
     */
    private static Response<Void> error(int code, String body) {
        return Response.error(code, ResponseBody.create(MediaType.parse("application/json"), body));
    }

    private static List<String> messages(Throwable error) {
        List<String> messages = new ArrayList<>();
        for (ApiError e : ApiErrorHandler.parseError(error)) {
            messages.add(e.getCode() + " " + e.getMessage());
        }
        return messages;
    }

    @Test
    public void anErrorBodyArrayBecomesItsMessagesAndAnythingElseTheDefault() {
        String body = "[{\"code\":3,\"message\":\"Wrong password\"},{\"code\":4,\"message\":\"Too short\"}]";
        assertEquals(List.of("3 Wrong password", "4 Too short"), messages(new HttpException(error(400, body))));
        // test() subscribes to what handleVoidResponse returns, and the first error it emitted is
        // passed to parseError.
        Throwable voidError = ApiErrorHandler.handleVoidResponse(error(400, body)).test().errors().get(0);
        assertEquals(List.of("3 Wrong password", "4 Too short"), messages(voidError));
        // Status 500 with an HTML body falls back to the status code and the error_net_default
        // text.
        assertEquals(List.of("500 " + Device.app().getString(R.string.error_net_default)),
                messages(new HttpException(error(500, "<html>oops</html>"))));
    }
}
