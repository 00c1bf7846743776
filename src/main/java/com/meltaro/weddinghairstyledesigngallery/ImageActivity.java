/*
 * Shows one picture in a GestureImageView and lets the user add it to the favourites or remove it.
 * onCreate finds the resource id by reading again the list the grid used, all pictures or
 * favourites, and taking the entry at the given index. The menu title is rebuilt from the
 * favourites table each time the menu is created. Every write invalidates the menu, so the title
 * flips. Adding writes at once and then shows a notice; removing writes only after the user
 * confirms.
 */
package com.meltaro.weddinghairstyledesigngallery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.meltaro.weddinghairstyledesigngallery.classes.gestureimageview.GestureImageView;
import com.meltaro.weddinghairstyledesigngallery.config.StringUtils;
import com.meltaro.weddinghairstyledesigngallery.dialogs.AppAlert;
import com.meltaro.weddinghairstyledesigngallery.storage.DBConnection;
import com.meltaro.weddinghairstyledesigngallery.utility.DBUtil;

/**
 * One picture of the grid that started it, by EXTRA_IMAGE_INDEX, with favourites added or removed
 * from the options menu.
 */
public class ImageActivity extends Activity {

    /**
     * Fixed for the life of the activity. isFavorite and updateFavorites both key on it.
     */
    private int imageId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A bare intent uses false and 0 and so shows the first of all pictures. The index must be
        // within the chosen list.
        imageId = (intent.getBooleanExtra(StringUtils.EXTRA_IS_SHOWING_FAVORITES, false)
                ? DBUtil.getFavoriteImagesIdentifiers(this) : DBUtil.getImagesIdentifiers(this))
                .get(intent.getIntExtra(StringUtils.EXTRA_IMAGE_INDEX, 0));

        GestureImageView imageView = new GestureImageView(this);
        imageView.setImageResource(imageId);
        setContentView(imageView);
    }

    private boolean isFavorite() {
        // Queries the table on every call instead of caching a flag, so it sees writes made by
        // updateFavorites.
        return DBUtil.getFavoriteImagesIdentifiers(this).contains(imageId);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The title only informs the user; onOptionsItemSelected decides again from the table.
        menu.add(isFavorite() ? "Remove from favorites" : "Add to favorites");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (isFavorite()) {
            // The DELETE runs only from okClickListener, so pressing No leaves the row in place,
            // as GalleryTest checks.
            new AppAlert(this, "Delete", "Remove this picture from favorites?", true) {
                @Override
                public void okClickListener() {
                    updateFavorites("DELETE FROM " + DBConnection.TABLE_FAVORITES + " WHERE ImageResourceID = ?");
                }
            };
        } else {
            // The insert runs first and needs no confirmation; the notice follows.
            updateFavorites("INSERT INTO " + DBConnection.TABLE_FAVORITES + " (ImageResourceID) VALUES (?)");
            new AppAlert(this, "Added to favorites.");
        }
        return true;
    }

    /**
     * Runs sql with this picture's drawable name, the form getFavoriteImagesIdentifiers reads back.
     */
    private void updateFavorites(String sql) {
        DBConnection db = new DBConnection(this);
        db.open();
        // One bound argument fills the single ? in both the INSERT and the DELETE statement.
        db.executeUpdate(sql, new Object[] { getResources().getResourceEntryName(imageId) });
        db.close();
        // Makes onCreateOptionsMenu run again so the title matches the new state.
        invalidateOptionsMenu();
    }
}
