package com.branovik.tenet.core.tag.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.tenet.core.tag.model.ComponentTag;

/**
 * 标签 Dao
 */
public interface ComponentTagDao extends BaseMapper<ComponentTag> {

}
