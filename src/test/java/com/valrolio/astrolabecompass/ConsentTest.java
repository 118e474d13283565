/*
 * Robolectric tests of the consent flow that each screen build runs: the status stored in the
 * "consent" preferences, the form loaded into a web view and shown as a dialog, a second show's
 * error and the load timeout. start waits on the consent executor before idling the main looper,
 * so callbacks posted from there are delivered. loadingForms finds forms by walking the main queue
 * for their pending timeout tasks, and tests compare counts before and after an action because
 * earlier tests' forms may still be queued.
 */
package com.valrolio.astrolabecompass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;

import app.ads.ConsentInfoListener;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** The consent request and form of each screen build. */
@RunWith(RobolectricTestRunner.class)
public class ConsentTest {
    private final ShadowLooper main = shadowOf(Looper.getMainLooper());
    private final SharedPreferences store =
            RuntimeEnvironment.getApplication().getSharedPreferences("consent", Context.MODE_PRIVATE);

    /** Builds the main screen and lets its consent requests finish on their executor. */
    private AstrolabeCompass start() throws Exception {
        AstrolabeCompass compass = Robolectric.buildActivity(AstrolabeCompass.class).setup().get();
        ((ExecutorService) compass.consentInformation.b.d).submit(() -> { }).get();
        main.idle();
        return compass;
    }

    /**
     * This app's forms loading now, found through their pending load timeouts; an update of an
     * earlier test's screen may still post its own here.
     */
    private static List<n2.j_2> loadingForms() {
        List<n2.j_2> forms = new ArrayList<>();
        // mMessages is the head of the queue's linked list and next links each message, so the
        // loop visits every pending message.
        Message m = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages");
        for (; m != null; m = ReflectionHelpers.getField(m, "next")) {
            if (m.getCallback() instanceof androidx.activity.b_2) {
                n2.j_2 form = (n2.j_2) ((androidx.activity.b_2) m.getCallback()).target;
                // Only forms whose a is this test's application are counted.
                if (form.a == RuntimeEnvironment.getApplication()) {
                    forms.add(form);
                }
            }
        }
        return forms;
    }

    private static boolean logged(String message) {
        return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.startsWith(message));
    }

    @Test
    public void requiredConsentShowsTheFormOnceUntilAChoiceIsMade() throws Exception {
        start();
        // The first request stores status 2, under which the form is required.
        assertEquals(2, store.getInt("consent_status", 0));
        n2.j_2 form = loadingForms().get(0);
        // The web view was loaded with form.d.b as its data.
        assertEquals(form.d.b, shadowOf(form.g).getLastLoadDataWithBaseURL().data);
        // The page finishes loading.
        shadowOf(form.g).getWebViewClient().onPageFinished(form.g, form.d.a);
        main.idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertSame(form.g, ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0));
        // Back does not dismiss the form; only a choice does.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        // The count is taken before the choice, since other forms may already be pending.
        int pending = loadingForms().size();
        // The consent:3 link reports the choice: the dialog closes and 3 is stored.
        shadowOf(form.g).getWebViewClient().shouldOverrideUrlLoading(form.g, "consent:3");
        assertFalse(dialog.isShowing());
        assertEquals(3, store.getInt("consent_status", 0));
        // The status is read again and the next form loads.
        assertEquals(pending + 1, loadingForms().size());
    }

    @Test
    public void aStoredRefusalOffersNoForm() throws Exception {
        // Committed synchronously before the build, so the first request already reads 1.
        store.edit().putInt("consent_status", 1).commit();
        start();
        assertTrue(logged("No available form can be built."));
        assertTrue(loadingForms().isEmpty());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aSecondShowOfOneFormErrsAndLoadsANewForm() throws Exception {
        AstrolabeCompass compass = start();
        n2.j_2 form = loadingForms().get(0);
        ConsentInfoListener listener = new ConsentInfoListener(compass);
        // The first show consumes the form; a second show of the same form logs an error and loads
        // a new one.
        listener.b(form);
        int pending = loadingForms().size();
        listener.b(form);
        assertTrue(logged("ConsentForm#show can only be invoked once."));
        assertEquals(pending + 1, loadingForms().size());
    }

    @Test
    public void aFormThatDoesNotLoadTimesOutAfterTenSeconds() throws Exception {
        start();
        // Nine seconds leave the load pending; the tenth second fires the timeout, and no dialog
        // ever shows.
        main.idleFor(Duration.ofSeconds(9));
        assertFalse(logged("Web view timed out."));
        main.idleFor(Duration.ofSeconds(1));
        assertTrue(logged("Web view timed out."));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
