package com.branovik.tenet.core.app.vo;

import com.branovik.base.core.common.domain.vo.BaseVO;

import lombok.Data;

/**
 * 描述：应用角色下的人员VO
 */
@Data
public class AppRoleAuthVO extends BaseVO {

    /**
     * 主键
     */
    private String id;

    /**
     * 角色id
     */
    private String roleId;

    /**
     * 人员类型（用户、组织等）
     */
    private String ownerType;

    /**
     * 人员id
     */
    private String ownerId;

    /**
     * 人员名称
     */
    private String ownerName;
}
