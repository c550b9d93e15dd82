/*
 * Marks a field whose value Signatures adds to the signed text; runtime retention lets reflection
 * find it.
 */
package com.brivitra.payservice.proxy.sal.helipay.util.sign;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 参与签名的字段（按字段顺序）：value 为参数名，defaultValue 为字段为空时的取值
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface SignParam {

    String value() default "";

    String defaultValue() default "";
}
