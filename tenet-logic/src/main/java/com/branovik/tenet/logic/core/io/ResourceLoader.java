/*
 * Turns a location string into a readable hutool Resource; each implementing bean decides how
 * locations are read.
 */
package com.branovik.tenet.logic.core.io;

import cn.hutool.core.io.resource.Resource;

/**
 * 资源加载器接口
 *
 */
public interface ResourceLoader {
    String SUFFIX_NAME = "ResourceLoader";
    /**
     * 获取资源
     * @param location
     * @return
     */
    Resource getResource(String location);
}
