/*
 * Response type that adds no fields of its own to BaseResponse.
 */
package com.brivitra.payservice.proxy.sal.cjpay.response;

import lombok.Data;

@Data
public class ReverseResponse extends BaseResponse{
}
