package com.branovik.tenet.logic.core.getter.impl;

import com.alicp.jetcache.anno.Cached;
import com.branovik.tenet.logic.core.getter.NodeOptionGetter;
import com.branovik.tenet.logic.model.context.NodeParam;
import com.branovik.tenet.logic.model.sql.SqlOptions;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class SqlNodeOptionGetter implements NodeOptionGetter<SqlOptions> {
    @Override
    @Cached(name = CACHE_KEY, key = "#id")
    public SqlOptions get(String id) {
        SqlOptions sqlOptions =new SqlOptions();
        sqlOptions.setDatasourceAlias("LOCAL");
        sqlOptions.setShowPage(true);
        sqlOptions.setTableName("w_test");
        sqlOptions.setType("select");
        List<SqlOptions.Field> outputs = new ArrayList<>();
        SqlOptions.Field outputOne = new SqlOptions.Field();
        outputOne.setKey("text_");
        // The output mapping below reads w_text, so renaming this alias breaks it.
        outputOne.setAlias("w_text");
        SqlOptions.Field outputTwo = new SqlOptions.Field();
        outputTwo.setKey("int_");
        outputTwo.setAlias("w_int");
        SqlOptions.Field outputThree = new SqlOptions.Field();
        outputThree.setKey("date_");
        outputs.add(outputOne);
        outputs.add(outputTwo);
        outputs.add(outputThree);
        sqlOptions.setOutputs(outputs);
        List<SqlOptions.Field> wheres = new ArrayList<>();
        SqlOptions.Field where = new SqlOptions.Field();
        where.setKey("int_");
        where.setRelation("=");
        where.setValue("1");
        wheres.add(where);
        sqlOptions.setWheres(wheres);
        // Copies the first row's w_text into global.url for the file read node; an empty result
        // has no row 0 to read.
        sqlOptions.setOutputVars(List.of(new NodeParam("global.url", "result[0].w_text")));
        return sqlOptions;
    }
}
