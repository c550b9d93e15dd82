package com.brivitra.payservice.proxy.sal.lakalapay.response;

import com.brivitra.payservice.proxy.sal.lakalapay.request.OrderBillResult;
import com.brivitra.polypay.GenerateResponse;
import lombok.Data;

import java.util.List;

/**
 * 拉卡拉订单核对响应
 */
@Data
public class OrderBillResponse extends GenerateResponse {

  /** 拉卡拉订单核对详情 **/
  private List<OrderBillResult> lklOrderCheckingList;

}
