package com.branovik.tenet.core.app.vo;

import com.branovik.base.core.common.domain.vo.BaseVO;

import lombok.Data;

/**
 * 描述：模块视图VO
 */
@Data
public class FormViewVO extends BaseVO {

    /**
     * 主键
     */
    private String id;

    /**
     * 应用id
     */
    private String appId;

    /**
     * 模块id
     */
    private String moduleId;

    /**
     * 视图key
     */
    private String key;

    /**
     * 视图名称
     */
    private String name;

    /**
     * 排序号
     */
    private Integer sn;
}
