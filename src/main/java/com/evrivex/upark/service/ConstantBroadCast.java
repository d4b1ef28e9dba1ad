/*
 * Declares a public class that has no fields or methods.
 */
package com.evrivex.upark.service;

public class ConstantBroadCast {
}
