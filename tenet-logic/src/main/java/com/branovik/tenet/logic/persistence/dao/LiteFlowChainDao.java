package com.branovik.tenet.logic.persistence.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.tenet.logic.persistence.model.LiteFlowChain;

/**
 * LiteFlowChainDao
 */
public interface LiteFlowChainDao extends BaseMapper<LiteFlowChain> {

}
