package com.brivitra.commons;

/**
 * Stand-in for the maker's shared library (com.brivitra.commons): bean conversion.
 */
public final class BeanUtils {

    private BeanUtils() {
    }

    /**
     * Copies the properties of the same name and type from source into target.
     */
    public static void convertBean(Object source, Object target) {
        org.springframework.beans.BeanUtils.copyProperties(source, target);
    }
}
