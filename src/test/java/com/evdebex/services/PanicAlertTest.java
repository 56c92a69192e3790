/*
 * Tests the panic alert screen: the alert type radio buttons, the spoken description, validation
 * and sending. openAlert logs in and builds the screen before each test. alerts reads the Alerts
 * array that the test server keeps, so a test can check what was sent. Speech input is simulated
 * by answering the recognizer intent with a result.
 */
package com.evdebex.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.evdebex.R;
import com.evdebex.TestEvdeBex;
import com.evdebex.activities.AddAlertActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PanicAlertTest {

    private AddAlertActivity screen;

    @Before
    public void openAlert() {
        TestEvdeBex.logIn("1111", 0);
        screen = Robolectric.buildActivity(AddAlertActivity.class).setup().get();
    }

    private JsonArray alerts() {
        return TestEvdeBex.server().state().getAsJsonArray("Alerts");
    }

    @Test
    public void spokenTheftAlertIsSentToTheSociety() {
        screen.findViewById(R.id.radioTheft).performClick();
        // The speak button starts the speech recognizer. receiveResult answers it with two
        // guesses, and the description takes the first one.
        screen.findViewById(R.id.imgSpeakDescription).performClick();
        Intent speech = shadowOf(screen).getNextStartedActivity();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());
        shadowOf(screen).receiveResult(speech, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("Man climbing the back wall", "Man climbing"))));
        assertEquals("Man climbing the back wall", ((EditText) screen.findViewById(R.id.edtDescription)).getText().toString());

        // Submit sends the logged-in user's id, the chosen type and the description, and a
        // confirmation message is shown once the server accepts it.
        screen.findViewById(R.id.epBtnSubmit).performClick();
        TestEvdeBex.settle();
        assertEquals("Alert sent to the society", TestEvdeBex.shownMessage());
        assertEquals(1, alerts().size());
        JsonObject alert = alerts().get(0).getAsJsonObject();
        assertEquals(11, alert.get("UserId").getAsInt());
        assertEquals("Theft", alert.get("Type").getAsString());
        assertEquals("Man climbing the back wall", alert.get("Description").getAsString());

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void alertWithoutTypeOrDescriptionIsNotSent() {
        ((EditText) screen.findViewById(R.id.edtDescription)).setText("Smoke in the lobby");
        // With no type chosen, the type message comes first, even though a description is set.
        screen.findViewById(R.id.epBtnSubmit).performClick();
        assertEquals(screen.getString(R.string.please_select_alert_type), TestEvdeBex.shownMessage());

        screen.findViewById(R.id.radioFireAlarm).performClick();
        ((EditText) screen.findViewById(R.id.edtDescription)).setText("  ");
        screen.findViewById(R.id.epBtnSubmit).performClick();
        assertEquals(screen.getString(R.string.please_enter_des), TestEvdeBex.shownMessage());
        // Settling before the count shows that neither refused submit reached the server.
        TestEvdeBex.settle();
        assertEquals(0, alerts().size());
    }
}
