/*
 * Carries one consistent flag, false until set, readable only through isConsistent.
 */
package com.api.entity;

public class CheckThirdCodeEntity extends BaseUserEntity {
   private boolean consistent;

    public boolean isConsistent() {
        return consistent;
    }

}
