package com.brivitra.polypay;

import lombok.Data;

/**
 * Stand-in for the maker's poly-pay SDK (com.brivitra.polypay): the common part of every poly-pay answer.
 */
@Data
public class GenerateResponse {

    /** 返回码，SUCCESS 为成功 **/
    private String code;

    /** 返回信息 **/
    private String msg;
}
