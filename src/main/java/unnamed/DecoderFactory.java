/*
 * Contract for producing a non-null RefreshHeader from a Context and RefreshLayout2.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface DecoderFactory {

    @NonNull
    RefreshHeader createDecoder(@NonNull Context context, @NonNull RefreshLayout2 refreshLayout);

}
