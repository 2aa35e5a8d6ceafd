/*
 * Spring manager for liteflow_chain rows that also runs a LiteFlow chain by name through the
 * injected FlowExecutor and returns the response message.
 */
package com.branovik.tenet.logic.persistence.manager.impl;

import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.tenet.logic.model.context.LogicContext;
import com.branovik.tenet.logic.persistence.dao.LiteFlowChainDao;
import com.branovik.tenet.logic.persistence.manager.LiteFlowChainManager;
import com.branovik.tenet.logic.persistence.model.LiteFlowChain;
import com.yomahub.liteflow.core.FlowExecutor;
import com.yomahub.liteflow.flow.FlowBus;
import com.yomahub.liteflow.flow.LiteflowResponse;

import jakarta.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("liteFlowChainManager")
public class LiteFlowChainManagerImpl extends BaseManagerImpl<LiteFlowChainDao, LiteFlowChain> implements LiteFlowChainManager {

    @Resource
    FlowExecutor flowExecutor;

    /**
     * 执行链路，并返回执行的结果
     *
     * @param chainName 链路名称
     * @return 执行响应中的消息
     */
    @Override
    public String executeByChainName(String chainName) {
        // 启动后才保存的链路：重新读取 liteflow_chain、liteflow_script
        if (!FlowBus.containChain(chainName)) {
            // reloadRule is called only when FlowBus does not yet know the chain, so chains
            // already registered run without a reload.
            flowExecutor.reloadRule();
        }
        // Runs with no request parameter and a LogicContext instance as the chain's context.
        LiteflowResponse liteflowResponse = flowExecutor.execute2Resp(chainName, null, LogicContext.class);
        return liteflowResponse.getMessage();
    }



}
