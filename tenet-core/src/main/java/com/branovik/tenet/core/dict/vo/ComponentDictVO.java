package com.branovik.tenet.core.dict.vo;

import com.branovik.base.core.common.domain.vo.BaseVO;

import lombok.Data;

/**
 * 描述：数据字典VO
 */
@Data
public class ComponentDictVO extends BaseVO {

    /**
     * 主键
     */
    private String id;

    /**
     * 上级id
     */
    private String parentId;

    /**
     * 字典key
     */
    private String key;

    /**
     * 字典名称
     */
    private String name;

    /**
     * 排序号
     */
    private Integer sn;
}
