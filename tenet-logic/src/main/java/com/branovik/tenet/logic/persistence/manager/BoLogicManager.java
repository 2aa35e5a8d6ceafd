package com.branovik.tenet.logic.persistence.manager;

import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.tenet.logic.persistence.model.BoLogic;

/**
 * BoLogicManager
 */
public interface BoLogicManager extends BaseManager<BoLogic> {

    /**
     * 取已存逻辑模型（jsonSchema 为 CmpProperty 树）中 id 为 nodeId 的节点的属性，转为配置类
     *
     * @param nodeId       节点 id，即节点的 tag
     * @param optionsClass 配置类
     * @return 节点配置，找不到该节点时为 null
     */
    <T> T getNodeOptions(String nodeId, Class<T> optionsClass);
}
