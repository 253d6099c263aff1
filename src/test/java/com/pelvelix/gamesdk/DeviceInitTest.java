package com.pelvelix.gamesdk;

import com.pelvelix.gamesdk.base.constant.Constants;
import com.pelvelix.gamesdk.base.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Device init: checks the server, sends the signed init, stores the token, joins the WebSocket. */
public class DeviceInitTest extends SdkTestBase {

    @Before
    public void noToken() {
        SPUtils.getInstance().removeValue(Constants.token);
        Constants.initSdk.set(false);
    }

    @Test
    public void signedInitStoresTheTokenAndGoesOnline() {
        assertEquals("ok", initDevice(APP_ID, APP_SECRET));
        assertFalse(token().isEmpty());
        assertTrue(Constants.initSdk.get());
        await("the gateway's online message", () -> Constants.wsOnline.get());
    }

    @Test
    public void refusedInitLeavesNoToken() {
        assertTrue(initDevice(APP_ID, "not-the-secret").startsWith("error"));
        assertEquals("", token());
        assertFalse(Constants.initSdk.get());
    }
}
