/*
 * Computes request signatures for both interface versions. For V2 it gathers fields marked
 * @SignParam, orders them by the annotation's order value, joins key=value pairs with ampersands,
 * and returns the uppercase hex MD5 of that string. For V3 it hands a BaseRequest to
 * RsaSignatureUtil; any other request type, or any other version value, throws
 * IllegalArgumentException.
 */
package com.brivitra.payservice.proxy.sal.bestpay.common.util.sign;

import com.brivitra.commons.Md5Tool;
import com.brivitra.payservice.proxy.sal.bestpay.common.InterfaceVersion;
import com.brivitra.payservice.proxy.sal.bestpay.common.request.v3.BaseRequest;
import com.brivitra.payservice.proxy.sal.bestpay.common.util.ReflectionUtils;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 签名计算
 */
public final class Signatures {

    private static final Logger log = LoggerFactory.getLogger(Signatures.class);

    /**
     * 签名
     *
     * @param source
     * @return
     */
    public static String sign(String source) {
        return Md5Tool.getMD5Hex(source).toUpperCase();
    }

    public static <TRequest> String sign(TRequest request) {
        String source = getSourceByRequest(request);
        log.info("【签名】，源字符串={}", source);
        return sign(source);
    }

    public static <TRequest> String sign(TRequest request, InterfaceVersion interfaceVersion) {
        // A null or unknown version falls through to the final throw.
        if (interfaceVersion == InterfaceVersion.V2) {
            return sign(request);
        } else if (interfaceVersion == InterfaceVersion.V3) {
            if (request instanceof BaseRequest) {
                return RsaSignatureUtil.sign((BaseRequest) request);
            }
            throw new IllegalArgumentException("invalid request in v3." + "request=" + request.toString());
        }
        throw new IllegalArgumentException("unkonwn interface version");
    }

    private static <TRequest> String getSourceByRequest(TRequest request) {
        List<Field> fields = ReflectionUtils.getAllFields(request.getClass());
        // Keys are annotation instances compared only by order(), so two fields with the same
        // order count as one key: the later field's value replaces the earlier one, while the
        // first annotation stays as key.
        SortedMap<SignParam, KeyValueHolder> signParamStringSortedMap = new TreeMap<>(Signatures::signParamComparable);
        for (Field field : fields) {
            SignParam signParamAnnotation = field.getAnnotation(SignParam.class);
            if (signParamAnnotation == null) {
                continue;
            }

            String defaultName = signParamAnnotation.value();
            String defaultValue = signParamAnnotation.defaultValue();
            String key = StringUtils.isNotEmpty(defaultName) ? defaultName : field.getName();
            String value = ReflectionUtils.getFieldValue(field, request);

            // A null or empty value becomes the annotation default; order 1 with key a and value
            // x, plus order 2 with key b, an empty value and default 0, give a=x&b=0, which is
            // then MD5-hashed.
            if (StringUtils.isEmpty(value)) {
                value = defaultValue;
            }

            signParamStringSortedMap.put(signParamAnnotation, new KeyValueHolder(key, value));
        }

        StringBuilder builder = new StringBuilder();
        boolean firstFlag = true;
        for (Map.Entry<SignParam, KeyValueHolder> entry : signParamStringSortedMap.entrySet()) {
            KeyValueHolder holder = entry.getValue();
            if (firstFlag) {
                firstFlag = false;
            } else {
                builder.append("&");
            }
            builder.append(holder.getKey()).append("=").append(holder.getValue());
        }

        return builder.toString();
    }

    /**
     * Returns the difference of the two order values: negative puts left first, zero makes them
     * one key, positive puts right first.
     */
    private static int signParamComparable(SignParam left, SignParam right) {
        if (left == null || right == null) {
            throw new IllegalArgumentException("signParamStringSortedMap's key is null!");
        }
        int leftOrder = left.order();
        int rightOrder = right.order();
        return leftOrder - rightOrder;
    }

    /**
     * Holds each field's resolved key and value as the map value, so the output uses the resolved
     * key rather than the annotation.
     */
    private static class KeyValueHolder implements Map.Entry<String, String> {
        private String key;
        private String value;

        public KeyValueHolder(String key, String value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public String getKey() {
            return key;
        }

        @Override
        public String getValue() {
            return value;
        }

        @Override
        public String setValue(String value) {
            this.value = value;
            return this.value;
        }
    }

}
