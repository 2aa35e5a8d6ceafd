/*
 * Maps one row of tn_app_role_res, granting a role access to a resource identified by type and id,
 * with an ASSIGN_ID key generated when missing at insert.
 */
package com.branovik.tenet.core.app.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.mybatisplus.mvc.model.BaseModel;

/**
 * 应用角色下的资源
 */
@TableName("tn_app_role_res")
public class AppRoleRes extends BaseModel<AppRoleRes> {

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
     * 资源类型（模块、表单、视图等）
     */
    @TableField("res_type_")
    protected String resType;

    /**
     * 资源id
     */
    @TableField("res_id_")
    protected String resId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The role id groups rows for AppRoleResManagerImpl, which deletes or reloads all grants of
     * each role in a batch.
     */
    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    /**
     * Resource type and id follow the role id in the manager's duplicate key, e.g. r1|form|f9.
     */
    public String getResType() {
        return resType;
    }

    public void setResType(String resType) {
        this.resType = resType;
    }

    public String getResId() {
        return resId;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }
}
