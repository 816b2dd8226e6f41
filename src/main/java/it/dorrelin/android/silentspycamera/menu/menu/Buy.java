package it.dorrelin.android.silentspycamera.menu.menu;

import android.app.Activity;
import android.os.Bundle;

import it.dorrelin.android.silentspycamera.R;

public class Buy extends Activity {
	// initializes
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// sets layout
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buy);

	}
}
