/*
 * Drives the barcode scanner and scan history screens under Robolectric. The camera is fed a
 * picture through the camera.image system property, and results are checked against the fake
 * server's QrScans list. Each test logs in as guard 1111 with the camera feature present. The scan
 * helper grants the camera permission, points the property at an image, starts the scanner and
 * settles pending work before returning. The property is cleared after each test so a later
 * scanner cannot read an earlier test's picture.
 */
package com.evdebex.barcode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdebex.R;
import com.evdebex.TestEvdeBex;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class QrPatrolTest {

    @Before
    public void logIn() {
        TestEvdeBex.logIn("1111", 0);
        // Marks the device as having a camera; the camera permission is still granted separately
        // in each test or helper.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
    }

    @After
    public void clearCamera() {
        System.clearProperty("camera.image");
    }

    private static BarcodeScannerActivity scan(File image) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        System.setProperty("camera.image", image.getPath());
        // setup() takes the activity through create, start and resume, and settle then runs the
        // work those steps left pending, so the scan has finished when this returns.
        BarcodeScannerActivity screen = Robolectric.buildActivity(BarcodeScannerActivity.class).setup().get();
        TestEvdeBex.settle();
        return screen;
    }

    private static JsonArray scans() {
        // Returns the array held in the fake server's state, so each call sees records added since
        // the last one, including ones a test appends directly.
        return TestEvdeBex.server().state().getAsJsonArray("QrScans");
    }

    @Test
    public void towerCodeIsRecordedForTheGuardAfterTheCameraIsAllowed() throws Exception {
        System.setProperty("camera.image", TestEvdeBex.qrImage("{\"Id\": 2}").getPath());
        // The camera permission is not granted yet, so starting the scanner must only ask for it
        // and record nothing.
        ActivityController<BarcodeScannerActivity> controller = Robolectric.buildActivity(BarcodeScannerActivity.class).setup();
        ShadowActivity.PermissionsRequest asked = shadowOf(controller.get()).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, asked.requestedPermissions);
        assertEquals(0, scans().size());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Pausing and resuming makes the now-allowed scanner run, as when the user comes back from
        // the system prompt; without it the grant alone changes nothing here.
        controller.pause().resume();
        TestEvdeBex.settle();
        assertEquals("Tower B scanned successfully", TestEvdeBex.shownMessage());
        JsonObject scan = scans().get(0).getAsJsonObject();
        assertEquals("11", scan.get("UserId").getAsString());
        // Id 2 in the QR JSON becomes TowerId 2, the tower the message names as Tower B.
        assertEquals(2, scan.get("TowerId").getAsInt());

        controller.get().findViewById(R.id.history).performClick();
        // getNextStartedActivity returns the intent the click started, so its component shows
        // which screen the history button opens.
        Intent history = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(BarcodeQrHistoryActivity.class.getName(), history.getComponent().getClassName());
    }

    @Test
    public void historyListsThisGuardsScansNewestFirst() throws Exception {
        scan(TestEvdeBex.qrImage("{\"Id\": 1}"));
        scan(TestEvdeBex.qrImage("{\"Id\": 2}"));
        JsonObject other = new JsonObject();
        other.addProperty("UserId", "12");
        other.addProperty("TowerName", "Tower A");
        // A scan by user 12, added straight to the server state, which the history for the
        // logged-in guard must leave out.
        scans().add(other);

        BarcodeQrHistoryActivity screen = Robolectric.buildActivity(BarcodeQrHistoryActivity.class).setup().get();
        TestEvdeBex.settle();
        RecyclerView list = screen.findViewById(R.id.step_listview);
        // Two rows, not three: the other user's record is filtered out.
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 0 holds the tower of the later scan (Id 2) and row 1 the earlier one (Id 1), so the
        // list runs newest first.
        assertEquals("Tower B", ((TextView) list.getChildAt(0).findViewById(R.id.towerName)).getText().toString());
        assertEquals("Tower A", ((TextView) list.getChildAt(1).findViewById(R.id.towerName)).getText().toString());
        // The user line is the scanner's display name prefixed with "by".
        assertEquals("by Ramesh Patel", ((TextView) list.getChildAt(1).findViewById(R.id.userName)).getText().toString());
    }

    @Test
    public void onlyTheTowerJsonIsSentAndAPictureWithoutCodeIsIgnored() throws Exception {
        // Kept so the later checks can prove that neither picture opens a new dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        scan(TestEvdeBex.qrImage("TOWER-A"));
        // The code is readable, but its text is not tower JSON, so the screen shows Not Found and
        // opens no result dialog.
        assertEquals("Not Found", ShadowToast.getTextOfLatestToast());
        assertSame(before, ShadowDialog.getLatestDialog());

        // Clearing toasts lets the null check below show that the blank picture raised none at
        // all.
        ShadowToast.reset();
        // A plain white 200 by 200 PNG holds no code, so the scanner finds nothing to decode.
        Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        File picture = File.createTempFile("blank", ".png");
        FileOutputStream out = new FileOutputStream(picture);
        blank.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        scan(picture);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertSame(before, ShadowDialog.getLatestDialog());
        // Neither picture led to a server record.
        assertEquals(0, scans().size());
    }

    @Test
    public void failedCallsDoNotReportSuccess() throws Exception {
        // From here every call to the fake server fails, both for the scan and for the history
        // load below.
        TestEvdeBex.serverUnreachable();
        String networkError = RuntimeEnvironment.getApplication().getString(R.string.msg_network_error);

        scan(TestEvdeBex.qrImage("{\"Id\": 1}"));
        assertEquals(networkError, TestEvdeBex.shownMessage());

        Robolectric.buildActivity(BarcodeQrHistoryActivity.class).setup();
        TestEvdeBex.settle();
        assertEquals(networkError, TestEvdeBex.shownMessage());
        // The failed scan left no record, and both screens showed the network error rather than a
        // success message.
        assertEquals(0, scans().size());
    }
}
