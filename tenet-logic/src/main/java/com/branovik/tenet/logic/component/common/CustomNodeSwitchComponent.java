/*
 * LiteFlow SWITCH node registered as SWITCH_CUSTOM that picks the next branch by value. It loads
 * the node's options by tag and resolves the left operand once against the LogicContext. It then
 * tests that value against each condition's right operand in list order and returns a tag selector
 * for the first match.
 */
package com.branovik.tenet.logic.component.common;

import com.branovik.tenet.logic.core.getter.impl.SwitchNodeOptionGetter;
import com.branovik.tenet.logic.core.parser.VariableParseService;
import com.branovik.tenet.logic.model.common.SwitchNodeOptions;
import com.branovik.tenet.logic.model.context.LogicContext;
import com.branovik.tenet.logic.model.context.SwitchNodeCondition;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeSwitchComponent;

import jakarta.annotation.Resource;

@LiteflowComponent(value = "SWITCH_CUSTOM", name = "选择组件")
public class CustomNodeSwitchComponent extends NodeSwitchComponent {

    @Resource
    SwitchNodeOptionGetter switchNodeOptionGetter;

    @Resource
    VariableParseService variableParseService;


    @Override
    public String processSwitch() throws Exception {
        LogicContext logicContext = this.getContextBean(LogicContext.class);
        SwitchNodeOptions switchNodeOptions = switchNodeOptionGetter.get(this.getTag());
        Object value = variableParseService.parse(switchNodeOptions.getLeft().getType(), switchNodeOptions.getLeft().getValue(), logicContext);
        // The first match wins, and later conditions are not parsed. For example, with value "x"
        // and conditions p1 EQUAL "y" and p2 EQUAL "x", p1 fails, p2 passes, and "tag:p2" is
        // returned.
        for (SwitchNodeCondition condition : switchNodeOptions.getConditions()) {
            Object right = variableParseService.parse(condition.getRight().getType(), condition.getRight().getValue(), logicContext);
            String path = condition.getPath();
            if (condition.getOperator().handle(value,right)) {
                return "tag:" + path;
            }
        }
        return "";
    }

}
