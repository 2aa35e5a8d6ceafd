/*
 * Stand-in for the platform's file service (not part of this project): reads from the directory set
 * by tenet.logic.file-manager.dir.
 */
package com.branovik.tenet.logic.core.io.impl;

import cn.hutool.core.io.FileUtil;
import cn.hutool.core.io.resource.Resource;

import com.branovik.tenet.logic.core.io.FileManagerResource;
import com.branovik.tenet.logic.core.io.ResourceLoader;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class FileManagerResourceLoader implements ResourceLoader {

    /**
     * 文件存放目录
     */
    @Value("${tenet.logic.file-manager.dir}")
    String dir;

    @Override
    public Resource getResource(String location) {
        // FileUtil.file 拒绝目录之外的位置
        return new FileManagerResource(FileUtil.file(FileUtil.file(dir), location));
    }
}
