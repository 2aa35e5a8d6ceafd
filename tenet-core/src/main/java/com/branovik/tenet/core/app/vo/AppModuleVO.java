package com.branovik.tenet.core.app.vo;

import com.branovik.base.core.common.domain.vo.BaseVO;

import lombok.Data;

/**
 * 描述：应用模块VO
 */
@Data
public class AppModuleVO extends BaseVO {

    /**
     * 主键
     */
    private String id;

    /**
     * 应用id
     */
    private String appId;

    /**
     * 模块key
     */
    private String key;

    /**
     * 模块名称
     */
    private String name;

    /**
     * 排序号
     */
    private Integer sn;
}
