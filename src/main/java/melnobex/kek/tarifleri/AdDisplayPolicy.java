package melnobex.kek.tarifleri;

/**
 * When an interstitial helper runs the caller's action, relative to its ad.
 */
public enum AdDisplayPolicy {
	/**
	 * When no ad is shown, every policy runs the action at once.
	 */
	RUN_BEFORE_SHOWING, RUN_AFTER_SHOWING, RUN_ON_CLOSED, RUN_ON_CLOSED_OR_FAILED
}
