package com.branovik.tenet.core.bo.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.tenet.core.bo.model.BoDef;

/**
 * bo定义 Dao
 */
public interface BoDefDao extends BaseMapper<BoDef> {

}
