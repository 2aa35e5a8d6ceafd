package com.branovik.tenet.logic.core.getter.impl;

import com.alicp.jetcache.anno.Cached;
import com.branovik.tenet.logic.core.getter.NodeOptionGetter;
import com.branovik.tenet.logic.model.context.NodeParam;
import com.branovik.tenet.logic.model.context.NodeValue;
import com.branovik.tenet.logic.model.file.FileReadOptions;

import org.springframework.stereotype.Component;

@Component
public class FileReadNodeOptionGetter implements NodeOptionGetter<FileReadOptions> {
    @Override
    @Cached(name = CACHE_KEY, key = "#id")
    public FileReadOptions get(String id) {
        FileReadOptions options = new FileReadOptions();
        options.setInputType("url");
        NodeParam nodeParam = new NodeParam();
        nodeParam.setType("string");
        NodeValue nodeValue = new NodeValue();
        nodeValue.setType("fixed");
        // Reads global.url at run time, which the SQL options fill from result[0].w_text, so that
        // node must run first.
        nodeValue.setValue("${global.url}");
        nodeParam.setValue(nodeValue);
        options.setLocation(nodeParam);
        options.setOutputType("base64");
        // The base64 result is stored in global.file.
        options.setOutput(new NodeParam("global.file", "result"));
        return options;
    }
}
