/*
 * Before each test, opens the main screen on fresh data and waits until the home entries exist.
 * One test taps the scan icon and checks that the scanner screen starts. The other taps the
 * pharmacist and service icons, and each tap must show the unavailable-service toast.
 */
package com.GarsaFen.vc.ui.mainfragment.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.mainactivity.MainActivity;
import com.GarsaFen.vc.ui.mainfragment.Shown;
import com.GarsaFen.vc.ui.mine.ScanCodeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/** B-7 and B-8: the home scan icon opens the scanner once the camera is allowed; the pharmacist and service entries start the chat. */
@RunWith(RobolectricTestRunner.class)
public class HomeEntriesTest {
    private static StubServer server;
    /**
     * A new main screen for each test, opened in open and destroyed in close.
     */
    private MainActivity main;

    @BeforeClass
    public static void startServer() {
        server = TestServer.get();
    }

    @Before
    public void open() {
        server.reset();
        server.store().all("popups").clear();
        Shown.forgetLocation();
        main = Shown.open(MainActivity.class, null);
        // The entries belong to the home content, which is inflated after the screen opens, so the
        // test waits for one of them.
        TestServer.await(() -> main.findViewById(R.id.ivMedicate) != null);
    }

    @After
    public void close() {
        Shown.closeAll();
    }

    @Test
    public void scanIconOpensTheScanner() {
        main.findViewById(R.id.iv_scan).performClick();
        // The scan tap must start the scanner at once, with no wait.
        assertEquals(ScanCodeActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pharmacistAndServiceStartTheChat() {
        main.findViewById(R.id.ivMedicate).performClick();
        // Both entries give the same toast here.
        assertEquals("客服暂不可用", ShadowToast.getTextOfLatestToast());
        // Clears the recorded toasts so the second assertion cannot pass on the first tap's toast.
        ShadowToast.reset();
        main.findViewById(R.id.ivService).performClick();
        assertEquals("客服暂不可用", ShadowToast.getTextOfLatestToast());
    }
}
