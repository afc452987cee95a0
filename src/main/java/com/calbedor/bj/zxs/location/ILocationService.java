/*
 * Shared contract for location backends: attach or clear a result listener, then start or stop
 * updates.
 */
package com.calbedor.bj.zxs.location;

public interface ILocationService {

     void setListener(CNSLocationListener listener);

     void removeListener(CNSLocationListener listener);

     void start();

     void stop();
}
