/*
 * Spring bean that loads a node's SwitchNodeOptions by id, which the SWITCH_CUSTOM component
 * supplies as its tag. BoLogicManager does the lookup and receives the target class.
 */
package com.branovik.tenet.logic.core.getter.impl;

import com.branovik.tenet.logic.core.getter.NodeOptionGetter;
import com.branovik.tenet.logic.model.common.SwitchNodeOptions;
import com.branovik.tenet.logic.persistence.manager.BoLogicManager;

import jakarta.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class SwitchNodeOptionGetter implements NodeOptionGetter<SwitchNodeOptions> {

    @Resource
    BoLogicManager boLogicManager;

    @Override
    public SwitchNodeOptions get(String id) {
        return boLogicManager.getNodeOptions(id, SwitchNodeOptions.class);
    }
}
