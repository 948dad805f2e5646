package unnamed;

import com.bumptech.glide.request.transition.ViewAnimationFactory;

/**
 * Transitions with a view animation given by its resource id.
 */
public class IdFetcherFactory<R> extends ViewAnimationFactory<R> implements ResourceFetcherFactory<R> {
    public IdFetcherFactory(int viewAnimationId) {
        super(viewAnimationId);
    }
}
