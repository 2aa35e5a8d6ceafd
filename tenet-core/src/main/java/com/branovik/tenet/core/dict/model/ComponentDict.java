/*
 * Maps a data-dictionary entry to tn_component_dict through MyBatis-Plus. Each entry has a key, a
 * display name and an sn ordering number, and points to its parent entry through parentId.
 */
package com.branovik.tenet.core.dict.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.mybatisplus.mvc.model.BaseModel;

/**
 * 数据字典
 */
@TableName("tn_component_dict")
public class ComponentDict extends BaseModel<ComponentDict> {

    /**
     * 主键
     */
    @TableId(value = "id_", type = IdType.ASSIGN_ID)
    protected String id;

    /**
     * 上级id
     */
    @TableField("parent_id_")
    protected String parentId;

    /**
     * 字典key
     */
    @TableField("key_")
    protected String key;

    /**
     * 字典名称
     */
    @TableField("name_")
    protected String name;

    /**
     * 排序号
     */
    @TableField("sn_")
    protected Integer sn;

    /**
     * IdType.ASSIGN_ID lets MyBatis-Plus fill id on insert when it is null.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * parentId is stored as given; nothing here checks that the parent exists.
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
     * sn is an Integer and may be null; sorting by it is left to whoever queries.
     */
    public Integer getSn() {
        return sn;
    }

    public void setSn(Integer sn) {
        this.sn = sn;
    }
}
