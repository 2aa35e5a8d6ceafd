package com.branovik.tenet.logic.persistence.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.tenet.logic.persistence.model.BoLogic;

/**
 * BoLogicDao
 */
public interface BoLogicDao extends BaseMapper<BoLogic> {

}
