package melnobex.kek.tarifleri;

/**
 * Settings worked out once per process and shared by every activity instance.
 */
public class SharedSettings {
	boolean homeAsUpResolved;
	boolean useHomeAsUp;
}
