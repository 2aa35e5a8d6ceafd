/*
 * Names the formats in which file content can be output.
 */
package com.branovik.tenet.logic.constants;

public interface FileOutputTypeConsts {
    String TEXT = "text";
    String BYTE = "byte";
    String STREAM = "stream";
    String BASE64 = "base64";
}
