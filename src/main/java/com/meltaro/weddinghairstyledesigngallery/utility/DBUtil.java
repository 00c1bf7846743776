/*
 * Resolves gallery drawables to resource IDs, either from names stored in tblFavorites or by
 * probing img_1, img_2 and onward. Names without a drawable are skipped, so both lists hold only
 * nonzero IDs.
 */
package com.meltaro.weddinghairstyledesigngallery.utility;

import android.app.Activity;
import android.database.Cursor;

import com.meltaro.weddinghairstyledesigngallery.storage.DBConnection;

import java.util.ArrayList;

public class DBUtil {
	public static final String prefix = "img_";

	public static ArrayList<Integer> getFavoriteImagesIdentifiers(Activity activity) {
		ArrayList<Integer> arrLstImages = new ArrayList<Integer>();
		DBConnection db = new DBConnection(activity);		
		db.open();
		Cursor recordSet = db.executeQuery("SELECT * FROM tblFavorites");

		int resID;
		String sImageID;
		if (recordSet!=null) {
			while (recordSet.moveToNext()) {
				// The second column (index 1) of each row must hold the drawable name.
				sImageID = recordSet.getString(1);
				resID = activity.getResources().getIdentifier(sImageID,"drawable", activity.getPackageName());
				if (resID != 0) {
					arrLstImages.add(resID);
				}
			}
			recordSet.close();
		}
		db.close();
		return arrLstImages;
	}
	
	public static ArrayList<Integer> getImagesIdentifiers(Activity activity) {
		ArrayList<Integer> arrLstImages = new ArrayList<Integer>();
		int imgnum = 1;
		int resID;
		String id;
		// Stops at the first missing number: with img_1 to img_3 present, img_4 returns 0 and ends
		// the loop, and a gap hides every image after it.
		do {
			id = prefix + imgnum;
			resID = activity.getResources().getIdentifier(id,"drawable", activity.getPackageName());
			if(resID != 0){
				arrLstImages.add(resID);
			}
			imgnum++;
		} while (resID != 0);
		return arrLstImages;
	}	
}
