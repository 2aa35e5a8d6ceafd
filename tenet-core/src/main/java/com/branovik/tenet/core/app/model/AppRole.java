/*
 * Maps one row of tn_app_role: a role of an application, with an id generated by ASSIGN_ID when
 * missing at insert and plain accessors for app id, code and name.
 */
package com.branovik.tenet.core.app.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.mybatisplus.mvc.model.BaseModel;

/**
 * 应用角色
 */
@TableName("tn_app_role")
public class AppRole extends BaseModel<AppRole> {

    /**
     * 主键
     */
    @TableId(value = "id_", type = IdType.ASSIGN_ID)
    protected String id;

    /**
     * 应用id
     */
    @TableField("app_id_")
    protected String appId;

    /**
     * 角色编码
     */
    @TableField("code_")
    protected String code;

    /**
     * 角色名称
     */
    @TableField("name_")
    protected String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Owning application id from app_id_; this class does not check that it exists.
     */
    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * Role code from code_, kept apart from the generated id; no uniqueness is enforced here.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
