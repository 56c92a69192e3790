package com.evdebex;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.evdebex.activities.EnterPasscodeActivity;
import com.evdebex.retrofit.WebServiceClient;
import com.evdebex.utils.ConnectivityReceiver;

import java.io.IOException;
import java.lang.reflect.Field;

import okhttp3.Dispatcher;
import androidx.appcompat.app.AlertDialog;

import okhttp3.OkHttpClient;
import org.robolectric.Robolectric;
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

    /** Logs in as a guard does: types the passcode on EnterPasscodeActivity and picks the gate at that index. */
    public static EnterPasscodeActivity logIn(String passcode, int gate) {
        EnterPasscodeActivity screen = Robolectric.buildActivity(EnterPasscodeActivity.class).setup().get();
        for (char digit : passcode.toCharArray()) {
            screen.findViewById(KEYPAD[digit - '0']).performClick();
            settle();
        }
        AlertDialog gates = (AlertDialog) ShadowDialog.getLatestDialog();
        gates.getListView().performItemClick(null, gate, gate);
        settle();
        return screen;
    }
}
