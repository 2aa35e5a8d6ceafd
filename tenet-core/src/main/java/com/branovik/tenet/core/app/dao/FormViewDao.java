package com.branovik.tenet.core.app.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.tenet.core.app.model.FormView;

/**
 * 模块视图 Dao
 */
public interface FormViewDao extends BaseMapper<FormView> {

}
