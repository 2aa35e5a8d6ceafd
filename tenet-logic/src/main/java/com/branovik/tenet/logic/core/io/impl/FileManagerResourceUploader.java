/*
 * Stand-in for the platform's file service (not part of this project): writes into the directory
 * set by tenet.logic.file-manager.dir.
 */
package com.branovik.tenet.logic.core.io.impl;

import cn.hutool.core.io.FileUtil;
import cn.hutool.core.io.resource.Resource;
import cn.hutool.core.util.IdUtil;
import cn.hutool.core.util.StrUtil;

import com.branovik.tenet.logic.core.io.ResourceUploader;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class FileManagerResourceUploader implements ResourceUploader {

    Logger logger = LoggerFactory.getLogger(FileManagerResourceUploader.class);

    /**
     * 文件存放目录
     */
    @Value("${tenet.logic.file-manager.dir}")
    String dir;

    /**
     * Converts the input with the default convert2Resource, then copies its stream into a file
     * inside dir named after the resource. Returns true on every path that finishes without an
     * exception.
     */
    @Override
    public boolean uploadResource(Object resource) {
        Resource convert = convert2Resource(resource);
        logger.debug("上传文件开始");
        // 无名称的资源用新名称
        String name = StrUtil.blankToDefault(convert.getName(), IdUtil.fastSimpleUUID());
        // mkdir makes sure the directory exists before the target file under it is resolved and
        // the stream is written into it.
        File file = FileUtil.writeFromStream(convert.getStream(), FileUtil.file(FileUtil.mkdir(dir), name));
        logger.debug("上传文件结束: {}", file);
        return true;
    }
}
