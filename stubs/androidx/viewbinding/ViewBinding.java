// Stand-in for androidx.viewbinding.ViewBinding (the view-binding runtime is only served from Google's
// repository, not from Maven Central): the one member the hand-written bindings implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
