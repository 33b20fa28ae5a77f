package melnobex.kek.tarifleri;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Base for interstitial ads that runs a caller's action either before, after or instead of waiting
 * for the ad, depending on getRunPolicy().
 */
public abstract class InterstitialHelperBase {
	private Runnable pendingAction;
	boolean adsEnabled = true;
	
	// Decides when the pending action runs relative to the ad.
	protected abstract AdDisplayPolicy getRunPolicy();

	protected abstract boolean showInterstitial(Activity activity);
	protected abstract boolean isAdLoaded();
	protected abstract boolean canDisplay();
	
	// Audio state shared with the audio service receiver.
	static AudioItem currentAudio;
	static boolean awaitingAudio;
	static Context appContext;
	static AudioServiceReceiver audioReceiver;
	
	protected void onActivityShown(Activity activity) {
		
	}
	
	/**
	 * The action is cleared before it runs, so it runs at most once per showWithCallback and an
	 * action that calls showWithCallback keeps the one that it stores.
	 */
	private void runPendingAction() {
		if (pendingAction != null) {
			Runnable action = pendingAction;
			pendingAction = null;
			action.run();
		}
	}
	
	/**
	 * Tries to display the ad in activity and runs callback later based on type of ad. 
	 * @return TRUE if ad was displayed.
	 */
	public final boolean showWithCallback(Activity activity, Runnable action) {
		// A new call replaces any action still waiting from an earlier one.
		pendingAction = action;
		
		// Before showing the ad, always run the pending action for RUN_BEFORE_SHOWING.
		if (getRunPolicy() == AdDisplayPolicy.RUN_BEFORE_SHOWING) {
			runPendingAction();
			LifecycleHelper.onInterstitialStateChanged();
		}
		
		// Attempt to display the ad...
		boolean shown = canDisplay() && showInterstitial(activity);
		
		// When the ad is not shown, the action runs now for every policy, so callers are never
		// left waiting. RUN_BEFORE_SHOWING already ran it, so it is null by this point.
		if (!shown || getRunPolicy() == AdDisplayPolicy.RUN_AFTER_SHOWING) {
			// Run the pending action now if the ad was not shown or is not waited on.
			runPendingAction();
			LifecycleHelper.onInterstitialStateChanged();
		}
		
		return shown;
	}
	
	/**
	 * Call from derived class if ad closed callback received.
	 */
	protected final void onAdClosed() {
		// Both close policies run the action when the ad is closed.
		if (getRunPolicy() == AdDisplayPolicy.RUN_ON_CLOSED || getRunPolicy() == AdDisplayPolicy.RUN_ON_CLOSED_OR_FAILED) {
			runPendingAction();
		}
		
		LifecycleHelper.onInterstitialStateChanged();
	}
	
	/**
	 * Call from derived class if ad failed callback received.
	 */
	protected final void onAdFailed() {
		// Only RUN_ON_CLOSED_OR_FAILED runs the action on failure. Under RUN_ON_CLOSED, a failed
		// ad leaves it waiting until the next call replaces it.
		if (getRunPolicy() == AdDisplayPolicy.RUN_ON_CLOSED_OR_FAILED) {
			runPendingAction();
		}
		
		LifecycleHelper.onInterstitialStateChanged();
	}

	/**
	 * Stores the paused audio item in the shared static state, but only while awaitingAudio is set.
	 */
	public static class AudioServiceReceiver extends BroadcastReceiver {
		@Override
	    public void onReceive(Context context, Intent intent) {
			if (intent != null) {
			
				String action = intent.getAction();
			
			    if ("".equals(action)) {
			    	String command = intent.getStringExtra("");
		        
			        // valueOf throws when the command is missing or not an AudioAction name.
			        switch (AudioAction.valueOf(command)) {
			        	case Paused:
			        		if (InterstitialHelperBase.awaitingAudio) {
			        			AudioItem audio = intent.getParcelableExtra("");
			        			// Remember the audio item that was paused.
			        			InterstitialHelperBase.currentAudio = audio;
			        			// The flag is cleared so that only the first Paused broadcast is
			        			// recorded.
			        			InterstitialHelperBase.awaitingAudio = false;
			        		}
			        		break;
		        		
			        	default:
			    	}
			    }
			}
		}
	}
}
