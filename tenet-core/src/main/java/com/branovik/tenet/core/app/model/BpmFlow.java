/*
 * Maps one row of table tn_bpm_flow, which ties a process definition key to an application and a
 * module, with a name and a sort number. MyBatis-Plus uses the annotations to pair each field with
 * its underscore-suffixed column. The class itself only carries state, through plain getters and
 * setters that do no checks.
 */
package com.branovik.tenet.core.app.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.mybatisplus.mvc.model.BaseModel;

/**
 * 模块关联流程
 */
@TableName("tn_bpm_flow")
public class BpmFlow extends BaseModel<BpmFlow> {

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
     * 流程定义key
     */
    @TableField("def_key_")
    protected String defKey;

    /**
     * 流程名称
     */
    @TableField("name_")
    protected String name;

    /**
     * 排序号
     */
    @TableField("sn_")
    protected Integer sn;

    /**
     * With IdType.ASSIGN_ID, MyBatis-Plus fills this with a generated string id on insert when it
     * is still null.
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

    public String getDefKey() {
        return defKey;
    }

    public void setDefKey(String defKey) {
        this.defKey = defKey;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Integer rather than int, so a row with no sort number reads back as null, not 0.
     */
    public Integer getSn() {
        return sn;
    }

    public void setSn(Integer sn) {
        this.sn = sn;
    }
}
