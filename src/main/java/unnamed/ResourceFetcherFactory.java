package unnamed;

import com.bumptech.glide.request.transition.TransitionFactory;

/**
 * Builds the transition for a loaded resource: Glide's {@link TransitionFactory}.
 */
public interface ResourceFetcherFactory<R> extends TransitionFactory<R> {
}
