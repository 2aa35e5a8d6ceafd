package com.branovik.tenet.core.bo.model;

import lombok.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：bo实体（定义的主实体：名称、表名、属性），随bo定义一起保存
 */
@Data
public class BoEnt {

    /**
     * 实体名称，业务数据JSON以它为根节点名
     */
    private String name;

    /**
     * 实体对应的表名，业务数据一个实体一张表
     */
    private String tableName;

    /**
     * 实体属性
     */
    private List<BoAttr> attributes = new ArrayList<>();

    /**
     * 描述：实体属性，表字段为属性名加"_"
     */
    @Data
    public static class BoAttr {

        /**
         * 属性名称
         */
        private String name;

        /**
         * 属性描述
         */
        private String desc;

        /**
         * 数据类型(varchar:字符串 number:数字 date:日期)
         */
        private String type = "varchar";

        /**
         * 字符串长度
         */
        private Integer length;
    }
}
