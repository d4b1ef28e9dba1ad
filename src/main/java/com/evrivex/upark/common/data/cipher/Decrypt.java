/*
 * Contract that turns an input byte array into decrypted output bytes.
 */
package com.evrivex.upark.common.data.cipher;

/**
 * @Descrip 解密接口
 */
public interface Decrypt {
    byte[] decrypt(byte[] code);
}
