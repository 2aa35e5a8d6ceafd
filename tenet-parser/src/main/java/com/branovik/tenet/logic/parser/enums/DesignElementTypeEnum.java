/*
 * Maps each design element type name to the parser type that builds it. Message, ServerAction and
 * SQL all become THEN. Parallel, If, Switch, ForEach and While become WHEN, IF, SWITCH, FOR and
 * WHILE. StartEvent, EndEvent and Converge keep their own names.
 */
package com.branovik.tenet.logic.parser.enums;

import java.util.Objects;
import java.util.Optional;
import java.util.stream.Stream;

/**
 * 设计元素类型枚举
 */

public enum  DesignElementTypeEnum {

    StartEvent("StartEvent", "StartEvent"),
    EndEvent("EndEvent", "EndEvent"),
    Message("THEN", "Message"),
    ServerAction("THEN", "ServerAction"),
    SQL("THEN", "SQL"),
    Parallel("WHEN", "Parallel"),
    If("IF", "If"),
    Switch("SWITCH", "Switch"),
    ForEach("FOR", "ForEach"),
    While("WHILE", "While"),
    Converge("Converge", "Converge");

    private String parserType;

    private String designType;

    public String getParserType() {
        return parserType;
    }

    public String getDesignType() {
        return designType;
    }

    DesignElementTypeEnum(String parserType, String designType) {
        this.parserType = parserType;
        this.designType = designType;
    }

    /**
     * Looks up by exact, case-sensitive designType. A null argument throws NullPointerException
     * and an unmatched name throws IllegalArgumentException.
     */
    public static DesignElementTypeEnum of(String type) {
        Objects.requireNonNull(type);
        Optional<DesignElementTypeEnum> any = Stream.of(DesignElementTypeEnum.values())
                .filter(bean -> bean.designType.equals(type))
                .findAny();
        return any.orElseThrow(() -> new IllegalArgumentException(type + " not exists!"));
    }

}
