/*
 * Contract for turning SqlOptions into SQL text for a Druid DbType, implemented by the delete,
 * insert, select and update generators.
 */
package com.branovik.tenet.logic.sql;

import com.alibaba.druid.DbType;
import com.branovik.tenet.logic.model.sql.SqlOptions;

public interface SqlGenerator {
    String GENERATOR_NAME_PREFIX = "sql_";
    String GENERATOR_NAME_SUFFIX = "_generator";
    String generate(SqlOptions sqlOptions, DbType dbType);


}
