package melnobex.kek.tarifleri;

import android.app.Activity;

/**
 * Stand-in for the ad network's interstitial, which is not rebuilt here: no ad ever loads, so
 * InterstitialHelperBase runs every action at once.
 */
class NoAdInterstitialHelper extends InterstitialHelperBase {
	@Override
	protected AdDisplayPolicy getRunPolicy() {
		return AdDisplayPolicy.RUN_ON_CLOSED_OR_FAILED;
	}

	@Override
	protected boolean showInterstitial(Activity activity) {
		return false;
	}

	@Override
	protected boolean isAdLoaded() {
		return false;
	}

	@Override
	protected boolean canDisplay() {
		return false;
	}
}
