/*
 * Declares one completion callback that takes a non-null LoadResult.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ResultListener {

    void onCompleted(@NonNull LoadResult loadResult);

}
