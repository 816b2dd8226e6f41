/*
 * Starts each menu screen under Robolectric and checks what it shows: the Help and Info pages by
 * the text their web views load, and the Buy screen by the type of its root view.
 */
package it.dorrelin.android.silentspycamera.menu.menu;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import it.dorrelin.android.silentspycamera.R;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	// starts a screen and gives the page that its web view loaded
	private String page(Class<? extends Activity> screen, int webView) {
		// setup takes the activity through create, start and resume, so its content is in place
		// before the check.
		Activity activity = Robolectric.buildActivity(screen).setup().get();
		return shadowOf((WebView) activity.findViewById(webView)).getLastLoadData().data;
	}

	@Test
	public void helpShowsHowToUseTheApp() {
		assertTrue(page(Help.class, R.id.WebViewHelp).contains("How to use this app"));
	}

	@Test
	public void infoShowsTheDescription() {
		assertTrue(page(Info.class, R.id.WebViewInfo).contains("Act out your spy dreams today!"));
	}

	@Test
	public void buyOpensOnItsLayout() {
		Buy buy = Robolectric.buildActivity(Buy.class).setup().get();
		ViewGroup content = buy.findViewById(android.R.id.content);
		// The content frame's first child is the root of the layout the screen put in place.
		assertTrue(content.getChildAt(0) instanceof LinearLayout);
	}
}
