package melnobex.kek.tarifleri;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AudioServiceReceiverTest {
	@Test
	public void recordsOnlyTheFirstPausedItemWhileAwaiting() {
		Application app = RuntimeEnvironment.getApplication();
		// Each test has a new application: let the program register the receiver with this one.
		InterstitialHelperBase.audioReceiver = null;
		Robolectric.setupActivity(Dashboard_000.class);

		// The command and the item go under the same hidden extra name, so a Paused broadcast
		// carries no item: the one recorded before is replaced by none.
		Intent paused = new Intent("").putExtra("", AudioAction.Paused.name());
		InterstitialHelperBase.currentAudio = new AudioItem();
		InterstitialHelperBase.awaitingAudio = true;
		app.sendBroadcast(paused);
		// The broadcast is delivered on the main looper, so run it before asserting.
		ShadowLooper.idleMainLooper();
		assertNull(InterstitialHelperBase.currentAudio);
		assertFalse(InterstitialHelperBase.awaitingAudio);

		AudioItem recorded = new AudioItem();
		// awaitingAudio is now false, so this Paused broadcast must leave the recorded item in
		// place.
		InterstitialHelperBase.currentAudio = recorded;
		app.sendBroadcast(paused);
		ShadowLooper.idleMainLooper();
		assertSame(recorded, InterstitialHelperBase.currentAudio);
	}
}
