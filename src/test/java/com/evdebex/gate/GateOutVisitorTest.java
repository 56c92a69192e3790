/*
 * Drives the visitor exit screen under Robolectric. Both tests log in with a passcode, build the
 * screen, and then use exit to type a card number and tap save. After each save they check the
 * shown message, the toast, the started activity and the Status that the test server holds for the
 * first visitor. Before each save, exit waits out the tap guard and then settles, so the asserts
 * read the outcome of the request.
 */
package com.evdebex.gate;

import static com.evdebex.gate.GateInAddVisitorTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.evdebex.R;
import com.evdebex.TestEvdeBex;
import com.evdebex.activities.CodeScanActivity;
import com.evdebex.activities.GateOutVisitor;
import com.evdebex.activities.VisitorExitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GateOutVisitorTest {

    /** Types the card and taps save after the screen's 600 ms guard against repeated taps. */
    static void exit(GateOutVisitor screen, String card) throws InterruptedException {
        ((EditText) screen.findViewById(R.id.card_number_edttext)).setText(card);
        Thread.sleep(650);
        screen.findViewById(R.id.fab).performClick();
        settle();
    }

    /**
     * Reads the Status string of the visitor at the given index in the test server's Visitors
     * array. The tests expect "0" after an exit is recorded at once, and "1" when the card went to
     * the details screen instead.
     */
    static String status(int visitor) {
        return TestEvdeBex.server().state().getAsJsonArray("Visitors").get(visitor).getAsJsonObject().get("Status").getAsString();
    }

    @Test
    public void typedCardExitsVisitor() throws InterruptedException {
        // 3333 has the visitor details screen off: the exit is recorded at once
        shadowOf(TestEvdeBex.logIn("3333", 0)).getNextStartedActivity();
        GateOutVisitor screen = Robolectric.buildActivity(GateOutVisitor.class).setup().get();
        EditText card = screen.findViewById(R.id.card_number_edttext);
        // An empty card is refused with the valid-card message.
        exit(screen, "");
        assertEquals(screen.getString(R.string.add_valid_card_number), TestEvdeBex.shownMessage());

        card.setText("5486213256");
        // The clear button must leave the field empty. The next exit call sets its own text
        // anyway, so this only checks the button.
        screen.findViewById(R.id.code_clear_button).performClick();
        assertEquals("", card.getText().toString());

        // With the details screen off, a known card is recorded at once: a toast confirms it, the
        // first visitor's Status becomes "0" and the field is cleared for the next card.
        exit(screen, "5486213256");
        assertEquals("Visitor exit recorded", ShadowToast.getTextOfLatestToast());
        assertEquals("0", status(0));
        assertEquals("", card.getText().toString());

        // The wait keeps this tap outside the 600 ms guard that follows the last save.
        Thread.sleep(650);
        screen.findViewById(R.id.scan_code_button).performClick();
        // The scan button starts the code scanner for a result, so the scanned card is handed back
        // to this screen.
        assertEquals(CodeScanActivity.class.getName(), shadowOf(screen).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void detailsScreenOrUnknownCard() throws InterruptedException {
        // 1111 has the visitor details screen on
        shadowOf(TestEvdeBex.logIn("1111", 0)).getNextStartedActivity();
        GateOutVisitor screen = Robolectric.buildActivity(GateOutVisitor.class).setup().get();
        // An unknown card shows a message naming the card and opens no screen.
        exit(screen, "9999999999");
        assertEquals("No visitor is in with card 9999999999", TestEvdeBex.shownMessage());
        assertEquals(null, shadowOf(screen).getNextStartedActivity());

        // With the details screen on, a known card opens the exit details screen with the
        // visitor's details in its extra, and the Status stays "1".
        exit(screen, "5486213256");
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(VisitorExitActivity.class.getName(), details.getComponent().getClassName());
        assertTrue(details.getStringExtra("INTENT_EXTRA_VISITOR_DETAIL").contains("Amit Kumar"));
        assertEquals("1", status(0));
    }
}
