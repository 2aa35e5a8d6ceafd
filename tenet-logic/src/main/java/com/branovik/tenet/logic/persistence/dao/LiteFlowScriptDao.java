package com.branovik.tenet.logic.persistence.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.tenet.logic.persistence.model.LiteFlowScript;

/**
 * LiteFlowScriptDao
 */
public interface LiteFlowScriptDao extends BaseMapper<LiteFlowScript> {

}
