/*
 * Hands out one shared factory that always yields Glide's no-op transition.
 */
package unnamed;

/**
 * The factory of Glide's no-op transition.
 */
public final class NoTransition {
    /**
     * A single lambda that ignores the data source and first-resource flag.
     */
    private static final ResourceFetcherFactory<Object> FACTORY =
            (dataSource, isFirstResource) -> com.bumptech.glide.request.transition.NoTransition.get();

    private NoTransition() {
    }

    @SuppressWarnings("unchecked")
    public static <R> ResourceFetcherFactory<R> getFactory() {
        // One instance serves every R, because the lambda never reads a resource.
        return (ResourceFetcherFactory<R>) FACTORY;
    }
}
