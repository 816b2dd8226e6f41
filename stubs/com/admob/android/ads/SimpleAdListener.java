// Stand-in for the ad SDK's listener: no ad network is reached here, so each callback does nothing.
package com.admob.android.ads;

public class SimpleAdListener {
	public void onFailedToReceiveAd(AdView adView) {
	}

	public void onFailedToReceiveRefreshedAd(AdView adView) {
	}

	public void onReceiveAd(AdView adView) {
	}

	public void onReceiveRefreshedAd(AdView adView) {
	}
}
