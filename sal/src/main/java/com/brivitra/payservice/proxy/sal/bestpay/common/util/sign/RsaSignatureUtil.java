/*
 * Produces the V3 RSA signature for a BaseRequest. Fields annotated with @Param are collected into
 * a map sorted by Java field name and joined as name=value pairs with ampersands. That string is
 * signed with SHA256withRSA through a BouncyCastle provider, using the private key read from the
 * request's certificate path and password, and the signature is returned Base64 encoded.
 */
package com.brivitra.payservice.proxy.sal.bestpay.common.util.sign;

import com.brivitra.payservice.proxy.sal.bestpay.common.request.v3.BaseRequest;
import com.brivitra.payservice.proxy.sal.bestpay.common.util.ReflectionUtils;
import com.brivitra.payservice.proxy.sal.bestpay.common.util.http.Param;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.SignatureException;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.util.encoders.Base64;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class RsaSignatureUtil {

    private static final Logger log = LoggerFactory.getLogger(RsaSignatureUtil.class);

    private static final String SIGN_FIELD_NAME = "sign";
    private static final String ALGORITHM = "SHA256withRSA";
    private static final String CHARSET = "utf-8";

    /**
     * 签名
     *
     * @param request
     * @param <TRequest>
     * @return
     */
    public static <TRequest extends BaseRequest> String sign(TRequest request) {
        Map signMap = buildPendingFieldSortedMap(request);
        String signSource = buildPendingString(signMap);
        log.info("【签名】，源字符串={}", signSource);

        // The keystore file is read again on every call, since no key is cached.
        PrivateKey privateKey = CertificateUtil.getPrivateKey(
                request.getCertificateLocalPath(),
                request.getCertificatePassword());

        BouncyCastleProvider bouncyCastleProvider = new BouncyCastleProvider();
        Signature signature = null;
        try {
            signature = Signature.getInstance(ALGORITHM, bouncyCastleProvider);
            signature.initSign(privateKey);
            signature.update(signSource.getBytes(CHARSET));
            byte[] signBytes = signature.sign();
            return new String(Base64.encode(signBytes), "UTF-8");
        } catch (NoSuchAlgorithmException | InvalidKeyException | SignatureException | UnsupportedEncodingException e) {
            log.error(e.getMessage());
        }
        // Reached only after a logged signing failure; the null flows back through Signatures into
        // setSign.
        return null;
    }

    /**
     * 构建待签名String Map
     *
     * @param obj
     * @return
     */
    private static SortedMap<String, String> buildPendingFieldSortedMap(Object obj) {
        // 保存请求参数的Map
        SortedMap<String, String> pendingFieldMap = new TreeMap<>(String::compareTo);
        // 反射获取obj中所有被@Param标注的字段对应的数据
        List<Field> fields = ReflectionUtils.getAllFields(obj.getClass());

        // Keys are the Java field names, not the @Param value that the V2 body builder uses.
        for (Field field : fields) {
            try {
                field.setAccessible(true);

                String paramName = field.getName();
                // Field values must be String or null; any other type makes convertToString throw
                // ClassCastException, which the IllegalAccessException handler does not catch.
                String paramValue = convertToString(field.get(obj));

                Param paramAnnotation = field.getAnnotation(Param.class);

                // The sign field itself, fields without @Param and null values are left out; empty
                // strings stay in and give "key=".
                if (paramAnnotation != null && !SIGN_FIELD_NAME.equals(paramName) && paramValue != null) {
                    pendingFieldMap.put(paramName, paramValue);
                }

            } catch (IllegalAccessException e) {
                log.error(e.getMessage(), e);
            }
        }

        return pendingFieldMap;
    }

    /**
     * 构建待签名字符串
     *
     * @param fieldMap 请求参数Map
     * @return String 待签名字符串
     */
    private static String buildPendingString(Map<String, String> fieldMap) {
        // Entries arrive in the TreeMap's String::compareTo order, which compares UTF-16 code
        // units: amount=100 and merchantNo=M1 give amount=100&merchantNo=M1, and a field named
        // Zone would sort before both.
        StringBuilder pendingStrBuilder = new StringBuilder();
        boolean firstFlag = true;
        for (Map.Entry<String, String> entry : fieldMap.entrySet()) {
            if (!firstFlag) {
                pendingStrBuilder.append("&");
            } else {
                firstFlag = false;
            }
            pendingStrBuilder.append(entry.getKey()).append("=").append(entry.getValue());
        }
        return pendingStrBuilder.toString();
    }

    /**
     * 字段值强转为String
     *
     * @param obj
     * @return
     */
    private static String convertToString(Object obj) {
        return (String) obj;
    }
}
