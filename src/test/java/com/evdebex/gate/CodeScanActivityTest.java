/*
 * Tests the card-scan exit screen by feeding its camera generated QR frames, since Robolectric has
 * no real camera or display. startPreview gives the scanner a surface and waits for the preview,
 * frame draws a card number as a QR code in an NV21 buffer of the preview's size, and scan pushes
 * that frame until the screen shows a new AlertDialog. Each test registers a camera and grants the
 * camera permission before building the activity.
 */
package com.evdebex.gate;

import static com.evdebex.gate.GateInAddVisitorTest.settle;
import static com.evdebex.gate.GateOutVisitorTest.status;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Looper;
import android.view.TextureView;

import androidx.appcompat.app.AlertDialog;

import com.evdebex.R;
import com.evdebex.TestEvdeBex;
import com.evdebex.activities.CodeScanActivity;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.CompoundBarcodeView;
import com.journeyapps.barcodescanner.camera.CameraInstance;
import com.journeyapps.barcodescanner.camera.CameraManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CodeScanActivityTest {

    /**
     * Robolectric draws no frames, so the scanner's TextureView never gets the surface a phone's
     * display gives it: hand it one as the display would, then wait until the camera previews.
     */
    static Camera startPreview(BarcodeView scanner) throws Exception {
        settle();
        TextureView texture = (TextureView) scanner.getChildAt(0);
        SurfaceTexture surface = new SurfaceTexture(0);
        texture.setSurfaceTexture(surface);
        texture.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, texture.getWidth(), texture.getHeight());
        // The sleep gives background work real time and settle runs what it posts to the main
        // thread, for up to 200 tries of 10 ms; if the preview never starts the loop simply ends
        // and later steps fail.
        for (int i = 0; i < 200 && !scanner.isPreviewActive(); i++) {
            Thread.sleep(10);
            settle();
        }
        // getCameraManager is private, so it is reached by reflection to get the
        // android.hardware.Camera whose preview callback the shadow can invoke.
        Method manager = CameraInstance.class.getDeclaredMethod("getCameraManager");
        manager.setAccessible(true);
        return ((CameraManager) manager.invoke(scanner.getCameraInstance())).getCamera();
    }

    /** An NV21 preview frame with the code as a QR code in the middle of a white picture. */
    static byte[] frame(Camera camera, String code) throws Exception {
        Camera.Size size = camera.getParameters().getPreviewSize();
        BitMatrix qr = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 240, 240);
        // NV21 is a full luma plane followed by chroma half its size, so width*height*3/2 bytes; a
        // 640 by 480 preview gives 460800.
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(nv21, (byte) 255);
        for (int y = 0; y < qr.getHeight(); y++) {
            for (int x = 0; x < qr.getWidth(); x++) {
                if (qr.get(x, y)) {
                    // Dark modules set luma bytes to 0 around the centre: for a 640 by 480 preview
                    // and a 240-wide matrix the offsets are 120 rows and 200 columns, so the
                    // preview must be at least 240 each way.
                    nv21[(y + (size.height - qr.getHeight()) / 2) * size.width + x + (size.width - qr.getWidth()) / 2] = 0;
                }
            }
        }
        return nv21;
    }

    /** Holds the code in front of the camera until the screen answers with a message. */
    static AlertDialog scan(Camera camera, String code) throws Exception {
        byte[] frame = frame(camera, code);
        // Only a dialog different from the one showing before counts, so an earlier answer still
        // on screen is not taken as this scan's.
        Dialog before = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 300; i++) {
            // The same frame is offered on every try and the sleep gives decoding real time; 300
            // tries of 20 ms allow about six seconds plus settling.
            shadowOf(camera).invokePreviewCallback(frame);
            Thread.sleep(20);
            settle();
            Dialog latest = ShadowDialog.getLatestDialog();
            if (latest != before && latest instanceof AlertDialog && latest.isShowing()) {
                return (AlertDialog) latest;
            }
        }
        throw new AssertionError("the scan got no answer");
    }

    @Test
    public void scannedCardExitsVisitor() throws Exception {
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        TestEvdeBex.logIn("3333", 0);
        CodeScanActivity screen = Robolectric.buildActivity(CodeScanActivity.class).setup().get();
        Camera camera = startPreview(((CompoundBarcodeView) screen.findViewById(R.id.zxing_barcode_scanner)).getBarcodeView());

        AlertDialog unknown = scan(camera, "1234567890");
        assertEquals("No visitor is in with card 1234567890", TestEvdeBex.shownMessage());
        // OK scans again
        unknown.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        scan(camera, "5486213256");
        assertEquals("Visitor exit recorded", TestEvdeBex.shownMessage());
        assertEquals("0", status(0));
    }

    @Test
    public void cardCanBeScannedAgainAfterARefusedLookup() throws Exception {
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        TestEvdeBex.logIn("3333", 0);
        CodeScanActivity screen = Robolectric.buildActivity(CodeScanActivity.class).setup().get();
        Camera camera = startPreview(((CompoundBarcodeView) screen.findViewById(R.id.zxing_barcode_scanner)).getBarcodeView());
        // Index 2 of the server's Gatekeepers is the entry whose SignedIn flag the test turns off
        // and on.
        JsonObject guard = TestEvdeBex.server().state().getAsJsonArray("Gatekeepers").get(2).getAsJsonObject();

        // the server has ended the guard's session, then takes it back
        guard.addProperty("SignedIn", false);
        scan(camera, "5486213256");
        assertEquals("Your session has ended, please log in again", TestEvdeBex.shownMessage());
        guard.addProperty("SignedIn", true);
        // Unlike the first test no dialog button is tapped: moving the main looper's clock on by
        // 500 ms lets work the screen posted with a delay run, and the next scan succeeds without
        // a tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        scan(camera, "5486213256");
        assertEquals("Visitor exit recorded", TestEvdeBex.shownMessage());
    }
}
