package com.branovik.tenet.core.dict.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.tenet.core.dict.model.ComponentDict;

/**
 * 数据字典 Dao
 */
public interface ComponentDictDao extends BaseMapper<ComponentDict> {

}
