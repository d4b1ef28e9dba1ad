/*
 * Contract that turns an input byte array into encrypted output bytes.
 */
package com.evrivex.upark.common.data.cipher;

/**
 * @Descrip 加密接口
 */
public interface Encrypt {
    byte[] encrypt(byte[] code);
}
