package unnamed

/**
 * Base of the wallpaper repositories, which request the wallpaper server through the network layer.
 */
open class BaseRepository
