/*
 * A flow command that adds the value of the innermost active loop to the flow variable sum, and is
 * skipped when no loop is running.
 */
package com.branovik.tenet.example.chain.command;

import com.branovik.tenet.chain.command.BaseCommand;
import com.branovik.tenet.chain.context.ChainContext;
import com.branovik.tenet.chain.context.LoopContext;

import org.springframework.stereotype.Component;

/**
 * 自定义命令（图形类型 add）：把当前循环值加到流程变量 sum
 */
@Component
public class AddCommand extends BaseCommand {

    @Override
    public boolean before(ChainContext context) {
        // 不在循环内时跳过
        return !context.getStackLoop().isEmpty();
    }

    @Override
    public boolean execute(ChainContext context) {
        // peek takes the innermost loop without removing it; before() has already ruled out an
        // empty stack.
        LoopContext loopContext = context.getStackLoop().peek();
        // sum starts at 0 when absent, and both values are cut to long, so sum 3 plus loop value
        // 4.9 stores 7.
        Number sum = (Number) context.getVars().getOrDefault("sum", 0);
        context.getVars().put("sum", sum.longValue() + ((Number) loopContext.getLoopValue()).longValue());
        return false;
    }

    @Override
    public void after(ChainContext context) {
    }
}
