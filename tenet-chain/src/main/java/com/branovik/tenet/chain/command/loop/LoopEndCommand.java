/*
 * Closes one pass of the innermost open loop. If elements remain, it sets the loop target to the
 * loop's start node and advances the index and value. After the last element, it clears the target
 * and pops the loop context, so any enclosing loop is on top again. When the stack is empty,
 * before returns false and the node is skipped.
 */
package com.branovik.tenet.chain.command.loop;

import com.branovik.tenet.chain.command.BaseCommand;
import com.branovik.tenet.chain.context.ChainContext;
import com.branovik.tenet.chain.context.LoopContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 循环结束
 */
public class LoopEndCommand extends BaseCommand {
    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Override
    public boolean before(ChainContext context) throws Exception {
        return context.getStackLoop().size() > 0 ;
    }

    @Override
    public boolean execute(ChainContext context) throws Exception {
        LoopContext loopContext = context.getStackLoop().peek();
        if (loopContext == null) {
            return false;
        }
        //下一个值序号
        int nextIndex = loopContext.getLoopIndex() +1;

        //循环终点，目标节点设置null并出栈
        if(nextIndex >=loopContext.getLoopTotal() ){
            context.setLoopTargetId(null);
            // Example: for two elements from index 0, the first pass moves to index 1. On the
            // second pass next is 2, which is at least the total of 2, so the loop is popped.
            context.getStackLoop().pop();
        }else{
            //回到循环起始节点并取下一个值
            context.setLoopTargetId(loopContext.getLoopStartId());
            loopContext.setLoopIndex(nextIndex);
            loopContext.setLoopValue(loopContext.getLoopArray()[nextIndex]);
        }

        return false;
    }

    @Override
    public void after(ChainContext context) {
        logger.info(String.format("loop end command. nodeId:%s;context: %s", nodeId, context));
        context.setLog("log after loop end command");
    }

}
