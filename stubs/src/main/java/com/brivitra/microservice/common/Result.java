package com.brivitra.microservice.common;

import lombok.Data;

/**
 * Stand-in for the maker's shared library (com.brivitra.microservice.common): the JSON envelope of an answer.
 */
@Data
public class Result<T> {

    private boolean success;

    private String code;

    private String message;

    private String path;

    private T data;
}
