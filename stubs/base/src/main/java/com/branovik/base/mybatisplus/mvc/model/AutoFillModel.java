/*
 * Stand-in for the maker's base library (com.branovik.base), which is served nowhere: only the
 * members that the project calls.
 */
package com.branovik.base.mybatisplus.mvc.model;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.spring.activerecord.Model;

import java.time.LocalDateTime;

/**
 * 自动填充创建、更新时间的实体基类
 */
public class AutoFillModel<T extends Model<?>> extends BaseModel<T> {

    @TableField(value = "create_time_", fill = FieldFill.INSERT)
    protected LocalDateTime createTime;
    @TableField(value = "update_time_", fill = FieldFill.INSERT_UPDATE)
    protected LocalDateTime updateTime;

    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    public LocalDateTime getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(LocalDateTime updateTime) {
        this.updateTime = updateTime;
    }
}
