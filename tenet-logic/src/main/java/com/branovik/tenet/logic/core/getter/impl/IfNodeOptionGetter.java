/*
 * Spring bean that loads a node's IfNodeOptions by id, which the IF_CUSTOM component supplies as
 * its tag, by delegating to BoLogicManager with the target class.
 */
package com.branovik.tenet.logic.core.getter.impl;

import com.branovik.tenet.logic.core.getter.NodeOptionGetter;
import com.branovik.tenet.logic.model.common.IfNodeOptions;
import com.branovik.tenet.logic.persistence.manager.BoLogicManager;

import jakarta.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class IfNodeOptionGetter implements NodeOptionGetter<IfNodeOptions> {

    @Resource
    BoLogicManager boLogicManager;

    @Override
    public IfNodeOptions get(String id) {
        return boLogicManager.getNodeOptions(id, IfNodeOptions.class);
    }
}
