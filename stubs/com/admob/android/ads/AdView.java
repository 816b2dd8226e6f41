// Stand-in for the ad SDK's banner: no ad network is reached here, so once on screen it reports a blank ad as received.
package com.admob.android.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	// holds the listener told of received ads
	private SimpleAdListener listener;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdListener(SimpleAdListener listener) {
		this.listener = listener;
	}

	// reports the blank ad to the listener, if any
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (listener != null) {
			listener.onReceiveAd(this);
		}
	}
}
