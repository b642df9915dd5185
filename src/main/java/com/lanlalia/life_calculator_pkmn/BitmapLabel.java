/*
 * Pairs a filename with save and load operations against the app's private internal file storage.
 * saveBitmap writes a PNG under that name, and retrieveBitmap decodes it back from disk on every
 * call.
 */
package com.lanlalia.life_calculator_pkmn;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/*
 * Class to assist in storage and retrieval of bitmaps in internal storage
 */
public class BitmapLabel {

	private Bitmap bitmap;
	private String filename;

	public BitmapLabel(String inFilename) {

		filename = inFilename;
	}

	public BitmapLabel(Bitmap b, String inFilename) {

		bitmap = Bitmap.createBitmap(b);
		filename = inFilename;
	}

	public Bitmap retrieveBitmap(Context context) {
		return getBitmapFromStorage(context);
	}

	public String getFilename() {
		return filename;
	}

	public void saveBitmap(Context context, Bitmap b) {
		saveImageToInternalStorage(context, b, filename);
	}

	public Bitmap getBitmapFromStorage(Context context) {

		Bitmap thumbnail = null;

		try {

			// getFileStreamPath resolves the same private directory that openFileOutput writes to,
			// so this finds files saved by saveImageToInternalStorage.
			File filePath = context.getFileStreamPath(filename);
			FileInputStream fi = new FileInputStream(filePath);
			thumbnail = BitmapFactory.decodeStream(fi);
			fi.close();
		} catch (Exception ex) {
			// Any failure, such as a missing file, is logged and the method returns null, so
			// callers receive null rather than an exception.
			Log.e("getThumbnail() internal", ex.getMessage());
		}
		return thumbnail;
	}

	public boolean checkBitmapExists(Context context) {

		// Bitmaps are saved in the app's internal file storage
		File testFile = context != null ? context.getFileStreamPath(filename) : new File(filename);

		if (testFile.exists()) {
			return true;
		} else {
			return false;
		}
	}

	public boolean saveImageToInternalStorage(Context context, Bitmap image,
			String name) {

		boolean saved = false;

		try {
			FileOutputStream fos = context.openFileOutput(name,
					Context.MODE_PRIVATE);
			// PNG is lossless, so the quality argument of 100 has no effect; the whole image is
			// written before the stream is closed.
			image.compress(Bitmap.CompressFormat.PNG, 100, fos);
			fos.close();
			// saved becomes true only after both compress and close return without throwing.
			saved = true;
		} catch (Exception e) {
			Log.e("saveToInternalStorage()", e.getMessage());
		}

		return saved;
	}

}
