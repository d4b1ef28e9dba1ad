/* Plain stand-in for the iFlytek speech SDK type that one unused callback names. */
package com.iflytek.cloud.speech;

public class SpeechError {
}
