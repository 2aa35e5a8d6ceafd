/*
 * Reads a file and stores its content in the LogicContext. before resolves the configured location
 * through VariableParseService and writes the resolved value back into the options. handle picks a
 * ResourceLoader by input type and loads the location as a hutool Resource. after converts the
 * resource to the configured output type and copies it into a context property.
 */
package com.branovik.tenet.logic.component;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.codec.Base64;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.io.IoUtil;
import cn.hutool.core.lang.Assert;
import cn.hutool.core.util.ObjUtil;

import com.branovik.tenet.logic.constants.FileOutputTypeConsts;
import com.branovik.tenet.logic.core.getter.impl.FileReadNodeOptionGetter;
import com.branovik.tenet.logic.core.io.ResourceLoader;
import com.branovik.tenet.logic.core.parser.VariableParseService;
import com.branovik.tenet.logic.model.context.LogicContext;
import com.branovik.tenet.logic.model.context.NodeParam;
import com.branovik.tenet.logic.model.context.NodeValue;
import com.branovik.tenet.logic.model.file.FileReadOptions;
import com.yomahub.liteflow.annotation.LiteflowComponent;

import jakarta.annotation.Resource;

import java.util.Map;
import java.util.Optional;

@LiteflowComponent(value = "FILE_READ", name = "文件读取节点")
public class FileReadNodeComponent extends AbstractNodeComponent<FileReadNodeOptionGetter, FileReadOptions> {

    /**
     * Spring keys this map by bean name, so a loader is found only when its bean name is the input
     * type followed by ResourceLoader.SUFFIX_NAME.
     */
    @Resource
    Map<String, ResourceLoader> resourceLoaderMap;

    @Resource
    VariableParseService variableParseService;


    public FileReadNodeComponent(FileReadNodeOptionGetter fileReadNodeOptionGetter) {
        super(fileReadNodeOptionGetter);
    }

    @Override
    public void before(FileReadOptions opts) {
        Assert.notNull(opts.getLocation(), "入参字段未填，无法上传");
        NodeParam param = opts.getLocation();
        // The configured value is turned into text before parsing. The parsed result replaces it
        // so that handle reads the resolved location.
        Object parse = variableParseService.parse(param.getValue().getType(), String.valueOf(param.getValue().getValue()), this.getContextBean(LogicContext.class));
        param.getValue().setValue(parse);
    }

    @Override
    public Object handle(FileReadOptions opts) {
        ResourceLoader resourceLoader = resourceLoaderMap.get(opts.getInputType() + ResourceLoader.SUFFIX_NAME);
        // An unknown input type fails here, with the type named in the message.
        Assert.notNull(resourceLoader, String.format("不存在%s文件读取方式", opts.getInputType()));
        // A missing location falls back to an empty string.
        Object value = Optional.ofNullable(opts.getLocation()).map(NodeParam::getValue).map(NodeValue::getValue).orElse("");
        return resourceLoader.getResource(String.valueOf(value));
    }

    @Override
    public void after(FileReadOptions opts, Object resultObject) {
        cn.hutool.core.io.resource.Resource resource = Convert.convert(cn.hutool.core.io.resource.Resource.class, resultObject);
        Assert.notNull(resource, "资源读取失败");
        NodeParam output = opts.getOutputVar();
        // Without an output variable the resource is still checked, but it is never read.
        if (ObjUtil.isEmpty(output)) {
            return;
        }
        Object result = getResult(resource, opts.getOutputType());
        // An unrecognised output type gives null, and the context is then left unchanged.
        if (result != null) {
            LogicContext context = this.getContextBean(LogicContext.class);
            // The content is first stored as the context result and then read back through
            // resultField. A resultField of "result" therefore copies the whole content into the
            // property named by the output's name.
            context.setResult(result);
            Object property = BeanUtil.getProperty(context, output.getResultField());
            BeanUtil.setProperty(context, output.getName(), property);
        }
    }

    /**
     * TEXT reads the whole stream as UTF-8 and BYTE reads it into an array. STREAM returns the
     * stream without reading it. BASE64 reads the bytes and encodes them.
     */
    private Object getResult(cn.hutool.core.io.resource.Resource resource, String outputType) {
        Object o;
        switch (outputType) {
            case FileOutputTypeConsts.TEXT:
                o = IoUtil.readUtf8(resource.getStream());
                break;
            case FileOutputTypeConsts.BYTE:
                o = IoUtil.readBytes(resource.getStream());
                break;
            case FileOutputTypeConsts.STREAM:
                o = resource.getStream();
                break;
            case FileOutputTypeConsts.BASE64:
                o = Base64.encode(IoUtil.readBytes(resource.getStream()));
                break;
            default:
                o = null;
                break;
        }
        return o;
    }
}
