package unnamed;

/**
 * One laid-out item handed to {@link PageListener#onListLoaded}.
 */
public class ViewBounds {
}
