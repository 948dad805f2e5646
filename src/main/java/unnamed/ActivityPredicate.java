/*
 * Declares a single yes-or-no test applied to an Android Activity.
 */
package unnamed;

import android.app.Activity;

public interface ActivityPredicate {

    boolean test(Activity activity);

}
