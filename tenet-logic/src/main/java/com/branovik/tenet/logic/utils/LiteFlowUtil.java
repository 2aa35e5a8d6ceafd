/*
 * Converts a tree of CmpProperty nodes into a LiteFlow EL string by building ELBus wrappers.
 * toELWrapper recurses on each node's type. THEN, WHEN, SWITCH, IF, FOR and WHILE become composite
 * wrappers built from the converted children, with a condition node where the type needs one. Any
 * other type is taken as a component name and becomes a tagged node. toEL is the entry point that
 * renders the root wrapper as text.
 */
package com.branovik.tenet.logic.utils;

import com.branovik.base.core.common.exception.bean.BaseException;
import com.branovik.tenet.logic.parser.vo.CmpProperty;
import com.yomahub.liteflow.builder.el.ELBus;
import com.yomahub.liteflow.builder.el.ELWrapper;
import com.yomahub.liteflow.builder.el.NodeELWrapper;
import com.yomahub.liteflow.builder.el.SwitchELWrapper;
import com.yomahub.liteflow.builder.el.WhenELWrapper;

import java.util.ArrayList;
import java.util.List;

public class LiteFlowUtil {

    /**
     * These are the type strings that toELWrapper treats as structures; any other type value is
     * read as a component name.
     */
    public interface ELType {

        String THEN = "THEN";

        String WHEN = "WHEN";

        String SWITCH = "SWITCH";

        String IF = "IF";

        String FOR = "FOR";

        String WHILE = "WHILE";

    }

    /**
     * 转为el表达式字符串
     *
     * @param node el表达式根节点
     */
    public static String toEL(CmpProperty node) {
        ELWrapper wrapper = toELWrapper(node);
        // 单个节点不能独自成链，放进 THEN
        return (wrapper instanceof NodeELWrapper ? ELBus.then(wrapper) : wrapper).toEL();
    }

    /**
     * Recursion depth follows tree depth, and children are converted in list order. getType() must
     * not be null, because a Java switch on a null String throws NullPointerException.
     */
    public static ELWrapper toELWrapper(CmpProperty node) {
        switch (node.getType()) {
            case ELType.THEN -> {
                List<ELWrapper> wrappers = new ArrayList<>();
                node.getChildren().forEach(item -> wrappers.add(toELWrapper(item)));
                // toArray() yields an Object[], which is passed to then as varargs, so the
                // children run in list order.
                return ELBus.then(wrappers.toArray());
            }
            case ELType.WHEN -> {
                WhenELWrapper wrapper = ELBus.when();
                // Each converted child is added as one more parallel branch of the same WHEN.
                node.getChildren().forEach(item -> wrapper.when(toELWrapper(item)));
                return wrapper;
            }
            case ELType.SWITCH -> {
                CmpProperty condition = node.getCondition();
                // The condition node is built as any node (component from its type, tag from its id).
                // The converted children become its targets, in list order.
                SwitchELWrapper wrapper = ELBus.switchOpt(toNode(condition));
                List<ELWrapper> wrappers = new ArrayList<>();
                node.getChildren().forEach(item -> wrappers.add(toELWrapper(item)));
                return wrapper.to(wrappers.toArray());
            }
            case ELType.IF -> {
                CmpProperty condition = node.getCondition();
                // The child count picks the form: one child gives IF(cond, then), two give
                // IF(cond, then, else), and zero or three or more children throw.
                int childCount = node.getChildren().size();
                if (childCount == 1) {
                    return ELBus.ifOpt(toNode(condition), toELWrapper(node.getChildren().get(0)));
                } else if (childCount == 2) {
                    return ELBus.ifOpt(toNode(condition), toELWrapper(node.getChildren().get(0)), toELWrapper(node.getChildren().get(1)));
                } else {
                    throw new BaseException("条件节点没条件");
                }
            }
            case ELType.FOR -> {
                CmpProperty condition = node.getCondition();
                // todo 暂时循环体就一个
                CmpProperty body = node.getChildren().get(0);
                return ELBus.forOpt(toNode(condition)).doOpt(toELWrapper(body));
            }
            case ELType.WHILE -> {
                CmpProperty condition = node.getCondition();
                // todo 暂时循环体就一个
                CmpProperty body = node.getChildren().get(0);
                return ELBus.whileOpt(toNode(condition)).doOpt(toELWrapper(body));
            }
            default -> {
                // 节点element
                return ELBus.node(node.getType()).tag(node.getId());
            }
        }
    }

    /**
     * 节点：组件取自类型，tag 取自 id
     */
    private static NodeELWrapper toNode(CmpProperty node) {
        // This builds the same leaf as the default branch of toELWrapper, but the children of a
        // condition node are never converted.
        return ELBus.node(node.getType()).tag(node.getId());
    }


}
