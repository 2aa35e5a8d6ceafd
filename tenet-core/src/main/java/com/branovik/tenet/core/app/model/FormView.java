/*
 * Maps one row of table tn_form_view, naming a view by key and name inside an application and
 * module, with a sort number. MyBatis-Plus uses the annotations to pair fields with
 * underscore-suffixed columns; key maps to key_, which keeps the SQL word out of column names. The
 * class only carries state, and its setters store any value, null included.
 */
package com.branovik.tenet.core.app.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.mybatisplus.mvc.model.BaseModel;

/**
 * 模块视图
 */
@TableName("tn_form_view")
public class FormView extends BaseModel<FormView> {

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
     * 模块id
     */
    @TableField("module_id_")
    protected String moduleId;

    /**
     * 视图key
     */
    @TableField("key_")
    protected String key;

    /**
     * 视图名称
     */
    @TableField("name_")
    protected String name;

    /**
     * 排序号
     */
    @TableField("sn_")
    protected Integer sn;

    /**
     * MyBatis-Plus assigns a generated string id on insert when this is null, because of
     * IdType.ASSIGN_ID.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getSn() {
        return sn;
    }

    public void setSn(Integer sn) {
        this.sn = sn;
    }
}
