/*
 * Robolectric tests, with native graphics, of how TextAppearance styles a paint, loads its font
 * and fakes missing style bits, plus ApplyFontCallback handing fonts to a text helper and
 * BuilderHelper's setters on ContentInfo and JobInfo builders. One set-up activity is the context
 * for every test. A shared callback writes each font event into heard as a string, so a test
 * checks both order and content by comparing that list.
 */
package app.textstyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.job.JobInfo;
import android.content.ClipData;
import android.content.ComponentName;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextPaint;
import android.view.ContentInfo;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Text appearance and the builder helpers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextStyleTest {
    /**
     * JUnit makes a new instance for each test, so this activity and heard start fresh every time.
     */
    private final Activity context = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> heard = new ArrayList<>();

    /** A font callback that notes what it hears. */
    private final j2.f_2 callback = new j2.f_2() {
        @Override
        public void o(int reason) {
            // Only the failure code is kept; the failing font resource below yields -3.
            heard.add("failed " + reason);
        }

        @Override
        public void p(Typeface typeface, boolean fontResolvedSynchronously) {
            // Only the synchronous flag is kept, not which typeface arrived.
            heard.add("font " + fontResolvedSynchronously);
        }
    };

    @Test
    public void styleIsAppliedToAPaintAndAFontResourceThatFailsFallsBack() {
        // Its font family is a string resource, which is no font: the fetch fails later.
        TextAppearance appearance = new TextAppearance(context, android.R.style.TextAppearance_Material_Button);
        TextPaint paint = new TextPaint();
        // Size, colour and the current typeface reach the paint at once; the font fetch is only
        // posted, so nothing has been heard yet.
        appearance.updatePaint(context, paint, callback);
        assertEquals(appearance.textSize, paint.getTextSize(), 0);
        assertEquals(appearance.textColor.getDefaultColor(), paint.getColor());
        assertSame(appearance.typeface, paint.getTypeface());
        assertTrue(heard.isEmpty());

        // Running the main looper delivers the posted fetch result: it fails with -3, fontLoaded
        // is set, and the typeface falls back to one created from the family name and style.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("failed -3"), heard);
        assertTrue(appearance.fontLoaded);
        assertEquals(Typeface.create(appearance.fontFamilyName, appearance.textStyle), appearance.typeface);
    }

    @Test
    public void withoutAFontResourceTheDefaultFamilyIsHandedOnAtOnce() {
        TextAppearance appearance = new TextAppearance(context, android.R.style.TextAppearance);
        // With no font resource, the default family is handed on during the call itself, so "font
        // true" is heard before any looper run.
        appearance.fetchFont(context, callback);
        assertEquals(List.of("font true"), heard);
        assertEquals(Typeface.create(Typeface.SANS_SERIF, appearance.textStyle), appearance.typeface);
    }

    @Test
    public void styleBitsMissingFromTheFaceAreFaked() {
        TextAppearance bold = new TextAppearance(context, android.R.style.TextAppearance_StatusBar_EventContent_Title);
        TextPaint paint = new TextPaint();
        // A bold appearance applied with plain DEFAULT has its missing bold bit faked; it has no
        // italic bit, so skew stays 0.
        bold.applyTypefaceToPaint(context, paint, Typeface.DEFAULT);
        assertTrue(paint.isFakeBoldText());
        assertEquals(0f, paint.getTextSkewX(), 0);
        // A face that is already bold needs no fake bold, so the flag is cleared again.
        bold.applyTypefaceToPaint(context, paint, Typeface.DEFAULT_BOLD);
        assertFalse(paint.isFakeBoldText());
    }

    @Test
    public void applyFontCallbackHandsTheFontOrItsFallbackUnlessCancelled() {
        a3.c_2 helper = new a3.c_2(new TextView(context));
        // SERIF is the fallback for a failed font; h_2 only carries the helper whose view receives
        // the typeface.
        ApplyFontCallback apply = new ApplyFontCallback(new h.h_2(helper), Typeface.SERIF);
        apply.p(Typeface.MONOSPACE, false);
        assertSame(Typeface.MONOSPACE, helper.view.getTypeface());
        // A failure replaces the delivered MONOSPACE with the SERIF fallback.
        apply.o(-3);
        assertSame(Typeface.SERIF, helper.view.getTypeface());
        // Once cancelled, a later font is dropped and the fallback stays.
        apply.cancelled = true;
        apply.p(Typeface.MONOSPACE, false);
        assertSame(Typeface.SERIF, helper.view.getTypeface());
    }

    @Test
    public void builderHelperSetsContentInfoAndExpeditesJobs() {
        ContentInfo.Builder content = new ContentInfo.Builder(ClipData.newPlainText("label", "text"), ContentInfo.SOURCE_APP);
        Bundle extras = new Bundle();
        BuilderHelper.setFlags(content, ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT);
        BuilderHelper.setLinkUri(content, Uri.parse("https://app.example/"));
        BuilderHelper.setExtras(content, extras);
        ContentInfo info = content.build();
        assertEquals(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, info.getFlags());
        assertEquals(Uri.parse("https://app.example/"), info.getLinkUri());
        assertSame(extras, info.getExtras());

        // Job id 1 and a plain Activity component are enough because the job is only built, never
        // scheduled, and only its expedited bit is checked.
        JobInfo.Builder job = new JobInfo.Builder(1, new ComponentName(context, Activity.class));
        BuilderHelper.setExpedited(job);
        assertTrue(job.build().isExpedited());
    }
}
