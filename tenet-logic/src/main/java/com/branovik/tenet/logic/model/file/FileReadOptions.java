package com.branovik.tenet.logic.model.file;

import com.branovik.tenet.logic.model.AbstractOptions;
import com.branovik.tenet.logic.model.context.NodeParam;

import lombok.Getter;
import lombok.Setter;

/**
 * 文件读取节点配置
 */
@Getter
@Setter
public class FileReadOptions extends AbstractOptions {
    /**
     * 读取方式：url、fileManager
     */
    private String inputType;
    /**
     * 文件位置
     */
    private NodeParam location;
    /**
     * 输出类型：text、byte、stream、base64
     */
    private String outputType;
    /**
     * 输出到上下文的变量
     */
    private NodeParam outputVar;
}
