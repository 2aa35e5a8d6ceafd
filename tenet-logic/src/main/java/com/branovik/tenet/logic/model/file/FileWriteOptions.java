package com.branovik.tenet.logic.model.file;

import com.branovik.tenet.logic.model.AbstractOptions;
import com.branovik.tenet.logic.model.context.NodeParam;

import lombok.Getter;
import lombok.Setter;

/**
 * 文件写入节点配置
 */
@Getter
@Setter
public class FileWriteOptions extends AbstractOptions {
    /**
     * 上传方式：fileManager
     */
    private String uploadType;
    /**
     * 要上传的内容所在的上下文变量
     */
    private NodeParam inputVar;
}
