/*
 * Checks MainActivity's shell against the local StubServer. It covers tab switching, recreation,
 * the startup config and version check with its download, the double-back exit, the permission
 * request, the auction win dialog, the order notice window and the WeChat callback activity. Most
 * tests build MainActivity through setup() and then wait on looper time or on server replies. The
 * version tests restart the server with an edited seed passed through the wuxing.seed property.
 * Exit paths are observed by installing NoExit inside exits(), so a System.exit call throws
 * instead of ending the test JVM.
 */
package com.android.wuxingqumai.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ComponentName;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.android.wuxingqumai.AppTestSupport;
import com.android.wuxingqumai.MainActivity;
import com.android.wuxingqumai.R;
import com.android.wuxingqumai.activity.MainTab;
import com.android.wuxingqumai.activity.mine.BuyTicketActivity;
import com.android.wuxingqumai.service.WebSocketService1;
import com.android.wuxingqumai.utils.LoginState;
import com.android.wuxingqumai.utils.update.DownloadService;
import com.android.wuxingqumai.utils.update.StorageUtils;
import com.android.wuxingqumai.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.Permission;
import java.time.Duration;

import stubserver.StubServer;

/** The main screen's shell, as it runs over the stand-in server. */
public class MainShellTest extends AppTestSupport {

    /**
     * The Application that shadowOf inspects for services and activities started or stopped on the
     * application context.
     */
    private static Application application() {
        return RuntimeEnvironment.getApplication();
    }

    private MainActivity main() {
        // setup() takes the activity through create, start and resume, so its startup code has run
        // when this returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void tabsSwitchFragmentsAndOpenVouchers() {
        MainActivity main = main();
        main.findViewById(R.id.mian_tab_rl_3).performClick();
        main.findViewById(R.id.mian_tab_rl_4).performClick();
        // Idling the main looper lets pending fragment transactions commit before visibility is
        // checked. The previous tab's fragment ends up hidden, not removed.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("TAG4").isVisible());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("TAG3").isHidden());
        main.findViewById(R.id.mian_tab_rl_2).performClick();
        // Tab 2 switches no fragment; it starts BuyTicketActivity instead.
        assertEquals(BuyTicketActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void recreatedOnTheMineTabShowsOnlyTheHomeTab() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.mian_tab_rl_4).performClick();
        settle(1000);
        // After recreation on the mine tab (TAG4), the restored activity shows the home fragment
        // TAG1 and keeps TAG4 hidden.
        MainActivity main = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("TAG1").isVisible());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("TAG4").isHidden());
    }

    @Test
    public void configStoresVoucherSize() throws Exception {
        main();
        SharedPreferences pref = app().getSharedPreferences("my_pref", 0);
        // The config reply must store index_voucher_size, and the test expects the value "3".
        waitFor("config", () -> "3".equals(pref.getString("index_voucher_size", null)));
    }

    /** Restarts the server with the seed's version name changed. */
    private void serverVersion(String name) throws Exception {
        // The seed path is resolved against the working directory.
        String seed = new String(Files.readAllBytes(Paths.get("stubs/stubserver/seed.json")), StandardCharsets.UTF_8);
        File changed = File.createTempFile("seed", ".json");
        changed.deleteOnExit();
        // Swaps the version name inside the exact text "version": {"name": "1"; for example, name
        // "2" yields "version": {"name": "2". The seed must contain that text character for
        // character for the edit to take effect.
        Files.write(changed.toPath(), seed.replace("\"version\": {\"name\": \"1\"", "\"version\": {\"name\": \"" + name + "\"")
                .getBytes(StandardCharsets.UTF_8));
        server.stop();
        // The property is set only for this restart and cleared in finally, so later restarts read
        // the default seed. Reusing the same port keeps the app's address valid.
        System.setProperty("wuxing.seed", changed.getPath());
        try {
            server = StubServer.start(server.port(), 3, 2, 1);
        } finally {
            System.clearProperty("wuxing.seed");
        }
    }

    @Test
    public void higherServerVersionOffersDownload() throws Exception {
        serverVersion("2");
        MainActivity main = main();
        // The update dialog is a framework DialogFragment, so it is looked up through
        // getFragmentManager(), not the support manager.
        waitFor("update dialog", () -> main.getFragmentManager().findFragmentByTag("upVersionDialog") != null);
        View dialog = ((DialogFragment) main.getFragmentManager().findFragmentByTag("upVersionDialog")).getView();
        waitFor("version", () -> ((TextView) dialog.findViewById(R.id.tv_version_name)).getText().length() > 0);
        dialog.findViewById(R.id.tv_yes).performClick();
        // Robolectric only records a started service, so the test builds DownloadService from that
        // intent and calls startCommand itself.
        Intent download = shadowOf(application()).getNextStartedService();
        assertEquals("http://www.shop.example/download/app.apk", download.getStringExtra("update"));
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
        File apk = new File(StorageUtils.getCacheDirectory(app()), "app.apk");
        // Waits until the downloaded file in the app's cache directory has content.
        waitFor("download", () -> apk.length() > 0);
        Intent[] install = new Intent[1];
        // install is a one-slot array so the lambda can hand back the intent. Each poll consumes
        // one started activity, and only an ACTION_VIEW intent ends the wait.
        waitFor("installer", () -> (install[0] = shadowOf(application()).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(install[0].getAction()));
        // The installer must be given a content URI, not a file path.
        assertEquals("content", install[0].getData().getScheme());
    }

    @Test
    public void equalVersionsGiveNoDialog() throws Exception {
        serverVersion("1"); // the manifest's versionCode
        MainActivity main = main();
        // Stored config shows the startup replies have arrived; 500 ms more gives a version reply
        // time to open a dialog that must not appear.
        waitFor("config", () -> app().getSharedPreferences("my_pref", 0).contains("index_voucher_size"));
        settle(500);
        assertNull(main.getFragmentManager().findFragmentByTag("upVersionDialog"));
    }

    /** System.exit ends the test JVM; here it throws instead. */
    private static class NoExit extends SecurityManager {
        /**
         * Permits every other permission check, so installing this manager blocks nothing except
         * exit.
         */
        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkExit(int status) {
            // Turns exit(status) into a SecurityException carrying the status.
            throw new SecurityException("exit " + status);
        }
    }

    /** Runs the action with System.exit made to throw; true if the action tried to exit. */
    @SuppressWarnings("removal")
    private static boolean exits(Runnable action) {
        // The SecurityManager API is marked for removal, hence the suppressed warning. The manager
        // is installed only for this call and removed in finally.
        System.setSecurityManager(new NoExit());
        try {
            action.run();
            return false;
        } catch (RuntimeException e) {
            // The SecurityException may arrive wrapped, for example by code run from the looper,
            // so the whole cause chain is searched; any other exception is rethrown.
            for (Throwable t = e; t != null; t = t.getCause()) {
                if (t instanceof SecurityException) {
                    return true;
                }
            }
            throw e;
        } finally {
            System.setSecurityManager(null);
        }
    }

    private static void passMillis(long ms) {
        // Advances the main looper's clock by ms and runs each task that falls due within that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void secondBackWithinTwoSecondsExits() {
        MainActivity main = main();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        SharedPreferences time = app().getSharedPreferences("time", 0);
        // Presets "last" so the final check proves the exit path removed it.
        time.edit().putString("last", "1").commit();
        main.dispatchKeyEvent(back);
        // 2100 ms is past the two-second window, so the second press only opens a new window; the
        // third press, with no time passed, exits.
        passMillis(2100);
        assertFalse(exits(() -> main.dispatchKeyEvent(back)));
        assertTrue(exits(() -> main.dispatchKeyEvent(back)));
        assertFalse(time.contains("last"));
        int stopped = 0;
        // Drains the recorded stop requests; the exit path must stop exactly four services.
        while (shadowOf(application()).getNextStoppedService() != null) {
            stopped++;
        }
        assertEquals(4, stopped);
    }

    @Test
    public void homeTabAsksPermissionsAndExitsIfRefused() {
        MainActivity main = main();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // Denies the first requested permission (camera) and grants the other two. This must
        // produce the refusal toast, and the exit fires after 2100 ms of looper time.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals("权限申请失败,即将退出程序", ShadowToast.getTextOfLatestToast());
        assertTrue(exits(() -> passMillis(2100)));
    }

    @Test
    public void winDialogClaimOpensMyAuctions() throws Exception {
        loginDemo();
        ServiceController<WebSocketService1> socket = Robolectric.buildService(WebSocketService1.class).create();
        MainActivity main = main();
        main.findViewById(R.id.mian_tab_rl_3).performClick();
        // The bid for auction 4 uses the logged-in member's id and token, so that member wins it.
        String bid = "{\"type\":\"join_auction\",\"id\":4,\"mid\":" + LoginState.getInstance().getid(app())
                + ",\"token\":\"" + LoginState.getInstance().getUserInfo(app(), 2) + "\"}";
        long[] next = {0};
        try {
            // Resends the bid at most every 500 ms until an alert dialog is shown; next[0] is a
            // mutable holder the lambda can update.
            waitFor("win dialog", () -> {
                if (System.currentTimeMillis() > next[0]) {
                    WebSocketService1.sendMsg(bid);
                    next[0] = System.currentTimeMillis() + 500;
                }
                return ShadowAlertDialog.getLatestAlertDialog() != null;
            });
        } finally {
            socket.destroy();
        }
        Dialog dialog = null;
        // Several dialogs may be recorded. The one whose base context is this MainActivity is
        // kept, and the last such match wins.
        for (Dialog shown : ShadowAlertDialog.getShownDialogs()) {
            if (((ContextWrapper) shown.getContext()).getBaseContext() == main) {
                dialog = shown;
            }
        }
        assertTrue(((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString().contains("保湿面霜"));
        // Claiming must open MainTab with tabsort_type 4, the auction-order lists that
        // AuctionOrdersTest opens.
        dialog.findViewById(R.id.dialog_sure).performClick();
        Intent claim = nextStarted(main);
        assertEquals(MainTab.class.getName(), claim.getComponent().getClassName());
        assertEquals(4, claim.getIntExtra("tabsort_type", 0));
    }

    @Test
    public void orderNoticeToastShows() throws Exception {
        MainActivity main = main();
        // The order notice shows in its own window, so the test searches every view the window
        // manager holds rather than the activity's layout.
        ShadowWindowManagerImpl windows = Shadow.extract(main.getWindowManager());
        waitFor("order notice", () -> {
            for (View window : windows.getViews()) {
                if (texts(window).contains("拍到")) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void wechatCallbackIsRegisteredAndCloses() throws Exception {
        ComponentName wx = new ComponentName(app(), WXEntryActivity.class);
        // The WeChat SDK calls back into WXEntryActivity from outside the app, so the activity
        // must be exported in the manifest; once set up, it must finish at once.
        assertTrue(app().getPackageManager().getActivityInfo(wx, 0).exported);
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, new Intent().setComponent(wx)).setup().get().isFinishing());
    }
}
