package com.branovik.tenet.logic.persistence.manager;

import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.tenet.logic.persistence.model.LiteFlowChain;

/**
 * 表 LiteFlowChainManager
 * <p>
 * This class corresponds to the database table liteflow_chain
 *
 */

public interface LiteFlowChainManager extends BaseManager<LiteFlowChain> {

    String executeByChainName(String chainName);
}
