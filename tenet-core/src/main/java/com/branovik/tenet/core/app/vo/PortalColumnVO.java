package com.branovik.tenet.core.app.vo;

import com.branovik.base.core.common.domain.vo.BaseVO;

import lombok.Data;

/**
 * 描述：门户栏目VO
 */
@Data
public class PortalColumnVO extends BaseVO {

    /**
     * 主键
     */
    private String id;

    /**
     * 工作台id
     */
    private String workbenchId;

    /**
     * 栏目key
     */
    private String key;

    /**
     * 栏目名称
     */
    private String name;

    /**
     * 排序号
     */
    private Integer sn;
}
