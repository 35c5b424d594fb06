package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class NetworkTypeTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private final List<Object> reported = new ArrayList<>();

    @Before
    public void registerThroughKindSixteen() {
        new RunnableTask(16, new NetworkStateMonitor(Runnable::run, reported::add), context).run();
    }

    // Broadcasts a connectivity change on the given network.
    private List<Object> detect(int type, int subtype, boolean connected) {
        NetworkInfo.State state = connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
        NetworkInfo.DetailedState detailed = connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED;
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(ShadowNetworkInfo.newInstance(detailed, type, subtype, true, state));
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        return reported;
    }

    private void displayOverride(int override) {
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setTelephonyDisplayInfo(
                (TelephonyDisplayInfo) ShadowTelephonyManager.createTelephonyDisplayInfo(TelephonyManager.NETWORK_TYPE_LTE, override));
    }

    @Test
    public void wifiReportsTwo() {
        assertEquals(List.of(2), detect(ConnectivityManager.TYPE_WIFI, 0, true));
    }

    @Test
    public void noConnectedNetworkReportsOne() {
        assertEquals(List.of(1), detect(ConnectivityManager.TYPE_WIFI, 0, false));
    }

    @Test
    public void mobileEdgeReportsTwoG() {
        assertEquals(List.of(3), detect(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE, true));
    }

    @Test
    public void lteGoesThroughTheTelephonyCallback() {
        displayOverride(TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA);
        assertEquals(List.of(10), detect(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true));
        reported.clear();
        displayOverride(TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NONE);
        assertEquals(List.of(5), detect(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true));
    }
}
