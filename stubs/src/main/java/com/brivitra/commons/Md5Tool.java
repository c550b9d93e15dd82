package com.brivitra.commons;

import java.nio.charset.StandardCharsets;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * Stand-in for the maker's shared library (com.brivitra.commons): MD5 digests.
 */
public final class Md5Tool {

    private Md5Tool() {
    }

    /**
     * MD5 of the UTF-8 bytes of source, as lower-case hex.
     */
    public static String getMD5Hex(String source) {
        return DigestUtils.md5Hex(source.getBytes(StandardCharsets.UTF_8));
    }
}
