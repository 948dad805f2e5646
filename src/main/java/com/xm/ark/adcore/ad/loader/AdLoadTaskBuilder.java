/*
 * Attaches an existing loader to the load state's context, worker, params, unit id and listener,
 * then wraps it as the only loader of a new SimpleChain.
 */
package com.xm.ark.adcore.ad.loader;

/**
 * 用已有的（缓存或转交的）加载器建立加载组
 */
public class AdLoadTaskBuilder {

    public static AdLoaderStratifyGroup build(AdLoadState state, AdLoader loader) {
        loader.toEntity(state.getContext(), state.getWorker(), state.getParams(), state.getUnitId(), state.getListener());
        SimpleChain group = new SimpleChain(state);
        group.addLoader(loader);
        return group;
    }
}
