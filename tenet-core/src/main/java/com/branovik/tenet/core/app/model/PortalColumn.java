/*
 * Maps one row of table tn_portal_column: a column with a key, name and sort number that belongs
 * to a workbench through workbenchId. Unlike the other app rows, this row holds no app or module
 * id of its own. MyBatis-Plus pairs fields with underscore-suffixed columns, and the class has no
 * logic beyond accessors.
 */
package com.branovik.tenet.core.app.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.mybatisplus.mvc.model.BaseModel;

/**
 * 门户栏目
 */
@TableName("tn_portal_column")
public class PortalColumn extends BaseModel<PortalColumn> {

    /**
     * 主键
     */
    @TableId(value = "id_", type = IdType.ASSIGN_ID)
    protected String id;

    /**
     * 工作台id
     */
    @TableField("workbench_id_")
    protected String workbenchId;

    /**
     * 栏目key
     */
    @TableField("key_")
    protected String key;

    /**
     * 栏目名称
     */
    @TableField("name_")
    protected String name;

    /**
     * 排序号
     */
    @TableField("sn_")
    protected Integer sn;

    /**
     * IdType.ASSIGN_ID lets MyBatis-Plus generate this string on insert when it is null.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWorkbenchId() {
        return workbenchId;
    }

    public void setWorkbenchId(String workbenchId) {
        this.workbenchId = workbenchId;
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
