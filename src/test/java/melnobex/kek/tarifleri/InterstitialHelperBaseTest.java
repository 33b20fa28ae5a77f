/*
 * Checks InterstitialHelperBase.showWithCallback under each AdDisplayPolicy through TestHelper,
 * whose ad is either shown or not. Both the ad and the action append to events, so the list shows
 * the order and number of runs.
 */
package melnobex.kek.tarifleri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InterstitialHelperBaseTest {
	private final List<String> events = new ArrayList<String>();

	private final Activity activity = new Activity();

	private final Runnable action = new Runnable() {
		@Override
		public void run() {
			events.add("action");
		}
	};

	private class TestHelper extends InterstitialHelperBase {
		private final AdDisplayPolicy policy;
		private final boolean adShown;

		TestHelper(AdDisplayPolicy policy, boolean adShown) {
			this.policy = policy;
			this.adShown = adShown;
		}

		@Override
		protected AdDisplayPolicy getRunPolicy() {
			return policy;
		}

		@Override
		protected boolean showInterstitial(Activity shownIn) {
			// Records "ad elsewhere" if the base class passes a different activity from the one
			// given to showWithCallback.
			events.add(shownIn == activity ? "ad" : "ad elsewhere");
			return adShown;
		}

		/**
		 * A shown ad also counts as loaded, so the two never disagree.
		 */
		@Override
		protected boolean isAdLoaded() {
			return adShown;
		}

		@Override
		protected boolean canDisplay() {
			return true;
		}
	}

	@Test
	public void anAdThatIsNotShownRunsTheActionAtOnceForEveryPolicy() {
		for (AdDisplayPolicy policy : AdDisplayPolicy.values()) {
			events.clear();
			// With no ad, showWithCallback returns false and runs the action exactly once,
			// whatever the policy.
			assertFalse(new TestHelper(policy, false).showWithCallback(activity, action));
			assertEquals(policy.name(), 1, Collections.frequency(events, "action"));
		}
	}

	@Test
	public void beforeAndAfterShowingRunAroundTheAd() {
		assertTrue(new TestHelper(AdDisplayPolicy.RUN_BEFORE_SHOWING, true).showWithCallback(activity, action));
		assertTrue(new TestHelper(AdDisplayPolicy.RUN_AFTER_SHOWING, true).showWithCallback(activity, action));
		// RUN_BEFORE_SHOWING runs the action and then shows the ad; RUN_AFTER_SHOWING shows the ad
		// and then runs the action, which gives this order.
		assertEquals("[action, ad, ad, action]", events.toString());
	}

	@Test
	public void onClosedWaitsForTheCloseAndRunsOnce() {
		TestHelper helper = new TestHelper(AdDisplayPolicy.RUN_ON_CLOSED, true);
		helper.showWithCallback(activity, action);
		// Under RUN_ON_CLOSED a failure runs nothing; the first close runs the action, and a
		// second close does not run it again.
		helper.onAdFailed();
		assertEquals("[ad]", events.toString());

		helper.onAdClosed();
		helper.onAdClosed();
		assertEquals("[ad, action]", events.toString());
	}

	@Test
	public void onClosedOrFailedRunsOnFailure() {
		TestHelper helper = new TestHelper(AdDisplayPolicy.RUN_ON_CLOSED_OR_FAILED, true);
		helper.showWithCallback(activity, action);
		// RUN_ON_CLOSED_OR_FAILED runs on the failure, and the later close adds no second run.
		helper.onAdFailed();
		helper.onAdClosed();
		assertEquals("[ad, action]", events.toString());
	}
}
