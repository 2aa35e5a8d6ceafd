package com.branovik.tenet.core.app.vo;

import com.branovik.base.core.common.domain.vo.BaseVO;

import lombok.Data;

/**
 * 描述：应用角色下的资源VO
 */
@Data
public class AppRoleResVO extends BaseVO {

    /**
     * 主键
     */
    private String id;

    /**
     * 角色id
     */
    private String roleId;

    /**
     * 资源类型（模块、表单、视图等）
     */
    private String resType;

    /**
     * 资源id
     */
    private String resId;
}
