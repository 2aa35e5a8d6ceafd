/*
 * Defines uploading of an arbitrary object, plus a default conversion that wraps files, streams,
 * byte arrays, strings or any other object as a hutool Resource. Implementations can then read
 * every kind of input through one stream-based interface.
 */
package com.branovik.tenet.logic.core.io;

import cn.hutool.core.codec.Base64Decoder;
import cn.hutool.core.io.resource.BytesResource;
import cn.hutool.core.io.resource.FileResource;
import cn.hutool.core.io.resource.InputStreamResource;
import cn.hutool.core.io.resource.Resource;
import cn.hutool.core.io.resource.StringResource;

import com.branovik.base.core.utils.JsonUtil;

import java.io.File;
import java.io.InputStream;

/**
 * 资源接口
 *
 */
public interface ResourceUploader {
    String SUFFIX_NAME = "ResourceUploader";
    default Resource convert2Resource(Object obj){
        if(obj instanceof File){
            return new FileResource((File) obj);
        } else if(obj instanceof InputStream){
            return new InputStreamResource((InputStream) obj);
        } else if (obj instanceof byte[]){
            return new BytesResource((byte[]) obj);
        } else if (obj instanceof String){
            // A string is tried as Base64 first, and the raw text is kept only when decoding
            // throws. Text that happens to decode as Base64 is therefore stored as its decoded
            // bytes.
            try {
                byte[] decode = Base64Decoder.decode((String) obj);
                return new BytesResource(decode);
            } catch (Exception e){
                return new StringResource((String) obj);
            }
        } else {
            // Null and any type not matched above reach this branch and are serialized through
            // JsonUtil.
            String jsonString = JsonUtil.toJsonString(obj);
            return new StringResource(jsonString);
        }
    }
    /**
     * 上传资源
     * @param resource
     * @return
     */
    boolean uploadResource(Object resource);
}
