package com.branovik.tenet.core.app.vo;

import com.branovik.base.core.common.domain.vo.BaseVO;

import lombok.Data;

/**
 * 描述：应用标签VO
 */
@Data
public class AppTagVO extends BaseVO {

    /**
     * 主键
     */
    private String id;

    /**
     * 上级标签id，为空时为顶级标签
     */
    private String parentId;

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
