/*
 * Marks a request field that HttpClient sends as a form parameter; runtime retention lets
 * reflection find it.
 */
package com.brivitra.payservice.proxy.sal.helipay.util.http;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 请求表单参数：name 为参数名（空时取字段名），defaultValue 为字段为空时的取值
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Param {

    String name() default "";

    String defaultValue() default "";
}
