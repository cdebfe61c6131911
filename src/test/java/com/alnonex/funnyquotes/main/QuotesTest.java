/*
 * Drives the quote list and the single-quote screen under Robolectric with native graphics. Quotes
 * come from the text.txt asset, one per line, and are held in the application's quotes list.
 * Backgrounds come from the img asset folder, picked by position mod 10 and compared by pixel
 * colour once Picasso has loaded them. Each test first creates the manifest's content providers,
 * because sharing goes through FileProvider. The tests cover tile layout, interstitial timing
 * across taps, paging limits, permission-gated saving and sharing through a chooser.
 */
package com.alnonex.funnyquotes.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnonex.funnyquotes.R;
import com.alnonex.funnyquotes.StartApp;
import com.alnonex.funnyquotes.application.Application;
import com.alnonex.funnyquotes.util.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuotesTest {

    /**
     * The tests read the application's quotes list and ad state directly from this object.
     */
    private final Application app = (Application) getApplication();

    @Before
    public void createProviders() throws Exception {
        StartApp.createProviders(app);
    }

    @Test
    public void listShowsEachQuoteOfTheFileOverImagePositionModTen() throws Exception {
        List<String> lines = new ArrayList<>();
        // Reads text.txt line by line as the expected quotes; a blank line becomes an empty
        // string.
        BufferedReader reader = new BufferedReader(new InputStreamReader(app.getAssets().open("text.txt")));
        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
            lines.add(line);
        }
        DisplayQuoteActivity list = Robolectric.buildActivity(DisplayQuoteActivity.class).setup().get();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(lines, app.quotes);

        RecyclerView grid = list.findViewById(R.id.rvQuotes);
        // Three columns make a tile a third of the screen width, rounded down by integer division:
        // a 320-pixel screen gives 106.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Scrolling and then idling the main looper let the grid lay out and bind position 12;
        // without this, findViewHolderForAdapterPosition could return null.
        grid.scrollToPosition(12);
        ShadowLooper.idleMainLooper();
        RecyclerView.ViewHolder tile = grid.findViewHolderForAdapterPosition(12);
        assertEquals(Constants.getScreenSizeInPixels(list)[0] / 3,
                tile.itemView.findViewById(R.id.lay).getLayoutParams().width);
        assertEquals(lines.get(12), ((TextView) tile.itemView.findViewById(R.id.tvQuote)).getText().toString());
        // Position 12 maps to image 12 mod 10 = 2 in the img folder listing.
        assertEquals(assetColor(2), shownColor((ImageView) tile.itemView.findViewById(R.id.ivQuoteBack)));

        list.findViewById(R.id.ivBack).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void everyOtherTapShowsTheInterstitialAndEachOpensTheQuote() {
        DisplayQuoteActivity list = Robolectric.buildActivity(DisplayQuoteActivity.class).setup().get();
        // Idling lets the interstitial load before the first tap.
        ShadowLooper.idleMainLooper();
        RecyclerView grid = list.findViewById(R.id.rvQuotes);

        // The first tap skips the loaded ad, the second shows it, the third finds none ready.
        boolean[] showNext = {true, false, false};
        for (int tap = 0; tap < 3; tap++) {
            // Tiles 1 to 3 are tapped, so each started intent can be matched to its tile by the
            // pos extra.
            grid.findViewHolderForAdapterPosition(tap + 1).itemView.performClick();
            Intent quote = shadowOf(list).getNextStartedActivity();
            assertEquals(QuotesActivity.class.getName(), quote.getComponent().getClassName());
            assertEquals(tap + 1, quote.getIntExtra("pos", -1));
            // Every tap still opens the quote, whether or not an ad shows. Only the flag from
            // getPrefernce changes with the tap count.
            assertEquals(showNext[tap], app.getPrefernce());
        }
        // The ad asked for when none was ready is shown on a later tap.
        ShadowLooper.idleMainLooper();
        assertTrue(app.loadInterstitial());
    }

    @Test
    public void quoteScreenPagesAndStopsAtTheEnds() throws Exception {
        // Starting at 1 and pressing previous twice checks that paging stops at quote 0 and goes
        // no lower.
        QuotesActivity screen = openQuote(1);
        TextView text = screen.findViewById(R.id.tvQuotes);
        assertEquals(app.quotes.get(1), text.getText().toString());
        for (int i = 0; i < 2; i++) {
            screen.findViewById(R.id.ivPrevious).performClick();
        }
        assertEquals(app.quotes.get(0), text.getText().toString());
        assertEquals(assetColor(0), shownColor((ImageView) screen.findViewById(R.id.ivQuoteBack)));

        int last = app.quotes.size() - 1;
        // Starting at last - 1 and pressing next twice: the first press reaches the last quote,
        // and the second must leave it there. With 25 quotes, last is 24 and the expected image is
        // 24 mod 10 = 4.
        screen = openQuote(last - 1);
        text = screen.findViewById(R.id.tvQuotes);
        ImageView image = screen.findViewById(R.id.ivQuoteBack);
        assertEquals(assetColor((last - 1) % 10), shownColor(image));
        for (int i = 0; i < 2; i++) {
            screen.findViewById(R.id.ivNext).performClick();
        }
        assertEquals(app.quotes.get(last), text.getText().toString());
        assertEquals(assetColor(last % 10), shownColor(image));

        screen.findViewById(R.id.ivBack).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void saveWritesTheQuoteImageOnlyOncePermitted() throws Exception {
        QuotesActivity screen = openQuote(3);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // While permission is missing, the click only asks for it. Robolectric records that
        // request without answering, so the denial is delivered by hand.
        screen.findViewById(R.id.ivSave).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        // The Pictures folder may not exist yet; either way, it must hold no file.
        assertFalse(pictures.exists() && pictures.list().length > 0);

        // With the permission granted, the save goes ahead on the click itself, with no further
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.findViewById(R.id.ivSave).performClick();
        File[] saved = pictures.listFiles();
        assertEquals(1, saved.length);
        // sameAs compares size, config and pixels, so the saved PNG must decode to exactly what
        // saveView draws now.
        assertTrue(BitmapFactory.decodeStream(new FileInputStream(saved[0]))
                .sameAs(Constants.createBitmapFromView(screen.findViewById(R.id.saveView))));
    }

    @Test
    public void shareSendsTheQuoteImageThroughAChooser() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        QuotesActivity screen = openQuote(5);
        screen.findViewById(R.id.ivShare).performClick();

        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser title is the fixed "Choose App", and the send intent carries no text with
        // the image.
        assertEquals("Choose App", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNull(send.getStringExtra(Intent.EXTRA_TEXT));
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Reading the stream back through the content resolver checks that the FileProvider URI
        // resolves to the written PNG.
        assertTrue(BitmapFactory.decodeStream(app.getContentResolver().openInputStream(stream))
                .sameAs(Constants.createBitmapFromView(screen.findViewById(R.id.saveView))));
    }

    private QuotesActivity openQuote(int pos) {
        return Robolectric.buildActivity(QuotesActivity.class,
                new Intent(app, QuotesActivity.class).putExtra("pos", pos)).setup().get();
    }

    /**
     * Returns the top-left pixel colour of the index-th file in the img asset listing, which is
     * the expected background. It depends on that listing order matching the one the app uses.
     */
    private int assetColor(int index) throws Exception {
        return BitmapFactory.decodeStream(app.getAssets().open("img/" + app.getAssets().list("img")[index]))
                .getPixel(0, 0);
    }

    /** Runs the clock until Picasso has put its image in the view, and gives the image's colour. */
    private static int shownColor(ImageView view) throws InterruptedException {
        // Picasso decodes off the main thread, so each round sleeps briefly and then runs up to
        // 300 ms of main-looper time to deliver the image. The loop stops after 50 rounds even if
        // the drawable is still null.
        for (int i = 0; i < 50 && view.getDrawable() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        }
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}
