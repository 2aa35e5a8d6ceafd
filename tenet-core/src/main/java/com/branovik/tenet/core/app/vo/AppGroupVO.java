package com.branovik.tenet.core.app.vo;

import com.branovik.base.core.common.domain.vo.BaseVO;

import lombok.Data;

/**
 * 描述：应用分组VO
 */
@Data
public class AppGroupVO extends BaseVO {

    /**
     * 主键
     */
    private String id;

    /**
     * 分组key
     */
    private String key;

    /**
     * 分组名称
     */
    private String name;

    /**
     * 排序号
     */
    private Integer sn;
}
