/*
 * Checks the web-response and preference helpers in CM. isErrorInWebResponse returns false for a
 * body with status 200 and otherwise shows a message: the server's own message when one can be
 * read, or the network-error string when not. getResponse hands back the success body itself or
 * decodes the error body of a failed call. The Retrofit body converter is expected to turn an
 * empty body into null. getSp and setSp keep each value's type, and a null write makes later reads
 * fall back to the default.
 */
package com.evdebex.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.evdebex.R;
import com.evdebex.TestEvdeBex;
import com.evdebex.retrofit.WebServiceClient;
import com.evdebex.retrofit.responseModel.CommonResponseModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class CMTest {

    /**
     * A real activity gives the helper somewhere to show its messages.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    private static CommonResponseModel body(int statusCode, String message) {
        CommonResponseModel model = new CommonResponseModel();
        model.setStatusCode(statusCode);
        model.setMessage(message);
        return model;
    }

    private static Response<CommonResponseModel> failed(int code, String errorBody) {
        // Response.error builds a failed Retrofit response whose body is null and whose error body
        // holds the given text.
        return Response.error(code, ResponseBody.create(MediaType.parse("application/json"), errorBody));
    }

    @Test
    public void onlyStatusCode200PassesAndEveryOtherReplyShowsTheServerMessage() {
        assertFalse(CM.isErrorInWebResponse(activity, Response.success(body(200, "Done"))));
        // A 200 body shows nothing, so no message is recorded.
        assertNull(TestEvdeBex.shownMessage());

        assertTrue(CM.isErrorInWebResponse(activity, Response.success(body(400, "Gate closed"))));
        assertEquals("Gate closed", TestEvdeBex.shownMessage());

        // A successful call with no body counts as an error and falls back to the network-error
        // text.
        assertTrue(CM.isErrorInWebResponse(activity, Response.success((CommonResponseModel) null)));
        assertEquals(activity.getString(R.string.msg_network_error), TestEvdeBex.shownMessage());
    }

    @Test
    public void failedCallKeepsItsErrorBodyForEachReader() {
        CommonResponseModel ok = body(200, "Done");
        // assertSame checks that the success body is returned as the same object.
        assertSame(ok, CM.getResponse(Response.success(ok), CommonResponseModel.class));

        Response<CommonResponseModel> refused = failed(401, "{\"StatusCode\":401,\"Message\":\"Wrong passcode\"}");
        assertEquals("Wrong passcode", CM.getResponse(refused, CommonResponseModel.class).getMessage());
        // The same failed response is read twice; the message must still be found the second time,
        // although an OkHttp response body can normally be read only once.
        assertTrue(CM.isErrorInWebResponse(activity, refused));
        assertEquals("Wrong passcode", TestEvdeBex.shownMessage());

        Response<CommonResponseModel> notJson = failed(502, "<html>Bad gateway</html>");
        // A body that is not JSON decodes to null, so the error path shows the network-error text
        // instead.
        assertNull(CM.getResponse(notJson, CommonResponseModel.class));
        assertTrue(CM.isErrorInWebResponse(activity, notJson));
        assertEquals(activity.getString(R.string.msg_network_error), TestEvdeBex.shownMessage());
    }

    @Test
    public void emptyReplyBodyReadsAsNoBody() throws IOException {
        Converter<ResponseBody, CommonResponseModel> reader = WebServiceClient.getRetrofitClient()
                .responseBodyConverter(CommonResponseModel.class, new Annotation[0]);
        // Gets the converter Retrofit uses for CommonResponseModel; empty text gives null rather
        // than a parse failure, while JSON still decodes.
        assertNull(reader.convert(ResponseBody.create(MediaType.parse("application/json"), "")));
        assertEquals("Done", reader.convert(ResponseBody.create(MediaType.parse("application/json"), "{\"Message\":\"Done\"}")).getMessage());
    }

    @Test
    public void preferencesKeepTheirTypeAndANullValueFallsBackToTheDefault() {
        Context context = RuntimeEnvironment.getApplication();
        // Nothing is stored yet, so the default 0 comes back.
        assertEquals(0, CM.getSp(context, "SP_USER_ID", 0));

        CM.setSp(context, "SP_USER_ID", 42);
        CM.setSp(context, "SP_USER_NAME", "guard");
        CM.setSp(context, "isLoggedin", true);
        assertEquals(42, CM.getSp(context, "SP_USER_ID", 0));
        assertEquals("guard", CM.getSp(context, "SP_USER_NAME", ""));
        assertEquals(true, CM.getSp(context, "isLoggedin", false));

        // The login reply may leave these out; the stored values must not survive as stale ones.
        CM.setSp(context, "SP_USER_ID", (Integer) null);
        // The casts select the boxed overloads; after the null writes the reads return the
        // defaults 0 and false.
        CM.setSp(context, "isLoggedin", (Boolean) null);
        assertEquals(0, (int) (Integer) CM.getSp(context, "SP_USER_ID", 0));
        assertFalse((boolean) (Boolean) CM.getSp(context, "isLoggedin", false));
    }
}
