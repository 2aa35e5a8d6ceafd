/*
 * Opens a loop by running the cell's Groovy loop script against the merged output params and flow
 * vars and turning the result into an object array. It then pushes a LoopContext onto the
 * context's loop stack holding that array, the start index, the current index and value, the
 * element count and this node's id. LoopEndCommand and LoopContinueCommand peek at that top entry
 * to step through the elements and jump back here. before throws unless the cell config carries a
 * loop attribute.
 */
package com.branovik.tenet.chain.command.loop;

import cn.hutool.core.lang.Assert;
import cn.hutool.core.util.ArrayUtil;

import com.branovik.tenet.chain.command.BaseCommand;
import com.branovik.tenet.chain.constants.MsgConsts;
import com.branovik.tenet.chain.context.ChainContext;
import com.branovik.tenet.chain.context.LoopContext;
import com.branovik.tenet.chain.dto.LoopAttribute;
import com.branovik.tenet.groovy.utils.GroovyUtil;

import java.util.Collection;
import java.util.Deque;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 循环开始
 */
public class LoopStartCommand extends BaseCommand {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());


    @Override
    public boolean before(ChainContext context) throws Exception {
        Assert.notNull(cellConfigDTO, MsgConsts.CHAIN_LOOP_NO_ATTRIBUTE);
        Assert.notNull(cellConfigDTO.getLoopAttribute(), MsgConsts.CHAIN_LOOP_NO_ATTRIBUTE);
        return true;
    }

    @Override
    public boolean execute(ChainContext context) throws Exception {

        //入参和流程变量
        Map<String, Object> vars = getVarsAndParams(context);

        LoopAttribute loopAttribute = cellConfigDTO.getLoopAttribute();

        //新建传递参数对象
        LoopContext loopContext = new LoopContext();

        //执行脚本获取循环数据
        Object obj = GroovyUtil.executeObject(loopAttribute.getLoopScript(), vars);

        // A null script result fails the node with an exception rather than producing an empty
        // loop.
        Assert.notNull(obj, MsgConsts.CHAIN_LOOP_NO_VALUE);

        Object[] objs;
        // Arrays are used as they are (primitive arrays boxed), and collections are copied in
        // iteration order. Any other single value becomes a one-element loop.
        if (obj.getClass().isArray()) {
            objs = ArrayUtil.wrap(obj);
        } else if (obj instanceof Collection) {
            objs = ((Collection<?>) obj).toArray();
        } else {
            objs = new Object[]{obj};
        }

        loopContext.setLoopArray(objs);

        // The start index must fall inside the array: with 3 elements, start index 2 passes and 3
        // fails. An empty result fails for any start index of zero or more.
        Assert.isTrue(objs.length > loopAttribute.getLoopStartIndex(), MsgConsts.CHAIN_LOOP_OUT_OF_RANGE);

        //下标从0开始
        loopContext.setLoopStartIndex(loopAttribute.getLoopStartIndex());
        loopContext.setLoopIndex(loopAttribute.getLoopStartIndex());

        loopContext.setLoopValue(objs[loopAttribute.getLoopStartIndex()]);
        loopContext.setLoopTotal(objs.length);

        // The node's own id is stored as the start id, and it is the target that the end and
        // continue nodes send control back to.
        loopContext.setLoopStartId(nodeId);

        Deque<LoopContext> stack = context.getStackLoop();
        stack.push(loopContext);

        context.setStackLoop(stack);

        return false;
    }

    @Override
    public void after(ChainContext context) {
        logger.info(String.format("loop start command. nodeId:%s;context: %s", nodeId, context));
        context.setLog("log after loop start command");
    }

}
