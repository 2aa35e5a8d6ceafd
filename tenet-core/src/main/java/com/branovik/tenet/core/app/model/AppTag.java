/*
 * Maps one row of tn_app_tag into a tree of tags through parent ids, with an ASSIGN_ID key
 * generated when missing at insert and plain accessors.
 */
package com.branovik.tenet.core.app.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.mybatisplus.mvc.model.BaseModel;

/**
 * 应用标签
 */
@TableName("tn_app_tag")
public class AppTag extends BaseModel<AppTag> {

    /**
     * 主键
     */
    @TableId(value = "id_", type = IdType.ASSIGN_ID)
    protected String id;

    /**
     * 上级标签id，为空时为顶级标签
     */
    @TableField("parent_id_")
    protected String parentId;

    /**
     * 标签key
     */
    @TableField("key_")
    protected String key;

    /**
     * 标签名称
     */
    @TableField("name_")
    protected String name;

    /**
     * 排序号
     */
    @TableField("sn_")
    protected Integer sn;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * AppTagManagerImpl treats both a null and an empty parent id as a top-level tag, so either
     * value may be stored for roots.
     */
    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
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

    /**
     * Used by AppTagManagerImpl to sort each level ascending; null when sn_ is empty.
     */
    public Integer getSn() {
        return sn;
    }

    public void setSn(Integer sn) {
        this.sn = sn;
    }
}
