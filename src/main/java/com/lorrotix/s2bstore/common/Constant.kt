/*
 * Holds shared constants, here the preference key for policy acceptance.
 */
package com.lorrotix.s2bstore.common

class Constant {

    companion object {
        const val PRIVACY_POLICY: String = "privacy_policy"
    }
}
