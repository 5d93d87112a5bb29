/*
 * Subscribes the test itself to the default EventBus and records each String event, in order, in
 * heard. It then opens the main screen and drives it with posted events: a relocation request, a
 * chosen receiver address, and a relocation from scratch. For each one it checks the events the
 * home sends back and the location state it leaves in CApp. Registration happens in reset and
 * unregistration in close, before the screens are closed.
 */
package com.GarsaFen.vc.ui.mainfragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.mainactivity.MainActivity;
import com.GarsaFen.vc.ui.mainfragment.Shown;
import com.GarsaFen.vc.ui.shoppingTrolley.order.receiver_address.ReceiverAddressEntity;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stub.server.StubServer;

/** B-22: the home answers the events other screens send (relocate, a chosen receiver address) with the events they wait for. */
@RunWith(RobolectricTestRunner.class)
public class HomeEventsTest {
    private static StubServer server;
    /**
     * Filled from the bus thread while the main screen runs. It is cleared between phases so each
     * wait sees only that phase's events.
     */
    private final List<String> heard = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        server = TestServer.get();
    }

    @Before
    public void reset() {
        server.reset();
        server.store().all("popups").clear();
        Shown.forgetLocation();
        // Registered before the main screen opens, so the first location events are not missed.
        EventBus.getDefault().register(this);
    }

    @After
    public void close() {
        EventBus.getDefault().unregister(this);
        Shown.closeAll();
    }

    @Subscribe
    public void hear(String event) {
        heard.add(event);
    }

    @Test
    public void relocateAndReceiverAddressEvents() {
        MainActivity main = Shown.open(MainActivity.class, null);
        // On the first start the location is saved before the home reports that it has an address.
        TestServer.await(() -> heard.contains("haveLocationAddress"));
        assertTrue(heard.indexOf("locationSaveSuccess") < heard.indexOf("haveLocationAddress"));

        EventBus.getDefault().post("refreshLoc");
        // Answers the relocation request.
        TestServer.await(() -> heard.contains("refreshLocSuccess"));

        heard.clear();
        // A receiver address chosen elsewhere arrives as an entity with its street, city and
        // coordinates.
        EventBus.getDefault().post(new Gson().fromJson("{\"id\":\"102\",\"street\":\"深圳湾科技园\",\"city\":\"深圳市\",\"latitude\":\"22.540\",\"longitude\":\"114.050\"}", ReceiverAddressEntity.class));
        // Checked straight after the post, with no wait, so the address text must update while the
        // event is being handled.
        assertEquals("深圳湾科技园", ((TextView) main.findViewById(R.id.tv_address)).getText().toString());
        TestServer.await(() -> heard.contains("locationSaveSuccess"));
        // After a chosen address, t is "2" and hasCity is false.
        assertEquals("2", CApp.t);
        assertTrue(!CApp.hasCity);

        heard.clear();
        EventBus.getDefault().post("refreshLocation");
        // Relocating first shows the placeholder text, and then the located place once the
        // location is saved.
        assertEquals("定位中", ((TextView) main.findViewById(R.id.tv_address)).getText().toString());
        TestServer.await(() -> heard.contains("locationSaveSuccess") && "人民公园".equals(CApp.locationText));
        // A relocation sets t to "1", where a chosen address set it to "2".
        assertEquals("1", CApp.t);
    }
}
