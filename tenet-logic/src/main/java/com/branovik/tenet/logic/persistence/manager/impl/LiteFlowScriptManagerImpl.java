/*
 * Spring bean named liteFlowScriptManager that gives LiteFlowScript rows the generic operations
 * inherited from BaseManagerImpl over LiteFlowScriptDao, adding none of its own.
 */
package com.branovik.tenet.logic.persistence.manager.impl;

import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.tenet.logic.persistence.dao.LiteFlowScriptDao;
import com.branovik.tenet.logic.persistence.manager.LiteFlowScriptManager;
import com.branovik.tenet.logic.persistence.model.LiteFlowScript;

import org.springframework.stereotype.Service;

@Service("liteFlowScriptManager")
public class LiteFlowScriptManagerImpl extends BaseManagerImpl<LiteFlowScriptDao, LiteFlowScript> implements LiteFlowScriptManager {



}
