/*
 * Shows a three-column grid of pictures, each item a drawable resource id, listing either every
 * picture or only the favourites, depending on one intent flag. onCreate prepares the database and
 * builds the grid, and onResume gives the grid a new adapter each time. A tap sends the position
 * and the same flag to ImageActivity, which reads the same list again to turn the position back
 * into a picture. Both screens must therefore query the same DBUtil method for a given flag. On
 * the full grid the menu opens a favourites grid on top, and back asks through ExitAlert.
 */
package com.meltaro.weddinghairstyledesigngallery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.meltaro.weddinghairstyledesigngallery.config.StringUtils;
import com.meltaro.weddinghairstyledesigngallery.dialogs.ExitAlert;
import com.meltaro.weddinghairstyledesigngallery.storage.DBConnection;
import com.meltaro.weddinghairstyledesigngallery.utility.DBUtil;

import java.io.IOException;

/**
 * Grid of all pictures, or of the favourites when started with EXTRA_IS_SHOWING_FAVORITES.
 */
public class AppActivity extends Activity {

    /**
     * Set once in onCreate. It picks the list, the menu, the back behaviour and the flag passed on
     * to ImageActivity.
     */
    private boolean isShowingFavorites;
    /**
     * Created in onCreate but filled in onResume, which the activity lifecycle always runs after
     * onCreate.
     */
    private GridView grid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Prepares the database before any screen reads favourites. This connection serves only
        // this step; ImageActivity opens its own when it writes.
        DBConnection db = new DBConnection(this);
        try {
            db.createDataBase();
        } catch (IOException e) {
            // The failure is only printed, so the grid still opens.
            e.printStackTrace();
        }
        db.close();
        // A plain launch has no extra, so the default false shows all pictures.
        isShowingFavorites = getIntent().getBooleanExtra(StringUtils.EXTRA_IS_SHOWING_FAVORITES, false);

        grid = new GridView(this);
        // Together with the 300 px cell height below, this gives three full-width columns of
        // fixed-height cells.
        grid.setNumColumns(3);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(AppActivity.this, ImageActivity.class);
                // The position indexes the list the adapter was built from. In GalleryTest,
                // tapping position 1 of the full grid opens img_2.
                intent.putExtra(StringUtils.EXTRA_IMAGE_INDEX, position);
                intent.putExtra(StringUtils.EXTRA_IS_SHOWING_FAVORITES, isShowingFavorites);
                startActivity(intent);
            }
        });
        setContentView(grid);
    }

    /**
     * Fills the grid each time the screen comes to the front, so favourites removed meanwhile are gone.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Resource 0 is passed because getView is overridden and never inflates a layout.
        grid.setAdapter(new ArrayAdapter<Integer>(this, 0, isShowingFavorites
                ? DBUtil.getFavoriteImagesIdentifiers(this) : DBUtil.getImagesIdentifiers(this)) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Any recycled view was created by this method, so the cast holds, and reuse only
                // needs the new image set.
                ImageView view = (ImageView) convertView;
                if (view == null) {
                    view = new ImageView(getContext());
                    view.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT, 300));
                    // CENTER_CROP fills the whole 300 px cell and trims whatever does not fit.
                    view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                // Each item is a drawable resource id, so it is set directly.
                view.setImageResource(getItem(position));
                return view;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only the full grid gets the single "Favorites" item; the favourites grid adds none.
        if (!isShowingFavorites) {
            menu.add("Favorites");
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item is not checked, because onCreateOptionsMenu adds at most one. The new grid is
        // stacked on top, so back returns here.
        startActivity(new Intent(this, AppActivity.class).putExtra(StringUtils.EXTRA_IS_SHOWING_FAVORITES, true));
        return true;
    }

    @Override
    public void onBackPressed() {
        // The favourites grid was started from this grid's menu, so a normal back returns to it.
        // The full grid asks before leaving.
        if (isShowingFavorites) {
            super.onBackPressed();
        } else {
            new ExitAlert(this);
        }
    }
}
