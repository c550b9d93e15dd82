package com.brivitra.payservice.proxy.sal.bestpay.common.util.sign;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 签名参数：标注的字段按order顺序参与MAC计算
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SignParam {

    /**
     * 签名串中的参数名，为空时取字段名
     */
    String value() default "";

    /**
     * 字段为空时的默认值
     */
    String defaultValue() default "";

    /**
     * 在签名串中的顺序
     */
    int order();
}
