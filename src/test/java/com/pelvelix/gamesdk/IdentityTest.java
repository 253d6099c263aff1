/*
 * Checks device identity through UuidUtils and SaHelper.getOtherBandMac. DeviceInterface.instance
 * is set to null after each brand change and after every test. The next SaHelper call therefore
 * builds a fresh instance that sees the current brand. The TCL case registers a Binder stub with
 * Robolectric for the maker's service intent. Binding completes later, so the first MAC read is
 * empty and a later one returns the stub's value. The SyvoVio case sets the MAC in the TV library
 * first and expects it back on the first read.
 */
package com.pelvelix.gamesdk;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;

import com.pelvelix.gamesdk.base.utils.SPUtils;
import com.pelvelix.gamesdk.invoke.DeviceInterface;
import com.pelvelix.gamesdk.invoke.SaHelper;
import com.pelvelix.gamesdk.utils.UuidUtils;
import com.syvovio.tvos.TvHost;
import com.syvovio.tvos.common.TVManager;
import com.tcl.customerapi.ICustomerApi;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowBuild;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Device identity: the device id from brand and MACs, and the MAC of makers that hide it. */
public class IdentityTest extends SdkTestBase {

    @After
    public void forgetDevice() {
        DeviceInterface.instance = null;
    }

    @Test
    public void deviceIdIsTheBrandAndBothMacsAndStays() {
        // Removing the stored id forces getDeviceId to compute a new one.
        SPUtils.getInstance().removeValue("deviceId");
        String id = UuidUtils.getDeviceId();
        // The brand loses every non-alphanumeric character and is lowercased, so "Sy-Vo" becomes
        // "syvo".
        String brand = Build.BRAND.replaceAll("[^a-zA-Z0-9]", "").toLowerCase();
        assertTrue(id, id.matches(brand + "-[0-9a-f]{24}"));
        // A second call must give the same id, which comes back from storage.
        assertEquals(id, UuidUtils.getDeviceId());
        SPUtils.getInstance().putString("sdkAppId", "App1");
        // The app id is lowercased in the uuid: "App1" gives the suffix "_app1" after "tvsdk-" and
        // the device id.
        assertEquals("tvsdk-" + id + "_app1", UuidUtils.getUuid());
    }

    @Test
    public void tclMacComesFromTheMakersService() {
        ShadowBuild.setBrand("TCL");
        ICustomerApi.Stub service = new ICustomerApi.Stub() {
            @Override
            public String getMac() {
                return "AA:BB:CC:00:11:22";
            }
        };
        // Robolectric answers a bind for this package-restricted intent with the given component
        // and the stub as its binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(DeviceInterface.TCL_ACTION).setPackage("com.tcl.customerapi"),
                new ComponentName("com.tcl.customerapi", "com.tcl.customerapi.CustomerService"), service);
        DeviceInterface.instance = null;

        // The first read is empty because the service connection has not arrived yet.
        assertEquals("", SaHelper.getInstance().getOtherBandMac());
        await("the maker's service", () -> DeviceInterface.instance.tclApi != null);
        assertEquals("AA:BB:CC:00:11:22", SaHelper.getInstance().getOtherBandMac());
    }

    @Test
    public void syvoVioMacComesFromTheTvLibrary() throws Exception {
        ShadowBuild.setBrand("SyvoVio");
        TvHost.start(app);
        TVManager.getInstance(app).getMiscManager().setMAC("0a:1b:2c:3d:4e:5f");
        DeviceInterface.instance = null;

        assertEquals("0a:1b:2c:3d:4e:5f", SaHelper.getInstance().getOtherBandMac());
        TvHost.forget();
    }
}
