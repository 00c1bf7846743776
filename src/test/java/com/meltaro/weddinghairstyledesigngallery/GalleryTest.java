/*
 * Drives the two activities end to end under Robolectric: the grid's contents, the exit prompt,
 * opening a tapped picture, and adding and removing favourites. Follow-up screens are started from
 * the intents the app itself records, so each one gets exactly the extras the app would send. Grid
 * contents are compared as lists of drawable resource ids looked up by name, the same Integer form
 * the adapter holds.
 */
package com.meltaro.weddinghairstyledesigngallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.meltaro.weddinghairstyledesigngallery.config.StringUtils;
import com.meltaro.weddinghairstyledesigngallery.storage.DBConnection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    /**
     * JUnit creates a new instance for each test method, so each test gets its own grid. setup()
     * also runs onResume, so the adapter is filled.
     */
    private final AppActivity main = Robolectric.buildActivity(AppActivity.class).setup().get();

    @Test
    public void startShowsEveryPictureAndCreatesTheFavoritesTable() {
        // The full grid lists the four drawables in this order.
        assertEquals(pictures("img_1", "img_2", "img_3", "img_4"), shown(main));
        DBConnection db = new DBConnection(main);
        db.open();
        // AppActivity.onCreate has already run createDataBase, so the favourites table is there.
        assertTrue(db.isTableExists("'" + DBConnection.TABLE_FAVORITES + "'", false));
        db.close();
    }

    @Test
    public void backAsksToCloseAndNoKeepsTheAppRunning() {
        main.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Pressing No closes the prompt but leaves the grid running.
        clickAndIdle(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void tapOpensThatPicture() {
        // Position 1 is the second cell. The recorded intent carries that index and the full-list
        // flag, so the shown picture must be img_2.
        grid(main).performItemClick(null, 1, 1);
        ImageActivity image = Robolectric.buildActivity(ImageActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ImageView view = (ImageView) content(image).getChildAt(0);
        assertEquals(pictures("img_2").get(0), shadowOf(view.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void addedPicturesShowOnTheFavoritesScreen() {
        // Indices 0 and 2 of the full list are img_1 and img_3.
        for (int index : new int[] { 0, 2 }) {
            ImageActivity image = image(false, index);
            MenuItem add = menuItem(image);
            assertEquals("Add to favorites", add.getTitle());
            image.onOptionsItemSelected(add);
            // menuItem builds a new menu, so the title comes from a fresh table query after the
            // insert.
            assertEquals("Remove from favorites", menuItem(image).getTitle());
        }
        assertEquals(pictures("img_1", "img_3"), shown(favorites().get()));
    }

    @Test
    public void removeAsksAndOnlyYesTakesThePictureOff() {
        ImageActivity image = image(false, 1);
        // Adds img_2, index 1, with no prompt, since adding needs no confirmation.
        image.onOptionsItemSelected(menuItem(image));
        ActivityController<AppActivity> favorites = favorites();
        // img_2 is now the only favourite, so index 0 of the favourites list is img_2.
        image = image(true, 0);

        image.onOptionsItemSelected(menuItem(image));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // AppAlert shows the given title "Delete" after the app name and " : ".
        assertEquals("Wedding Hairstyle Design Gallery : Delete", shadowOf(dialog).getTitle().toString());
        clickAndIdle(dialog, DialogInterface.BUTTON_NEGATIVE);
        // Pausing and resuming makes onResume build a new adapter from the table; after No, img_2
        // is still listed.
        assertEquals(pictures("img_2"), shown(favorites.pause().resume().get()));

        image.onOptionsItemSelected(menuItem(image));
        clickAndIdle(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        // After Yes the list is empty, which pictures() with no names also gives.
        assertEquals(pictures(), shown(favorites.pause().resume().get()));
    }

    private ActivityController<AppActivity> favorites() {
        // Main's single menu item starts the favourites grid; its recorded intent is then started
        // for real.
        main.onOptionsItemSelected(menuItem(main));
        return Robolectric.buildActivity(AppActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    private ImageActivity image(boolean isShowingFavorites, int index) {
        Intent intent = new Intent(main, ImageActivity.class)
                .putExtra(StringUtils.EXTRA_IS_SHOWING_FAVORITES, isShowingFavorites)
                .putExtra(StringUtils.EXTRA_IMAGE_INDEX, index);
        return Robolectric.buildActivity(ImageActivity.class, intent).setup().get();
    }

    /**
     * A fresh RoboMenu reflects the current state. Asserting one item also makes this helper fail
     * on the favourites grid, which adds none.
     */
    private static MenuItem menuItem(Activity activity) {
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        assertEquals(1, menu.size());
        return menu.getItem(0);
    }

    private static void clickAndIdle(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling runs the work the click posts to the main looper, such as the dismissal.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ViewGroup content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    private static GridView grid(Activity activity) {
        return (GridView) content(activity).getChildAt(0);
    }

    private static List<Object> shown(Activity activity) {
        GridView grid = grid(activity);
        // getCount and getItemAtPosition read the adapter, so every item counts, not just the
        // laid-out cells.
        Object[] items = new Object[grid.getCount()];
        for (int i = 0; i < items.length; i++) {
            items[i] = grid.getItemAtPosition(i);
        }
        return Arrays.asList(items);
    }

    private List<Object> pictures(String... names) {
        Object[] ids = new Object[names.length];
        for (int i = 0; i < names.length; i++) {
            // getIdentifier returns an int, boxed here to Integer so it equals the adapter's
            // items; an unknown name gives 0.
            ids[i] = main.getResources().getIdentifier(names[i], "drawable", main.getPackageName());
        }
        return Arrays.asList(ids);
    }
}
