/*
 * Maps one row of tn_app_role_auth, linking a role id to an owner described by type, id and
 * display name, with an ASSIGN_ID key generated when missing at insert.
 */
package com.branovik.tenet.core.app.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.mybatisplus.mvc.model.BaseModel;

/**
 * 应用角色下的人员
 */
@TableName("tn_app_role_auth")
public class AppRoleAuth extends BaseModel<AppRoleAuth> {

    /**
     * 主键
     */
    @TableId(value = "id_", type = IdType.ASSIGN_ID)
    protected String id;

    /**
     * 角色id
     */
    @TableField("role_id_")
    protected String roleId;

    /**
     * 人员类型（用户、组织等）
     */
    @TableField("owner_type_")
    protected String ownerType;

    /**
     * 人员id
     */
    @TableField("owner_id_")
    protected String ownerId;

    /**
     * 人员名称
     */
    @TableField("owner_name_")
    protected String ownerName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Role id, owner type and owner id together form the duplicate key AppRoleAuthManagerImpl
     * builds when adding assignments, joined with | as in r1|user|u1.
     */
    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    /**
     * Owner name is left out of that key, so two assignments differing only in name count as one.
     */
    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }
}
