/*
 * Refresh request that adds no fields to UnitOrderBaseRequest.
 */
package com.brivitra.payservice.proxy.sal.tunion.request;

import lombok.Data;

@Data
public class UnitOrderRefreshRequest extends UnitOrderBaseRequest {

}
