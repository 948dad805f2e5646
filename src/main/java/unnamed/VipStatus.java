package unnamed;

/**
 * The VIP flags as the rest of the app reads them: the same store as {@link NameCache}.
 */
public class VipStatus extends NameCache {
}
