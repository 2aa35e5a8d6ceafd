/*
 * Looks up an API node's stored options by id through BoLogicManager, typed as ApiOptions, with
 * JetCache caching the result per id.
 */
package com.branovik.tenet.logic.core.getter.impl;

import com.alicp.jetcache.anno.Cached;
import com.branovik.tenet.logic.core.getter.NodeOptionGetter;
import com.branovik.tenet.logic.model.web.ApiOptions;
import com.branovik.tenet.logic.persistence.manager.BoLogicManager;

import jakarta.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class ApiNodeOptionGetter implements NodeOptionGetter<ApiOptions> {
    @Resource
    BoLogicManager boLogicManager;

    /**
     * The cache applies only when get is called through the Spring proxy, not when called from
     * inside this class.
     */
    @Override
    @Cached(name = CACHE_KEY, key = "#id")
    public ApiOptions get(String id) {
        return boLogicManager.getNodeOptions(id, ApiOptions.class);
    }
}
