/*
 * Treats the location as an HTTP address: URLUtil.toUrlForHttp builds the URL and a UrlResource
 * wraps it.
 */
package com.branovik.tenet.logic.core.io.impl;

import cn.hutool.core.io.resource.Resource;
import cn.hutool.core.io.resource.UrlResource;
import cn.hutool.core.util.URLUtil;

import com.branovik.tenet.logic.core.io.ResourceLoader;

import org.springframework.stereotype.Component;

/**
 * 网络资源加载器
 *
 */
@Component
public class UrlResourceLoader implements ResourceLoader {
    @Override
    public Resource getResource(String location) {
        return new UrlResource(URLUtil.toUrlForHttp(location));
    }
}
