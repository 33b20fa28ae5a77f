package melnobex.kek.tarifleri;

/**
 * Commands that the audio service broadcasts to InterstitialHelperBase.AudioServiceReceiver.
 */
public enum AudioAction {
	/**
	 * Sent by name, so renaming Paused changes the broadcast value.
	 */
	Paused
}
