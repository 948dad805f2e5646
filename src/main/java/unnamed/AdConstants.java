/*
 * Groups integer flags: status codes as enabled 1 or disabled 0, type codes as on 1 or off 0.
 */
package unnamed;

public class AdConstants {

    public interface StatusCodes {
        int ENABLED = 1;
        int DISABLED = 0;
    }

    public interface TypeCodes {
        int ON = 1;
        int OFF = 0;
    }
}
