package com.branovik.tenet.logic.core.io.impl;

import cn.hutool.core.io.resource.Resource;

import com.branovik.tenet.logic.core.io.FileManagerResource;
import com.branovik.tenet.logic.core.io.ResourceLoader;

import org.springframework.stereotype.Component;

@Component
public class FileManagerResourceLoader implements ResourceLoader {

    @Override
    public Resource getResource(String location) {
        return new FileManagerResource();
    }
}
