package com.evdebex;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import com.evdebex.activities.EnterPasscodeActivity;
import com.evdebex.retrofit.WebServiceClient;
import com.evdebex.utils.ConnectivityReceiver;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;

import okhttp3.Dispatcher;
import androidx.appcompat.app.AlertDialog;

import okhttp3.OkHttpClient;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import societyserver.SocietyServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The application Robolectric runs for every test (it picks "Test" + the manifest's application
 * class). Points the app at the society's server stand-in, with the seed data fresh for each test,
 * and lets Retrofit answer on the main looper as it does on a phone.
 */
public class TestEvdeBex extends EvdeBex {
    private static SocietyServer server;

    @Override
    public void onCreate() {
        try {
            if (server == null) {
                server = SocietyServer.start(0);
                System.setProperty("server.url", server.url());
            }
            server.reset();
            // Retrofit picks its platform once, from the VM name; "Dalvik" makes it post callbacks to the main looper.
            String vm = System.getProperty("java.vm.name");
            System.setProperty("java.vm.name", "Dalvik");
            try {
                Class.forName("retrofit2.Platform");
            } finally {
                System.setProperty("java.vm.name", vm);
            }
            // A phone starts each run in a new process: drop the client that a previous test built on its own context.
            Field client = WebServiceClient.class.getDeclaredField("webServiceClient");
            client.setAccessible(true);
            client.set(null, null);
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    /** Screens set their listener right after registering for connectivity; a phone then delivers the sticky broadcast. */
    @Override
    public void setConnectivityListener(ConnectivityReceiver.ConnectivityReceiverListener listener) {
        super.setConnectivityListener(listener);
        sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** The running stand-in; state() holds its data and what the calls recorded. */
    public static SocietyServer server() {
        return server;
    }

    /** Runs the main looper until no call to the server is running or queued and no task is due (10 s at most). */
    public static void settle() {
        Dispatcher calls = ((OkHttpClient) WebServiceClient.getRetrofitClient().callFactory()).dispatcher();
        for (int i = 0; calls.runningCallsCount() + calls.queuedCallsCount() > 0 || !shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            if (i == 2000) {
                throw new AssertionError("the calls to the server did not settle");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static final int[] KEYPAD = {R.id.text_zero, R.id.text_one, R.id.text_two, R.id.text_three, R.id.text_four,
            R.id.text_five, R.id.text_six, R.id.text_seven, R.id.text_eight, R.id.text_nine};

    /** Opens EnterPasscodeActivity and types the digits on its keypad, letting each press's calls run. */
    public static EnterPasscodeActivity typePasscode(String passcode) {
        EnterPasscodeActivity screen = Robolectric.buildActivity(EnterPasscodeActivity.class).setup().get();
        for (char digit : passcode.toCharArray()) {
            screen.findViewById(KEYPAD[digit - '0']).performClick();
            settle();
        }
        return screen;
    }

    /** Logs in as a guard does: types the passcode on EnterPasscodeActivity and picks the gate at that index. */
    public static EnterPasscodeActivity logIn(String passcode, int gate) {
        EnterPasscodeActivity screen = typePasscode(passcode);
        AlertDialog gates = (AlertDialog) ShadowDialog.getLatestDialog();
        gates.getListView().performItemClick(null, gate, gate);
        settle();
        return screen;
    }

    /** The message of the dialog shown last (CM.showMessageOK and the like), or null when none was shown. */
    public static String shownMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? null : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Points the app at a port where nothing listens, so its calls fail as with no network (the next test starts afresh). */
    public static void serverUnreachable() throws IOException {
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        pointAppAt("http://127.0.0.1:" + closed.getLocalPort() + "/api/");
    }

    /** Builds the app's client afresh on this base URL (the next test starts afresh). */
    public static void pointAppAt(String url) {
        try {
            Field client = WebServiceClient.class.getDeclaredField("webServiceClient");
            client.setAccessible(true);
            client.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("server.url", url);
        WebServiceClient.init(RuntimeEnvironment.getApplication());
        System.setProperty("server.url", server.url());
    }

    /** A PNG file holding a QR code of the text, for the camera and scanner stand-ins (system property camera.image). */
    public static File qrImage(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap picture = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                picture.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        File file = File.createTempFile("qrcode", ".png");
        FileOutputStream out = new FileOutputStream(file);
        picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }

    /** Plays the camera app for the picture the screen asked for: it writes a grey picture into the media store entry the screen named. */
    public static void takePhoto(Activity screen) throws IOException {
        Intent capture = shadowOf(screen).getNextStartedActivityForResult().intent;
        File picture;
        try (Cursor entry = screen.getContentResolver().query((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT),
                new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            entry.moveToFirst();
            picture = new File(entry.getString(0));
        }
        picture.getParentFile().mkdirs();
        Bitmap grey = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        grey.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            grey.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, null);
        settle();
    }
}
