// Stand-in for Fast Android Networking (not served by a registry): request priority.
package com.androidnetworking.common;

/**
 * Only LOW; the library's enum also has MEDIUM, HIGH and IMMEDIATE.
 */
public enum Priority { LOW }
