package com.branovik.tenet.logic.core.io.impl;

import cn.hutool.core.io.resource.Resource;

import com.branovik.tenet.logic.core.io.ResourceUploader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class FileManagerResourceUploader implements ResourceUploader {

    Logger logger = LoggerFactory.getLogger(FileManagerResourceUploader.class);

    @Override
    public boolean uploadResource(Object resource) {
        Resource convert = convert2Resource(resource);
        convert.getStream();
        logger.debug("上传文件开始");
//        TODO 上传文件
        logger.debug("上传文件结束");
        return true;
    }
}
