package com.brivitra.payservice.proxy.sal.bestpay.common.util.http;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 请求参数：标注的字段提交给翼支付
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Param {

    /**
     * 参数名，为空时取字段名
     */
    String value() default "";

    /**
     * 字段为空时的默认值
     */
    String defaultValue() default "";
}
