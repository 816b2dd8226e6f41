package it.dorrelin.android.silentspycamera.menu.adabters;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ExternalStorageAdabter extends Activity {
	// holds whether external storage is available or not
	private boolean mExternalStorageAvailable = false;
	// holds whether writing to external storage is available or not
	private boolean mExternalStorageWriteable = false;
	// holds logging tag
	private String TAG = "SSC";
	// holds imagepath
	private String imagePath = null;

	// constructor
	public ExternalStorageAdabter() {
		// update storage state
		updateExternalStorageState();
	}

	// saves image to storage
	public void SaveImageToFile(byte[] data, Camera camera) {
		// update storage state
		updateExternalStorageState();

		// construct correct name (unique)
		String fName = "SpyPhoto" + System.currentTimeMillis() + ".jpg";
		// empty ouputstream
		FileOutputStream outStream = null;
		try {
			// find path where to put images and create if it doesn't exist
			File path = new File(Environment
					.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
					+ "/SilentSpyCamera/");
			path.mkdirs();

			// if storage is available and writable and "path" is a directory
			if (mExternalStorageAvailable && mExternalStorageWriteable
					&& path.isDirectory()) {
				// create file
				File outFile = new File(path, fName);
				Log.d(TAG, "image saved on sdcard: " + outFile.toString());
				imagePath = outFile.toString();
				// set outputstream
				outStream = new FileOutputStream(outFile);

				try {
					// write image to ouputstream
					outStream.write(data);
				} finally {
					// close ouputstream, also when writing fails
					outStream.close();
				}
			} else {
				Log.d(TAG, "sd card not avalable: "
						+ mExternalStorageAvailable + ", or writable: "
						+ mExternalStorageWriteable);
			}

			// send message log
			Log.d(TAG, "onPictureTaken - wrote bytes: " + data.length);

		} catch (SecurityException e) {
			// print stack trace
			e.printStackTrace();
			// send error log
			Log.e(TAG, "SecurityException: " + e.getMessage());
			// catch exception
		} catch (FileNotFoundException e) {
			// print stack trace
			e.printStackTrace();
			// send error log
			Log.e(TAG, "FileNotFoundException: " + e.getMessage());
			// catch exception
		} catch (IOException e) {
			// print stack trace
			e.printStackTrace();
			// send error log
			Log.e(TAG, "IOException: " + e.getMessage());
			// catch exception
		} catch (Exception e) {
			// print stack trace
			e.printStackTrace();
			// send error log
			Log.e(TAG, "Exception: " + e.getMessage());
		}
		// send message to log
		Log.d(TAG, "onPictureTaken - jpeg");
	}

	// inserts imagepath into database
	public void insertImageIntoMediaStore(Context context) {
		
		// create notifier, which connects to the media scanner and scans the image
		new MediaScannerNotifier(context,
				imagePath);
		
		// send logging message
		Log.d(TAG, "imagePath: " + imagePath);

	}

	// updates external storage state
	private void updateExternalStorageState() {
		// gets external storage state
		String state = Environment.getExternalStorageState();

		// if mounted
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			// set states
			mExternalStorageAvailable = mExternalStorageWriteable = true;
		} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			// set states
			mExternalStorageAvailable = true;
			mExternalStorageWriteable = false;
		} else {
			// set states
			mExternalStorageAvailable = mExternalStorageWriteable = false;
		}

	}

	// scans a given file for a mediascanner to import it into the database
	private static class MediaScannerNotifier implements
			MediaScannerConnection.MediaScannerConnectionClient {
		// holds connection
		private MediaScannerConnection mConnection;
		// holds path
		private String mPath;
		// holds state
		private String state = Environment.getExternalStorageState();

		// construct: creates a new connection and connects
		public MediaScannerNotifier(Context context, String path) {
			mPath = path;
			mConnection = new MediaScannerConnection(context, this);
			mConnection.connect();

		}

		// executed when mediascanner is connected - scans a given file (path)
		public void onMediaScannerConnected() {
			if (Environment.MEDIA_MOUNTED.equals(state)) {
				mConnection.scanFile(mPath, null);
			} else {
				// nothing to scan: disconnect at once
				mConnection.disconnect();
			}

		}

		// disconnects from the media scanner when finished
		public void onScanCompleted(String path, Uri uri) {
			mConnection.disconnect();

		}
	}

}
