package com.branovik.tenet.logic.persistence.manager;

import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.tenet.logic.persistence.model.LiteFlowScript;

/**
 * LiteFlowScriptManager
 */
public interface LiteFlowScriptManager extends BaseManager<LiteFlowScript> {
}
