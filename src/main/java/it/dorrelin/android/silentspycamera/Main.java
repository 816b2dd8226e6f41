package it.dorrelin.android.silentspycamera;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import com.admob.android.ads.AdView;

import java.io.IOException;

import it.dorrelin.android.silentspycamera.menu.adabters.AdListener;
import it.dorrelin.android.silentspycamera.menu.adabters.ExternalStorageAdabter;
import it.dorrelin.android.silentspycamera.menu.menu.Buy;
import it.dorrelin.android.silentspycamera.menu.menu.Help;
import it.dorrelin.android.silentspycamera.menu.menu.Info;
import it.dorrelin.android.silentspycamera.menu.menu.PreferenceValues;

public class Main extends Activity implements SurfaceHolder.Callback,
		View.OnClickListener, Camera.PictureCallback {
	// holds logging tag
	private String TAG = "SSC";
	// holds camera, while resumed
	private Camera camera;
	// holds preview surface, once it exists
	private SurfaceHolder holder;

	// initializes
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// sets layout
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		// takes a picture on a tap on the preview, shown once its surface exists
		SurfaceView preview = findViewById(R.id.preview);
		preview.getHolder().addCallback(this);
		preview.setOnClickListener(this);

		// listens to the ad banner
		((AdView) findViewById(R.id.ad)).setAdListener(new AdListener());
	}

	// opens camera
	@Override
	protected void onResume() {
		super.onResume();
		camera = Camera.open();
		startPreview();
	}

	// releases camera
	@Override
	protected void onPause() {
		camera.release();
		camera = null;
		super.onPause();
	}

	// shows the preview once the surface exists
	public void surfaceCreated(SurfaceHolder holder) {
		this.holder = holder;
		startPreview();
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	// forgets the surface once it is gone
	public void surfaceDestroyed(SurfaceHolder holder) {
		this.holder = null;
	}

	// shows the preview once both camera and surface exist
	private void startPreview() {
		if (camera == null || holder == null) {
			return;
		}
		try {
			camera.setPreviewDisplay(holder);
			camera.startPreview();
		} catch (IOException e) {
			Log.e(TAG, "IOException: " + e.getMessage());
		}
	}

	// takes a silent picture: no shutter callback
	public void onClick(View view) {
		camera.takePicture(null, null, this);
	}

	// saves the picture, hands it to the media scanner and restarts the preview
	public void onPictureTaken(byte[] data, Camera camera) {
		// save image and hand it to the gallery
		ExternalStorageAdabter storage = new ExternalStorageAdabter();
		storage.SaveImageToFile(data, camera);
		storage.insertImageIntoMediaStore(this);

		// show toast, if enabled
		SharedPreferences preferences = getSharedPreferences(
				PreferenceValues.PREFERENCES_FILE, MODE_PRIVATE);
		if (preferences.getBoolean(PreferenceValues.TOAST_ENABLED_KEY,
				PreferenceValues.STANDARD_TOAST_ENABLED)) {
			Toast.makeText(this, preferences.getString(PreferenceValues.TOAST_TEXT_KEY,
					PreferenceValues.STANDARD_TOAST_TEXT), Toast.LENGTH_SHORT).show();
		}

		// restart preview
		camera.startPreview();
	}

	// adds the menu screens, each opening its activity
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add("Help").setIntent(new Intent(this, Help.class));
		menu.add("Info").setIntent(new Intent(this, Info.class));
		menu.add("Buy").setIntent(new Intent(this, Buy.class));
		return super.onCreateOptionsMenu(menu);
	}
}
