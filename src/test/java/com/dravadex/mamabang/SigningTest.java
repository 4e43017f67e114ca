/*
 * Checks how NetManager signs form requests: the body built for a call carries the stored sid and
 * skey together with device, resolution and time fields but no private_key, and the server accepts
 * it. MapParam.sign is then called directly to show which edits made after signing the server
 * still accepts.
 */
package com.dravadex.mamabang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravadex.mamabang.bean.MobileIsRegisterInfo;
import com.dravadex.mamabang.data.CacheToDisk;
import com.dravadex.mamabang.net.MapParam;
import com.dravadex.mamabang.net.NetManager;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import retrofit2.Call;

public class SigningTest extends AppTestBase {

    @Test
    public void signedRequestCarriesDeviceAndSessionAndIsAcceptedUntilChanged() throws Exception {
        CacheToDisk.setSid("1001");
        CacheToDisk.setSKey("2002");
        Call<MobileIsRegisterInfo> call = NetManager.mobileIsRegister("13800000000");
        // call.request() builds the request without sending it, so its form fields can be read
        // before execute.
        FormBody body = (FormBody) call.request().body();
        Map<String, String> fields = new HashMap<>();
        // Collects the fields by name; if a name appeared twice, the later value would win.
        for (int i = 0; i < body.size(); i++) {
            fields.put(body.name(i), body.value(i));
        }
        assertEquals("1001", fields.get("sid"));
        assertEquals("2002", fields.get("skey"));
        assertTrue(fields.containsKey("device") && fields.containsKey("resolution") && fields.containsKey("time"));
        assertFalse(fields.containsKey("private_key"));
        assertTrue(call.execute().body().isIs_register());

        // Routing fields stay outside the sign; any other change after signing is refused.
        Map<String, String> signed = new MapParam().put("mobile", "13800000000").sign();
        signed.put("what", "anything");
        assertTrue(MyApplication.getNetApi().mobileIsRegister(signed).execute().body().isIs_register());
        // Changing a signed field makes the server refuse the request, while its body still parses
        // and carries a message.
        signed.put("mobile", "13900000000");
        MobileIsRegisterInfo refused = MyApplication.getNetApi().mobileIsRegister(signed).execute().body();
        assertFalse(refused.isIs_register());
        assertEquals("签名错误", refused.getMessage());
    }
}
