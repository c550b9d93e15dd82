/*
 * Marks a field with a CSV column position, kept at runtime so that reflection can read it.
 */
package com.brivitra.payservice.proxy.sal;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * CSV File Column Annotation
 *
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface CsvColumn {
    int index();
}
