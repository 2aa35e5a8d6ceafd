/*
 * LiteFlow IF node registered as IF_CUSTOM. It loads the condition configured for this node and
 * resolves both operands against the flow's shared LogicContext. The operator's verdict on the two
 * values is returned as the branch result. One class serves every custom IF node, and each node's
 * tag picks its own condition.
 */
package com.branovik.tenet.logic.component.common;

import com.branovik.tenet.logic.core.getter.impl.IfNodeOptionGetter;
import com.branovik.tenet.logic.core.parser.VariableParseService;
import com.branovik.tenet.logic.model.common.IfNodeOptions;
import com.branovik.tenet.logic.model.context.LogicContext;
import com.branovik.tenet.logic.model.context.NodeCondition;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeBooleanComponent;

import jakarta.annotation.Resource;

@LiteflowComponent(value = "IF_CUSTOM", name = "布尔组件")
public class CustomNodeBooleanComponent extends NodeBooleanComponent {

    @Resource
    IfNodeOptionGetter ifNodeOptionGetter;
    @Resource
    VariableParseService variableParseService;

    @Override
    public boolean processBoolean() throws Exception {
        // The node's tag, not its component id, selects the options, since every custom IF node
        // shares the IF_CUSTOM id.
        IfNodeOptions ifNodeOptions = ifNodeOptionGetter.get(this.getTag());
        NodeCondition condition = ifNodeOptions.getCondition();
        LogicContext logicContext = this.getContextBean(LogicContext.class);

        Object left = variableParseService.parse(condition.getLeft().getType(), condition.getLeft().getValue(), logicContext);
        Object right = variableParseService.parse(condition.getRight().getType(), condition.getRight().getValue(), logicContext);

        return condition.getOperator().handle(left,right);    }

}
