package com.branovik.tenet.core.tag.vo;

import com.branovik.base.core.common.domain.vo.BaseVO;

import lombok.Data;

/**
 * 描述：标签VO
 */
@Data
public class ComponentTagVO extends BaseVO {

    /**
     * 主键
     */
    private String id;

    /**
     * 标签key
     */
    private String key;

    /**
     * 标签名称
     */
    private String name;

    /**
     * 排序号
     */
    private Integer sn;
}
