package com.evrivex.upark.common.data.cipher;

/**
 * @Descrip 加密解密
 */
public abstract class Cipher implements Encrypt,Decrypt{
}
