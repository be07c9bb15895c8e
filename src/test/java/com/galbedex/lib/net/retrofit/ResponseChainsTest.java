/*
 * Runs each IResponseChain link on raw JSON and checks what it writes into ResponseData. The
 * handle helper parses the JSON into a Map with Gson, then passes the raw text, the map, an empty
 * ResponseData and the target type to onHandle. It asserts whether the link claimed the response
 * and returns the filled data. The tests cover the msg link, the data link and the content link,
 * each with a success, a failed code and a response missing keys.
 */
package com.galbedex.lib.net.retrofit;

import static org.junit.Assert.*;

import com.galbedex.common.GsonSingleton;
import com.galbedex.lib.db.entity.ReturnJson;
import com.galbedex.lib.db.exception.ReturnJsonCodeException;
import com.galbedex.lib.net.error.SmError;
import com.galbedex.lib.net.error.SmErrorException;
import java.lang.reflect.Type;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResponseChainsTest {

    private static <T> ResponseData<T> handle(IResponseChain chain, String json, Type type, boolean expectHandled) {
        // Gson parses JSON numbers in an untyped Map into doubles, which is why object data
        // re-serialises below with a as 1.0.
        Map<String, Object> map = GsonSingleton.getInstance().fromJson(json, Map.class);
        ResponseData<T> data = new ResponseData<>();
        assertEquals(expectHandled, chain.onHandle(json, map, data, type));
        return data;
    }

    @Test
    public void msgChainParsesDataAndTextAndServerErrors() {
        // Here data is a JSON string, and the chain parses its contents into ReturnJson: the inner
        // code is 7 while the outer code stays 1.
        ResponseData<ReturnJson> ok = handle(new ReturnMsgJsonChain(),
                "{\"code\":1,\"msg\":\"ok\",\"data\":\"{\\\"code\\\":7,\\\"msg\\\":\\\"x\\\"}\"}", ReturnJson.class, true);
        assertEquals(1, ok.getCode());
        assertEquals(7, ok.getData().getCode());

        // With a String target and object data, the chain serialises the parsed map back to text.
        ResponseData<String> text = handle(new ReturnMsgJsonChain(), "{\"code\":1,\"msg\":\"m\",\"data\":{\"a\":1}}", String.class, true);
        assertEquals("{\"a\":1.0}", text.getData());

        // Code 21502 becomes a ReturnJsonCodeException carrying that code and the msg text, and
        // the chain still claims the response.
        ResponseData<String> failed = handle(new ReturnMsgJsonChain(), "{\"code\":21502,\"msg\":\"no egg\",\"data\":\"0\"}", String.class, true);
        assertEquals(21502, failed.getCode());
        assertEquals(21502, ((ReturnJsonCodeException) failed.getError()).getCode());
        assertEquals("no egg", failed.getError().getMessage());

        // Without a data key this link does not claim the response, so onHandle returns false.
        handle(new ReturnMsgJsonChain(), "{\"code\":1,\"msg\":\"no data key\"}", String.class, false);
    }

    @Test
    public void dataChainFallsBackToDataTextAndNoData() {
        // With no msg key, the string in data becomes the error message for the failed code.
        ResponseData<String> tipFromData = handle(new ReturnDataBeanJsonChain(), "{\"code\":3,\"data\":\"busy\"}", String.class, true);
        assertEquals("busy", tipFromData.getError().getMessage());

        // Code 1 without data is still handled. It is recorded as SmError.ERROR_NO_DATA, with that
        // error's code copied into the response.
        ResponseData<ReturnJson> empty = handle(new ReturnDataBeanJsonChain(), "{\"code\":1,\"msg\":\"ok\"}", ReturnJson.class, true);
        assertEquals(SmError.ERROR_NO_DATA.errorCode, empty.getCode());
        assertSame(SmError.ERROR_NO_DATA, ((SmErrorException) empty.getError()).getSmError());

        // With neither msg nor data, the failed code also ends up as the no-data error code.
        ResponseData<String> silent = handle(new ReturnDataBeanJsonChain(), "{\"code\":5}", String.class, true);
        assertEquals(SmError.ERROR_NO_DATA.errorCode, silent.getCode());
    }

    @Test
    public void contentChainNeedsAllKeysAndTurnsMissingContentWithTipIntoAnError() {
        // The content link claims a response only when code, tip and content are all present, so
        // the missing tip makes it return false.
        handle(new ReturnContentBeanJsonChain(), "{\"code\":1,\"content\":{}}", String.class, false);

        ResponseData<ReturnJson> ok = handle(new ReturnContentBeanJsonChain(),
                "{\"code\":1,\"tip\":\"\",\"content\":{\"code\":2,\"msg\":\"hi\"}}", ReturnJson.class, true);
        assertEquals("hi", ok.getData().getMsg());

        // Null content with a non-empty tip gives code 0 and an error carrying the tip text, even
        // though the JSON code is 1.
        ResponseData<ReturnJson> tipOnly = handle(new ReturnContentBeanJsonChain(),
                "{\"code\":1,\"tip\":\"later\",\"content\":null}", ReturnJson.class, true);
        assertEquals(0, tipOnly.getCode());
        assertEquals("later", tipOnly.getError().getMessage());
    }
}
