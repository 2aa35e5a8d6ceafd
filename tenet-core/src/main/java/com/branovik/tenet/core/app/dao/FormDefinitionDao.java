package com.branovik.tenet.core.app.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.tenet.core.app.model.FormDefinition;

/**
 * 表单定义 Dao
 */
public interface FormDefinitionDao extends BaseMapper<FormDefinition> {

}
