package com.branovik.tenet.logic.core.getter.impl;

import com.alicp.jetcache.anno.Cached;
import com.branovik.tenet.logic.core.getter.NodeOptionGetter;
import com.branovik.tenet.logic.model.web.ApiOptions;

import org.springframework.stereotype.Component;

@Component
public class ApiNodeOptionGetter implements NodeOptionGetter<ApiOptions> {
    @Override
    @Cached(name = CACHE_KEY, key = "#id")
    public ApiOptions get(String id) {
        return null;
    }
}
