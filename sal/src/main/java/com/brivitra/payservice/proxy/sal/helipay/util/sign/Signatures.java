/*
 * Builds the Helipay MD5 signature of a request. getSourceByRequest walks all fields, superclass
 * first, and adds "&" plus each @SignParam value, using defaultValue when the value is null or
 * empty. sign then appends "&" and the key and hashes the whole text. For fields with values 1 and
 * "" (default 0) and key K, the hashed text is &1&0&K.
 */
package com.brivitra.payservice.proxy.sal.helipay.util.sign;

import com.brivitra.commons.Md5Tool;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.ReflectionUtils;

/**
 * 合利宝签名计算：MD5("&" + 各签名字段值（按字段顺序，以"&"连接） + "&" + 签名key)
 */
public final class Signatures {

    private static final Logger log = LoggerFactory.getLogger(Signatures.class);

    private Signatures() {
    }

    /**
     * 签名
     *
     * @param source 源字符串
     * @return 小写十六进制 MD5
     */
    public static String sign(String source) {
        // Hashes the text exactly as given; the caller must already have appended the key.
        return Md5Tool.getMD5Hex(source);
    }

    public static <TRequest> String sign(TRequest request, String key) {
        String source = getSourceByRequest(request);
        // The logged text holds the field values but not the key.
        log.info("【合利宝签名】，源字符串={}", source);
        return sign(source + "&" + key);
    }

    private static <TRequest> String getSourceByRequest(TRequest request) {
        StringBuilder builder = new StringBuilder();
        for (Field field : getAllFields(request.getClass())) {
            SignParam signParamAnnotation = field.getAnnotation(SignParam.class);
            if (signParamAnnotation == null) {
                continue;
            }
            ReflectionUtils.makeAccessible(field);
            Object fieldValue = ReflectionUtils.getField(field, request);
            String value = fieldValue == null ? null : fieldValue.toString();
            if (StringUtils.isEmpty(value)) {
                value = signParamAnnotation.defaultValue();
            }
            // Each annotated field adds one "&" even when its value is empty, so every field keeps
            // its position in the signed text.
            builder.append("&").append(value);
        }
        return builder.toString();
    }

    /**
     * 按声明顺序取字段（父类在前）
     */
    private static List<Field> getAllFields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        if (clazz.getSuperclass() != null && clazz.getSuperclass() != Object.class) {
            fields.addAll(getAllFields(clazz.getSuperclass()));
        }
        for (Field field : clazz.getDeclaredFields()) {
            fields.add(field);
        }
        return fields;
    }

}
