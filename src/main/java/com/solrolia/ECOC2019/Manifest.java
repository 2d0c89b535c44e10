/*
 * Permission name strings under the app package, used for push-message permission declarations or
 * checks.
 */
package com.solrolia.ECOC2019;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.solrolia.ECOC2019.permission.C2D_MESSAGE";
        public static final String RECEIVE_ADM_MESSAGE="com.solrolia.ECOC2019.permission.RECEIVE_ADM_MESSAGE";
    }
}
