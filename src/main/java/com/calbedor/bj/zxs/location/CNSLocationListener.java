/*
 * Receives one CNSLocation per result, whether a success or a failure, from a location service.
 */
package com.calbedor.bj.zxs.location;

import com.api.entity.CNSLocation;

public interface CNSLocationListener {

    void onLocationResult(CNSLocation location);
}
