package melnobex.kek.tarifleri;

/**
 * What LifecycleHelper.setupContentLayout adds to an activity's content layout.
 */
public enum LayoutMode {
	NONE
}
